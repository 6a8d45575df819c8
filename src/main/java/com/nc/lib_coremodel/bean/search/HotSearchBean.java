/*
 * Carries a String array of hot search terms next to the BaseBean fields. It parcels the array
 * after BaseBean's own data.
 */
package com.nc.lib_coremodel.bean.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

public class HotSearchBean extends BaseBean implements Parcelable {

    /**
     * 热门搜索
     */
    public String[] data;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null array round-trips as null, and an empty array comes back as a zero-length array.
        dest.writeStringArray(this.data);
    }

    /**
     * Reads BaseBean's part first so the stream position lines up with the array that follows.
     */
    protected HotSearchBean(Parcel in) {
        super(in);
        this.data = in.createStringArray();
    }

    public static final Parcelable.Creator<HotSearchBean> CREATOR = new Parcelable.Creator<HotSearchBean>() {
        @Override
        public HotSearchBean createFromParcel(Parcel source) {
            return new HotSearchBean(source);
        }

        @Override
        public HotSearchBean[] newArray(int size) {
            return new HotSearchBean[size];
        }
    };
}
