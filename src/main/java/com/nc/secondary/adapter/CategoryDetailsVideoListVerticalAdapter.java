/*
 * Binds VideoDetailsBean items to vertical video rows, each showing the bean's sLogo image through
 * GlideUtils plus its name and title text. Without data it starts from an empty mutable list.
 */
package com.nc.secondary.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.GlideUtils;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.secondary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选视频列表页面的第一层级分类分类下的，竖版视频列表Adapter。
 */
public class CategoryDetailsVideoListVerticalAdapter extends BaseQuickAdapter<VideoDetailsBean, BaseViewHolder> {
    /**
     * Four spaces are shown instead of an empty or null name or title, because StringUtils.isEmpty
     * treats null and "" alike.
     */
    private static final String EMPTY_DEFAULT_TEXT = "    ";

    private final String TAG  = getClass().getSimpleName();

    public CategoryDetailsVideoListVerticalAdapter() {
        super(R.layout.item_category_details_video_vertical, new ArrayList<>());
    }

    public CategoryDetailsVideoListVerticalAdapter(List<VideoDetailsBean> data) {
        super(R.layout.item_category_details_video_vertical, data);
    }

    @Override
    public void convert(BaseViewHolder holder, VideoDetailsBean item) {
        // 获取 视频缩略图 控件
        final AppCompatImageView ivVideoPreview = holder.getView(R.id.iv_video_thumb);

        // 获取 视频名称 控件
        final AppCompatTextView tvName = holder.getView(R.id.tv_video_name);

        // 获取 视频简介 控件
        final AppCompatTextView tvVideoIntroduce = holder.getView(R.id.tv_video_introduce);


        // Uses sLogo where the horizontal adapter uses hLogo, matching the
        // item_category_details_video_vertical layout.
        GlideUtils.loadImage(item.sLogo, ivVideoPreview);
        // 视频名称
        tvName.setText(StringUtils.isEmpty(item.name) ? EMPTY_DEFAULT_TEXT : item.name);
        //视频简介
        tvVideoIntroduce.setText(StringUtils.isEmpty(item.title) ? EMPTY_DEFAULT_TEXT : item.title);

    }


}
