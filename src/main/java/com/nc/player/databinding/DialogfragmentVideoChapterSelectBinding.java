/*
 * Holds typed references to the close button, wait view, indicator and pager of the chapter-select
 * layout, and offers static factories that either inflate that layout or bind a view already
 * inflated from it. The four view fields are set once by the constructor and never change
 * afterwards, and the concrete subclass supplies them. Each factory without a component argument
 * forwards to its overload with DataBindingUtil's default component.
 */
package com.nc.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.nc.player.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 选集弹窗 (bottom sheet): close button, wait view, page indicator and the pages of 50 chapters.
 */
public abstract class DialogfragmentVideoChapterSelectBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final RelativeLayout rlClose;
    @NonNull
    public final RelativeLayout rlWait;
    @NonNull
    public final ViewPager viewPage;

    /**
     * Only the implementation subclass calls this, passing the views it found in the inflated tree
     * and 0 for _localFieldCount.
     */
    protected DialogfragmentVideoChapterSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MagicIndicator magicIndicator, RelativeLayout rlClose, RelativeLayout rlWait, ViewPager viewPage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.rlClose = rlClose;
        this.rlWait = rlWait;
        this.viewPage = viewPage;
    }

    @NonNull
    public static DialogfragmentVideoChapterSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogfragmentVideoChapterSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the returned
        // binding's root view is not added to it.
        return (DialogfragmentVideoChapterSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogfragment_video_chapter_select, root, attachToRoot, component);
    }

    @NonNull
    public static DialogfragmentVideoChapterSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogfragmentVideoChapterSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view gets no container layout parameters and stays
        // detached until the caller adds it.
        return (DialogfragmentVideoChapterSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialogfragment_video_chapter_select, null, false, component);
    }

    public static DialogfragmentVideoChapterSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogfragmentVideoChapterSelectBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (DialogfragmentVideoChapterSelectBinding) bind(component, view, R.layout.dialogfragment_video_chapter_select);
    }
}
