/*
 * Shows a flat list of videos in one of two cell layouts chosen through setConfig. The string "2"
 * gives vertical cells built from each video's sLogo; any other value, including null, gives
 * horizontal cells built from hLogo. Every position gets the same view type, so the whole list
 * uses one layout. Both holders bind from getItem at their current adapter position and report
 * clicks with that position to the inherited mOnItemCLKListener. Here "2" selects vertical,
 * whereas HomeVideoCategoryTypeAdapter treats "1" as its horizontal type.
 */
package com.nc.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.ImageLoader;
import com.nc.home.R;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;

import tzy.base.BaseRecyclerAdapter;

//视频列表 分为横向和纵向
public class HomeVideoListAdapter extends BaseRecyclerAdapter<VideoDetailsBean, RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder.
     */
    private static final int SHOW_TYPE_HORIZONTAL = 0;
    private static final int SHOW_TYPE_VERTICAL = 1;

    private String mShowType;

    /**
     * The stored value is read on each getItemViewType call. This setter sends no change
     * notification, so rows already on screen keep their layout until they are rebound.
     */
    public void setConfig(String showType) {
        mShowType = showType;
    }

    @Override
    public int getItemViewType(int position) {
        if ("2".equals(mShowType)) {
            //纵向列表
            return SHOW_TYPE_VERTICAL;
        } else {
            //横向列表
            return SHOW_TYPE_HORIZONTAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType returns only these two values, so one case always matches.
        switch (viewType) {
            case SHOW_TYPE_HORIZONTAL:
                holder = new HorizontalVideoViewHolder(parent);
                break;
            case SHOW_TYPE_VERTICAL:
                holder = new VerticalVideoViewHolder(parent);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides which logo field is used. The position parameter goes unused
        // because setData reads the holder's own adapter position.
        if (holder instanceof HorizontalVideoViewHolder) {
            ((HorizontalVideoViewHolder) holder).setData();
        } else if (holder instanceof VerticalVideoViewHolder) {
            ((VerticalVideoViewHolder) holder).setData();
        }
    }


    public class HorizontalVideoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivVideoThumb;
        TextView tvVideoName;

        public HorizontalVideoViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video_h, parent, false));
        }

        public HorizontalVideoViewHolder(View view) {
            super(view);
            ivVideoThumb = view.findViewById(R.id.iv_video_thumb);
            tvVideoName = view.findViewById(R.id.tv_video_name);

            // The listener is registered once, when the holder is created. It reads the position
            // at tap time, so the position stays correct after items move.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemCLKListener != null) {
                        mOnItemCLKListener.onItemClick(view, HomeVideoListAdapter.this, getAdapterPosition());
                    }
                }
            });
        }

        void setData() {

            // The item is fetched at the holder's current adapter position.
            VideoDetailsBean detailsBean = getItem(getAdapterPosition());

            // Horizontal cells use hLogo, loaded with rounded corners through ImageLoader.
            ImageLoader.loadRoundedCornerImage(ivVideoThumb.getContext(), ivVideoThumb,detailsBean.hLogo,
                    R.drawable.shape_common_holder_bg,3);

            tvVideoName.setText(detailsBean.name);


        }
    }


    /**
     * Mirrors HorizontalVideoViewHolder, but inflates item_home_video_v and shows sLogo.
     */
    public class VerticalVideoViewHolder extends RecyclerView.ViewHolder {
        ImageView ivVideoThumb;
        TextView tvVideoName;

        public VerticalVideoViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_video_v, parent, false));
        }

        public VerticalVideoViewHolder(View view) {
            super(view);
            ivVideoThumb = view.findViewById(R.id.iv_video_thumb);
            tvVideoName = view.findViewById(R.id.tv_video_name);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reports this adapter together with the position at tap time.
                    if (mOnItemCLKListener != null) {
                        mOnItemCLKListener.onItemClick(view, HomeVideoListAdapter.this, getAdapterPosition());
                    }
                }
            });
        }

        void setData() {

            VideoDetailsBean detailsBean = getItem(getAdapterPosition());

            // Vertical cells use sLogo, loaded the same way as the horizontal thumbnail.
            ImageLoader.loadRoundedCornerImage(ivVideoThumb.getContext(), ivVideoThumb,detailsBean.sLogo,
                    R.drawable.shape_common_holder_bg,3);

            tvVideoName.setText(detailsBean.name);


        }
    }
}
