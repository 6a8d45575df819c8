package com.nc.lib_coremodel.bean.login;

import android.os.Parcel;

import com.nc.lib_coremodel.bean.BaseBean;

/**
 * The answer of a login-side operation (code sent, password set): the envelope only.
 */
public class LoginOperateResultBean extends BaseBean {

    /**
     * Only this parcel constructor is declared, so the class has no public no-argument
     * constructor.
     */
    protected LoginOperateResultBean(Parcel in) {
        super(in);
    }
}
