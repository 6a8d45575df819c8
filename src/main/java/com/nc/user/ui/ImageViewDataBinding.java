/*
 * Data-binding adapter that lets layouts set an ImageView's picture from a Bitmap through a bitmap
 * attribute.
 */
package com.nc.user.ui;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class ImageViewDataBinding {
	@BindingAdapter("bitmap")
	public static void setImageViewBitmap(ImageView imageView, Bitmap bitmap){
		imageView.setImageBitmap(bitmap);
	}
}
