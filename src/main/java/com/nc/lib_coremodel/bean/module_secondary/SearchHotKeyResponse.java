/*
 * Holds a list of plain strings beside the BaseBean fields and parcels them. The getter and setter
 * are named dataList but back the single data field. Writing puts BaseBean's part first and the
 * string list after it, and the Parcel constructor reads them in that same order.
 */
package com.nc.lib_coremodel.bean.module_secondary;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

public class SearchHotKeyResponse extends BaseBean {
    private List<String> data;

    public List<String> getDataList() {
        return data;
    }

    public void setDataList(List<String> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.data);
    }

    public SearchHotKeyResponse() {
    }

    protected SearchHotKeyResponse(Parcel in) {
        super(in);
        // Yields null when null was written, so callers of getDataList must handle null.
        this.data = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SearchHotKeyResponse> CREATOR = new Parcelable.Creator<SearchHotKeyResponse>() {
        @Override
        public SearchHotKeyResponse createFromParcel(Parcel source) {
            return new SearchHotKeyResponse(source);
        }

        @Override
        public SearchHotKeyResponse[] newArray(int size) {
            return new SearchHotKeyResponse[size];
        }
    };
}
