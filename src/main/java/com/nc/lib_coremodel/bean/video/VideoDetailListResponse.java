/*
 * Holds a list of VideoDetailsBean items behind a getter and setter, with Parcelable support and a
 * toString that prints the list. Parceling writes BaseBean's part then the typed list, and the
 * Parcel constructor reads them back in that order.
 */
package com.nc.lib_coremodel.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

public class VideoDetailListResponse extends BaseBean {
    private List<VideoDetailsBean> data;

    public List<VideoDetailsBean> getData() {
        return data;
    }

    public void setData(List<VideoDetailsBean> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints only data, relying on List.toString, which calls each VideoDetailsBean's
        // toString; BaseBean's fields do not appear, and null data prints as data=null.
        return "VideoDetailListResponse{" +
                "data=" + data +
                '}';
    }

    public VideoDetailListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    protected VideoDetailListResponse(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(VideoDetailsBean.CREATOR);
    }

    public static final Parcelable.Creator<VideoDetailListResponse> CREATOR = new Parcelable.Creator<VideoDetailListResponse>() {
        @Override
        public VideoDetailListResponse createFromParcel(Parcel source) {
            return new VideoDetailListResponse(source);
        }

        @Override
        public VideoDetailListResponse[] newArray(int size) {
            return new VideoDetailListResponse[size];
        }
    };
}
