/*
 * Bitmap drawable drawn rotated about its center by mRotation degrees, with an animated turn
 * between 0 and 180 degrees. start builds a fresh animator from the current angle toward the
 * target chosen by mForward. Its updates call setRotation, which redraws.
 */
package com.common.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class RotateDrawable extends BitmapDrawable implements Animatable {
    /**
     * Current angle in degrees; the animator works in fractions of a turn, where 0.5 is 180
     * degrees.
     */
    float mRotation;
    private static final float MAX_ROTATION = 0.5f, MIN_ROTATION = 0.0f;
    private Animator mAnimator;
    private static final int ANIMATION_DURATION = 300;

    public void setRotation(float degree) {
        mRotation = degree;
        invalidateSelf();
    }

    public RotateDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Saving and restoring keeps the rotation from affecting anything drawn on the canvas
        // afterwards.
        int saveCount = canvas.save();
        canvas.rotate(mRotation, bounds.exactCenterX(), bounds.exactCenterY());
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void start() {
        if (mAnimator != null) {
            // A running animation is cancelled so the new one starts from wherever the angle is
            // now.
            mAnimator.cancel();
        }
        setupAnimators();
        mAnimator.start();
    }

    @Override
    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            invalidateSelf();
        }
    }

    boolean mForward;

    public void start(boolean forward) {
        mForward = forward;
        start();
    }

    /**
     * Jumps straight to 180 or 0 degrees without animating, and leaves mForward unchanged.
     */
    public void setRotation(boolean forward) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        setRotation(forward ? 180 : 0);
    }

    public boolean isForward() {
        return mForward;
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private void setupAnimators() {
        float currentRotation = mRotation/360;
        float finalRotation = mForward ? MAX_ROTATION : MIN_ROTATION;
        float total = Math.abs(finalRotation - currentRotation);
        ValueAnimator anim = ValueAnimator.ofFloat(currentRotation, finalRotation);
        // Half a turn takes 300 ms, so the time scales with distance: from 90 degrees (0.25) to
        // 0.5 it runs 150 ms, and from 180 to 180 it runs 0 ms.
        anim.setDuration((long) (ANIMATION_DURATION * 2 * total));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                setRotation(value * 360);
            }
        });
        anim.setInterpolator(LINEAR_INTERPOLATOR);
        mAnimator = anim;
    }
}
