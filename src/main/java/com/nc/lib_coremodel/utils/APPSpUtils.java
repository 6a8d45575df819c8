/*
 * Persists and reads app-level settings through LibSPUtils: the check domain, the server URL, the
 * privacy-agreement flag and a generated identifier. The server URL is stored as given and
 * normalised only when read, by getServerUrl into a full base URL and by getServerDomian into a
 * host string without scheme.
 */
package com.nc.lib_coremodel.utils;

import com.blankj.utilcode.util.StringUtils;
import com.common.utils.LibSPUtils;

import java.util.UUID;

/**
 * @Description: 程序内部应用
 */
public final class APPSpUtils {
    private static final String KEY_SAVED_DOMIAN = "saved_domian";
    private static final String KEY_SAVED_SERVER_URL = "saved_server_url";
    private static final String KEY_AGREE_PROTOCOL = "is_agree_protocol";
    //服务器检测地址
    public static String getCheckDomain() {
        return LibSPUtils.getString(KEY_SAVED_DOMIAN);
    }

    //服务器Url，终端全路径
    public static String getServerUrl() {
        String saved = LibSPUtils.getString(KEY_SAVED_SERVER_URL).trim();
        if (!saved.endsWith("/")) {
            saved += "/";
        }
        if (!saved.startsWith("http://") && !saved.startsWith("https://")) {
            saved = "http://" + saved;
        }
        return saved;
    }

    /**
     * 获取域名
     */
    public static String getServerDomian(){
        String saved = LibSPUtils.getString(KEY_SAVED_SERVER_URL).trim();
        if (saved.endsWith("/")) {
            saved = new StringBuilder(saved).deleteCharAt(saved.lastIndexOf("/")).toString();
        }
        if (saved.contains("http://") || saved.contains("https://")) {
            saved=saved.replace("http://","").replace("https://", "");
        }
        return saved;
    }
    public static void setCheckDomain(String domain) {
        LibSPUtils.putString(KEY_SAVED_DOMIAN, domain);
    }

    public static void setServerUrl(String url) {
        LibSPUtils.putString(KEY_SAVED_SERVER_URL, url);
    }

    /**
     * 广告标识ID，为空时随机生成并保存
     */
    public static String getIdfa(){
        String saved = LibSPUtils.getString("idfa");
        // Generated once: a random UUID followed by the current time in milliseconds is saved, so
        // later calls return the same value.
        if (StringUtils.isEmpty(saved)){
            saved = UUID.randomUUID().toString()+System.currentTimeMillis();
            LibSPUtils.putString("idfa",saved);
        }
        return saved;
    }


    /**
     * 是否同意隐私协议
     */
    public static boolean getAgreeProtocol(){
        return LibSPUtils.getBoolean(KEY_AGREE_PROTOCOL);
    }
    public static void setAgreeProtocol(boolean isAgree){
        LibSPUtils.putBoolean(KEY_AGREE_PROTOCOL,isAgree);
    }


}
