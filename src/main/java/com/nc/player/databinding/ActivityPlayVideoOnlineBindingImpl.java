/*
 * Concrete binding for the online-playback layout. One pass over the view tree fills a 14-slot
 * array with the root ConstraintLayout, an inner LinearLayout, four nested bindings built from
 * include tags inside that LinearLayout, and eight id-bearing views. It has no binding expressions
 * of its own; its job is keeping the four nested bindings in step with it. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to all four, and
 * onFieldChange turns a whole-binding change from any of them into a dirty bit here.
 */
package com.nc.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nc.player.BR;
import com.nc.player.R;
import com.nc.player.view.VideoPlayInnerAdsOutLayout;
import com.nc.player.view.VideoPlayerOutLayout;
import com.nc.player.viewmodel.PlayVideoViewModel;
import com.caldetro.lib_videoplayer.FunctionVideoPlayer;
import com.stx.xhb.xbanner.XBanner;

/**
 * 在线播放布局
 */
public class ActivityPlayVideoOnlineBindingImpl extends ActivityPlayVideoOnlineBinding {

    /**
     * Records that slot 1 holds four included layouts, whose bindings go into slots 2 to 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 14 matches the array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Names, slots and resource ids line up by position: intro_full goes to slot 2, chapter to
        // 3, related to 4 and comments to 5.
        sIncludes.setIncludes(1
                , new String[] {"layout_video_play_intro_full", "layout_video_play_chapter", "layout_video_play_related", "layout_video_play_comments"}
                , new int[] {2, 3, 4, 5}
                , new int[] {R.layout.layout_video_play_intro_full, R.layout.layout_video_play_chapter, R.layout.layout_video_play_related, R.layout.layout_video_play_comments});
        // Id-bearing views take slots 6 to 13; slots 0 and 1 are the root and the LinearLayout
        // holding the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpol, 6);
        sViewsWithIds.put(R.id.my_video_player, 7);
        sViewsWithIds.put(R.id.bottom_view, 8);
        sViewsWithIds.put(R.id.comment_video, 9);
        sViewsWithIds.put(R.id.send_comment, 10);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 11);
        sViewsWithIds.put(R.id.rl_ads, 12);
        sViewsWithIds.put(R.id.banner, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The container the four includes sit in; it is kept so its marker tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityPlayVideoOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14
                , sIncludes, sViewsWithIds));
    }

    private ActivityPlayVideoOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives one observed slot per nested binding, matching ids 0 to 3
        // in onFieldChange. The casts follow the parent constructor's parameter order, so for
        // example bindings[13] comes first because banner is the first parameter.
        super(bindingComponent, root, 4
                , (XBanner) bindings[13]
                , (View) bindings[8]
                , (AppCompatTextView) bindings[9]
                , (LayoutVideoPlayChapterBinding) bindings[3]
                , (LayoutVideoPlayCommentsBinding) bindings[5]
                , (LayoutVideoPlayIntroFullBinding) bindings[2]
                , (LayoutVideoPlayRelatedBinding) bindings[4]
                , (FunctionVideoPlayer) bindings[7]
                , (VideoPlayInnerAdsOutLayout) bindings[12]
                , (AppCompatTextView) bindings[10]
                , (SwipeRefreshLayout) bindings[11]
                , (VideoPlayerOutLayout) bindings[6]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        // Both containers carried marker tags for mapping, and clearing them after the array is
        // built leaves the tags free.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is a separate bit above 1, 2, 4 and 8, which the include handlers set; any
            // nonzero value counts as pending.
            mDirtyFlags = 32;
        }
        // The nested bindings are marked dirty before requestRebind, so they count as pending when
        // executeBindingsOn reaches them.
        includeIntroduce.invalidateAll();
        includeChapter.invalidateAll();
        includeRelated.invalidateAll();
        includeComments.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding makes the whole screen pending; the checks stop at
        // the first dirty one.
        if (includeIntroduce.hasPendingBindings()) {
            return true;
        }
        if (includeChapter.hasPendingBindings()) {
            return true;
        }
        if (includeRelated.hasPendingBindings()) {
            return true;
        }
        if (includeComments.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; other ids return false and change nothing.
        if (BR.viewModel == variableId) {
            setViewModel((PlayVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets this binding's own flags first; the rest of a rebind is running each nested
            // binding's pending work in the same order that invalidateAll used.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeIntroduce);
        executeBindingsOn(includeChapter);
        executeBindingsOn(includeRelated);
        executeBindingsOn(includeComments);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner as this one, so any lifecycle-aware observation
        // inside them follows this screen.
        super.setLifecycleOwner(lifecycleOwner);
        includeIntroduce.setLifecycleOwner(lifecycleOwner);
        includeChapter.setLifecycleOwner(lifecycleOwner);
        includeRelated.setLifecycleOwner(lifecycleOwner);
        includeComments.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId,@Nullable  Object object, int fieldId)  {
        // Local field ids map to nested bindings as 0 related, 1 introduce, 2 chapter and 3
        // comments; an unknown id returns false.
        switch (mLocalFieldId) {
            case 0 :
                return onChangeIncludeRelated((LayoutVideoPlayRelatedBinding) object, fieldId);
            case 1 :
                return onChangeIncludeIntroduce((LayoutVideoPlayIntroFullBinding) object, fieldId);
            case 2 :
                return onChangeIncludeChapter((LayoutVideoPlayChapterBinding) object, fieldId);
            case 3 :
                return onChangeIncludeComments((LayoutVideoPlayCommentsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeRelated(LayoutVideoPlayRelatedBinding IncludeRelated, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true; a single-field
        // change leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeIntroduce(LayoutVideoPlayIntroFullBinding IncludeIntroduce, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeChapter(LayoutVideoPlayChapterBinding IncludeChapter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 completes the set, together with 0x1, 0x2 and 0x4 above, so each nested binding has
     * its own bit below the 32 used by invalidateAll.
     */
    private boolean onChangeIncludeComments(LayoutVideoPlayCommentsBinding IncludeComments, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
