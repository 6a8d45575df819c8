/*
 * Shows a bottom-sheet dialog for picking one chapter of a video from its source list, split into
 * pages of 50. The caller builds arguments with createArguments; onCreate reads them, and
 * onViewCreated schedules dealDetailsInfo 500 ms later. dealDetailsInfo fills fragmentList and
 * indicatorTitles (on a worker thread when there are more than 50 chapters), then changeUiToShow
 * reads both lists on the UI thread to wire the ViewPager, the tab titles and one listener per
 * page. A tap inside a page is turned back into an index over the full list and passed to the
 * outer listener.
 */
package com.nc.player.fragment.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ToastUtils;
import com.common.adapter.FragmentAdapter;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.bean.video.VideoSourceBean;
import com.nc.player.R;
import com.nc.player.databinding.DialogfragmentVideoChapterSelectBinding;
import com.nc.player.fragment.VideoChapterSelect50Fragment;
import com.nc.player.fragment.dialog.base.ViewPagerBottomSheetBehavior;
import com.nc.player.fragment.dialog.base.ViewPagerBottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class VideoChapterSelectDialogFragment extends ViewPagerBottomSheetDialogFragment<DialogfragmentVideoChapterSelectBinding> {
    private final String TAG = getClass().getSimpleName();

    /**
     * Bundle keys shared by createArguments, which writes them, and onCreate, which reads them
     * back.
     */
    public static final String EXTRA_DEFINIION_SELECT_INDEX = "definition_select_index";
    public static final String EXTRA_VIDEO_DETAILS_BEAN = "video_details_bean";

    /**
     * Index of the current chapter over the whole source list, not within one page; it picks the
     * starting page and the highlighted item.
     */
    private int currentVideoIndex;
    private VideoDetailsBean videoDetails;

    /**
     * Replaced in onViewCreated by the details bean's source list, which may be null.
     */
    private List<VideoSourceBean> currentVideoSourceList = new ArrayList<>();

    /**
     * Stays empty when everything fits on one page, which hides the indicator in changeUiToShow.
     */
    private List<String> indicatorTitles = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private OnChapterSelectedListener onChapterSelectedListener;

    /**
     * Packs the selected index and the details bean under the keys that onCreate reads.
     */
    public static Bundle createArguments(int selectClaritylndex, VideoDetailsBean videoDetailsBean) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_DEFINIION_SELECT_INDEX, selectClaritylndex);
        bundle.putParcelable(EXTRA_VIDEO_DETAILS_BEAN, videoDetailsBean);
        return bundle;
    }

    @Override
    public void onStart() {
        super.onStart();
        final View view = getView();
        if (view == null) {
            return;
        }
        // Posted so the view is already inside the sheet's container; the behavior is read from
        // the parent's CoordinatorLayout params, and setHideable(false) stops the sheet from being
        // hidden by dragging it down.
        view.post(() -> {
            final View bottomSheet = (View) view.getParent();
            ViewPagerBottomSheetBehavior viewPagerBottomSheetBehavior = (ViewPagerBottomSheetBehavior) ((CoordinatorLayout.LayoutParams) bottomSheet
                    .getLayoutParams()).getBehavior();
            if (viewPagerBottomSheetBehavior != null) {
                viewPagerBottomSheetBehavior.setHideable(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialogfragment_video_chapter_select;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments the dialog dismisses itself and shows a toast, and the fields keep
        // their defaults.
        if (arguments == null) {
            dismiss();
            ToastUtils.showShort("数据为空，无法显示下载信息");
            return;
        }
        // getInt gives 0 if the key is missing.
        currentVideoIndex  = arguments.getInt(EXTRA_DEFINIION_SELECT_INDEX);
        videoDetails = arguments.getParcelable(EXTRA_VIDEO_DETAILS_BEAN);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBinding.rlClose.setOnClickListener(view1 -> {
            dismiss();
        });

        currentVideoSourceList = videoDetails.source;
        // Pages are built 500 ms after the view exists; until changeUiToShow runs, the wait view
        // stays as the layout left it.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                dealDetailsInfo();
            }
        }, 500);
    }

    private void dealDetailsInfo() {
        // A null list or one of at most 50 chapters gets a single page with the unchanged index
        // and no titles.
        if (currentVideoSourceList == null || currentVideoSourceList.size() <= 50) {
            VideoChapterSelect50Fragment fragment = new VideoChapterSelect50Fragment();
            fragment.setArguments(VideoChapterSelect50Fragment.generateBundle(currentVideoSourceList, currentVideoIndex));
            fragmentList.add(fragment);
            changeUiToShow();
        } else {
            // Split the list into pages of 50 chapters off the UI thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Page count rounds up, e.g. 120 chapters gives ceil(2.4) = 3 pages.
                    int page = (int) Math.ceil(currentVideoSourceList.size() / 50.0f);
                    Log.d(TAG, "onViewCreated: " + page);
                    for(int i = 0; i < page; i++) {
                        String indicator;
                        VideoChapterSelect50Fragment fragment50 = new VideoChapterSelect50Fragment();
                        // The last page runs to the end of the list, so with 120 chapters it is
                        // titled "101~120" and takes subList(100, 120).
                        if (i == page - 1) {
                            indicator = i * 50 + 1 + "~" + currentVideoSourceList.size();

                            List<VideoSourceBean> subList = currentVideoSourceList.subList(i * 50, currentVideoSourceList.size());
                            int selectIndex = -1;
                            // Only the page that holds the current chapter gets a real
                            // selectIndex: for index 73, floor(1.46) = 1, so page 1 gets 73 - 50 =
                            // 23 and the other pages get -1.
                            if ((int) Math.floor(currentVideoIndex / 50.0f) == i) {
                                selectIndex = currentVideoIndex - i * 50;
                            }
                            fragment50.setArguments(VideoChapterSelect50Fragment.generateBundle(subList, selectIndex));
                            Log.d(TAG, "run: 第" + i + "项: " + (int) Math.ceil(currentVideoIndex / 50.0f));
                        } else {
                            // A full page i covers 50 items, e.g. i = 1 is titled "51~100" and
                            // takes subList(50, 100).
                            indicator = i * 50 + 1 + "~" + 50 * (i + 1);

                            List subList = currentVideoSourceList.subList((i * 50), 50 * (i + 1));
                            int selectIndex = -1;
                            if ((int) Math.floor(currentVideoIndex / 50.0f) == i) {
                                selectIndex = currentVideoIndex - i * 50;
                            }
                            fragment50.setArguments(VideoChapterSelect50Fragment.generateBundle(subList, selectIndex));
                            Log.d(TAG, "run: 第" + i + "项: " + (int) Math.ceil(currentVideoIndex / 50.0f));
                        }
                        indicatorTitles.add(indicator);
                        fragmentList.add(fragment50);
                    }
                    // Posted back to the UI thread because changeUiToShow changes views, which the
                    // worker thread must not touch.
                    mBinding.getRoot().post(new Runnable() {
                        @Override
                        public void run() {
                            changeUiToShow();
                        }
                    });
                }
            }).start();
        }
    }

    private void changeUiToShow() {
        // The offscreen limit equals the page count, so the pager keeps every page fragment alive.
        mBinding.viewPage.setAdapter(new FragmentAdapter(getChildFragmentManager(), fragmentList));
        mBinding.viewPage.setOffscreenPageLimit(fragmentList.size());
        mBinding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.d(TAG, "onPageScrolled: 页面滚动");
            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: 页面选择了" + position);
                // After a page change, the inherited behavior is told to update its scrolling
                // child once the pager has settled, so the sheet's drag handling follows the newly
                // shown page.
                if (behavior != null) {
                    mBinding.viewPage.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "run: 触发更新");
                            behavior.updateScrollingChild();
                        }
                    });
                }
                // Page index 2 posts one more update on top of the one above.
                if (position == 2) {
                    mBinding.viewPage.post(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "run: 触发更新");
                            behavior.updateScrollingChild();
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.magicIndicator.setBackgroundColor(Color.WHITE);

        // One title per entry of indicatorTitles; tapping a title moves the pager to that page.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return indicatorTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#C63520"));
                simplePagerTitleView.setText(indicatorTitles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBinding.viewPage.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn under the titles; only the title colour changes between
                // grey and the selected colour.
                return null;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so swipes and title selection stay in step.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPage);

        mBinding.rlWait.setVisibility(View.GONE);
        mBinding.magicIndicator.setVisibility(indicatorTitles.size() == 0 ? View.GONE : View.VISIBLE);
        mBinding.viewPage.setVisibility(View.VISIBLE);

        // Integer division picks the starting page, e.g. index 73 opens page 1; with a single page
        // the index is below 50, so page 0 opens.
        mBinding.viewPage.setCurrentItem(currentVideoIndex / 50);

        // Each page listener captures its page number and adds 50 per page to the in-page chapter,
        // e.g. chapter 23 on page 1 becomes 73; the dialog dismisses before the outer listener is
        // called.
        for (int i = 0; i < fragmentList.size(); i++) {
            final int index = i;
            VideoChapterSelect50Fragment fragment = (VideoChapterSelect50Fragment) fragmentList.get(i);
            fragment.setOnChapterSelectedListener(new VideoChapterSelect50Fragment.OnChapterSelectedListener() {
                @Override
                public void selected(int chapter) {
                    dismiss();

                    int select50 = index * 50;
                    chapter += select50;
                    if (onChapterSelectedListener != null) {
                        onChapterSelectedListener.selected(chapter);
                    }
                }
            });
        }
    }

    /**
     * Receives the chapter index over the whole list; if it is never set, a selection only
     * dismisses the dialog.
     */
    public void setOnChapterSelectedListener(OnChapterSelectedListener onChapterSelectedListener) {
        this.onChapterSelectedListener = onChapterSelectedListener;
    }

    /**
     * Callback for the chosen chapter, given as an index over the full source list.
     */
    public interface OnChapterSelectedListener {
        void selected(int chapter);
    }
}
