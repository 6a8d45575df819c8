/*
 * Shows top-level comments with avatar, nickname, date, reply count, text and a like icon. Taps on
 * the reply count and the like icon go to a single CommentsClickListener. The adapter never
 * changes like state itself; convert only mirrors favored() through the activated state. So a
 * listener that updates the bean must also refresh the row for the icon to change.
 */
package com.nc.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.ImageLoader;
import com.nc.lib_coremodel.bean.video.VideoCommentDetailsBean;
import com.nc.player.R;

import java.util.ArrayList;
import java.util.List;

public class VideoCommentsAdapter extends BaseQuickAdapter<VideoCommentDetailsBean,BaseViewHolder> {

    /**
     * Optional; while it is null, taps on the reply count and the like icon do nothing.
     */
    private CommentsClickListener listener;

    public VideoCommentsAdapter() {
        super(R.layout.item_video_comment,new ArrayList<VideoCommentDetailsBean>());
    }

    public VideoCommentsAdapter(List<VideoCommentDetailsBean> data) {
        super(R.layout.item_video_comment,data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, VideoCommentDetailsBean videoCommentDetailsBean) {
        //头像
        ImageView ivHeadPortrait = viewHolder.getView(R.id.head_portrait);
        //昵称
        TextView tvNickname = viewHolder.getView(R.id.nickname);
        //时间
        TextView tvTime = viewHolder.getView(R.id.time);
        //评论数
        TextView tvCommentNum = viewHolder.getView(R.id.comment_num);
        //评论信息
        TextView tvComment = viewHolder.getView(R.id.comment);
        //喜欢
        ImageView ivLike = viewHolder.getView(R.id.like);

        ImageLoader.loadHeaderPortraitImage(ivHeadPortrait.getContext(),ivHeadPortrait,videoCommentDetailsBean.userImage,R.mipmap.default_head_portrait);
        tvNickname.setText(videoCommentDetailsBean.userName);
        tvTime.setText(videoCommentDetailsBean.commentDate);
        tvCommentNum.setText(videoCommentDetailsBean.nums);
        tvComment.setText(videoCommentDetailsBean.comment);
        // Recomputed on every bind, so the icon is activated exactly when the bean reports
        // favored.
        ivLike.setActivated(videoCommentDetailsBean.favored());

        //评论事件
        tvCommentNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // The bean is the one captured at bind time, while the position is read at
                    // click time, so it reflects rows inserted or removed since binding.
                    listener.onCommontNum(videoCommentDetailsBean,viewHolder.getAdapterPosition());
                }
            }
        });

        //点赞事件
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onThumbsUp(videoCommentDetailsBean,viewHolder.getAdapterPosition());
                }
            }
        });
    }

    public void setListener(CommentsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two tappable parts of a comment row; each one receives the bean and the
     * row's current adapter position.
     */
    public interface CommentsClickListener{
        void onCommontNum(VideoCommentDetailsBean videoCommentDetailsBean,int position);

        void onThumbsUp(VideoCommentDetailsBean videoCommentDetailsBean,int position);
    }


}
