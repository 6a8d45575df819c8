/*
 * Quick adapter that shows each category as one image in item_home_category. For each row it loads
 * the bean's image URL into the holder's cover view through GlideUtils.
 */
package com.nc.home.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.GlideUtils;
import com.nc.home.R;
import com.nc.lib_coremodel.bean.home_new.HomeCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryAdapter extends BaseQuickAdapter<HomeCategoryBean, HomeCategoryAdapter.ViewHolder> {

    /**
     * Starts from an empty ArrayList so that items can be added later.
     */
    public HomeCategoryAdapter() {
        super(R.layout.item_home_category, new ArrayList<>());
    }

    public HomeCategoryAdapter(List<HomeCategoryBean> dataList) {
        super(R.layout.item_home_category,dataList);
    }

    @Override
    protected void convert(ViewHolder holder, HomeCategoryBean item) {
        GlideUtils.loadImage(item.getImage(), holder.acivVideoCover);
    }

    /**
     * Finds the cover view once, when the holder is built, so that convert only loads the image.
     */
    public static class ViewHolder extends BaseViewHolder {
        public View rootView;
        public AppCompatImageView acivVideoCover;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            acivVideoCover = rootView.findViewById(R.id.aciv_video_cover);
        }

    }
}
