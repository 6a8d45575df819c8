/*
 * Concrete binding for activity_favorite that binds no view-model data: it locates the views,
 * tracks the included toolbar, and forwards invalidate, lifecycle and execute calls to it.
 * setViewModel only stores the model, and executeBindings clears the flags and then runs the
 * toolbar binding. The single local listener slot belongs to the toolbar and sets bit 0x1, while
 * invalidateAll uses 0x4.
 */
package com.nc.secondary.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityFavoriteBindingImpl extends ActivityFavoriteBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The layout has 10 binding slots. Slot 1, the RelativeLayout rlToolbarRoot, includes
    // layout_toolbar_center_title, and that binding is stored at index 2.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar_center_title"},
            new int[] {2},
            new int[] { com.nc.secondary.R.layout.layout_toolbar_center_title});

    // Views reached by id take indices 3–9. Index 0 is the root LinearLayout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.nc.secondary.R.id.tv_manage, 3);
    sViewsWithIds.put(com.nc.secondary.R.id.swipe_refresh_layout, 4);
    sViewsWithIds.put(com.nc.secondary.R.id.recyclerview, 5);
    sViewsWithIds.put(com.nc.secondary.R.id.rl_manage, 6);
    sViewsWithIds.put(com.nc.secondary.R.id.iv_all_status, 7);
    sViewsWithIds.put(com.nc.secondary.R.id.tv_status_text, 8);
    sViewsWithIds.put(com.nc.secondary.R.id.tv_delelte, 9);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

    public ActivityFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFavoriteBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // A single local field slot, used only by the toolbar as case 0 of onFieldChange.
        super(bindingComponent, root, 1
            , (com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the tagged views, the root and the toolbar container, have their tags cleared. The
        // views at 3–9 were found by id.
        this.rlToolbarRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it is invalidated separately.
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True while this binding has flags set or the toolbar still has pending work.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is handled. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (com.nc.secondary.BR.viewModel == variableId) {
            setViewModel((com.nc.secondary.viewmodel.FavoriteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nc.secondary.viewmodel.FavoriteViewModel ViewModel) {
        // Only stores the model: no dirty bit, property notification or rebind follows, and
        // executeBindings reads nothing from it.
        mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included toolbar.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding IncludeToolbar, int fieldId) {
        // A whole-object change on the toolbar sets bit 0x1 and returns true. Any other field id
        // is ignored.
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
            // Bits 0x1 and 0x4 are simply cleared, because no view in this binding reads data.
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
