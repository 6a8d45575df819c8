/*
 * Holds an upload response of BaseBean values plus one string, data, and moves it across a Parcel.
 * Reading and writing both handle the parent's values first and the string last, which keeps the
 * two orders aligned.
 */
package com.nc.lib_coremodel.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

public class UploadImageResultBean extends BaseBean implements Parcelable {

    /**
     * 图片地址
     */
    public String data;


    /**
     * Only constructible from a parcel, so CREATOR is the public way to get an instance.
     */
    protected UploadImageResultBean(Parcel in) {
        super(in);
        data = in.readString();
    }

    public static final Creator<UploadImageResultBean> CREATOR = new Creator<UploadImageResultBean>() {
        @Override
        public UploadImageResultBean createFromParcel(Parcel in) {
            return new UploadImageResultBean(in);
        }

        @Override
        public UploadImageResultBean[] newArray(int size) {
            return new UploadImageResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(data);
    }
}
