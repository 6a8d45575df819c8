/*
 * AppCompat dialog made only through its Builder, which sets the content view, cancelability,
 * gravity, width and window animation. A single platform dismiss listener passes each dismissal on
 * to every listener added with addOnDismissListener.
 */
package com.common.base.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog built by its Builder: a content view, an enter/exit animation, a gravity; it tells every
 * added OnDismissListener when it is dismissed.
 */
public class BaseDialog extends AppCompatDialog {

    /**
     * Listeners are notified in the order they were added.
     */
    private final List<OnDismissListener> mDismissListeners = new ArrayList<>();

    /**
     * Private, so instances come only from Builder.create.
     */
    private BaseDialog(Context context) {
        super(context);
        // The constructor claims the platform dismiss listener; a later setOnDismissListener call
        // would replace this fan-out. Iterating over a copy lets a listener add listeners during
        // dispatch without a ConcurrentModificationException.
        setOnDismissListener(dialog -> {
            for (OnDismissListener listener : new ArrayList<>(mDismissListeners)) {
                listener.onDismiss(BaseDialog.this);
            }
        });
    }

    public void addOnDismissListener(OnDismissListener listener) {
        mDismissListeners.add(listener);
    }

    public interface OnDismissListener {
        void onDismiss(BaseDialog dialog);
    }

    /**
     * Each value maps to a platform window animation style that create applies to the window.
     */
    public enum AnimStyle {
        /** slides in from the bottom */
        BOTTOM(android.R.style.Animation_InputMethod),
        /** scales in and out */
        SCALE(android.R.style.Animation_Dialog);

        private final int styleId;

        AnimStyle(int styleId) {
            this.styleId = styleId;
        }
    }

    /**
     * B is the builder's own type, so setters in a subclass builder chain without casts.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder> {
        private final Context mContext;
        private View mContentView;
        private AnimStyle mAnimStyle;
        /**
         * Cancelable by default. The same flag also decides whether touching outside dismisses the
         * dialog.
         */
        private boolean mCancelable = true;
        private int mGravity = Gravity.CENTER;

        public Builder(Context context) {
            this.mContext = context;
        }

        public B setContentView(int layoutId) {
            // Inflated with no parent, so the layout root's layout_ attributes are dropped; the
            // window's layout sets the size instead.
            return setContentView(LayoutInflater.from(mContext).inflate(layoutId, null, false));
        }

        public B setContentView(View view) {
            this.mContentView = view;
            return (B) this;
        }

        public B setAnimStyle(AnimStyle animStyle) {
            this.mAnimStyle = animStyle;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return (B) this;
        }

        public B setGravity(int gravity) {
            this.mGravity = gravity;
            return (B) this;
        }

        public BaseDialog create() {
            BaseDialog dialog = new BaseDialog(mContext);
            // The no-title feature has to be requested before setContentView, or the framework
            // rejects it.
            dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(mContentView);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(mGravity);
                // Only gravity exactly equal to Gravity.BOTTOM gets full width: BOTTOM |
                // CENTER_HORIZONTAL is not equal, so it wraps content. Height always wraps.
                window.setLayout(mGravity == Gravity.BOTTOM ? ViewGroup.LayoutParams.MATCH_PARENT
                        : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // With no style set, the window keeps its default animation.
                if (mAnimStyle != null) {
                    window.setWindowAnimations(mAnimStyle.styleId);
                }
            }
            return dialog;
        }
    }
}
