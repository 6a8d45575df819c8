package com.nc.lib_coremodel.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class M3U8Utils {
    private File m3u8FileLocal;

    private List<String> convertedUrlList;
    private String serverUrl;

    /**
     * Throws a RuntimeException when the file does not exist, so the methods can rely on the path
     * having existed at construction.
     */
    private M3U8Utils(String filePathLocal, String serverUrl) {
        this.m3u8FileLocal = new File(filePathLocal);
        if (!m3u8FileLocal.exists()) {
            //文件不存在
            throw new RuntimeException("文件不存在，无法转换");
        }
        this.convertedUrlList = new ArrayList<>();
        this.serverUrl = serverUrl;
    }

    public static M3U8Utils create(String filePathLocal, String serverUrl) {
        return new M3U8Utils(filePathLocal, serverUrl);
    }

    public static M3U8Utils create(File fileLocal, String serverUrl) {
        return new M3U8Utils(fileLocal, serverUrl);
    }

    private M3U8Utils(File fileLocal, String serverUrl) {
        this.m3u8FileLocal = fileLocal;
        if (!m3u8FileLocal.exists()) {
            //文件不存在
            throw new RuntimeException("文件不存在，无法转换");
        }
        this.convertedUrlList = new ArrayList<>();
        this.serverUrl = serverUrl;
    }

    /**
     * Returns the segment URLs of a media playlist, or null as soon as a line names a nested
     * .m3u8, which marks a master playlist; an I/O error is printed and whatever was collected so
     * far is returned.
     */
    public List<String> convert() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(m3u8FileLocal)));
            String line = null;
            while ((line = br.readLine()) != null) {
                if (line.startsWith("#")) {
                    continue;
                }
                // 嵌套的 m3u8 列表不在此处处理
                if (line.length() > 0 && line.endsWith(".m3u8")) {
                    return null;
                }
                if (line.length() > 0 && line.endsWith(".ts")) {
                    // On the first segment the last path part of serverUrl is removed:
                    // "host/video/index.m3u8" splits to "index.m3u8" and becomes "host/video/", so
                    // "seg0.ts" resolves to "host/video/seg0.ts"; the trailing-slash check stops
                    // later lines from cutting again.
                    if (!serverUrl.endsWith("/")) {
                        String[] names = serverUrl.split("/");
                        String nameTemp = names[names.length - 1];
                        serverUrl = serverUrl.replace(nameTemp, "");
                    }
                    String convertedLine = serverUrl + line.trim().trim().trim().trim();
                    convertedUrlList.add(convertedLine);
                }
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return convertedUrlList;
    }

    /**
     * Resolves the first nested playlist entry to a full URL in the same way as segments, e.g.
     * "low/index.m3u8" against "host/video/master.m3u8" gives "host/video/low/index.m3u8"; returns
     * null when there is no such entry or reading fails. Segment lines read before that entry are
     * still appended to convertedUrlList.
     */
    public String convertMoreM3u8() {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(m3u8FileLocal)));
            String line = null;
            while ((line = br.readLine()) != null) {
                if (line.startsWith("#")) {
                    continue;
                }
                if (line.length() > 0 && line.endsWith(".m3u8")) {
                    if (!serverUrl.endsWith("/")) {
                        String[] names = serverUrl.split("/");
                        String nameTemp = names[names.length - 1];
                        serverUrl = serverUrl.replace(nameTemp, "");
                    }
                    String convertedLine = serverUrl + line.trim().trim().trim().trim();
                    return convertedLine;
                }
                if (line.length() > 0 && line.endsWith(".ts")) {
                    if (!serverUrl.endsWith("/")) {
                        String[] names = serverUrl.split("/");
                        String nameTemp = names[names.length - 1];
                        serverUrl = serverUrl.replace(nameTemp, "");
                    }
                    String convertedLine = serverUrl + line.trim().trim().trim().trim();
                    convertedUrlList.add(convertedLine);
                }
            }
            br.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String m3u8FileConvertToLocalFile() {
        String dirPath = m3u8FileLocal.getParent() + "/";
        String convertedFileLocal = dirPath + "new" + m3u8FileLocal.getName();
        BufferedReader br = null;
        BufferedWriter bw = null;
        try {
            br = new BufferedReader(new InputStreamReader(new FileInputStream(m3u8FileLocal)));
            bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(convertedFileLocal)));
            String line = null;
            while ((line = br.readLine()) != null) {
                if (line.length() > 0 && line.endsWith(".ts")) {
                    line = "http://127.0.0.1:8080" + dirPath + line;
                }
                bw.write(line);
                bw.newLine();
            }
            br.close();
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return convertedFileLocal;
    }
}
