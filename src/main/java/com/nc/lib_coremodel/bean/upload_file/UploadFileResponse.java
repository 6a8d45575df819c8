/*
 * Holds one string result and parcels it on its own. Unlike the other response types here it has
 * no BaseBean superclass, so the parcel contains only this single string.
 */
package com.nc.lib_coremodel.bean.upload_file;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadFileResponse implements Parcelable {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and readString in the Parcel constructor then returns null.
        dest.writeString(this.data);
    }

    /**
     * Leaves data null until setData is called.
     */
    public UploadFileResponse() {
    }

    protected UploadFileResponse(Parcel in) {
        this.data = in.readString();
    }

    public static final Parcelable.Creator<UploadFileResponse> CREATOR = new Parcelable.Creator<UploadFileResponse>() {
        @Override
        public UploadFileResponse createFromParcel(Parcel source) {
            return new UploadFileResponse(source);
        }

        @Override
        public UploadFileResponse[] newArray(int size) {
            return new UploadFileResponse[size];
        }
    };
}
