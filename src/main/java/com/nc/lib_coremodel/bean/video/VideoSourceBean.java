/*
 * A named video source holding its list of quality entries, passed between Android components as a
 * Parcelable. Its own fields are written after the base fields and read back in that same order.
 */
package com.nc.lib_coremodel.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

public class VideoSourceBean extends BaseBean implements Parcelable {
    public String name;
    public List<VideoQualityBean> list;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first because the Parcel constructor calls super(in) before reading
        // name and list. Moving either side would shift every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeTypedList(this.list);
    }

    public VideoSourceBean() {
    }

    protected VideoSourceBean(Parcel in) {
        super(in);
        this.name = in.readString();
        // Each item is rebuilt through VideoQualityBean.CREATOR, matching the writeTypedList call
        // in writeToParcel.
        this.list = in.createTypedArrayList(VideoQualityBean.CREATOR);
    }

    @Override
    public String toString() {
        return "VideoSourceBean{" +
                "name='" + name + '\'' +
                ", list=" + list +
                '}';
    }

    public static final Creator<VideoSourceBean> CREATOR = new Creator<VideoSourceBean>() {
        @Override
        public VideoSourceBean createFromParcel(Parcel source) {
            return new VideoSourceBean(source);
        }

        @Override
        public VideoSourceBean[] newArray(int size) {
            return new VideoSourceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
