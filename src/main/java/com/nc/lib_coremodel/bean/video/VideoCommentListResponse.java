/*
 * Holds a public list of VideoCommentDetailsBean comments over the BaseBean fields. It parcels the
 * list as a typed list after BaseBean's part.
 */
package com.nc.lib_coremodel.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

public class VideoCommentListResponse extends BaseBean implements Parcelable {
    public List<VideoCommentDetailsBean> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    /**
     * data stays null until assigned.
     */
    public VideoCommentListResponse() {
    }

    protected VideoCommentListResponse(Parcel in) {
        super(in);
        // Each top-level comment is rebuilt by VideoCommentDetailsBean.CREATOR, which in turn
        // rebuilds its nested replies. For example, a list of 3 comments with 2 replies each
        // yields 9 bean objects.
        this.data = in.createTypedArrayList(VideoCommentDetailsBean.CREATOR);
    }

    public static final Creator<VideoCommentListResponse> CREATOR = new Creator<VideoCommentListResponse>() {
        @Override
        public VideoCommentListResponse createFromParcel(Parcel source) {
            return new VideoCommentListResponse(source);
        }

        @Override
        public VideoCommentListResponse[] newArray(int size) {
            return new VideoCommentListResponse[size];
        }
    };
}
