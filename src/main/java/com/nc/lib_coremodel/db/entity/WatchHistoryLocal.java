/*
 * Local watch-history record for one video, passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor move the eleven fields in one fixed order: videoId,
 * userId and id first, then the strings and numbers after them. CREATOR hands each parcel to that
 * constructor, so all three must change together. Everything else is plain getters, setters and a
 * toString.
 */
package com.nc.lib_coremodel.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WatchHistoryLocal implements Parcelable {

    private long userId;

    private long videoId;

    private long id;

    private String title;

    private String videoName;

    private String videoDuration;

    private long videoPlayTime;

    private int videoOrder;

    private String videoImageUrl;

    private int type;

    private int chapterId;

    public long getVideoId() {
        return videoId;
    }

    public void setVideoId(long videoId) {
        this.videoId = videoId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public long getVideoPlayTime() {
        return videoPlayTime;
    }

    public void setVideoPlayTime(long videoPlayTime) {
        this.videoPlayTime = videoPlayTime;
    }

    public int getVideoOrder() {
        return videoOrder;
    }

    public void setVideoOrder(int videoOrder) {
        this.videoOrder = videoOrder;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public void setVideoImageUrl(String videoImageUrl) {
        this.videoImageUrl = videoImageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    @Override
    public String toString() {
        return "WatchHistoryLocal{" +
                "videoId=" + videoId +
                ", userId=" + userId +
                ", id=" + id +
                ", title='" + title + '\'' +
                ", videoName='" + videoName + '\'' +
                ", videoDuration='" + videoDuration + '\'' +
                ", videoPlayTime=" + videoPlayTime +
                ", videoOrder=" + videoOrder +
                ", videoImageUrl='" + videoImageUrl + '\'' +
                ", type=" + type +
                ", chapterId=" + chapterId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes videoId before userId, although the fields are declared the other way round. The
     * Parcel constructor reads in this written order, so any reordering here must be copied there,
     * or every later value lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.videoId);
        dest.writeLong(this.userId);
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.videoName);
        dest.writeString(this.videoDuration);
        dest.writeLong(this.videoPlayTime);
        dest.writeInt(this.videoOrder);
        dest.writeString(this.videoImageUrl);
        dest.writeInt(this.type);
        dest.writeInt(this.chapterId);
    }

    /**
     * Leaves every number at 0 and every string null until the setters run.
     */
    public WatchHistoryLocal() {
    }

    /**
     * Reads values back in exactly the order writeToParcel wrote them. A Parcel carries no field
     * names, so reading title before id, for example, would return the wrong values. Strings
     * written as null come back null.
     */
    protected WatchHistoryLocal(Parcel in) {
        this.videoId = in.readLong();
        this.userId = in.readLong();
        this.id = in.readLong();
        this.title = in.readString();
        this.videoName = in.readString();
        this.videoDuration = in.readString();
        this.videoPlayTime = in.readLong();
        this.videoOrder = in.readInt();
        this.videoImageUrl = in.readString();
        this.type = in.readInt();
        this.chapterId = in.readInt();
    }

    /**
     * Android's Parcelable contract requires this static field. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<WatchHistoryLocal> CREATOR = new Creator<WatchHistoryLocal>() {
        @Override
        public WatchHistoryLocal createFromParcel(Parcel source) {
            return new WatchHistoryLocal(source);
        }

        @Override
        public WatchHistoryLocal[] newArray(int size) {
            return new WatchHistoryLocal[size];
        }
    };
}
