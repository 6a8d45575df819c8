/*
 * Typed holder for the play screen's full introduction layout. It exposes the eleven mapped views
 * as final fields, so callers fill texts, the actor row and the two button rows without id
 * lookups. A subclass maps the views and passes them to the protected constructor. The static
 * inflate and bind methods create or attach layout_video_play_intro_full and return it as this
 * class. The overloads without a component forward DataBindingUtil's default component to the
 * deprecated ones, which call inflateInternal or the base bind.
 */
package com.nc.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.FlowLayout;
import com.nc.player.R;

/**
 * 播放页简介: name, score, play count, director, tags, actors, area, introduction, favorite and download buttons.
 */
public abstract class LayoutVideoPlayIntroFullBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView actvDirector;
    @NonNull
    public final AppCompatTextView actvScore;
    @NonNull
    public final AppCompatTextView actvSimpleIntroduce;
    @NonNull
    public final AppCompatTextView actvTag;
    @NonNull
    public final AppCompatTextView actvVideoArea;
    @NonNull
    public final AppCompatTextView actvVideoName;
    @NonNull
    public final AppCompatTextView aptvVideoPlayCount;
    /**
     * FlowLayout comes from the Material library's internal package; it places its children in
     * rows and wraps them onto a new row when the width is used up.
     */
    @NonNull
    public final FlowLayout flowlProtagonist;
    @NonNull
    public final AppCompatImageView ivFavoriteStatus;
    @NonNull
    public final LinearLayout llDownloadVideo;
    @NonNull
    public final LinearLayout llFavoriteVideo;

    /**
     * Arguments arrive in the same order as the fields above, and the subclass must pass them in
     * that order; each field is assigned once and is final.
     */
    protected LayoutVideoPlayIntroFullBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView actvDirector, AppCompatTextView actvScore, AppCompatTextView actvSimpleIntroduce, AppCompatTextView actvTag, AppCompatTextView actvVideoArea, AppCompatTextView actvVideoName, AppCompatTextView aptvVideoPlayCount, FlowLayout flowlProtagonist, AppCompatImageView ivFavoriteStatus, LinearLayout llDownloadVideo, LinearLayout llFavoriteVideo
    ) {
        // _localFieldCount tells the base class how many observable slots to track; the subclass
        // shown passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.actvDirector = actvDirector;
        this.actvScore = actvScore;
        this.actvSimpleIntroduce = actvSimpleIntroduce;
        this.actvTag = actvTag;
        this.actvVideoArea = actvVideoArea;
        this.actvVideoName = actvVideoName;
        this.aptvVideoPlayCount = aptvVideoPlayCount;
        this.flowlProtagonist = flowlProtagonist;
        this.ivFavoriteStatus = ivFavoriteStatus;
        this.llDownloadVideo = llDownloadVideo;
        this.llFavoriteVideo = llFavoriteVideo;
    }

    @NonNull
    public static LayoutVideoPlayIntroFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayIntroFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and casts; if the layout id belonged to a binding of another class, the cast
        // would throw ClassCastException.
        return (LayoutVideoPlayIntroFullBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_play_intro_full, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVideoPlayIntroFullBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutVideoPlayIntroFullBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false return the tree unattached, so the caller adds getRoot() to a
        // container itself.
        return (LayoutVideoPlayIntroFullBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_video_play_intro_full, null, false, component);
    }

    public static LayoutVideoPlayIntroFullBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutVideoPlayIntroFullBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of layout_video_play_intro_full, since the result is cast to
        // this type.
        return (LayoutVideoPlayIntroFullBinding) bind(component, view, R.layout.layout_video_play_intro_full);
    }
}
