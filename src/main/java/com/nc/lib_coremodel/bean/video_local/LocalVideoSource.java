/*
 * One local video source: a name, its list of LocalVideoQuality entries and a download status,
 * parceled in the order name, list, status. It has no base class fields. Its list is written
 * generically rather than as a typed list.
 */
package com.nc.lib_coremodel.bean.video_local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoSource implements Parcelable {
    public String name;
    public List<LocalVideoQuality> list;
    public int downloadStatus;  //视频源的下载状态

    public LocalVideoSource() {
    }

    public LocalVideoSource(String name, List<LocalVideoQuality> list, int downloadStatus) {
        this.name = name;
        // The caller's list object is kept as is, so later changes to it show up here.
        this.list = list;
        this.downloadStatus = downloadStatus;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<LocalVideoQuality> getList() {
        return list;
    }

    public void setList(List<LocalVideoQuality> list) {
        this.list = list;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }

    @Override
    public String toString() {
        return "LocalVideoSource{" +
                "name='" + name + '\'' +
                ", list=" + list +
                ", downloadStatus=" + downloadStatus +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        // writeList stores each item together with its class name. Reading it back therefore needs
        // a class loader that can find LocalVideoQuality, which the Parcel constructor supplies.
        dest.writeList(this.list);
        dest.writeInt(this.downloadStatus);
    }

    protected LocalVideoSource(Parcel in) {
        this.name = in.readString();
        // readList fills a fresh ArrayList, so after unparceling the list is a mutable ArrayList
        // rather than the writer's list object.
        this.list = new ArrayList<LocalVideoQuality>();
        in.readList(this.list, LocalVideoQuality.class.getClassLoader());
        this.downloadStatus = in.readInt();
    }

    public static final Parcelable.Creator<LocalVideoSource> CREATOR = new Parcelable.Creator<LocalVideoSource>() {
        @Override
        public LocalVideoSource createFromParcel(Parcel source) {
            return new LocalVideoSource(source);
        }

        @Override
        public LocalVideoSource[] newArray(int size) {
            return new LocalVideoSource[size];
        }
    };
}
