/*
 * Adds no fields; parcel reading is delegated to LoginOperateResultBean.
 */
package com.nc.lib_coremodel.bean.login;

import android.os.Parcel;

public class VerCodeResultBean extends LoginOperateResultBean {

    protected VerCodeResultBean(Parcel in) {
        super(in);
    }
}
