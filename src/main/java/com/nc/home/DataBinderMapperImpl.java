/*
 * Turns an inflated layout into its generated binding class for the seven layouts of this module.
 * getDataBinder first maps the resource id to a local index from 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected
 * "layout/<name>_0" string before it builds the binding. getLayoutId goes the other way, from tag
 * string back to resource id, and convertBrIdToString gives names for property ids.
 * collectDependencies lists the mappers of the libraries and modules this one relies on.
 */
package com.nc.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nc.home.databinding.ActivityHomeNewBindingImpl;
import com.nc.home.databinding.ActivitySplashBindingImpl;
import com.nc.home.databinding.FragmentHomeCategoryBindingImpl;
import com.nc.home.databinding.FragmentHomeHomePageBindingImpl;
import com.nc.home.databinding.FragmentHomeMineNewBindingImpl;
import com.nc.home.databinding.FragmentHomePageHomeListBindingImpl;
import com.nc.home.databinding.FragmentHomeTaskNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYHOMENEW = 1;

  private static final int LAYOUT_ACTIVITYSPLASH = 2;

  private static final int LAYOUT_FRAGMENTHOMECATEGORY = 3;

  private static final int LAYOUT_FRAGMENTHOMEHOMEPAGE = 4;

  private static final int LAYOUT_FRAGMENTHOMEMINENEW = 5;

  private static final int LAYOUT_FRAGMENTHOMEPAGEHOMELIST = 6;

  private static final int LAYOUT_FRAGMENTHOMETASKNEW = 7;

  /**
   * Holds one entry per layout, keyed by the R.layout resource id with the local index as value;
   * the capacity of 7 matches the seven puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.home.R.layout.activity_home_new, LAYOUT_ACTIVITYHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.home.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.home.R.layout.fragment_home_category, LAYOUT_FRAGMENTHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.home.R.layout.fragment_home_home_page, LAYOUT_FRAGMENTHOMEHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.home.R.layout.fragment_home_mine_new, LAYOUT_FRAGMENTHOMEMINENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.home.R.layout.fragment_home_page_home_list, LAYOUT_FRAGMENTHOMEPAGEHOMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.home.R.layout.fragment_home_task_new, LAYOUT_FRAGMENTHOMETASKNEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId that is not in the table gives 0, which fails the check below and falls through
    // to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag records which layout variant was inflated; a root with no tag cannot be
      // matched to a binding, so this throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOMENEW: {
          // Only the "_0" tag is accepted here; any other tag for this layout, for example
          // "layout/activity_home_new_1", raises IllegalArgumentException.
          if ("layout/activity_home_new_0".equals(tag)) {
            return new ActivityHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMECATEGORY: {
          if ("layout/fragment_home_category_0".equals(tag)) {
            return new FragmentHomeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEHOMEPAGE: {
          if ("layout/fragment_home_home_page_0".equals(tag)) {
            return new FragmentHomeHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMINENEW: {
          if ("layout/fragment_home_mine_new_0".equals(tag)) {
            return new FragmentHomeMineNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_mine_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGEHOMELIST: {
          if ("layout/fragment_home_page_home_list_0".equals(tag)) {
            return new FragmentHomePageHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page_home_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMETASKNEW: {
          if ("layout/fragment_home_task_new_0".equals(tag)) {
            return new FragmentHomeTaskNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_task_new is invalid. Received: " + tag);
        }
      }
    }
    // Layouts that this module does not know return null instead of throwing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, because the tag is read from views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout id still passes the tag check and then returns
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0; "layout/activity_splash_0", for example, gives
    // R.layout.activity_splash.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id other than 0 or 1 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below, in this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.common.DataBinderMapperImpl());
    result.add(new com.coremodel.DataBinderMapperImpl());
    result.add(new com.caldetro.lib_videoplayer.DataBinderMapperImpl());
    result.add(new com.photo.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static holder, its table is filled the first time sKeys is used, not when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The inverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by root tag string and giving the R.layout
     * resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_home_new_0", com.nc.home.R.layout.activity_home_new);
      sKeys.put("layout/activity_splash_0", com.nc.home.R.layout.activity_splash);
      sKeys.put("layout/fragment_home_category_0", com.nc.home.R.layout.fragment_home_category);
      sKeys.put("layout/fragment_home_home_page_0", com.nc.home.R.layout.fragment_home_home_page);
      sKeys.put("layout/fragment_home_mine_new_0", com.nc.home.R.layout.fragment_home_mine_new);
      sKeys.put("layout/fragment_home_page_home_list_0", com.nc.home.R.layout.fragment_home_page_home_list);
      sKeys.put("layout/fragment_home_task_new_0", com.nc.home.R.layout.fragment_home_task_new);
    }
  }
}
