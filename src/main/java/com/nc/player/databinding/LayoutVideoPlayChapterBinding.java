/*
 * Gives typed access to the chapter count text, the chapter list and the LinearLayout named root
 * in layout_video_play_chapter. It offers factories that inflate the layout or bind an existing
 * view of it. The three fields are set once by the protected constructor, which only a subclass
 * can call. Factories without a component argument forward to their overload with
 * DataBindingUtil's default component.
 */
package com.nc.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nc.player.R;

/**
 * 播放页选集: chapter count (opens the chapter dialog) and the chapter row.
 */
public abstract class LayoutVideoPlayChapterBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerViewChapter;
    /**
     * This field is a view inside the layout; the root parameters of the static inflate methods
     * are the parent container and are unrelated to it.
     */
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final AppCompatTextView tvChapter;

    /**
     * A subclass passes the list, the LinearLayout and the text view in this order, matching the
     * field assignments.
     */
    protected LayoutVideoPlayChapterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerViewChapter, LinearLayout root, AppCompatTextView tvChapter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerViewChapter = recyclerViewChapter;
        this.root = root;
        this.tvChapter = tvChapter;
    }

    @NonNull
    public static LayoutVideoPlayChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent container only supplies layout parameters.
        return (LayoutVideoPlayChapterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_play_chapter, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVideoPlayChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent layout parameters.
        return (LayoutVideoPlayChapterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_play_chapter, null, false, component);
    }

    public static LayoutVideoPlayChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVideoPlayChapterBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout.
        return (LayoutVideoPlayChapterBinding) bind(component, view, R.layout.layout_video_play_chapter);
    }
}
