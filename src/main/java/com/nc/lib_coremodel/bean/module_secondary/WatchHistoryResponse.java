/*
 * Parcelable wrapper for a list of WatchHistoryBean entries layered over BaseBean. The class's
 * only constructor reads from a Parcel, so data is filled either from a parcel or later through
 * setData. The parcel holds BaseBean's part, then the typed list, and both directions must keep
 * that order.
 */
package com.nc.lib_coremodel.bean.module_secondary;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

public class WatchHistoryResponse extends BaseBean implements Parcelable {
    private List<WatchHistoryBean> data;

    public List<WatchHistoryBean> getData() {
        return data;
    }

    public void setData(List<WatchHistoryBean> data) {
        this.data = data;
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

    protected WatchHistoryResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns a fresh ArrayList, or null if the writer had null.
        this.data = in.createTypedArrayList(WatchHistoryBean.CREATOR);
    }

    public static final Creator<WatchHistoryResponse> CREATOR = new Creator<WatchHistoryResponse>() {
        @Override
        public WatchHistoryResponse createFromParcel(Parcel source) {
            return new WatchHistoryResponse(source);
        }

        @Override
        public WatchHistoryResponse[] newArray(int size) {
            return new WatchHistoryResponse[size];
        }
    };
}
