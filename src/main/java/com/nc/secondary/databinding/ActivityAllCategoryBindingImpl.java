/*
 * Concrete binding for the all-category layout. It locates the views by walking the inflated tree
 * once and passes them to the parent constructor. It forwards invalidation, pending-binding
 * checks, the lifecycle owner and rebinding to the included toolbar binding. A long of dirty bits
 * records what needs rebinding; executeBindings clears it and rebinds only the toolbar, without
 * reading the view model.
 */
package com.nc.secondary.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.viewmodel.VideoAllCategoryViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityAllCategoryBindingImpl extends ActivityAllCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight binding slots in total. Slot 1, the top LinearLayout, contains the included toolbar
    // layout, whose binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar_center_title"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_center_title});
    // Maps each view id to its slot. For example, R.id.rv_area goes to slot 5, which the
    // constructor passes as rvArea.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.magic_indicator, 3);
    sViewsWithIds.put(R.id.rv_tag, 4);
    sViewsWithIds.put(R.id.rv_area, 5);
    sViewsWithIds.put(R.id.rv_year, 6);
    sViewsWithIds.put(R.id.view_pager, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityAllCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks root once and fills an eight-slot array from the id map and the include.
    // Slot 0 is kept as mboundView0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityAllCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the count of observed local fields: the toolbar binding, which is field 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
      , (android.widget.LinearLayout) bindings[1]
      , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding) bindings[2]
      , (androidx.viewpager.widget.ViewPager) bindings[7]
      );
    this.llTop.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 marks a full rebind. The toolbar is invalidated as well because it keeps its own
        // flags.
        mDirtyFlags = 0x4L;
    }
    toolbarCenter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included toolbar also counts as pending here.
    if (toolbarCenter.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only the viewModel id is accepted, and any other id returns false. An object of the wrong
    // type makes the cast throw.
    if (BR.viewModel == variableId) {
      setViewModel((com.nc.secondary.viewmodel.VideoAllCategoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.nc.secondary.viewmodel.VideoAllCategoryViewModel ViewModel) {
    // Only stores the value: no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed down so the included toolbar observes with the same lifecycle owner.
    toolbarCenter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included toolbar binding.
        return onChangeToolbarCenter((com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbarCenter(com.nc.secondary.databinding.LayoutToolbarCenterTitleBinding ToolbarCenter, int fieldId) {
    // Only a change reported for all of the toolbar's fields sets bit 0x1. Other field ids are
    // ignored and return false.
    if (fieldId == BR._all) {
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
      // The flags are cleared under the lock before rebinding, so a change made during the rebind
      // sets new bits.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarCenter);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
