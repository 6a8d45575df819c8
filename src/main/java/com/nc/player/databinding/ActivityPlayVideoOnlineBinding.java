/*
 * Declares the typed view holder for the online-playback screen. It holds a player and its outer
 * layout, two text views, a refresh container, an XBanner, a VideoPlayInnerAdsOutLayout, a plain
 * view, and four nested bindings for the intro, chapter, related and comments sections. The
 * constructor stores each reference and registers the nested bindings as contained children, which
 * lets the concrete subclass drive their rebinding and lifecycle together with its own. The static
 * inflate and bind methods route to ViewDataBinding with the activity_play_video_online resource,
 * and a caller then sets the PlayVideoViewModel through the abstract setter.
 */
package com.nc.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nc.player.R;
import com.nc.player.view.VideoPlayInnerAdsOutLayout;
import com.nc.player.view.VideoPlayerOutLayout;
import com.nc.player.viewmodel.PlayVideoViewModel;
import com.caldetro.lib_videoplayer.FunctionVideoPlayer;
import com.stx.xhb.xbanner.XBanner;

/**
 * 在线播放布局
 */
public abstract class ActivityPlayVideoOnlineBinding extends ViewDataBinding {
    @NonNull
    public final XBanner banner;
    @NonNull
    public final View bottomView;
    @NonNull
    public final AppCompatTextView commentVideo;
    /**
     * Nested binding for an included layout; the views inside it are reached through this object,
     * not through fields on this class.
     */
    @NonNull
    public final LayoutVideoPlayChapterBinding includeChapter;
    @NonNull
    public final LayoutVideoPlayCommentsBinding includeComments;
    @NonNull
    public final LayoutVideoPlayIntroFullBinding includeIntroduce;
    @NonNull
    public final LayoutVideoPlayRelatedBinding includeRelated;
    @NonNull
    public final FunctionVideoPlayer myVideoPlayer;
    @NonNull
    public final VideoPlayInnerAdsOutLayout rlAds;
    @NonNull
    public final AppCompatTextView sendComment;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final VideoPlayerOutLayout vpol;
    /**
     * Stays null until the subclass's setViewModel runs.
     */
    @Bindable
    protected PlayVideoViewModel mViewModel;

    /**
     * The concrete subclass passes 4 for _localFieldCount, one observed slot per nested binding;
     * the view arguments are positional and must match the subclass's casts.
     */
    protected ActivityPlayVideoOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
            , XBanner banner, View bottomView, AppCompatTextView commentVideo, LayoutVideoPlayChapterBinding includeChapter, LayoutVideoPlayCommentsBinding includeComments, LayoutVideoPlayIntroFullBinding includeIntroduce, LayoutVideoPlayRelatedBinding includeRelated, FunctionVideoPlayer myVideoPlayer, VideoPlayInnerAdsOutLayout rlAds, AppCompatTextView sendComment, SwipeRefreshLayout swipeRefreshLayout, VideoPlayerOutLayout vpol
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.bottomView = bottomView;
        this.commentVideo = commentVideo;
        this.includeChapter = includeChapter;
        // Ties the nested binding to this parent; it is called after the field is assigned because
        // it reads the field, and each of the four includes repeats the same pair.
        setContainedBinding(this.includeChapter);
        this.includeComments = includeComments;
        setContainedBinding(this.includeComments);
        this.includeIntroduce = includeIntroduce;
        setContainedBinding(this.includeIntroduce);
        this.includeRelated = includeRelated;
        setContainedBinding(this.includeRelated);
        this.myVideoPlayer = myVideoPlayer;
        this.rlAds = rlAds;
        this.sendComment = sendComment;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.vpol = vpol;
    }

    public abstract void setViewModel(@Nullable PlayVideoViewModel viewModel);

    @Nullable
    public PlayVideoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true and a non-null root, the inflated tree is added to that parent.
     */
    @NonNull
    public static ActivityPlayVideoOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlayVideoOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPlayVideoOnlineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_video_online, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container, so the caller attaches the root view itself.
     */
    @NonNull
    public static ActivityPlayVideoOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlayVideoOnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityPlayVideoOnlineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_video_online, null, false, component);
    }

    /**
     * The view must be the root of an activity_play_video_online tree, because the result is cast
     * to this type.
     */
    public static ActivityPlayVideoOnlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayVideoOnlineBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPlayVideoOnlineBinding) bind(component, view, R.layout.activity_play_video_online);
    }
}
