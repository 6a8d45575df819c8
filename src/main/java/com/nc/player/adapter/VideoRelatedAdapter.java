/*
 * Shows related videos, one row per VideoDetailsBean, with its hLogo image drawn with rounded
 * corners and its name below. The no-argument constructor starts with an empty list, and the other
 * uses the caller's list as the adapter's data.
 */
package com.nc.player.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.ImageLoader;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.player.R;

import java.util.ArrayList;
import java.util.List;

public class VideoRelatedAdapter extends BaseQuickAdapter<VideoDetailsBean,BaseViewHolder> {

    public VideoRelatedAdapter() {
        super(R.layout.item_video_related,new ArrayList<VideoDetailsBean>());
    }

    public VideoRelatedAdapter(List<VideoDetailsBean> data) {
        super(R.layout.item_video_related,data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, VideoDetailsBean videoDetailsBean) {
        ImageView ivThumb = viewHolder.getView(R.id.video_thumb);
        TextView tvName = viewHolder.getView(R.id.video_name);

        // shape_common_holder_bg is passed as the placeholder drawable and 5 as the corner
        // argument of the rounded-corner loader.
        ImageLoader.loadRoundedCornerImage(ivThumb.getContext(),ivThumb,videoDetailsBean.hLogo, R.drawable.shape_common_holder_bg,5);
        tvName.setText(videoDetailsBean.name);
    }
}
