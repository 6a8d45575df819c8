/*
 * Adds an arrow to MaxLineTextLayout. The relative view is treated as an ImageView that shows a
 * RotateDrawable. setMaxLine turns the arrow with setRotation(true) and setMinLine with
 * setRotation(false), in each case only when the base call returns true.
 */
package com.common.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ExpandMaxLineTextLayout extends MaxLineTextLayout {

	public ExpandMaxLineTextLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public ExpandMaxLineTextLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandMaxLineTextLayout(Context context) {
		super(context);
	}

	@Override
	void ensureTextView() {
		super.ensureTextView();
	}

	@Override
	void ensureRelativeView() {
		super.ensureRelativeView();
		ImageView image_view = (ImageView) mRelativeView;
		// Fills only an empty image, so a drawable from setExpandRes made before the view existed
		// is applied here without replacing one already shown.
		if (image_view.getDrawable() == null && mDrawable != null) {
			image_view.setImageDrawable(mDrawable);
		}
	}

	RotateDrawable mDrawable;

    @Override
	public boolean setMinLine() {
		if (super.setMinLine()) {
			if (mDrawable != null)
				mDrawable.setRotation(false);
			return true;
		}
		return false;
	}

	/**
	 * 展开内容
	 */
    @Override
	public boolean setMaxLine() {
		if (super.setMaxLine()) {
			if (mDrawable != null)
				mDrawable.setRotation(true);
			return true;
		}
		return false;
	}

	public void setExpandRes(int resid) {
		mDrawable = new RotateDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(), resid));
		// Applied at once if the view exists; otherwise ensureRelativeView picks it up later.
		if (mRelativeView != null) {
			((ImageView) mRelativeView).setImageDrawable(mDrawable);
		}
	}
}
