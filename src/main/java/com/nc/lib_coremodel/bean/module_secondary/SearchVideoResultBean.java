/*
 * Parcelable search hit with four string fields read through getters and no setters. Its only
 * constructor takes a Parcel. The parcel carries id, name, info and hLogo in that order on both
 * sides, so a new field must be added to both methods at the same position.
 */
package com.nc.lib_coremodel.bean.module_secondary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A search hit: the video's id, name, intro and cover (hLogo, absolute or relative to the server).
 */
public class SearchVideoResultBean implements Parcelable {
    private String id;
    private String name;
    private String info;
    private String hLogo;

    protected SearchVideoResultBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        info = in.readString();
        hLogo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(info);
        dest.writeString(hLogo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SearchVideoResultBean> CREATOR = new Creator<SearchVideoResultBean>() {
        @Override
        public SearchVideoResultBean createFromParcel(Parcel in) {
            return new SearchVideoResultBean(in);
        }

        @Override
        public SearchVideoResultBean[] newArray(int size) {
            return new SearchVideoResultBean[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    /**
     * Returns hLogo exactly as stored; turning a relative path into a full address is left to the
     * caller.
     */
    public String gethLogo() {
        return hLogo;
    }
}
