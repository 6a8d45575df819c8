/*
 * Bundles a phone number, a password and a nested LoginYZMResultBean so they can travel between
 * components as one Parcelable. The parcel holds the two strings and then the bean, and the Parcel
 * constructor reads them back in that same order.
 */
package com.nc.lib_coremodel.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用来缓存返回给登录界面结果
 */
public class LoginResult implements Parcelable {

    /**
     * 手机号
     */
    public String phone;
    /**
     * 密码
     */
    public String password;

    public LoginYZMResultBean loginResult;

    public LoginResult() {
    }

    protected LoginResult(Parcel in) {
        phone = in.readString();
        password = in.readString();
        // readParcelable gives back null when a null bean was written, so loginResult may be null
        // after restoring.
        loginResult = in.readParcelable(LoginYZMResultBean.class.getClassLoader());
    }

    public static final Creator<LoginResult> CREATOR = new Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel in) {
            return new LoginResult(in);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(phone);
        dest.writeString(password);
        dest.writeParcelable(loginResult, flags);
    }
}
