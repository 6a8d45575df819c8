/*
 * Plain holder of one ad as the server sends it, read through getters only, with no setters or
 * logic.
 */
package com.nc.lib_coremodel.bean;

/**
 * One ad: image, tap target (url, videoId or jumpLocation), isNative "1" = in-app page, showTime
 * in seconds.
 */
public class AdsBean {
    private String id;
    private String title;
    private String image;
    private String url;
    private String isNative;
    private String videoId;
    private String jumpLocation;
    /**
     * An unset int field stays 0, so an ad whose answer lacks showTime reads as 0 seconds.
     */
    private int showTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getIsNative() {
        return isNative;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getJumpLocation() {
        return jumpLocation;
    }

    public int getShowTime() {
        return showTime;
    }
}
