/*
 * Plain record of one downloaded video, with public fields that are also exposed through getters
 * and setters. Nearly every value is kept as a String. The two flags are ints, and only
 * isM3u8Protocol gets a boolean view, through its getter. toString prints every field, with the
 * flags shown as their raw ints.
 */
package com.nc.lib_coremodel.db.entity;

public class VideoLocalDownloadSimple {

    public String videoId;

    public String name;

    public String title;
    public String type;
    public String total;
    public String info;
    public String sLogo;
    public String hLogo;

    /**
     * Stored and returned as a raw int. Unlike isM3u8Protocol, no getter turns it into a boolean,
     * so callers compare the number themselves.
     */
    public int isVideoDownloaded;
    /**值为 1 时表示 m3u8 协议**/
    public int isM3u8Protocol;

    public String chapterName;

    public String definitionName;

    public String definitionUrl;

    public String localDefinitionUrl;

    /**
     * Takes a raw int, but the matching getter returns a boolean, so the two do not form a
     * symmetric int property. Any value can be stored here.
     */
    public void setIsM3u8Protocol(int isM3u8Protocol) {
        this.isM3u8Protocol = isM3u8Protocol;
    }

    /**
     * True only for exactly 1; a stored 0, 2 or -1 all give false. Callers who need the raw value
     * cannot get it back through this method and must read the public field instead.
     */
    public boolean getIsM3u8Protocol() {
        return isM3u8Protocol == 1;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getsLogo() {
        return sLogo;
    }

    public void setsLogo(String sLogo) {
        this.sLogo = sLogo;
    }

    public String gethLogo() {
        return hLogo;
    }

    public void sethLogo(String hLogo) {
        this.hLogo = hLogo;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getDefinitionName() {
        return definitionName;
    }

    public void setDefinitionName(String definitionName) {
        this.definitionName = definitionName;
    }

    public String getDefinitionUrl() {
        return definitionUrl;
    }

    public void setDefinitionUrl(String definitionUrl) {
        this.definitionUrl = definitionUrl;
    }

    public String getLocalDefinitionUrl() {
        return localDefinitionUrl;
    }

    public void setLocalDefinitionUrl(String localDefinitionUrl) {
        this.localDefinitionUrl = localDefinitionUrl;
    }

    public int getIsVideoDownloaded() {
        return isVideoDownloaded;
    }

    public void setIsVideoDownloaded(int isVideoDownloaded) {
        this.isVideoDownloaded = isVideoDownloaded;
    }

    /**
     * Strings are quoted and print as null when unset. The two flags appear as their stored ints,
     * so isM3u8Protocol=2 prints 2 even though getIsM3u8Protocol reports false.
     */
    @Override
    public String toString() {
        return "VideoLocalDownloadSimple{" +
                "videoId='" + videoId + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", total='" + total + '\'' +
                ", info='" + info + '\'' +
                ", sLogo='" + sLogo + '\'' +
                ", hLogo='" + hLogo + '\'' +
                ", chapterName='" + chapterName + '\'' +
                ", definitionName='" + definitionName + '\'' +
                ", definitionUrl='" + definitionUrl + '\'' +
                ", localDefinitionUrl='" + localDefinitionUrl + '\'' +
                ", isVideoDownloaded=" + isVideoDownloaded +
                ", isM3u8Protocol=" + isM3u8Protocol +
                '}';
    }
}
