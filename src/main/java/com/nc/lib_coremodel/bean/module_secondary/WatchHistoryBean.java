/*
 * Parcelable with no fields: writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a round trip yields an empty object.
 */
package com.nc.lib_coremodel.bean.module_secondary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A server-side watch record; no screen reads its fields (watch history is kept locally).
 */
public class WatchHistoryBean implements Parcelable {

    protected WatchHistoryBean(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WatchHistoryBean> CREATOR = new Creator<WatchHistoryBean>() {
        @Override
        public WatchHistoryBean createFromParcel(Parcel in) {
            return new WatchHistoryBean(in);
        }

        @Override
        public WatchHistoryBean[] newArray(int size) {
            return new WatchHistoryBean[size];
        }
    };
}
