/*
 * One locally stored quality level of a video: its quality label, stream address, whether it is an
 * M3U8 stream, and a download status code. It has plain getters and setters and a Parcelable form.
 * The Parcel constructor reads the four fields in the exact order writeToParcel writes them, so
 * both sides must change together.
 */
package com.nc.lib_coremodel.bean.video_local;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalVideoQuality implements Parcelable {
    public String quality;
    public String steam_url;
    public boolean isM3u8Protocol;

    /**
     * An int status code; neither constructor nor the setter checks its range.
     */
    public int DownloadedStatus; //视频下载状态

    public LocalVideoQuality() {
    }

    public LocalVideoQuality(String quality, String steam_url, boolean isM3u8Protocol, int downloadedStatus) {
        this.quality = quality;
        this.steam_url = steam_url;
        this.isM3u8Protocol = isM3u8Protocol;
        DownloadedStatus = downloadedStatus;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getSteam_url() {
        return steam_url;
    }

    public void setSteam_url(String steam_url) {
        this.steam_url = steam_url;
    }

    public boolean isM3u8Protocol() {
        return isM3u8Protocol;
    }

    public void setM3u8Protocol(boolean m3u8Protocol) {
        isM3u8Protocol = m3u8Protocol;
    }

    public int getDownloadedStatus() {
        return DownloadedStatus;
    }

    public void setDownloadedStatus(int downloadedStatus) {
        DownloadedStatus = downloadedStatus;
    }

    @Override
    public String toString() {
        return "LocalVideoQuality{" +
                "quality='" + quality + '\'' +
                ", steam_url='" + steam_url + '\'' +
                ", isM3u8Protocol=" + isM3u8Protocol +
                ", DownloadedStatus=" + DownloadedStatus +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.quality);
        dest.writeString(this.steam_url);
        // The flag travels as one byte, 1 for true and 0 for false. The reader treats any nonzero
        // byte as true.
        dest.writeByte(this.isM3u8Protocol ? (byte) 1 : (byte) 0);
        dest.writeInt(this.DownloadedStatus);
    }

    /**
     * The read order must match writeToParcel: quality, steam_url, the flag byte, then the status
     * int.
     */
    protected LocalVideoQuality(Parcel in) {
        this.quality = in.readString();
        this.steam_url = in.readString();
        this.isM3u8Protocol = in.readByte() != 0;
        this.DownloadedStatus = in.readInt();
    }

    /**
     * Parcel and Intent extras use this to rebuild instances. LocalVideoSource also depends on it
     * when it reads its list with this class's class loader.
     */
    public static final Creator<LocalVideoQuality> CREATOR = new Creator<LocalVideoQuality>() {
        @Override
        public LocalVideoQuality createFromParcel(Parcel source) {
            return new LocalVideoQuality(source);
        }

        @Override
        public LocalVideoQuality[] newArray(int size) {
            return new LocalVideoQuality[size];
        }
    };
}
