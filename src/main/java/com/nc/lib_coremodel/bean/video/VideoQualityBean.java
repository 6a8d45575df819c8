/*
 * Describes one playback quality option with three strings, sid, quality and steam, over the
 * BaseBean fields. Parceling writes BaseBean's part then sid, quality and steam in that order, and
 * the Parcel constructor reads them back identically.
 */
package com.nc.lib_coremodel.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

public class VideoQualityBean extends BaseBean {

    /**
     * quality : 清晰度
     */

    public String sid;
    public String quality;
    public String steam;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.sid);
        dest.writeString(this.quality);
        dest.writeString(this.steam);
    }

    public VideoQualityBean() {
    }

    protected VideoQualityBean(Parcel in) {
        super(in);
        this.sid = in.readString();
        this.quality = in.readString();
        this.steam = in.readString();
    }

    public static final Parcelable.Creator<VideoQualityBean> CREATOR = new Parcelable.Creator<VideoQualityBean>() {
        @Override
        public VideoQualityBean createFromParcel(Parcel source) {
            return new VideoQualityBean(source);
        }

        @Override
        public VideoQualityBean[] newArray(int size) {
            return new VideoQualityBean[size];
        }
    };

    /**
     * Lists the three own fields with quotes around each, so null shows as 'null' and an empty
     * value as ''; BaseBean's fields are not included. For sid "a", quality "720" and steam null
     * it yields VideoQualityBean{sid='a', quality='720', steam='null'}.
     */
    @Override
    public String toString() {
        return "VideoQualityBean{" +
                "sid='" + sid + '\'' +
                ", quality='" + quality + '\'' +
                ", steam='" + steam + '\'' +
                '}';
    }
}
