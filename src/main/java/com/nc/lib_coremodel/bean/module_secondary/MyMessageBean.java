/*
 * Parcelable holder of one reply: three strings, each with a getter and a setter. The no-arg
 * constructor lets code build one and fill it through setters. The Parcel constructor reads
 * replyUserName, comment and createTime in the order writeToParcel writes them, so the two must
 * change together.
 */
package com.nc.lib_coremodel.bean.module_secondary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reply to one of my comments: who replied, what and when.
 */
public class MyMessageBean implements Parcelable {
    private String replyUserName;
    private String comment;
    /**
     * Kept as the string it arrives as; nothing here parses or formats it.
     */
    private String createTime;

    public MyMessageBean() {
    }

    /**
     * Fields are read in the exact order writeToParcel writes them below.
     */
    protected MyMessageBean(Parcel in) {
        replyUserName = in.readString();
        comment = in.readString();
        createTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(replyUserName);
        dest.writeString(comment);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MyMessageBean> CREATOR = new Creator<MyMessageBean>() {
        @Override
        public MyMessageBean createFromParcel(Parcel in) {
            return new MyMessageBean(in);
        }

        @Override
        public MyMessageBean[] newArray(int size) {
            return new MyMessageBean[size];
        }
    };

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
