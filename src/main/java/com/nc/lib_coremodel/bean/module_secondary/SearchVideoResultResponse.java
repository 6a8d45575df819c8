/*
 * Holds a list of SearchVideoResultBean items that can be rebuilt from a Parcel. The public no-arg
 * constructor leaves data null until setData is called. Parceling writes BaseBean's part, then the
 * list, and the Parcel constructor reads them back in the same order using the element type's
 * CREATOR.
 */
package com.nc.lib_coremodel.bean.module_secondary;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

public class SearchVideoResultResponse extends BaseBean {
    private List<SearchVideoResultBean> data;

    public List<SearchVideoResultBean> getData() {
        return data;
    }

    public void setData(List<SearchVideoResultBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.data);
    }

    public SearchVideoResultResponse() {
    }

    protected SearchVideoResultResponse(Parcel in) {
        super(in);
        // Each element is rebuilt through SearchVideoResultBean.CREATOR, so the element's own
        // write and read order must match as well.
        this.data = in.createTypedArrayList(SearchVideoResultBean.CREATOR);
    }

    public static final Parcelable.Creator<SearchVideoResultResponse> CREATOR = new Parcelable.Creator<SearchVideoResultResponse>() {
        @Override
        public SearchVideoResultResponse createFromParcel(Parcel source) {
            return new SearchVideoResultResponse(source);
        }

        @Override
        public SearchVideoResultResponse[] newArray(int size) {
            return new SearchVideoResultResponse[size];
        }
    };
}
