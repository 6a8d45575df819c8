/*
 * Adds no fields to the envelope; its own CREATOR lets a parcelled instance come back as
 * AppVersion rather than BaseBean, with code and msg read by the base constructor.
 */
package com.nc.lib_coremodel.bean;

import android.os.Parcel;

public class AppVersion extends BaseBean {

    public AppVersion() {
    }

    protected AppVersion(Parcel in) {
        super(in);
    }

    public static final Creator<AppVersion> CREATOR = new Creator<AppVersion>() {
        @Override
        public AppVersion createFromParcel(Parcel in) {
            return new AppVersion(in);
        }

        @Override
        public AppVersion[] newArray(int size) {
            return new AppVersion[size];
        }
    };
}
