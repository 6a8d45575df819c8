/*
 * Paints the drawable through a bitmap shader scaled and centred to cover a rectangle, cropping
 * the overflow, and leaves drawing the shape and border to a subclass. Each draw takes the padded
 * content area, lets onAfterSettingDrawable narrow the fill area, builds the shader for that area,
 * and hands the shader paint, the area and the border paint to onDraw2.
 */
package com.common.widget.borderimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.common.R;

/**
 * Image view that paints its drawable center-cropped through a shader, in the shape the subclass
 * draws in onDraw2, with a border of biv_border_width/biv_border_color.
 */
public abstract class BaseCenterCropBorderImageView extends AppCompatImageView {

    /**
     * Protected so subclasses can inset their shape by the border they stroke; read in pixels from
     * biv_border_width, default 0.
     */
    protected float mBorderWidth;
    private final Paint mDrawablePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mImageRect = new RectF();
    private final RectF mDrawableRect = new RectF();
    private final Matrix mShaderMatrix = new Matrix();

    public BaseCenterCropBorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BorderImageView, defStyleAttr, 0);
        mBorderWidth = a.getDimensionPixelSize(R.styleable.BorderImageView_biv_border_width, 0);
        mBorderPaint.setColor(a.getColor(R.styleable.BorderImageView_biv_border_color, Color.WHITE));
        a.recycle();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    /**
     * imageRect is the view's content area; the subclass may shrink drawableRect, the area the
     * picture fills.
     */
    protected void onAfterSettingDrawable(RectF imageRect, RectF drawableRect) {
    }

    /**
     * The base class itself draws nothing once a bitmap exists, so with this empty default the
     * view stays blank.
     */
    protected void onDraw2(Canvas canvas, Paint drawablePaint, RectF drawableRect, Paint borderPaint) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        mImageRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        mDrawableRect.set(mImageRect);
        // Has to run before the scale is worked out, because the shader fits whatever rectangle
        // the subclass leaves here.
        onAfterSettingDrawable(mImageRect, mDrawableRect);

        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // The larger ratio makes the image cover the area: a 100x100 bitmap in a 200x100 area
        // scales by max(2, 1) = 2 to 200x200, and the offset (100 - 200) / 2 = -50 crops 50 px
        // from top and bottom.
        float scale = Math.max(mDrawableRect.width() / bitmap.getWidth(), mDrawableRect.height() / bitmap.getHeight());
        mShaderMatrix.setScale(scale, scale);
        mShaderMatrix.postTranslate(mDrawableRect.left + (mDrawableRect.width() - bitmap.getWidth() * scale) / 2,
                mDrawableRect.top + (mDrawableRect.height() - bitmap.getHeight() * scale) / 2);
        shader.setLocalMatrix(mShaderMatrix);
        mDrawablePaint.setShader(shader);
        onDraw2(canvas, mDrawablePaint, mDrawableRect, mBorderPaint);
    }

    private static Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, so each side is clamped to 1 px for
        // createBitmap; such drawables are rendered into a new bitmap on every draw.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
