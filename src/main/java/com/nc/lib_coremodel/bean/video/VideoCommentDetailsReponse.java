/*
 * Wraps a single VideoCommentDetailsBean as its data and parcels it after BaseBean's fields.
 * writeParcelable stores the object's class name with it, and readParcelable uses the given class
 * loader to find that class again.
 */
package com.nc.lib_coremodel.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

public class VideoCommentDetailsReponse extends BaseBean implements Parcelable {
    public VideoCommentDetailsBean data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Passes flags through so the nested bean receives the same write flags.
        dest.writeParcelable(this.data, flags);
    }

    public VideoCommentDetailsReponse() {
    }

    protected VideoCommentDetailsReponse(Parcel in) {
        super(in);
        // A null data written by writeParcelable reads back as null here.
        this.data = in.readParcelable(VideoDetailsBean.class.getClassLoader());
    }

    public static final Creator<VideoCommentDetailsReponse> CREATOR = new Creator<VideoCommentDetailsReponse>() {
        @Override
        public VideoCommentDetailsReponse createFromParcel(Parcel source) {
            return new VideoCommentDetailsReponse(source);
        }

        @Override
        public VideoCommentDetailsReponse[] newArray(int size) {
            return new VideoCommentDetailsReponse[size];
        }
    };
}
