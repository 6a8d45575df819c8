/*
 * Creates the fragment_video_cache_downloading binding from a root view. mapBindings collects the
 * root and three id'd views into a four-slot array, and the constructor casts them into the base
 * fields and then invalidates. No expressions are bound, so executeBindings only resets the dirty
 * flag that invalidateAll set.
 */
package com.nc.secondary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * fragment_video_cache_downloading binding with no bound expressions.
 */
public class FragmentVideoCacheDownloadingBindingImpl extends FragmentVideoCacheDownloadingBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the casts in the private constructor: recyclerview 1,
    // tv_operate 2, tv_single_operate 3; slot 0 is the root.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.nc.secondary.R.id.recyclerview, 1);
    sViewsWithIds.put(com.nc.secondary.R.id.tv_operate, 2);
    sViewsWithIds.put(com.nc.secondary.R.id.tv_single_operate, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

    public FragmentVideoCacheDownloadingBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentVideoCacheDownloadingBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-bits initial value of mDirtyFlags with the single
        // invalidate-all bit and asks for a rebind, so a binding is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
