/*
 * Wraps one VideoDetailsBean as data over the BaseBean fields and parcels it as a nested
 * Parcelable.
 */
package com.nc.lib_coremodel.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

public class VideoDetailsResponse extends BaseBean {

    public VideoDetailsBean data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable records the bean's class name before its contents, so the reader can
        // pick the right CREATOR; null data is written as a null marker.
        dest.writeParcelable(this.data, flags);
    }

    public VideoDetailsResponse() {
    }

    protected VideoDetailsResponse(Parcel in) {
        super(in);
        // VideoDetailsBean's own class loader resolves the stored class name back to
        // VideoDetailsBean.
        this.data = in.readParcelable(VideoDetailsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<VideoDetailsResponse> CREATOR = new Parcelable.Creator<VideoDetailsResponse>() {
        @Override
        public VideoDetailsResponse createFromParcel(Parcel source) {
            return new VideoDetailsResponse(source);
        }

        @Override
        public VideoDetailsResponse[] newArray(int size) {
            return new VideoDetailsResponse[size];
        }
    };
}
