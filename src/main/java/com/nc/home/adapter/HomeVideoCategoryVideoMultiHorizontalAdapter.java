/*
 * Binds one video cell of the two-column category grid: a thumbnail from the video's hLogo and the
 * video's name. Logos ending in "gif" load as animated GIFs and all others as still images. An
 * empty or null logo leaves the thumbnail untouched.
 */
package com.nc.home.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.GlideUtils;
import com.nc.home.R;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;

import java.util.ArrayList;
import java.util.List;

public final class HomeVideoCategoryVideoMultiHorizontalAdapter extends BaseQuickAdapter<VideoDetailsBean, BaseViewHolder> {
    private final String TAG = this.getClass().getSimpleName();

    public HomeVideoCategoryVideoMultiHorizontalAdapter() {
        super(R.layout.item_category_video_multi_type_horizontal, new ArrayList<>());
    }

    public HomeVideoCategoryVideoMultiHorizontalAdapter(List<VideoDetailsBean> list) {
        super(R.layout.item_category_video_multi_type_horizontal, list);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoDetailsBean s) {
        ImageView ivVideoThumb = holder.getView(R.id.iv_video_thumb);
        TextView tvVideoName = holder.getView(R.id.tv_video_name);

        // The suffix test is case-sensitive, so a logo ending in "GIF" is loaded as a still image.
        if (!StringUtils.isEmpty(s.hLogo)) {
            if (s.hLogo.endsWith("gif")) {
                GlideUtils.loadGif(s.hLogo, ivVideoThumb);
            } else {
                GlideUtils.loadImage(s.hLogo, ivVideoThumb);
            }
        }
        // The name is set whether or not a logo was loaded.
        tvVideoName.setText(s.name);
    }
}
