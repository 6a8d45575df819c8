package com.nc.lib_coremodel.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

/**
 * A video's chapters. No screen reads a chapter's fields (the player takes its chapters from the
 * video's sources), so Chapter carries none.
 */
public class VideoChapterBean extends BaseBean {
    /**
     * Can be null. Chapter has no fields, so only the list's presence and size can matter.
     */
    public List<Chapter> data;

    public static class Chapter implements Parcelable {

        /**
         * Reads nothing, matching writeToParcel, which writes nothing. Keep the two in step if
         * fields are added.
         */
        protected Chapter(Parcel in) {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Chapter> CREATOR = new Creator<Chapter>() {
            @Override
            public Chapter createFromParcel(Parcel in) {
                return new Chapter(in);
            }

            @Override
            public Chapter[] newArray(int size) {
                return new Chapter[size];
            }
        };
    }
}
