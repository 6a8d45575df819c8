/*
 * Carries a response made of the BaseBean values plus a nested DataBean of thirty-four user and
 * session strings, and makes both Parcelable. Writing nests: writeToParcel lets the parent write
 * its values, then writes the DataBean, whose own writeToParcel emits each string in declaration
 * order. Reading walks the same path through the two Parcel constructors. Parcel data is
 * positional, so every reader must consume values in exactly the order its writer produced them,
 * or later values land in the wrong fields.
 */
package com.nc.lib_coremodel.bean.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

/**
 * 短信登录返回结果
 */
public class LoginYZMResultBean extends BaseBean implements Parcelable {

    /**
     * Its only constructor takes a Parcel, so CREATOR is the way to obtain an instance; all
     * thirty-four fields are nullable strings.
     */
    public static class DataBean implements Parcelable{

        public String createTime;
        public String updateTime;
        public String channel;
        public String idfa;
        public String ifrom;
        public String version;
        public String packageName;
        public String token;
        public String userId;
        public String ids;
        public String utId;
        public String beginTime;
        public String endTime;
        public String realName;
        public String userName;
        public String phoneNumber;
        public String sex;
        public String password;
        public String image;
        public String city;
        public String loginIp;
        public String loginTime;
        public String status;
        public String qzId;
        public String vcode;
        public String passwordRepeat;
        public String oldPassword;
        public String zfb;
        public String openId;
        public String unionId;
        public String gzhOpenId;
        public String wechat;
        public String email;
        public String inviteCode;

        /**
         * Reads the strings in the same sequence writeToParcel writes them. Adding, removing or
         * moving a field in one method but not the other shifts every later value, for example
         * token would receive the packageName value. A null written for a field is read back as
         * null.
         */
        protected DataBean(Parcel in) {
            createTime = in.readString();
            updateTime = in.readString();
            channel = in.readString();
            idfa = in.readString();
            ifrom = in.readString();
            version = in.readString();
            packageName = in.readString();
            token = in.readString();
            userId = in.readString();
            ids = in.readString();
            utId = in.readString();
            beginTime = in.readString();
            endTime = in.readString();
            realName = in.readString();
            userName = in.readString();
            phoneNumber = in.readString();
            sex = in.readString();
            password = in.readString();
            image = in.readString();
            city = in.readString();
            loginIp = in.readString();
            loginTime = in.readString();
            status = in.readString();
            qzId = in.readString();
            vcode = in.readString();
            passwordRepeat = in.readString();
            oldPassword = in.readString();
            zfb = in.readString();
            openId = in.readString();
            unionId = in.readString();
            gzhOpenId = in.readString();
            wechat = in.readString();
            email = in.readString();
            inviteCode = in.readString();
        }

        /**
         * Android looks up this static CREATOR to rebuild DataBean objects, as in the
         * readParcelable call of the outer constructor.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This sequence defines the parcel layout and must stay identical to the Parcel
         * constructor above.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(createTime);
            dest.writeString(updateTime);
            dest.writeString(channel);
            dest.writeString(idfa);
            dest.writeString(ifrom);
            dest.writeString(version);
            dest.writeString(packageName);
            dest.writeString(token);
            dest.writeString(userId);
            dest.writeString(ids);
            dest.writeString(utId);
            dest.writeString(beginTime);
            dest.writeString(endTime);
            dest.writeString(realName);
            dest.writeString(userName);
            dest.writeString(phoneNumber);
            dest.writeString(sex);
            dest.writeString(password);
            dest.writeString(image);
            dest.writeString(city);
            dest.writeString(loginIp);
            dest.writeString(loginTime);
            dest.writeString(status);
            dest.writeString(qzId);
            dest.writeString(vcode);
            dest.writeString(passwordRepeat);
            dest.writeString(oldPassword);
            dest.writeString(zfb);
            dest.writeString(openId);
            dest.writeString(unionId);
            dest.writeString(gzhOpenId);
            dest.writeString(wechat);
            dest.writeString(email);
            dest.writeString(inviteCode);
        }
    }


    /**
     * May be null; writeParcelable and readParcelable carry a null through unchanged.
     */
    public DataBean data;

    /**
     * super(in) must run first to consume the BaseBean values, because writeToParcel writes those
     * before data. The DataBean class loader lets readParcelable resolve the nested type.
     */
    protected LoginYZMResultBean(Parcel in) {
        super(in);
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Used whenever a LoginYZMResultBean is restored from a Parcel, for example when LoginResult
     * reads its loginResult field.
     */
    public static final Creator<LoginYZMResultBean> CREATOR = new Creator<LoginYZMResultBean>() {
        @Override
        public LoginYZMResultBean createFromParcel(Parcel in) {
            return new LoginYZMResultBean(in);
        }

        @Override
        public LoginYZMResultBean[] newArray(int size) {
            return new LoginYZMResultBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parent values first, then data, mirroring the read order of the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
    }
}
