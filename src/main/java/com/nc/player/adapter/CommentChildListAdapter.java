/*
 * Shows a list of reply comments, one row per VideoCommentDetailsBean, each with an avatar,
 * nickname, date and comment text. onCreateViewHolder builds a holder through its ViewGroup
 * constructor. That constructor inflates item_video_comment_child and chains to the View
 * constructor, which looks up the four child views once per row. onBindViewHolder ignores its
 * position argument and lets the holder fetch its own item from the adapter.
 */
package com.nc.player.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.ImageLoader;
import com.nc.lib_coremodel.bean.video.VideoCommentDetailsBean;
import com.nc.player.R;

import tzy.base.BaseRecyclerAdapter;

public class CommentChildListAdapter extends BaseRecyclerAdapter<VideoCommentDetailsBean,CommentChildListAdapter.ViewHolder> {

    @Override
    public CommentChildListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(viewGroup);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // setData looks up the item by the holder's getAdapterPosition at bind time rather than by
        // the position passed in here.
        holder.setData();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView ivHeadPortrait;
        TextView tvNickname;
        TextView tvTime;
        TextView tvComment;

        public ViewHolder(View itemView) {
            super(itemView);
            ivHeadPortrait = itemView.findViewById(R.id.head_portrait);
            tvNickname = itemView.findViewById(R.id.nickname);
            tvTime = itemView.findViewById(R.id.time);
            tvComment = itemView.findViewById(R.id.comment);
        }

        public ViewHolder(ViewGroup viewGroup) {
            // attachToRoot is false because RecyclerView itself adds the row to the parent, and
            // the parent is only used for layout params.
            this(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_comment_child,viewGroup,false));
        }

        void setData(){
            VideoCommentDetailsBean videoCommentDetailsBean = CommentChildListAdapter.this.getItem(getAdapterPosition());

            // default_head_portrait is passed as the default image for the avatar.
            ImageLoader.loadHeaderPortraitImage(ivHeadPortrait.getContext(),ivHeadPortrait,videoCommentDetailsBean.userImage,R.mipmap.default_head_portrait);
            tvNickname.setText(videoCommentDetailsBean.userName);
            tvTime.setText(videoCommentDetailsBean.commentDate);
            tvComment.setText(videoCommentDetailsBean.comment);
        }
    }
}
