/*
 * Login response that adds nothing to LoginYZMResultBean's fields or parcel layout.
 */
package com.nc.lib_coremodel.bean.login;

import android.os.Parcel;

/**
 * 登录返回结果
 */
public class LoginResultBean extends LoginYZMResultBean {

    protected LoginResultBean(Parcel in) {
        super(in);
    }
}
