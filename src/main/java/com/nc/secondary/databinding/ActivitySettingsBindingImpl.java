/*
 * Binds activity_settings, whose only rebinding work is in the included
 * layout_toolbar_center_title; the view model is stored but read by no expression. The include
 * hangs off the root itself: slot 0 is the root LinearLayout and slot 1 the toolbar binding. Slots
 * 2 to 6 hold llPersonalProfile, llFeedback, llClearCache, tvCacheSize and btnOutLogin.
 * Invalidation, pending checks, lifecycle owner and execution are forwarded to includeToolbar, and
 * mDirtyFlags, guarded by this object's lock, uses 0x1 for a change in the include and 0x4 for
 * invalidate all.
 */
package com.nc.secondary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * activity_settings binding with no bound expressions; only the included layout takes part in rebinding.
 */
public class ActivitySettingsBindingImpl extends ActivitySettingsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
    // Index 0 marks the root as the view holding the include, so no separate host view has its tag
    // cleared in the constructor; the binding goes to slot 1 of 7.
    sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_center_title"},
            new int[] {1},
            new int[] { com.nc.secondary.R.layout.layout_toolbar_center_title});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.nc.secondary.R.id.ll_personal_profile, 2);
    sViewsWithIds.put(com.nc.secondary.R.id.ll_feedback, 3);
    sViewsWithIds.put(com.nc.secondary.R.id.ll_clear_cache, 4);
    sViewsWithIds.put(com.nc.secondary.R.id.tv_cache_size, 5);
    sViewsWithIds.put(com.nc.secondary.R.id.btn_out_login, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Arguments follow the base constructor's order: btnOutLogin is first but comes from
        // bindings[6], and llPersonalProfile is fifth but comes from bindings[2].
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit replaces whatever was set, and the toolbar binding is
                // invalidated in the same call.
                mDirtyFlags = 0x4L;
        }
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
        // A pending toolbar binding keeps this one pending even with its own flags clear.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than viewModel return false; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (com.nc.secondary.BR.viewModel == variableId) {
            setViewModel((com.nc.secondary.viewmodel.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nc.secondary.viewmodel.SettingsViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only a whole-object change, BR._all, marks bit 0x1 and returns true; single field ids
        // return false.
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
            // Clearing first means anything flagged while the toolbar binding runs stays pending
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
