/*
 * RecyclerView divider drawn as a solid rectangle of one color, with its thickness given in dp.
 */
package com.common.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;

public class SimpleDividerItemDecoration extends DividerItemDecoration {


    public SimpleDividerItemDecoration(Context context, @ColorInt int color, int size) {
        this(context, VERTICAL, color, size);
    }

    public SimpleDividerItemDecoration(Context context, int orientation, @ColorInt int color, int size) {
        super(context, orientation);
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.getPaint().setColor(color);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        // Converts dp to pixels; e.g. size 1 at density 3 gives 3 px, and the cast drops any
        // fraction.
        size = (int) (context.getResources().getDisplayMetrics().density * size);
        // Vertical lists draw horizontal lines between rows, so the thickness goes into the
        // height; otherwise it goes into the width.
        if (orientation == VERTICAL) {
            drawable.setIntrinsicHeight(size);
        } else {
            drawable.setIntrinsicWidth(size);
        }
        setDrawable(drawable);
    }

    public SimpleDividerItemDecoration(Context context, int orientation, Drawable drawable) {
        super(context, orientation);
        setDrawable(drawable);
    }


    public SimpleDividerItemDecoration(Context context, int size) {
        // Passes 0 as the color, with VERTICAL orientation.
        this(context, 0, size);
    }

    @Override
    public void setDrawable(@NonNull   Drawable drawable) {
        super.setDrawable(drawable);
    }
}
