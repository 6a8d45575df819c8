/*
 * Carries the banner ad list through a Parcel as a count followed by five strings per ad, and the
 * Parcel constructor reads them back in the same order. CREATOR is what Android calls to rebuild
 * it.
 */
package com.nc.home.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.home.HomeVideoListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list's banner: the server's rolls, kept beside the category list as extra data.
 */
public class BannerRollsBean implements Parcelable {
    public List<HomeVideoListBean.Ad> ads;

    public BannerRollsBean(List<HomeVideoListBean.Ad> ads) {
        this.ads = ads;
    }

    protected BannerRollsBean(Parcel in) {
        int size = in.readInt();
        ads = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            HomeVideoListBean.Ad ad = new HomeVideoListBean.Ad();
            // The read order must stay id, title, image, url, isNative, as writeToParcel writes
            // them, or values land in the wrong fields.
            ad.id = in.readString();
            ad.title = in.readString();
            ad.image = in.readString();
            ad.url = in.readString();
            ad.isNative = in.readString();
            ads.add(ad);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as count 0 and comes back as an empty list, not null; each ad in
        // the list must be non-null.
        dest.writeInt(ads == null ? 0 : ads.size());
        if (ads != null) {
            for (HomeVideoListBean.Ad ad : ads) {
                dest.writeString(ad.id);
                dest.writeString(ad.title);
                dest.writeString(ad.image);
                dest.writeString(ad.url);
                dest.writeString(ad.isNative);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BannerRollsBean> CREATOR = new Creator<BannerRollsBean>() {
        @Override
        public BannerRollsBean createFromParcel(Parcel in) {
            return new BannerRollsBean(in);
        }

        @Override
        public BannerRollsBean[] newArray(int size) {
            return new BannerRollsBean[size];
        }
    };
}
