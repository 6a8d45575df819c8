/*
 * Describes one video: identifiers, naming, cast, category, logos, counts and flags as strings,
 * plus typed lists of sources, related intros and chapters. It is the element type for several
 * list responses and parcels itself in a single fixed order: BaseBean's part, 41 strings, then
 * source, intros and chapters. The intros list holds beans of this same class, so parceling walks
 * the nested intros recursively. Numeric-looking values such as score or playCount are kept as
 * Strings and are not parsed here.
 */
package com.nc.lib_coremodel.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

public class VideoDetailsBean extends BaseBean {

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
    public String id;
    public String name;
    public String title;
    public String categoryId;
    public String categoryName;
    public String director;
    public String actor;
    public String oldName;
    public String type;
    public String area;
    public String tag;
    public String total;
    public String upgrade;
    public String publishDate;
    public String sorter;
    public String info;
    public String hLogo;
    public String sLogo;
    public String score;
    public String playCount;
    public String isCollect;
    public String status;
    public String operate;
    public String collectNum;
    public String commentNum;
    public String noShowChannel;
    public String updateBy;
    public String list;

    /**
     * Play sources, rebuilt with VideoSourceBean.CREATOR; null stays null across a parcel.
     */
    public List<VideoSourceBean> source;
    /**
     * Related entries of this same type; each may carry its own intros, so the parcel holds a tree
     * whose depth follows the data.
     */
    public List<VideoDetailsBean> intros;
    /**
     * Chapter items of the nested VideoChapterBean.Chapter type, which must itself be Parcelable
     * with a CREATOR for the typed list calls to compile.
     */
    public List<VideoChapterBean.Chapter> chapters;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.channel);
        dest.writeString(this.idfa);
        dest.writeString(this.ifrom);
        dest.writeString(this.version);
        dest.writeString(this.packageName);
        dest.writeString(this.token);
        dest.writeString(this.userId);
        dest.writeString(this.ids);
        dest.writeString(this.utId);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.categoryId);
        dest.writeString(this.categoryName);
        dest.writeString(this.director);
        dest.writeString(this.actor);
        dest.writeString(this.oldName);
        dest.writeString(this.type);
        dest.writeString(this.area);
        dest.writeString(this.tag);
        dest.writeString(this.total);
        dest.writeString(this.upgrade);
        dest.writeString(this.publishDate);
        dest.writeString(this.sorter);
        dest.writeString(this.info);
        dest.writeString(this.hLogo);
        dest.writeString(this.sLogo);
        dest.writeString(this.score);
        dest.writeString(this.playCount);
        dest.writeString(this.isCollect);
        dest.writeString(this.status);
        dest.writeString(this.operate);
        dest.writeString(this.collectNum);
        dest.writeString(this.commentNum);
        dest.writeString(this.noShowChannel);
        dest.writeString(this.updateBy);
        dest.writeString(this.list);
        // The three lists come after all 41 strings, and the Parcel constructor reads them at the
        // same positions. Adding a new field means putting its write and its read at the same
        // position on both sides, or every later value shifts.
        dest.writeTypedList(this.source);
        dest.writeTypedList(this.intros);
        dest.writeTypedList(this.chapters);
    }

    /**
     * All fields start null and stay so until assigned.
     */
    public VideoDetailsBean() {
    }

    /**
     * Rebuilds a bean in exactly the order writeToParcel used, starting with BaseBean's own part
     * through super(in).
     */
    protected VideoDetailsBean(Parcel in) {
        super(in);
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.channel = in.readString();
        this.idfa = in.readString();
        this.ifrom = in.readString();
        this.version = in.readString();
        this.packageName = in.readString();
        this.token = in.readString();
        this.userId = in.readString();
        this.ids = in.readString();
        this.utId = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.title = in.readString();
        this.categoryId = in.readString();
        this.categoryName = in.readString();
        this.director = in.readString();
        this.actor = in.readString();
        this.oldName = in.readString();
        this.type = in.readString();
        this.area = in.readString();
        this.tag = in.readString();
        this.total = in.readString();
        this.upgrade = in.readString();
        this.publishDate = in.readString();
        this.sorter = in.readString();
        this.info = in.readString();
        this.hLogo = in.readString();
        this.sLogo = in.readString();
        this.score = in.readString();
        this.playCount = in.readString();
        this.isCollect = in.readString();
        this.status = in.readString();
        this.operate = in.readString();
        this.collectNum = in.readString();
        this.commentNum = in.readString();
        this.noShowChannel = in.readString();
        this.updateBy = in.readString();
        this.list = in.readString();
        this.source = in.createTypedArrayList(VideoSourceBean.CREATOR);
        // Uses this class's CREATOR for intros, so a bean with 2 intros that each have 1 intro of
        // their own unparcels into 5 objects in total.
        this.intros = in.createTypedArrayList(CREATOR);
        this.chapters = in.createTypedArrayList(VideoChapterBean.Chapter.CREATOR);
    }

    /**
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * given size filled with nulls; for example, newArray(4) gives four null slots.
     */
    public static final Parcelable.Creator<VideoDetailsBean> CREATOR = new Parcelable.Creator<VideoDetailsBean>() {
        @Override
        public VideoDetailsBean createFromParcel(Parcel source) {
            return new VideoDetailsBean(source);
        }

        @Override
        public VideoDetailsBean[] newArray(int size) {
            return new VideoDetailsBean[size];
        }
    };
}
