/*
 * Adds no fields to BaseBean. It only gives the base data its own concrete type and CREATOR so
 * comment-operation results can be parceled and rebuilt.
 */
package com.nc.lib_coremodel.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

public class CommentOperateResultBean extends BaseBean {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing beyond BaseBean's part is written, so the Parcel constructor must read nothing
        // more either.
        super.writeToParcel(dest, flags);
    }

    public CommentOperateResultBean() {
    }

    protected CommentOperateResultBean(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CommentOperateResultBean> CREATOR = new Parcelable.Creator<CommentOperateResultBean>() {
        @Override
        public CommentOperateResultBean createFromParcel(Parcel source) {
            return new CommentOperateResultBean(source);
        }

        @Override
        public CommentOperateResultBean[] newArray(int size) {
            return new CommentOperateResultBean[size];
        }
    };
}
