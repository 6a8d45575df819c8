/*
 * Backs the full introduction layout. mapBindings fills a twelve-slot array with the root and the
 * eleven views that have ids. The constructor hands eleven of them to the parent in its parameter
 * order and keeps the root LinearLayout itself. It then tags the root and schedules a rebind. No
 * variables or observed fields exist, so the dirty flag is the only state and executeBindings only
 * resets it.
 */
package com.nc.player.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.internal.FlowLayout;
import com.nc.player.R;

public class LayoutVideoPlayIntroFullBindingImpl extends LayoutVideoPlayIntroFullBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here are what the constructor indexes by; for example, actv_director is slot 4
     * and becomes the parent's first view argument.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actv_video_name, 1);
        sViewsWithIds.put(R.id.actv_score, 2);
        sViewsWithIds.put(R.id.aptv_video_play_count, 3);
        sViewsWithIds.put(R.id.actv_director, 4);
        sViewsWithIds.put(R.id.actv_tag, 5);
        sViewsWithIds.put(R.id.flowl_protagonist, 6);
        sViewsWithIds.put(R.id.actv_video_area, 7);
        sViewsWithIds.put(R.id.actv_simple_introduce, 8);
        sViewsWithIds.put(R.id.ll_favorite_video, 9);
        sViewsWithIds.put(R.id.iv_favorite_status, 10);
        sViewsWithIds.put(R.id.ll_download_video, 11);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutVideoPlayIntroFullBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = the root in slot 0 plus the 11 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12
                , sIncludes, sViewsWithIds));
    }

    private LayoutVideoPlayIntroFullBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent's parameter list, not id order: actv_director 4,
        // actv_score 2, actv_simple_introduce 8, actv_tag 5, actv_video_area 7, actv_video_name 1,
        // aptv_video_play_count 3, flowl_protagonist 6, iv_favorite_status 10, ll_download_video
        // 11, ll_favorite_video 9.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (FlowLayout) bindings[6]
                , (AppCompatImageView) bindings[10]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[9]
        );
        // The root is not one of the parent's fields, so it is held here; its tag is cleared
        // before setRootTag stores this binding on it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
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
        // No variables exist, so nothing is stored and true comes back for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is all a rebind does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int mLocalFieldId,@Nullable  Object object, int fieldId)  {
        // No field was ever registered, because the constructor passes a count of 0.
        switch (mLocalFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
