/*
 * Parcelable base of the server answers, carrying code and msg. Subclasses that parcel more must
 * call super(in) first and super.writeToParcel first, so reading keeps the order of writing.
 */
package com.nc.lib_coremodel.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The server's envelope: code ("0" = ok) and msg; subclasses add data and write it after these.
 */
public class BaseBean implements Parcelable {
    public String code;
    public String msg;

    public BaseBean() {
    }

    protected BaseBean(Parcel in) {
        code = in.readString();
        msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(msg);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flag is 0.
        return 0;
    }

    public static final Creator<BaseBean> CREATOR = new Creator<BaseBean>() {
        @Override
        public BaseBean createFromParcel(Parcel in) {
            return new BaseBean(in);
        }

        @Override
        public BaseBean[] newArray(int size) {
            return new BaseBean[size];
        }
    };
}
