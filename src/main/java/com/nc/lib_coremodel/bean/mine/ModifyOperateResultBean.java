/*
 * Adds nothing to LoginOperateResultBean; its parcel constructor just forwards to the parent's.
 */
package com.nc.lib_coremodel.bean.mine;

import android.os.Parcel;

import com.nc.lib_coremodel.bean.login.LoginOperateResultBean;

public class ModifyOperateResultBean extends LoginOperateResultBean {

    protected ModifyOperateResultBean(Parcel in) {
        super(in);
    }
}
