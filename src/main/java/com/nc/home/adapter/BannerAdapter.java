/*
 * Page adapter for banner ads in an indicator view pager. It supplies the selected and unselected
 * indicator drawables, each a 5dp square. Each page is an ImageView that loads the ad's image and
 * passes clicks to onPageItemClickListener.
 */
package com.nc.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.common.utils.ImageLoader;
import com.nc.home.R;
import com.nc.lib_coremodel.bean.home.HomeVideoListBean;

import java.util.List;

import tzy.viewpager.IndicateViewPager;

public class BannerAdapter extends IndicateViewPager.SimpleIndicatePagerAdapter<HomeVideoListBean.Ad> {
    public BannerAdapter(Context context, List<HomeVideoListBean.Ad> objects) {
        super(context, objects);
    }

    @Override
    public Drawable getIndicateResource(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_banner_indicate_selected);
        // Multiplying 5 by the screen density turns 5dp into pixels; at density 3.0 the indicator
        // is 15x15 px, and the int cast drops any fraction.
        drawable.setBounds(0, 0, (int) (5 * context.getResources().getDisplayMetrics().density), (int) (5 * context.getResources().getDisplayMetrics().density));
        return drawable;
    }

    @Override
    public Drawable getUnIndicateResource(Context context) {
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.shape_banner_indicate);
        drawable.setBounds(0, 0, (int) (5 * context.getResources().getDisplayMetrics().density), (int) (5 * context.getResources().getDisplayMetrics().density));
        return drawable;
    }

    @Override
    public View getView(ViewGroup container, View view, final int position) {
        // view is either null or a page built earlier by this method, which is why casting it to
        // ImageView works.
        ImageView imageView = (ImageView) view;
        if (imageView == null) {
            imageView = new ImageView(container.getContext());
        }
        // The click listener is set again on each call so that the captured position matches the
        // page now shown; the listener field is read at click time, so one set later still fires.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPageItemClickListener != null) {
                    onPageItemClickListener.onPageItemClick((ViewPager) container, v, position);
                }
            }
        });
        // FIT_XY stretches the image to fill the page and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoader.loadBannerImage(container.getContext(), imageView, getItem(position).image);
        return imageView;
    }
}
