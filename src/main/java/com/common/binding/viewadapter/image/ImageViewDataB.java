package com.common.binding.viewadapter.image;

import android.widget.ImageView;

import com.common.utils.GlideUtils;

/**
 * Binding adapter: shows the image at a URL in an ImageView.
 */
public class ImageViewDataB {

    public static void setImageViewBitmap(ImageView imageView, String url) {
        // Loading, caching and load errors are left to GlideUtils.
        GlideUtils.loadImage(url, imageView);
    }
}
