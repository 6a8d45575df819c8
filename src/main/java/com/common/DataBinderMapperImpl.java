/*
 * Maps layout resource ids to data-binding classes for this module. A layout id is first turned
 * into a private index, and then the root view's tag picks the binding class. getLayoutId maps a
 * tag back to a layout id. Only the dialog_wait layout is known, and convertBrIdToString knows
 * only id 0. Layouts from other modules are resolved by the mappers that collectDependencies
 * returns.
 */
package com.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.databinding.DialogWaitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private index for dialog_wait. Indexes start at 1 because SparseIntArray.get returns 0 for an
   * unknown key.
   */
  private static final int LAYOUT_DIALOGWAIT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.common.R.layout.dialog_wait, LAYOUT_DIALOGWAIT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGWAIT: {
          // The tag must be exactly layout/dialog_wait_0; any other tag on this layout throws
          // below.
          if ("layout/dialog_wait_0".equals(tag)) {
            return new DialogWaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wait is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Check for a valid array of views.
    if(views == null || views.length == 0) {
      return null;
    }
    // Determine the correct localized layout resource to inflate based on the tag of the first view in the array.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has a multi-view binding. The switch has no cases, so a known layout
      // returns null unless its first view has no tag, which throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse lookup from tag to layout id; a null or unknown tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name here; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers, from the data-binding base adapters and the binding-collection-adapter
    // libraries, so their layouts and variables resolve as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built on first use rather than when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/dialog_wait_0", com.common.R.layout.dialog_wait);
    }
  }
}
