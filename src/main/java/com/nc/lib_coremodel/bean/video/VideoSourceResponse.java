/*
 * A response wrapper holding a list of video sources, each parceled through
 * VideoSourceBean.CREATOR, so a whole set of sources can travel as one Parcelable.
 */
package com.nc.lib_coremodel.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

public class VideoSourceResponse extends BaseBean implements Parcelable {
    public List<VideoSourceBean> data;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This must stay after the base fields to match the super(in) call in the Parcel
        // constructor. Otherwise the list would be read from the wrong position.
        dest.writeTypedList(this.data);
    }

    public VideoSourceResponse() {
    }

    protected VideoSourceResponse(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(VideoSourceBean.CREATOR);
    }

    public static final Creator<VideoSourceResponse> CREATOR = new Creator<VideoSourceResponse>() {
        @Override
        public VideoSourceResponse createFromParcel(Parcel source) {
            return new VideoSourceResponse(source);
        }

        @Override
        public VideoSourceResponse[] newArray(int size) {
            return new VideoSourceResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
