/*
 * Maps this module's layout resources to their data-binding classes and back. getDataBinder takes
 * an R.layout id and converts it through INTERNAL_LAYOUT_ID_LOOKUP to a small internal id. It then
 * checks the root view's tag against the one string accepted for that layout and builds the
 * matching binding implementation. getLayoutId goes the other way, from a tag string to an
 * R.layout id, through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids
 * into names through InnerBrLookup. The tables are static, filled once in static initializers,
 * shared by all instances and only read afterwards.
 */
package com.nc.secondary;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nc.secondary.databinding.ActivityAllCategoryBindingImpl;
import com.nc.secondary.databinding.ActivityEditPersonalProfileBindingImpl;
import com.nc.secondary.databinding.ActivityFavoriteBindingImpl;
import com.nc.secondary.databinding.ActivityFeedBackBindingImpl;
import com.nc.secondary.databinding.ActivityH5LoadingBindingImpl;
import com.nc.secondary.databinding.ActivityMyMessageBindingImpl;
import com.nc.secondary.databinding.ActivityOfflineCacheBindingImpl;
import com.nc.secondary.databinding.ActivitySearchVideoBindingImpl;
import com.nc.secondary.databinding.ActivitySettingsBindingImpl;
import com.nc.secondary.databinding.ActivityVideoCategoryDetailsBindingImpl;
import com.nc.secondary.databinding.ActivityWatchHistoryBindingImpl;
import com.nc.secondary.databinding.FragmentAllCategoryBindingImpl;
import com.nc.secondary.databinding.FragmentMyMessageBindingImpl;
import com.nc.secondary.databinding.FragmentVideoCacheDownloadedBindingImpl;
import com.nc.secondary.databinding.FragmentVideoCacheDownloadingBindingImpl;
import com.nc.secondary.databinding.FragmentWatchHistoryBindingImpl;
import com.nc.secondary.databinding.LayoutSearchBoxBindingImpl;
import com.nc.secondary.databinding.LayoutToolbarCenterTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only layouts from this package are known here; for any other id, both getDataBinder overloads
 * return null rather than throwing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 18 with no gaps, and 0 is never used. SparseIntArray.get returns 0
   * for an absent key, so getDataBinder reads 0 as "not a layout of this module", and a new
   * constant must not be 0.
   */
  private static final int LAYOUT_ACTIVITYALLCATEGORY = 1;

  private static final int LAYOUT_ACTIVITYEDITPERSONALPROFILE = 2;

  private static final int LAYOUT_ACTIVITYFAVORITE = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYH5LOADING = 5;

  private static final int LAYOUT_ACTIVITYMYMESSAGE = 6;

  private static final int LAYOUT_ACTIVITYOFFLINECACHE = 7;

  private static final int LAYOUT_ACTIVITYSEARCHVIDEO = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYVIDEOCATEGORYDETAILS = 10;

  private static final int LAYOUT_ACTIVITYWATCHHISTORY = 11;

  private static final int LAYOUT_FRAGMENTALLCATEGORY = 12;

  private static final int LAYOUT_FRAGMENTMYMESSAGE = 13;

  private static final int LAYOUT_FRAGMENTVIDEOCACHEDOWNLOADED = 14;

  private static final int LAYOUT_FRAGMENTVIDEOCACHEDOWNLOADING = 15;

  private static final int LAYOUT_FRAGMENTWATCHHISTORY = 16;

  private static final int LAYOUT_LAYOUTSEARCHBOX = 17;

  private static final int LAYOUT_LAYOUTTOOLBARCENTERTITLE = 18;

  /**
   * Keys are R.layout ids and values are the internal ids above; the initial capacity of 18
   * matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each layout needs an entry here and a case in the getDataBinder switch. A layout left out of
    // this table makes getDataBinder return null, even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.activity_all_category, LAYOUT_ACTIVITYALLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.activity_edit_personal_profile, LAYOUT_ACTIVITYEDITPERSONALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.activity_favorite, LAYOUT_ACTIVITYFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.activity_h5_loading, LAYOUT_ACTIVITYH5LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.activity_my_message, LAYOUT_ACTIVITYMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.activity_offline_cache, LAYOUT_ACTIVITYOFFLINECACHE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.activity_search_video, LAYOUT_ACTIVITYSEARCHVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.activity_video_category_details, LAYOUT_ACTIVITYVIDEOCATEGORYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.activity_watch_history, LAYOUT_ACTIVITYWATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.fragment_all_category, LAYOUT_FRAGMENTALLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.fragment_my_message, LAYOUT_FRAGMENTMYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.fragment_video_cache_downloaded, LAYOUT_FRAGMENTVIDEOCACHEDOWNLOADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.fragment_video_cache_downloading, LAYOUT_FRAGMENTVIDEOCACHEDOWNLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.fragment_watch_history, LAYOUT_FRAGMENTWATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.layout_search_box, LAYOUT_LAYOUTSEARCHBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.secondary.R.layout.layout_toolbar_center_title, LAYOUT_LAYOUTTOOLBARCENTERTITLE);
  }

  /**
   * Returns null when layoutId is unknown and throws when the view has no tag or the wrong tag.
   * For a known layout it never returns null: it either builds the binding or throws.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_favorite becomes 3 (LAYOUT_ACTIVITYFAVORITE), and an
    // unrelated id becomes 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The check is needed because an unknown id gives 0, which matches no case; the method then
    // falls through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch so a missing tag fails the same way for every layout,
      // with a RuntimeException rather than the per-layout IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, and each string equals the key for the same
      // layout in InnerLayoutIdLookup, so the two tables must change together.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLCATEGORY: {
          // The literal is the receiver of equals, so a non-String tag simply fails the test
          // instead of throwing. Tracing the example: with id 3 and tag
          // "layout/activity_favorite_0", ActivityFavoriteBindingImpl is built, while any other
          // tag, such as another layout's string, reaches the throw below.
          if("layout/activity_all_category_0".equals(tag)) {
            return new ActivityAllCategoryBindingImpl(component, view);
          }
          // The message includes the tag actually received, which helps when a view was inflated
          // from a different layout than the id passed in.
          throw new IllegalArgumentException("The tag for activity_all_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPERSONALPROFILE: {
          if("layout/activity_edit_personal_profile_0".equals(tag)) {
            return new ActivityEditPersonalProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_personal_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAVORITE: {
          if("layout/activity_favorite_0".equals(tag)) {
            return new ActivityFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYH5LOADING: {
          if("layout/activity_h5_loading_0".equals(tag)) {
            return new ActivityH5LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_h5_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYMESSAGE: {
          if("layout/activity_my_message_0".equals(tag)) {
            return new ActivityMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOFFLINECACHE: {
          if("layout/activity_offline_cache_0".equals(tag)) {
            return new ActivityOfflineCacheBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offline_cache is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHVIDEO: {
          if("layout/activity_search_video_0".equals(tag)) {
            return new ActivitySearchVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCATEGORYDETAILS: {
          if("layout/activity_video_category_details_0".equals(tag)) {
            return new ActivityVideoCategoryDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_category_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWATCHHISTORY: {
          if("layout/activity_watch_history_0".equals(tag)) {
            return new ActivityWatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_watch_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLCATEGORY: {
          if("layout/fragment_all_category_0".equals(tag)) {
            return new FragmentAllCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYMESSAGE: {
          if("layout/fragment_my_message_0".equals(tag)) {
            return new FragmentMyMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCACHEDOWNLOADED: {
          if("layout/fragment_video_cache_downloaded_0".equals(tag)) {
            return new FragmentVideoCacheDownloadedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_cache_downloaded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCACHEDOWNLOADING: {
          if("layout/fragment_video_cache_downloading_0".equals(tag)) {
            return new FragmentVideoCacheDownloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_cache_downloading is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATCHHISTORY: {
          if("layout/fragment_watch_history_0".equals(tag)) {
            return new FragmentWatchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watch_history is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHBOX: {
          if("layout/layout_search_box_0".equals(tag)) {
            return new LayoutSearchBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_box is invalid. Received: " + tag);
        }
        // The last internal id, 18; adding a layout means a new constant 19, a table entry, a case
        // here and a tag key in InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTTOOLBARCENTERTITLE: {
          if("layout/layout_toolbar_center_title_0".equals(tag)) {
            return new LayoutToolbarCenterTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar_center_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is unknown, because every case either returns or throws.
    return null;
  }

  /**
   * This overload handles bindings whose layout yields several root views, identifying the layout
   * from views[0] alone.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views in the array are not
      // checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layoutId with a tagged first view the method still
      // returns null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder: "layout/activity_settings_0" gives
   * R.layout.activity_settings, and null or an unlisted tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is boxed, so a missing key shows up as null rather than a default value.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, otherwise an unknown tag would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only ids 0 and 1 have names in InnerBrLookup. For any other id, SparseArray.get returns null,
   * so callers must handle a null name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list of eight mappers from other packages on each call, so the data binding
   * library can also consult their layouts and ids. This class keeps no reference to the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 equals the number of add calls below.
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
   * Nested holder class whose table is filled on first use of the class, that is, on the first
   * convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Like InnerBrLookup, this table is built only when getLayoutId first touches it, and is never
   * changed afterwards.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key must match exactly the string that the corresponding getDataBinder case compares
      // against, or getLayoutId and getDataBinder will disagree about the same view.
      sKeys.put("layout/activity_all_category_0", com.nc.secondary.R.layout.activity_all_category);
      sKeys.put("layout/activity_edit_personal_profile_0", com.nc.secondary.R.layout.activity_edit_personal_profile);
      sKeys.put("layout/activity_favorite_0", com.nc.secondary.R.layout.activity_favorite);
      sKeys.put("layout/activity_feed_back_0", com.nc.secondary.R.layout.activity_feed_back);
      sKeys.put("layout/activity_h5_loading_0", com.nc.secondary.R.layout.activity_h5_loading);
      sKeys.put("layout/activity_my_message_0", com.nc.secondary.R.layout.activity_my_message);
      sKeys.put("layout/activity_offline_cache_0", com.nc.secondary.R.layout.activity_offline_cache);
      sKeys.put("layout/activity_search_video_0", com.nc.secondary.R.layout.activity_search_video);
      sKeys.put("layout/activity_settings_0", com.nc.secondary.R.layout.activity_settings);
      sKeys.put("layout/activity_video_category_details_0", com.nc.secondary.R.layout.activity_video_category_details);
      sKeys.put("layout/activity_watch_history_0", com.nc.secondary.R.layout.activity_watch_history);
      sKeys.put("layout/fragment_all_category_0", com.nc.secondary.R.layout.fragment_all_category);
      sKeys.put("layout/fragment_my_message_0", com.nc.secondary.R.layout.fragment_my_message);
      sKeys.put("layout/fragment_video_cache_downloaded_0", com.nc.secondary.R.layout.fragment_video_cache_downloaded);
      sKeys.put("layout/fragment_video_cache_downloading_0", com.nc.secondary.R.layout.fragment_video_cache_downloading);
      sKeys.put("layout/fragment_watch_history_0", com.nc.secondary.R.layout.fragment_watch_history);
      sKeys.put("layout/layout_search_box_0", com.nc.secondary.R.layout.layout_search_box);
      sKeys.put("layout/layout_toolbar_center_title_0", com.nc.secondary.R.layout.layout_toolbar_center_title);
    }
  }
}
