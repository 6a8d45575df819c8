/*
 * Concrete binding for the local-playback layout. It finds the root RelativeLayout plus the two
 * id-bearing views in one pass over the view tree and passes them to the abstract parent. The
 * layout has no binding expressions, so the dirty-flag cycle is only bookkeeping: invalidateAll
 * marks the binding dirty and schedules a rebind, executeBindings clears the flag, and
 * hasPendingBindings reports whether that clearing is still due. setVariable accepts only the
 * viewModel id.
 */
package com.nc.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nc.player.BR;
import com.nc.player.R;
import com.nc.player.view.VideoPlayerOutLayout;
import com.nc.player.viewmodel.PlayLocalVideoViewModel;
import com.caldetro.lib_videoplayer.FunctionVideoPlayer;

/**
 * 本地播放
 */
public class ActivityPlayVideoLocalBindingImpl extends ActivityPlayVideoLocalBinding {

    /**
     * Null because this layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vpol, 1);
        sViewsWithIds.put(R.id.my_video_player, 2);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The count 3 sizes the bindings array: root at 0, vpol at 1, my_video_player at 2.
     */
    public ActivityPlayVideoLocalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , sIncludes, sViewsWithIds));
    }

    private ActivityPlayVideoLocalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FunctionVideoPlayer) bindings[2]
                , (VideoPlayerOutLayout) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag on the root once mapping is done; setRootTag then links the root
        // back to this binding so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            setViewModel((PlayLocalVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlayLocalVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId,@Nullable  Object object, int fieldId)  {
        // The local field count is 0, so no observed field exists and no change ever marks this
        // binding dirty.
        switch (mLocalFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
