/*
 * Holds app-wide settings: a list of fallback addresses for a domain config file, ad slot codes,
 * and helpers that build config file URLs and local download paths. The URL helpers accept a base
 * with or without an http or https scheme and with or without a trailing slash, and always put
 * exactly one slash before the path. Every download path hangs under one root inside the app's
 * internal files directory.
 */
package com.nc.lib_coremodel.constant;

import com.blankj.utilcode.util.PathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ConfigConstant {
    public static boolean B_TAB_MODE = false; //底部是否是tab模式，false为抽屉模式
    // 域名地址
    private final static List<String> domainList = new ArrayList<>();

    static {
        // Eight addresses, filled once when the class loads; getDomainList returns them in this
        // order when no override is given.
        domainList.add("http://data.mirror-one.example/site/domain.json");
        domainList.add("http://data.mirror-two.example:88/site/domain.json");
        domainList.add("http://data.mirror-three.example:782/site/domain.json");
        domainList.add("http://203.0.113.10:2543/site/domain.json");
        domainList.add("http://203.0.113.11:1111/site/domain.json");
        domainList.add("http://203.0.113.12:98/site/domain.json");
        domainList.add("http://203.0.113.13:98/site/domain.json");
        domainList.add("http://203.0.113.14:1111/site/domain.json");

    }

    public static final int ADS_VIDEO_PAUSE = 5;  //悬浮暂停界面广告
    public static final int ADS_FLASH = 6;
    public static final int ADS_HOME_FLOAT = 14; //首页飘窗广告

    public static final int ADS_HOME_DIALOG = 8;                  //首页

    public static final int ADS_BEFORE_VIDEO_PLAY = 10; //外部前贴片

    public static final int ADS_VIDEO_DETAILS_INNER = 11;  //内部前贴片


    public static List<String> getDomainList() {
        // The live list is returned, so any change made by a caller alters it for every other
        // caller.
        // The system property app.domain.list (a comma list), when given, stands in its place.
        String given = System.getProperty("app.domain.list");
        return given != null ? Arrays.asList(given.split(",")) : domainList;
    }

    public static String getDomainInnerHostUrl(String baseUrl) {
        if (baseUrl.startsWith("http://") || baseUrl.startsWith("https://")) {
            if (baseUrl.endsWith("/")) {
                return baseUrl + "site/host.json";
            } else {
                return baseUrl + "/site/host.json";
            }
        } else {
            if (baseUrl.endsWith("/")) {
                return "http://" + baseUrl + "site/host.json";
            } else {
                return "http://" + baseUrl + "/site/host.json";
            }
        }
    }

    /**
     * Uses the same scheme and slash handling as getDomainInnerHostUrl, but ends in
     * profile/conf/chk.json.
     */
    public static String getFinalResultInnerHostUrl(String baseUrl) {
        if (baseUrl.startsWith("http://") || baseUrl.startsWith("https://")) {
            if (baseUrl.endsWith("/")) {
                return baseUrl + "profile/conf/chk.json";
            } else {
                return baseUrl + "/profile/conf/chk.json";
            }
        } else {
            if (baseUrl.endsWith("/")) {
                return "http://" + baseUrl + "profile/conf/chk.json";
            } else {
                return "http://" + baseUrl + "/profile/conf/chk.json";
            }
        }
    }


    // =======================保存到本地关于视频相关的文件夹名===========================================
    public final static String DOWNLOAD_DIR = PathUtils.getInternalAppFilesPath() + "/video/"; //保存本地视频的root文件夹名

    /**
     * @return String文件名，表示 Download_dir + name + "/"
     */
    public static String generatenVideoFolder(String name) {
        return DOWNLOAD_DIR + name + "/";
    }

    /**
     * @return String文件名，表示 Download_dir + name + "/" + sourceName + "/" + qualityName + "/"
     */
    public static String generatenVideoFileFolder(String name, String sourceName, String qualityName) {

        // For example, ("clip", "s1", "hd") gives DOWNLOAD_DIR + "clip/s1/hd/", whose top folder
        // is what generatenVideoFolder("clip") returns.
        return DOWNLOAD_DIR + name + "/" + sourceName + "/" + qualityName + "/";
    }

    /**
     * @return String文件名，表示 Download_dir + name + "/"
     */
    public static String generatenNewVideoFolder(String name) {
        // Builds exactly the same path as generatenVideoFolder.
        return DOWNLOAD_DIR + name + "/";
    }

    /**
     * 通过url截取内容(一般用于视频)
     */
    public static String generateVideoLocalNameByVideo(String videoUrl) {
        String name;
        String[] split = videoUrl.split("/");
        if (split.length == 1) {
            name = videoUrl;
        } else {
            name = split[split.length - 1];
        }
        return name;
    }

    //通过url截取内容(一般用于视频)
    public static String generateVideoNameByUrl(String videoUrl) {
        String name;
        // Uses the same logic as generateVideoLocalNameByVideo.
        String[] split = videoUrl.split("/");
        if (split.length == 1) {
            name = videoUrl;
        } else {
            name = split[split.length - 1];
        }
        return name;
    }
}
