/*
 * Turns a layout resource id and an inflated root view into the matching binding object for the
 * six layouts of this package. getDataBinder first maps the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local code from 1 to 6. It then requires the root's tag to equal
 * that layout's "_0" tag string before it constructs the binding. getLayoutId maps those same tag
 * strings back to resource ids, and convertBrIdToString maps BR ids to their names.
 * collectDependencies returns the mappers of the other packages whose layouts this code does not
 * handle.
 */
package com.nc.user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nc.user.databinding.DlgCodeBindingImpl;
import com.nc.user.databinding.FragForgetPwdBindingImpl;
import com.nc.user.databinding.FragImageCodeBindingImpl;
import com.nc.user.databinding.FragInputCodeBindingImpl;
import com.nc.user.databinding.FragLoginWxBindingImpl;
import com.nc.user.databinding.FragLoginYzmBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean "not a layout of this package".
   */
  private static final int LAYOUT_DLGCODE = 1;

  private static final int LAYOUT_FRAGFORGETPWD = 2;

  private static final int LAYOUT_FRAGIMAGECODE = 3;

  private static final int LAYOUT_FRAGINPUTCODE = 4;

  private static final int LAYOUT_FRAGLOGINWX = 5;

  private static final int LAYOUT_FRAGLOGINYZM = 6;

  /**
   * Maps layout resource ids to the local codes above. Adding a layout needs an entry here, a case
   * in getDataBinder and a tag in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dlg_code, LAYOUT_DLGCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_forget_pwd, LAYOUT_FRAGFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_image_code, LAYOUT_FRAGIMAGECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_input_code, LAYOUT_FRAGINPUTCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_login_wx, LAYOUT_FRAGLOGINWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_login_yzm, LAYOUT_FRAGLOGINYZM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, so the guard below fails and the method returns null
    // without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a missing tag is an error (RuntimeException), not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DLGCODE: {
          // Only the exact "_0" tag is accepted. A dlg_code root tagged with any other string
          // makes this case throw IllegalArgumentException rather than fall through to null.
          if ("layout/dlg_code_0".equals(tag)) {
            return new DlgCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dlg_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGFORGETPWD: {
          if ("layout/frag_forget_pwd_0".equals(tag)) {
            return new FragForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGIMAGECODE: {
          if ("layout/frag_image_code_0".equals(tag)) {
            return new FragImageCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_image_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGINPUTCODE: {
          if ("layout/frag_input_code_0".equals(tag)) {
            return new FragInputCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_input_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGLOGINWX: {
          if ("layout/frag_login_wx_0".equals(tag)) {
            return new FragLoginWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_login_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGLOGINYZM: {
          if ("layout/frag_login_yzm_0".equals(tag)) {
            return new FragLoginYzmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_login_yzm is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root overload. Only views[0]'s tag is checked, and it must be non-null for a known
   * layout. The switch has no cases, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "no layout" value that getDataBinder
    // treats as not handled here.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/frag_login_wx_0" returns R.layout.frag_login_wx. A tag that is not a
    // key gets null from the map, and that null is turned into 0 instead of being unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0–4, since SparseArray.get yields null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added below.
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
   * The names are indexed by the BR constant values (0 to 4), so this table must be kept in step
   * with BR. As a nested class, it is initialized only on its first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bitmap");
      sKeys.put(2, "codeModel");
      sKeys.put(3, "view");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder. Each tag string here must match the
   * string compared there exactly.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/dlg_code_0", R.layout.dlg_code);
      sKeys.put("layout/frag_forget_pwd_0", R.layout.frag_forget_pwd);
      sKeys.put("layout/frag_image_code_0", R.layout.frag_image_code);
      sKeys.put("layout/frag_input_code_0", R.layout.frag_input_code);
      sKeys.put("layout/frag_login_wx_0", R.layout.frag_login_wx);
      sKeys.put("layout/frag_login_yzm_0", R.layout.frag_login_yzm);
    }
  }
}
