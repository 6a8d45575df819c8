/*
 * Wraps a user-detail response of BaseBean values plus a nested DataBean of thirty-four user and
 * session strings, making both Parcelable. writeToParcel lets the parent write its values, then
 * writes the DataBean, whose own writeToParcel emits every string in declaration order; the Parcel
 * constructors read back along the same path. Parcel data is positional, so each reader must match
 * its writer value for value. Unlike the login bean's DataBean, this one also has a public
 * no-argument constructor, so it can be built and filled in code.
 */
package com.nc.lib_coremodel.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

/**
 * 用户详情
 */
public class UserDetailBean extends BaseBean implements Parcelable {

    /**
     * May be null; a null written here is read back as null.
     */
    public DataBean data;

    /**
     * super(in) must come first so the BaseBean values are consumed before data, matching
     * writeToParcel. The DataBean class loader lets readParcelable find the nested class when
     * unparceling.
     */
    protected UserDetailBean(Parcel in) {
        super(in);
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    /**
     * Android uses this static field to rebuild UserDetailBean objects from a Parcel.
     */
    public static final Creator<UserDetailBean> CREATOR = new Creator<UserDetailBean>() {
        @Override
        public UserDetailBean createFromParcel(Parcel in) {
            return new UserDetailBean(in);
        }

        @Override
        public UserDetailBean[] newArray(int size) {
            return new UserDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parent values first, then the nested DataBean, the exact order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(data, flags);
    }

    /**
     * Thirty-four nullable string fields whose declaration order is also their parcel order in
     * both the constructor and writeToParcel.
     */
    public static class DataBean implements Parcelable {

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
         * Leaves every field null, so callers can create a DataBean directly and assign fields,
         * without needing parcel input.
         */
        public DataBean() {
        }

        /**
         * Reads each string in the same order writeToParcel writes it. If a field is added,
         * removed or moved in only one of the two methods, every later value shifts; for example
         * userId would receive the token value. Null strings survive the round trip as null.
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
         * Android looks up this CREATOR when the outer constructor calls readParcelable for data.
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
         * The write order here is the parcel layout; keep it identical to the Parcel constructor
         * when changing fields.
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
}
