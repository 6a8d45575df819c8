/*
 * Draws a divider after each RecyclerView item and reserves room for it. getItemOffsets adds a
 * bottom inset (VERTICAL) or a right inset (HORIZONTAL) equal to the divider's intrinsic height or
 * width, and onDraw paints the drawable into that space for each visible child. The drawable comes
 * from the theme's listDivider, from a solid colour rectangle sized in dp, or from the caller. The
 * last adapter position gets neither inset nor divider unless mIsShowBottomDivider is set. With no
 * drawable, both steps do nothing.
 */
package com.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 默认的Divider
 */
public class DefDividerItemDecoration extends RecyclerView.ItemDecoration {

	private static final String TAG = "DividerItem";
	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

	private Drawable mDivider;
	private int mOrientation;
	/**
	 * Reused for every child on every draw, so drawing allocates no Rect.
	 */
	private final Rect mBounds = new Rect();

	/**
	 * When false, the item at the last adapter position gets no divider.
	 */
	private boolean mIsShowBottomDivider;

	public DefDividerItemDecoration(Context context, int size) {
		// HORIZONTAL (0) lands as the colour of the (context, color, size) overload: colour 0 is fully
		// transparent, so this divider only adds spacing.
		this(context, HORIZONTAL, size);
	}

	public DefDividerItemDecoration(Context context, int color, int size) {
		// Colour constructor: always a VERTICAL list, with the divider kept after the last item.
		this(context, VERTICAL, color, size, true);
	}

	public DefDividerItemDecoration(Context context, int orientation,
			boolean isShowBottomDivider) {
		mIsShowBottomDivider = isShowBottomDivider;
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		// Theme default; it may be null and then stays null until setDrawable, in which case
		// onDraw and getItemOffsets skip all work.
		mDivider = a.getDrawable(0);
		if (mDivider == null) {
			Log.w(TAG,
					"@android:attr/listDivider was not set in the theme used for this "
							+ "DividerItemDecoration. Please set that attribute all call setDrawable()");
		}
		// The TypedArray must be recycled once the drawable has been read.
		a.recycle();
		setOrientation(orientation);
	}

	public DefDividerItemDecoration(Context context, int orientation,
			int dividerColor, int dividerHeight, boolean isShowBottomDivider) {
		this(context, orientation, isShowBottomDivider);
		ShapeDrawable colorDrawable = new ShapeDrawable(new RectShape());
		colorDrawable.getPaint().setColor(dividerColor);
		colorDrawable.getPaint().setStyle(Paint.Style.FILL);
		float density = context.getResources().getDisplayMetrics().density;
		// dividerHeight is in dp. At density 2.0 a value of 1 gives a 2 px divider; the cast
		// truncates, so 1 dp at density 1.5 gives 1 px.
		int dividerSize = (int) (density * dividerHeight);
		// Only the dimension across the list direction is set, because that is the one
		// getItemOffsets and the draw methods read.
		if (orientation == VERTICAL) {
			colorDrawable.setIntrinsicHeight(dividerSize);
		} else {
			colorDrawable.setIntrinsicWidth(dividerSize);
		}
		setDrawable(colorDrawable);
	}

	public DefDividerItemDecoration(Context context, int orientation, Drawable drawable) {
		this(context, orientation, false);
		setDrawable(drawable);
	}

	public void setOrientation(int orientation) {
		if (orientation != HORIZONTAL && orientation != VERTICAL) {
			throw new IllegalArgumentException(
					"Invalid orientation. It should be either HORIZONTAL or VERTICAL");
		}
		mOrientation = orientation;
	}

	public void setDrawable(Drawable drawable) {
		// Drawables passed in can never be null; only the theme default can be.
		if (drawable == null) {
			throw new IllegalArgumentException(
					"Drawable cannot be null.");
		}
		mDivider = drawable;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		// Nothing is laid out without a layout manager, and drawHorizontal dereferences it.
		if (parent.getLayoutManager() == null || mDivider == null) {
			return;
		}
		if (mOrientation == VERTICAL) {
			drawVertical(c, parent, state);
		} else {
			drawHorizontal(c, parent, state);
		}
	}

	private void drawVertical(Canvas c, RecyclerView parent,
			RecyclerView.State state) {
        // The clip below is undone by restore, so later decorations and drawing are not clipped.
        c.save();
		final int left;
		final int right;
		// With clipToPadding, dividers span only the padded content area and are clipped to it;
		// otherwise they run the full width.
		if (parent.getClipToPadding()) {
			left = parent.getPaddingLeft();
			right = parent.getWidth() - parent.getPaddingRight();
			c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight()
					- parent.getPaddingBottom());
		} else {
			left = 0;
			right = parent.getWidth();
		}

		final int childCount = parent.getChildCount();
        final int bottomPosition = state.getItemCount() - 1;
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            // NO_POSITION (-1) from a child no longer bound is below bottomPosition, so such a
            // child keeps its divider.
            if (mIsShowBottomDivider || position < bottomPosition) {
                parent.getDecoratedBoundsWithMargins(child, mBounds);
                // The divider fills the bottom of the decorated bounds, inside the inset reserved
                // by getItemOffsets, and follows translationY so it moves with animating items;
                // e.g. bottom 200, translation 0 and height 2 draw from 198 to 200.
                final int bottom = mBounds.bottom
                        + Math.round(child.getTranslationY());
                final int top = bottom - mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
        c.restore();
    }

	private void drawHorizontal(Canvas c, RecyclerView parent,
			RecyclerView.State state) {
        c.save();
		final int top;
		final int bottom;
		if (parent.getClipToPadding()) {
			top = parent.getPaddingTop();
			bottom = parent.getHeight() - parent.getPaddingBottom();
			c.clipRect(parent.getPaddingLeft(), top, parent.getWidth()
					- parent.getPaddingRight(), bottom);
		} else {
			top = 0;
			bottom = parent.getHeight();
		}

		final int childCount = parent.getChildCount();
        final int bottomPosition = state.getItemCount() - 1;
		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (mIsShowBottomDivider || position < bottomPosition) {
                parent.getLayoutManager()
                        .getDecoratedBoundsWithMargins(child, mBounds);
                // Same as the vertical case along x: the divider fills the last intrinsic-width
                // pixels of the right inset.
                final int right = mBounds.right
                        + Math.round(child.getTranslationX());
                final int left = right - mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
		}
        c.restore();
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		// Reserving no space here matches onDraw, which draws nothing without a drawable.
		if (mDivider == null) {
			outRect.set(0, 0, 0, 0);
			return;
		}
		if (mOrientation == VERTICAL) {
            final int bottomPosition = state.getItemCount() - 1;
            final int position = parent.getChildAdapterPosition(view);
            // This is the same test the draw methods use, so reserved space and drawn dividers
            // line up.
            if (mIsShowBottomDivider || position < bottomPosition) {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            } else {
                outRect.set(0, 0, 0, 0);
            }
		} else {
            final int bottomPosition = state.getItemCount() - 1;
            final int position = parent.getChildAdapterPosition(view);
            if (mIsShowBottomDivider || position < bottomPosition) {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            } else {
                outRect.set(0, 0, 0, 0);
            }
		}
	}
}
