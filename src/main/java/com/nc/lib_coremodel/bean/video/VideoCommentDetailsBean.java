/*
 * Models one video comment, with author, reply target, like and reply counts, and a nested list of
 * child comments of the same type, all values carried as strings. writeToParcel and the Parcel
 * constructor move every field in one fixed order: BaseBean's part, 26 strings, the comments list,
 * then ago and state. The list is rebuilt with this class's own CREATOR, so a comment tree of any
 * depth round-trips recursively. favored turns the string like flag into a boolean.
 */
package com.nc.lib_coremodel.bean.video;

import android.os.Parcel;
import android.os.Parcelable;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

public class VideoCommentDetailsBean extends BaseBean implements Parcelable {

    public String createTime;
    public String updateTime;
    public String channel;
    public String idfa;
    public String ifrom;
    public String version;
    public String token;
    public String userId;
    public String ids;
    public String utId;
    public String beginTime;
    public String endTime;
    public String id;
    public String pid;
    public String userName;
    public String userImage;
    public String replyId;
    public String relyUserName;
    public String replyComment;
    public String parentId;
    public String videoId;
    public String comment;
    public String commentDate;
    /**
     * 是否点赞
     * 1是 0否
     */
    public String isLike;
    /**
     * 点赞数量
     */
    public String likes;
    /**
     * 评论量
     */
    public String nums;
    public String state;
    public String ago;

    /**
     * Child comments of the same type; each child may carry its own comments list, and a null list
     * is parceled as null.
     */
    public List<VideoCommentDetailsBean> comments;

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
        dest.writeString(this.token);
        dest.writeString(this.userId);
        dest.writeString(this.ids);
        dest.writeString(this.utId);
        dest.writeString(this.beginTime);
        dest.writeString(this.endTime);
        dest.writeString(this.id);
        dest.writeString(this.pid);
        dest.writeString(this.userName);
        dest.writeString(this.userImage);
        dest.writeString(this.replyId);
        dest.writeString(this.relyUserName);
        dest.writeString(this.replyComment);
        dest.writeString(this.parentId);
        dest.writeString(this.videoId);
        dest.writeString(this.comment);
        dest.writeString(this.commentDate);
        dest.writeString(this.isLike);
        dest.writeString(this.likes);
        dest.writeString(this.nums);
        // In the parcel, comments sits between nums and ago, even though the fields are declared
        // with state before ago. The read side copies this exact order, and moving any write
        // without the matching read shifts every later field.
        dest.writeTypedList(this.comments);
        dest.writeString(this.ago);
        dest.writeString(this.state);
    }

    /**
     * Returns true only when isLike is exactly "1"; "0", null, "01" or " 1" all give false, so a
     * value with spaces or leading zeros counts as not liked.
     */
    public boolean favored() {
        return "1".equals(isLike);
    }

    public VideoCommentDetailsBean() {
    }

    /**
     * Reads must follow writeToParcel step for step, because a Parcel has no field names; a
     * missing read makes every later field take its neighbour's value.
     */
    protected VideoCommentDetailsBean(Parcel in) {
        super(in);
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.channel = in.readString();
        this.idfa = in.readString();
        this.ifrom = in.readString();
        this.version = in.readString();
        this.token = in.readString();
        this.userId = in.readString();
        this.ids = in.readString();
        this.utId = in.readString();
        this.beginTime = in.readString();
        this.endTime = in.readString();
        this.id = in.readString();
        this.pid = in.readString();
        this.userName = in.readString();
        this.userImage = in.readString();
        this.replyId = in.readString();
        this.relyUserName = in.readString();
        this.replyComment = in.readString();
        this.parentId = in.readString();
        this.videoId = in.readString();
        this.comment = in.readString();
        this.commentDate = in.readString();
        this.isLike = in.readString();
        this.likes = in.readString();
        this.nums = in.readString();
        // Recursion ends at children whose list was written as null or empty.
        this.comments = in.createTypedArrayList(CREATOR);
        this.ago = in.readString();
        this.state = in.readString();
    }

    public static final Creator<VideoCommentDetailsBean> CREATOR = new Creator<VideoCommentDetailsBean>() {
        @Override
        public VideoCommentDetailsBean createFromParcel(Parcel source) {
            return new VideoCommentDetailsBean(source);
        }

        @Override
        public VideoCommentDetailsBean[] newArray(int size) {
            return new VideoCommentDetailsBean[size];
        }
    };
}
