/*
 * Gives typed access to the views of layout_search_box: the text input, the back container and the
 * search button. The subclass constructor hands in the three views once. The static inflate and
 * bind overloads create or attach a binding, each resolving to this layout id and, when no
 * component is passed, to the default DataBindingUtil component.
 */
package com.nc.secondary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nc.secondary.R;

/**
 * Base binding for layout_search_box: view fields, with the layout-specific work in the Impl.
 */
public abstract class LayoutSearchBoxBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final EditText etInputSearchContent;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameter order is input, back, search, and the subclass passes slots 1, 2 and 3 in that
   * order.
   */
  protected LayoutSearchBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInputSearchContent, LinearLayout llBack, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputSearchContent = etInputSearchContent;
    this.llBack = llBack;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static LayoutSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false uses root only for layout params,
    // and a null root gives none.
    return ViewDataBinding.<LayoutSearchBoxBinding>inflateInternal(inflater, R.layout.layout_search_box, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchBoxBinding>inflateInternal(inflater, R.layout.layout_search_box, null, false, component);
  }

  public static LayoutSearchBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBoxBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on an existing view tree instead of inflating one; the cast assumes the view came from
    // layout_search_box.
    return (LayoutSearchBoxBinding)bind(component, view, R.layout.layout_search_box);
  }
}
