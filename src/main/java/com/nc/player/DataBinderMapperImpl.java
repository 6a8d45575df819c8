/*
 * Maps this module's layout resource ids and root-view tags to their generated binding classes for
 * the data-binding runtime. A layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP to a
 * small internal number, which selects a switch case; the case then checks the root view's tag
 * before it constructs the binding. getLayoutId runs the reverse path from tag string to resource
 * id, and convertBrIdToString turns variable ids into names. collectDependencies lists the mappers
 * of other modules so that their layouts are resolved alongside these.
 */
package com.nc.player;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nc.player.databinding.ActivityPlayVideoLocalBindingImpl;
import com.nc.player.databinding.ActivityPlayVideoOnlineBindingImpl;
import com.nc.player.databinding.DialogfragmentDownloadVideoSelectBindingImpl;
import com.nc.player.databinding.DialogfragmentVideoChapterSelectBindingImpl;
import com.nc.player.databinding.FragmentVideoDownload50BindingImpl;
import com.nc.player.databinding.LayoutDownloadVideoSelectBindingImpl;
import com.nc.player.databinding.LayoutProjectionScreenBindingImpl;
import com.nc.player.databinding.LayoutVideoPlayAdsBindingImpl;
import com.nc.player.databinding.LayoutVideoPlayChapterBindingImpl;
import com.nc.player.databinding.LayoutVideoPlayCommentsBindingImpl;
import com.nc.player.databinding.LayoutVideoPlayIntroFullBindingImpl;
import com.nc.player.databinding.LayoutVideoPlayRelatedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers for the twelve layouts start at 1, so that 0 can mean "not found" in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ACTIVITYPLAYVIDEOLOCAL = 1;

  private static final int LAYOUT_ACTIVITYPLAYVIDEOONLINE = 2;

  private static final int LAYOUT_DIALOGFRAGMENTDOWNLOADVIDEOSELECT = 3;

  private static final int LAYOUT_DIALOGFRAGMENTVIDEOCHAPTERSELECT = 4;

  private static final int LAYOUT_FRAGMENTVIDEODOWNLOAD50 = 5;

  private static final int LAYOUT_LAYOUTDOWNLOADVIDEOSELECT = 6;

  private static final int LAYOUT_LAYOUTPROJECTIONSCREEN = 7;

  private static final int LAYOUT_LAYOUTVIDEOPLAYADS = 8;

  private static final int LAYOUT_LAYOUTVIDEOPLAYCHAPTER = 9;

  private static final int LAYOUT_LAYOUTVIDEOPLAYCOMMENTS = 10;

  private static final int LAYOUT_LAYOUTVIDEOPLAYINTROFULL = 11;

  private static final int LAYOUT_LAYOUTVIDEOPLAYRELATED = 12;

  /**
   * Resource id to internal number, sized for the twelve entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.activity_play_video_local, LAYOUT_ACTIVITYPLAYVIDEOLOCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.activity_play_video_online, LAYOUT_ACTIVITYPLAYVIDEOONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.dialogfragment_download_video_select, LAYOUT_DIALOGFRAGMENTDOWNLOADVIDEOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.dialogfragment_video_chapter_select, LAYOUT_DIALOGFRAGMENTVIDEOCHAPTERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.fragment_video_download_50, LAYOUT_FRAGMENTVIDEODOWNLOAD50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.layout_download_video_select, LAYOUT_LAYOUTDOWNLOADVIDEOSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.layout_projection_screen, LAYOUT_LAYOUTPROJECTIONSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.layout_video_play_ads, LAYOUT_LAYOUTVIDEOPLAYADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.layout_video_play_chapter, LAYOUT_LAYOUTVIDEOPLAYCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.layout_video_play_comments, LAYOUT_LAYOUTVIDEOPLAYCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.layout_video_play_intro_full, LAYOUT_LAYOUTVIDEOPLAYINTROFULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.nc.player.R.layout.layout_video_play_related, LAYOUT_LAYOUTVIDEOPLAYRELATED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so a layout id from another module yields 0,
    // skips the switch and ends in the null return. For example, R.layout.layout_video_play_ads
    // yields 8 and reaches the ads case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout this mapper knows, a root view without a tag is an error rather than a miss,
      // so it throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPLAYVIDEOLOCAL: {
          // Each case accepts only the exact tag string paired with its layout. Any other non-null
          // tag throws IllegalArgumentException naming the layout and the tag received, so no
          // binding is built against an unexpected view tree.
          if ("layout/activity_play_video_local_0".equals(tag)) {
            return new ActivityPlayVideoLocalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video_local is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYVIDEOONLINE: {
          if ("layout/activity_play_video_online_0".equals(tag)) {
            return new ActivityPlayVideoOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_video_online is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTDOWNLOADVIDEOSELECT: {
          if ("layout/dialogfragment_download_video_select_0".equals(tag)) {
            return new DialogfragmentDownloadVideoSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_download_video_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTVIDEOCHAPTERSELECT: {
          if ("layout/dialogfragment_video_chapter_select_0".equals(tag)) {
            return new DialogfragmentVideoChapterSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogfragment_video_chapter_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEODOWNLOAD50: {
          if ("layout/fragment_video_download_50_0".equals(tag)) {
            return new FragmentVideoDownload50BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_download_50 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOADVIDEOSELECT: {
          if ("layout/layout_download_video_select_0".equals(tag)) {
            return new LayoutDownloadVideoSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_video_select is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPROJECTIONSCREEN: {
          if ("layout/layout_projection_screen_0".equals(tag)) {
            return new LayoutProjectionScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_projection_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOPLAYADS: {
          if ("layout/layout_video_play_ads_0".equals(tag)) {
            return new LayoutVideoPlayAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_play_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOPLAYCHAPTER: {
          if ("layout/layout_video_play_chapter_0".equals(tag)) {
            return new LayoutVideoPlayChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_play_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOPLAYCOMMENTS: {
          if ("layout/layout_video_play_comments_0".equals(tag)) {
            return new LayoutVideoPlayCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_play_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOPLAYINTROFULL: {
          if ("layout/layout_video_play_intro_full_0".equals(tag)) {
            return new LayoutVideoPlayIntroFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_play_intro_full is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTVIDEOPLAYRELATED: {
          if ("layout/layout_video_play_related_0".equals(tag)) {
            return new LayoutVideoPlayRelatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_video_play_related is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's twelve, which leaves other
    // mappers to answer.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload receives several root views; null or empty input returns null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout, only the first view's tag is checked, and the method throws when that
    // tag is absent. No case constructs a binding here, so every path that does not throw ends in
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag check in getDataBinder: tag string to resource id, with null and unknown
    // tags both mapped to 0.
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for a missing tag, and the value is unboxed only after the null test.
    // For example, "layout/layout_projection_screen_0" returns R.layout.layout_projection_screen.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids without an entry in InnerBrLookup come back as null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added, and they are returned in the order they are
    // added.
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
   * Holder class, so the variable-name table is built on the first use of convertBrIdToString
   * rather than when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Only ids 0 and 1 have names here.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Tag string to layout resource id: the same twelve layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed
   * by tag instead, and loaded on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/activity_play_video_local_0", com.nc.player.R.layout.activity_play_video_local);
      sKeys.put("layout/activity_play_video_online_0", com.nc.player.R.layout.activity_play_video_online);
      sKeys.put("layout/dialogfragment_download_video_select_0", com.nc.player.R.layout.dialogfragment_download_video_select);
      sKeys.put("layout/dialogfragment_video_chapter_select_0", com.nc.player.R.layout.dialogfragment_video_chapter_select);
      sKeys.put("layout/fragment_video_download_50_0", com.nc.player.R.layout.fragment_video_download_50);
      sKeys.put("layout/layout_download_video_select_0", com.nc.player.R.layout.layout_download_video_select);
      sKeys.put("layout/layout_projection_screen_0", com.nc.player.R.layout.layout_projection_screen);
      sKeys.put("layout/layout_video_play_ads_0", com.nc.player.R.layout.layout_video_play_ads);
      sKeys.put("layout/layout_video_play_chapter_0", com.nc.player.R.layout.layout_video_play_chapter);
      sKeys.put("layout/layout_video_play_comments_0", com.nc.player.R.layout.layout_video_play_comments);
      sKeys.put("layout/layout_video_play_intro_full_0", com.nc.player.R.layout.layout_video_play_intro_full);
      sKeys.put("layout/layout_video_play_related_0", com.nc.player.R.layout.layout_video_play_related);
    }
  }
}
