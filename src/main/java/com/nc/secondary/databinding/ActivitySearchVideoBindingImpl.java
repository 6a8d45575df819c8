/*
 * Binds activity_search_video, whose only rebinding work belongs to the included layout_search_box
 * binding; the view model is stored but no expression reads it. mapBindings fills three slots: 0
 * the root, 1 the LinearLayout hosting the include and 2 the include's binding. Every lifecycle,
 * invalidation, pending and execute call is forwarded to includeSearchBox. mDirtyFlags is guarded
 * by this object's lock, with 0x1 for a change in the include and 0x4 for invalidate all.
 */
package com.nc.secondary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * activity_search_video binding with no bound expressions; only the included layout takes part in rebinding.
 */
public class ActivitySearchVideoBindingImpl extends ActivitySearchVideoBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Size 3 equals the slot count passed to mapBindings, and slot 2 for the search box binding is
    // the last valid index.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(1, 
            new String[] {"layout_search_box"},
            new int[] {2},
            new int[] { com.nc.secondary.R.layout.layout_search_box});
    // Left empty: no slot in this layout is filled by an id lookup.
    sViewsWithIds = new android.util.SparseIntArray();
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

    public ActivitySearchVideoBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySearchVideoBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.nc.secondary.databinding.LayoutSearchBoxBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The include's host view has its tag cleared too, matching the root.
        this.llSearchRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is left set, and the search box binding is
                // invalidated too so both rebind on the next pass.
                mDirtyFlags = 0x4L;
        }
        includeSearchBox.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the search box binding keeps this binding pending even with its own
        // flags clear.
        if (includeSearchBox.hasPendingBindings()) {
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
            setViewModel((com.nc.secondary.viewmodel.SearchVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nc.secondary.viewmodel.SearchVideoViewModel ViewModel) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeSearchBox.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeSearchBox((com.nc.secondary.databinding.LayoutSearchBoxBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeSearchBox(com.nc.secondary.databinding.LayoutSearchBoxBinding IncludeSearchBox, int fieldId) {
        // Only a whole-object change, BR._all, sets bit 0x1 and returns true; any single field id
        // returns false.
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
            mDirtyFlags = 0;
        }
        // Own flags are cleared first, so the search box binding's pending work runs here in the
        // same pass.
        executeBindingsOn(includeSearchBox);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeSearchBox
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
