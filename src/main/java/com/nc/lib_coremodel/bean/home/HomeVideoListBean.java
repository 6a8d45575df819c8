/*
 * Envelope whose data holds video sections (category) and banner ads (rolls). Only VideoListBean
 * is Parcelable. It writes id, name, showType and then its video list, and its Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package com.nc.lib_coremodel.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;

import java.util.List;

/**
 * One category's home page: banner rolls and video sections.
 */
public class HomeVideoListBean extends BaseBean {
    public Data data;

    public static class Data {
        public List<VideoListBean> category;
        public List<Ad> rolls;
    }

    public static class Ad {
        public String id;
        public String title;
        public String image;
        public String url;
        public String isNative;
    }

    public static class VideoListBean implements Parcelable {
        public String id;
        public String name;
        public String showType;
        public List<VideoDetailsBean> list;

        /**
         * Reads fields in the order writeToParcel writes them. The list is rebuilt with
         * VideoDetailsBean.CREATOR, so each entry must be a VideoDetailsBean.
         */
        protected VideoListBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            showType = in.readString();
            list = in.createTypedArrayList(VideoDetailsBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(name);
            dest.writeString(showType);
            // writeTypedList also records a null list, which createTypedArrayList reads back as
            // null.
            dest.writeTypedList(list);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VideoListBean> CREATOR = new Creator<VideoListBean>() {
            @Override
            public VideoListBean createFromParcel(Parcel in) {
                return new VideoListBean(in);
            }

            @Override
            public VideoListBean[] newArray(int size) {
                return new VideoListBean[size];
            }
        };
    }
}
