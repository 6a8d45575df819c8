/*
 * Pages video beans into rows whose layout depends on one show-type string for the whole list. The
 * value "2" picks a vertical card using sLogo, and anything else picks a horizontal card using
 * hLogo. The view type from getItemViewType steers onCreateViewHolder to the matching holder.
 * onBindViewHolder then has that holder fetch its own bean by adapter position through the
 * inherited getItem. Row taps go to the inherited mOnItemCLKListener with this adapter and the
 * tapped position. setConfig does not refresh the list, so rows already on screen keep their type
 * until the adapter is notified.
 */
package com.nc.secondary.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.ImageLoader;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.secondary.R;

import tzy.base.BasePageAdapter;

/**
 * 视频分类列表
 */
public class CategoryVideoListAdapter extends BasePageAdapter<VideoDetailsBean, RecyclerView.ViewHolder> {
    private static final String EMPTY_DEFAULT_TEXT = "——";
    /**
     * Holds the raw show type; while it is null, as before setConfig, the list shows horizontal
     * cards.
     */
    private String mShowType;
    private static final int SHOW_TYPE_HORIZONTAL = 0;//横版
    private static final int SHOW_TYPE_VERTICAL = 1;//竖版

    public void setConfig(String showType) {
        this.mShowType = showType;
    }

    @Override
    public int getItemViewType(int position) {
        // Comparing on the literal "2" is null-safe. For example "1", "" or null all fall through
        // to SHOW_TYPE_HORIZONTAL, and every position gets the same type.
        if ("2".equals(mShowType)) {//显示竖版
            return SHOW_TYPE_VERTICAL;
        }
        return SHOW_TYPE_HORIZONTAL;//默认显示横版
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SHOW_TYPE_VERTICAL:
                return new CategoryVideoListAdapter.VerticalVideoViewHolder(parent);
            case SHOW_TYPE_HORIZONTAL:
                return new CategoryVideoListAdapter.HorizontalVideoViewHolder(parent);

        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is delegated to the holder, which re-reads its bean by getAdapterPosition rather
        // than using the position argument.
        if (holder instanceof HorizontalVideoViewHolder) {
            ((HorizontalVideoViewHolder) holder).setData();
        } else if (holder instanceof VerticalVideoViewHolder) {
            ((VerticalVideoViewHolder) holder).setData();
        }
    }

    public class HorizontalVideoViewHolder extends RecyclerView.ViewHolder {

        ImageView ivVideoThumb;
        TextView tvVideoName;
        TextView tvVideoIntro;

        public HorizontalVideoViewHolder(View itemView) {
            super(itemView);
            ivVideoThumb = itemView.findViewById(R.id.iv_video_thumb);
            tvVideoName = itemView.findViewById(R.id.tv_video_name);
            tvVideoIntro = itemView.findViewById(R.id.tv_video_intro);

            // The listener is set once per holder at creation but reads the position at click
            // time, so it stays right after the holder is recycled or rows shift.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemCLKListener != null) {
                        mOnItemCLKListener.onItemClick(v, CategoryVideoListAdapter.this, getAdapterPosition());
                    }

                }
            });


        }

        public HorizontalVideoViewHolder(ViewGroup parent) {
            // Inflates against parent for its layout params but with attachToRoot false, since
            // RecyclerView attaches item views itself.
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_video_h, parent, false));
        }

        void setData() {
            VideoDetailsBean bean = getItem(getAdapterPosition());
            ImageLoader.loadRoundedCornerImage(ivVideoThumb.getContext(), ivVideoThumb,
                    bean.hLogo, R.drawable.shape_common_holder_bg,3);
            // An empty or null name or title shows the dash text in EMPTY_DEFAULT_TEXT.
            tvVideoName.setText(TextUtils.isEmpty(bean.name) ? EMPTY_DEFAULT_TEXT : bean.name);
            tvVideoIntro.setText(TextUtils.isEmpty(bean.title) ? EMPTY_DEFAULT_TEXT : bean.title);
        }

    }

    public class VerticalVideoViewHolder extends RecyclerView.ViewHolder {

        ImageView ivVideoThumb;
        TextView tvVideoName;
        TextView tvVideoIntro;

        public VerticalVideoViewHolder(View itemView) {
            super(itemView);
            ivVideoThumb = itemView.findViewById(R.id.iv_video_thumb);
            tvVideoName = itemView.findViewById(R.id.tv_video_name);
            tvVideoIntro = itemView.findViewById(R.id.tv_video_intro);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemCLKListener != null) {
                        mOnItemCLKListener.onItemClick(v, CategoryVideoListAdapter.this, getAdapterPosition());
                    }

                }
            });
        }

        public VerticalVideoViewHolder(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_video_v, parent, false));
        }

        void setData() {
            // Same steps as the horizontal holder, except the image comes from sLogo and the
            // layout is item_category_video_v.
            VideoDetailsBean bean = getItem(getAdapterPosition());
            ImageLoader.loadRoundedCornerImage(ivVideoThumb.getContext(), ivVideoThumb,
                    bean.sLogo, R.drawable.shape_common_holder_bg,3);
            tvVideoName.setText(TextUtils.isEmpty(bean.name) ? EMPTY_DEFAULT_TEXT : bean.name);
            tvVideoIntro.setText(TextUtils.isEmpty(bean.title) ? EMPTY_DEFAULT_TEXT : bean.title);
        }

   }
}
