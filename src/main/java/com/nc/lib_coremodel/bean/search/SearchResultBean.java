/*
 * Search result holder whose public data list contains full VideoDetailsBean entries. Parceling
 * writes BaseBean's part then the list, and reading restores both in that order.
 */
package com.nc.lib_coremodel.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;

import java.util.List;

public class SearchResultBean extends BaseBean implements Parcelable {

    /**
     * Public and mutable; after unparceling it is null when null was written.
     */
    public List<VideoDetailsBean> data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    protected SearchResultBean(Parcel in) {
        super(in);
        // Uses VideoDetailsBean.CREATOR, so each element also rebuilds its own nested lists.
        this.data = in.createTypedArrayList(VideoDetailsBean.CREATOR);
    }

    public static final Parcelable.Creator<SearchResultBean> CREATOR = new Parcelable.Creator<SearchResultBean>() {
        @Override
        public SearchResultBean createFromParcel(Parcel source) {
            return new SearchResultBean(source);
        }

        @Override
        public SearchResultBean[] newArray(int size) {
            return new SearchResultBean[size];
        }
    };
}
