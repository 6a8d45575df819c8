/*
 * Builds the binding for activity_video_category_details. It maps the inflated view tree into a
 * four-slot array, hands the typed views to the base constructor, then starts a rebind cycle whose
 * only real work is running the included toolbar binding. One long of dirty bits, read and written
 * while synchronized on this, records pending work. invalidateAll, the field-change callback and
 * executeBindings set or clear those bits, and each of them also forwards to toolbarCenter so
 * parent and included layout stay in step. The view model is stored, but executeBindings never
 * reads it.
 */
package com.nc.secondary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * activity_video_category_details binding with no bound expressions; only the included layout takes part in rebinding.
 */
public class ActivityVideoCategoryDetailsBindingImpl extends ActivityVideoCategoryDetailsBinding {

  /**
   * Four slots in all: slot 0, the root LinearLayout, holds the include of
   * layout_toolbar_center_title, and that include's binding goes into slot 1.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_center_title"},
            new int[] {1},
            new int[] { com.nc.secondary.R.layout.layout_toolbar_center_title});
    // Maps view ids to slots, so mapBindings puts the SwipeRefreshLayout in slot 2 and the
    // RecyclerView in slot 3; these indices must match the casts in the private constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.nc.secondary.R.id.swipe_refresh_layout, 2);
    sViewsWithIds.put(com.nc.secondary.R.id.recycler_view, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

    public ActivityVideoCategoryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The 4 is the slot count, so it must cover the highest index used, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityVideoCategoryDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The 1 is the number of local observable fields; its only one is the included toolbar
        // binding, which onFieldChange sees as local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass runs without any setter
        // being called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the single "invalidate all" bit (0x4) replaces any
                // earlier bits; the included binding is invalidated too so its views rebind in the
                // same pass.
                mDirtyFlags = 0x4L;
        }
        toolbarCenter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if any local bit is set, or else if the included toolbar still has work, so a
        // parent whose own flags are clear can still report pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarCenter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows this
        // layout has no such variable, and a value of the wrong type fails the cast.
        if (com.nc.secondary.BR.viewModel == variableId) {
            setViewModel((com.nc.secondary.viewmodel.VideoCategoryDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference and does nothing more: it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(@Nullable com.nc.secondary.viewmodel.VideoCategoryDetailsViewModel ViewModel) {
        mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to the included binding, so both layouts observe with one
        // lifecycle.
        toolbarCenter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is toolbarCenter; any other id falls through to false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarCenter((com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarCenter(com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding ToolbarCenter, int fieldId) {
        // Only a change of the whole included binding (BR._all) sets bit 0x1 and returns true,
        // which tells the caller to schedule a rebind; any other field id is ignored.
        if (fieldId == com.nc.secondary.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work runs, so a change arriving
            // while bindings execute sets fresh bits and gets its own pass.
            mDirtyFlags = 0;
        }
        // Running the included binding is the only work here, because this layout binds no
        // expressions of its own.
        executeBindingsOn(toolbarCenter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarCenter
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
