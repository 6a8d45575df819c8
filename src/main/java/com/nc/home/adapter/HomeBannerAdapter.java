/*
 * BannerAdapter subclass that overrides getView with the same page building. It reuses or creates
 * the ImageView, forwards clicks with the page position, stretches with FIT_XY and loads the ad
 * image. The indicator drawables come unchanged from the parent.
 */
package com.nc.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.common.utils.ImageLoader;
import com.nc.lib_coremodel.bean.home.HomeVideoListBean;

import java.util.List;

public class HomeBannerAdapter extends BannerAdapter {
    public HomeBannerAdapter(Context context, List<HomeVideoListBean.Ad> objects) {
        super(context, objects);
    }

    @Override
    public View getView(ViewGroup container, View view, final int position) {
        // A reused page is cast back to ImageView; a null view means a new page has to be made.
        ImageView imageView = (ImageView) view;
        if (imageView == null) {
            imageView = new ImageView(container.getContext());
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked when the click happens, so a null listener turns clicks
                // into no-ops.
                if (onPageItemClickListener != null) {
                    onPageItemClickListener.onPageItemClick((ViewPager) container, v, position);
                }
            }
        });

        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadBannerImage(container.getContext(), imageView, getItem(position).image);
        return imageView;
    }
}
