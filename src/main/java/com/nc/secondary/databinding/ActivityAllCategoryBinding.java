/*
 * Binding type for the all-category screen layout. It holds final references to the layout's
 * indicator, three RecyclerViews, ViewPager and top container, along with an included toolbar
 * binding. It also has a bindable view-model slot that subclasses fill through setViewModel. The
 * static inflate and bind helpers all resolve to activity_all_category: they either inflate it
 * fresh or attach to an existing view tree, and return the result cast to this type.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nc.secondary.R;
import com.nc.secondary.viewmodel.VideoAllCategoryViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAllCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final RecyclerView rvYear;

  /**
   * Binding of the included toolbar layout, not a plain view, so it has its own rebind cycle.
   */
  @NonNull
  public final LayoutToolbarCenterTitleBinding toolbarCenter;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Set only by the subclass's setViewModel, so getViewModel returns null until it is called.
   */
  @Bindable
  protected VideoAllCategoryViewModel mViewModel;

  protected ActivityAllCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTop, MagicIndicator magicIndicator, RecyclerView rvArea, RecyclerView rvTag,
      RecyclerView rvYear, LayoutToolbarCenterTitleBinding toolbarCenter, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTop = llTop;
    this.magicIndicator = magicIndicator;
    this.rvArea = rvArea;
    this.rvTag = rvTag;
    this.rvYear = rvYear;
    this.toolbarCenter = toolbarCenter;
    // Registers the included toolbar as a contained binding of this parent.
    setContainedBinding(this.toolbarCenter);
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable VideoAllCategoryViewModel viewModel);

  @Nullable
  public VideoAllCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params.
    return ViewDataBinding.<ActivityAllCategoryBinding>inflateInternal(inflater, R.layout.activity_all_category, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAllCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAllCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the views come out detached and without parent layout params.
    return ViewDataBinding.<ActivityAllCategoryBinding>inflateInternal(inflater, R.layout.activity_all_category, null, false, component);
  }

  public static ActivityAllCategoryBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from activity_all_category instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAllCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAllCategoryBinding)bind(component, view, R.layout.activity_all_category);
  }
}
