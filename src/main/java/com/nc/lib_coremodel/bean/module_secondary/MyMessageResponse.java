/*
 * Wraps a list of MyMessageBean items on top of the BaseBean fields and carries it across Android
 * Parcel boundaries. writeToParcel and the Parcel constructor must stay mirror images: BaseBean's
 * part goes first, then the typed list.
 */
package com.nc.lib_coremodel.bean.module_secondary;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

public class MyMessageResponse extends BaseBean implements Parcelable {
    private List<MyMessageBean> data;

    public List<MyMessageBean> getData() {
        return data;
    }

    public void setData(List<MyMessageBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker, so the reading side gets null back rather than an
        // empty list.
        dest.writeTypedList(this.data);
    }

    protected MyMessageResponse(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(MyMessageBean.CREATOR);
    }

    public static final Creator<MyMessageResponse> CREATOR = new Creator<MyMessageResponse>() {
        @Override
        public MyMessageResponse createFromParcel(Parcel source) {
            return new MyMessageResponse(source);
        }

        @Override
        public MyMessageResponse[] newArray(int size) {
            return new MyMessageResponse[size];
        }
    };
}
