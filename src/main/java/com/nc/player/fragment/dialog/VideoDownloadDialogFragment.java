/*
 * Shows a bottom-sheet dialog where the user picks episodes of one video to download at a chosen
 * definition. The arguments carry that definition name and the video details. When the view is
 * created, the episode list is split into pages of up to 50 child fragments, kept in static lists
 * along with the indicator titles, and the pager and tab strip are built from them. Each page
 * reports selection changes through a listener, which recomputes the combined selection and
 * switches the two bottom buttons between select-all/view-cache and cancel-all/start-cache.
 * Starting the cache turns each selected episode into a download record, stores the records
 * through the download data manager, then binds or reuses the download service to start them
 * before dismissing and opening the offline cache screen.
 */
package com.nc.player.fragment.dialog;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.adapter.FragmentAdapter;
import com.common.utils.FileSizeConvertUtils;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.bean.video.VideoQualityBean;
import com.nc.lib_coremodel.bean.video.VideoSourceBean;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.manage.VideoDownloadDataManager;
import com.nc.lib_coremodel.service.VideoDownloadServiceNew;
import com.nc.player.R;
import com.nc.player.databinding.DialogfragmentDownloadVideoSelectBinding;
import com.nc.player.fragment.VideoDownload50Fragment;
import com.nc.player.fragment.dialog.base.ViewPagerBottomSheetBehavior;
import com.nc.player.fragment.dialog.base.ViewPagerBottomSheetDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class VideoDownloadDialogFragment extends ViewPagerBottomSheetDialogFragment<DialogfragmentDownloadVideoSelectBinding> {

    public static final String EXTRA_VIDEO_DETAILS_BEAN = "video_details_bean";
    /**
     * This key holds the definition name shown in the header; the same name is matched against
     * each episode's quality list when the tasks are built.
     */
    public static final String EXTRA_DEFINIION_NAME = "definition_name";

    private final String TAG = getClass().getSimpleName();

    private String currentVideoSelectedDefinition;
    private VideoDetailsBean videoDetails;
    /**
     * Both lists are static, so they belong to the class rather than to one dialog.
     * dealDetailsInfo replaces them with fresh lists whenever a dialog's view is created, and the
     * pager, the indicator and every selection method read them afterwards. indicatorTitles stays
     * empty when all episodes fit on one page.
     */
    private static List<String> indicatorTitles = new ArrayList<>();
    private static List<Fragment> fragmentList = new ArrayList<>();

    /**
     * After onViewCreated this refers to videoDetails.source itself, and each page receives a
     * subList view of it.
     */
    private List<VideoSourceBean> currentVideoSourceList = new ArrayList<>();

    /**
     * Field initializers run when the instance is constructed, so these two labels reflect the
     * free external storage and the size of the download folder at that moment, not at the time
     * the sheet is shown.
     */
    String availableStorageSize = FileSizeConvertUtils.byte2FitMemorySize(new File(PathUtils.getExternalStoragePath()).getFreeSpace());
    String userDownloadSize = FileUtils.getSize(ConfigConstant.DOWNLOAD_DIR);

    /**
     * Kept after the first bind so that a later start in the same dialog reuses it while it is
     * still alive.
     */
    private VideoDownloadServiceNew.Binder binder;

    /**
     * Pairs with onCreate, which reads both values back under these keys; the video details travel
     * as a Parcelable.
     */
    public static  Bundle createArguments(String definitionName, VideoDetailsBean videoDetails){
        Bundle args=new Bundle();
        args.putString(EXTRA_DEFINIION_NAME,definitionName);
        args.putParcelable(EXTRA_VIDEO_DETAILS_BEAN,videoDetails);
        return args;
    }


    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view == null) {
            return;
        }
        // Posted so that the sheet's parent is laid out inside the CoordinatorLayout and carries
        // its behavior before the behavior is read.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            ViewPagerBottomSheetBehavior behavior = (ViewPagerBottomSheetBehavior) params.getBehavior();
            if (behavior != null) {
                // Turns hiding off on the sheet's behavior.
                behavior.setHideable(false);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialogfragment_download_video_select;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments=getArguments();
        // Without arguments the dialog dismisses itself and shows a toast saying there is no data
        // for the download info.
        if(arguments==null){
            dismiss();
            ToastUtils.showShort("数据为空，无法显示下载信息");
            return;
        }

        currentVideoSelectedDefinition=arguments.getString(EXTRA_DEFINIION_NAME);
        videoDetails= arguments.getParcelable(EXTRA_VIDEO_DETAILS_BEAN);
    }

    /**
     * True while at least one episode is selected on any page. Only changeButtonStyle sets it, and
     * both bottom buttons branch on it.
     */
    private boolean isSelectedOne = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.rlClose.setOnClickListener(v -> VideoDownloadDialogFragment.this.dismiss());
        mBinding.tvDefinition.setText(currentVideoSelectedDefinition);

        // dealDetailsInfo splits this list, so it has to be assigned first.
        currentVideoSourceList=videoDetails.source;
        dealDetailsInfo();
        Log.d(TAG, "onViewCreated: 可用空间" + userDownloadSize + "/" + availableStorageSize);

        mBinding.tvStroageUsed.setText(userDownloadSize);
        mBinding.tvStroageAvariable.setText(availableStorageSize);
        // With a selection, the left button clears every page; without one, it selects all
        // episodes on the visible page only.
        mBinding.btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectedOne) {
                    cancelAllSelected();
                } else {
                    selectedAll();
                }
            }
        });
        // With a selection, the right button starts caching; without one, it closes the dialog and
        // opens the offline cache screen with 0 as its argument.
        mBinding.btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelectedOne) {
                    startSaveVideoNewer();
                } else {
                    VideoDownloadDialogFragment.this.dismiss();
                    ARouterNavigator.navigateOfflineCache(getActivity(),0);
                }
            }
        });
        // Sets the first labels from whatever the pages report at this point.
        changeButtonStyle();

    }


    private List<VideoSourceBean> allSelectedVideoSourceBean;

    /**
     * Rebuilds the combined selection from scratch by asking each page for its selected sources,
     * so it stays current after a change on any page. A page that throws, for example one that is
     * not a VideoDownload50Fragment, is logged and skipped. Zero selected gives select all / view
     * cache and clears isSelectedOne; one or more gives cancel all / start cache.
     */
    private void changeButtonStyle() {
        allSelectedVideoSourceBean = new ArrayList<>();
        for (Fragment fragment : fragmentList) {
            if (fragment ==null){
                continue;
            }
            try {
                VideoDownload50Fragment videoDownload50Fragment = (VideoDownload50Fragment) fragment;
                List<VideoSourceBean> selected = videoDownload50Fragment.selectVideoSource();
                allSelectedVideoSourceBean.addAll(selected);
            } catch (Exception e) {
                Log.d(TAG, "出现异常了: " + e.getMessage());
            }
        }
        Log.d(TAG, "changeButtonStyle: " + allSelectedVideoSourceBean.size());
        if (allSelectedVideoSourceBean.size() == 0) {
            mBinding.btnLeft.setText("全选");
            mBinding.btnRight.setText("查看缓存");
            isSelectedOne = false;
        } else {
            mBinding.btnLeft.setText("全部取消");
            mBinding.btnRight.setText("开始缓存");
            isSelectedOne = true;
        }

    }

    /**
     * Reads the selections again from each page rather than using allSelectedVideoSourceBean. A
     * null page ends the whole call with a failure toast before any task is saved. A page that
     * throws shows the same toast, but the loop goes on with the remaining pages.
     */
    private void startSaveVideoNewer() {
        List<VideoSourceBean> allSelected = new ArrayList<>();
        if (VideoDownloadDialogFragment.fragmentList != null && VideoDownloadDialogFragment.fragmentList.size() != 0) {
            for (Fragment fragment : VideoDownloadDialogFragment.fragmentList) {
                if (fragment ==null){
                    ToastUtils.showShort("创建下载任务失败");
                    return;
                }
                try {
                    VideoDownload50Fragment videoDownload50Fragment = (VideoDownload50Fragment) fragment;
                    List<VideoSourceBean> selected = videoDownload50Fragment.selectVideoSource();
                    allSelected.addAll(selected);
                    // Marks the episodes just read from this page as added to the download task
                    // center.
                    videoDownload50Fragment.selectedStatusAlreadyAddToDownloadTaskCenter();
                } catch (Exception e) {
                    ToastUtils.showShort("创建下载任务失败");
                    Log.d(TAG, "出现异常了: " + e.getMessage());
                }
            }

            if(allSelected.size()==0){
                ToastUtils.showShort("没有选择视频，无法创建下载任务");
                return;
            }
            // For example, three chosen episodes give a toast saying that 3 videos were added to
            // the download list.
            ToastUtils.showShort(allSelected.size() + "个视频添加到下载列表");



            List<VideoLocalDownloadSimple> simples = new ArrayList<>();

            for (VideoSourceBean bean : allSelected) {
                //bean  为需要下载的视频名词，需要进一步判断他的视频下载地址

                VideoLocalDownloadSimple simple = new VideoLocalDownloadSimple();
                //以清晰度进行筛选
                int result = VideoDownloadDataManager.findDefinitionIndexInOriginalSource(bean.list, currentVideoSelectedDefinition);
                VideoQualityBean quality;
                if (result == -1) {
                    //找不到与其相应的清晰度 使用列表中最后一个清晰度下载
                    quality = bean.list.get(bean.list.size() - 1);
                } else {
                    //说明返回了一个正确比较结果
                    quality = bean.list.get(result);
                }
                //根据上一步筛选出的list中的bean
                simple.setDefinitionName(quality.quality);
                simple.setDefinitionUrl(quality.steam);
                // The flag is 1 only when the stream URL ends exactly in ".m3u8"; a URL with a
                // query after the extension, such as "a.m3u8?k=1", gets 0.
                simple.setIsM3u8Protocol((quality.steam.endsWith(".m3u8")) ? 1 : 0);
                simple.setChapterName(bean.name);
                simple.setIsVideoDownloaded(0);
                // The id is the details id with the chapter name appended as text, so id "42" and
                // chapter "7" give "427". The display name below is the details name, two spaces,
                // then the chapter name.
                simple.setVideoId(videoDetails.id+bean.name);//  bean.name 为章节名称
                simple.setTitle(videoDetails.title);
                simple.sethLogo(videoDetails.hLogo);
                simple.setsLogo(videoDetails.sLogo);
                simple.setInfo(videoDetails.info);
                simple.setTotal(videoDetails.total);
                simple.setType(videoDetails.type);
                simple.setName(videoDetails.name+"  "+bean.name);//  bean.name 为章节名称
                simple.setIsVideoDownloaded(0);
                simples.add(simple);
            }

            // The boolean result only goes to the log; the flow that follows runs the same either
            // way.
            boolean res=VideoDownloadDataManager.getInstance().addNewDownloadTasks(simples);

            Log.d(TAG, "任务保存"+ (res?"成功":"失败"));


            // BIND_AUTO_CREATE creates the service if it is not running. The connection arrives
            // asynchronously, so in that branch the dialog stays up until onServiceConnected tells
            // the service to add the new tasks, then dismisses it and navigates.
            if(binder==null || !binder.isBinderAlive()){
                //需要进行绑定
                ServiceUtils.bindService(VideoDownloadServiceNew.class, new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        // The cast requires the service's onBind to return a
                        // VideoDownloadServiceNew.Binder. The binder is stored so the else branch
                        // can reuse it next time.
                        binder= (VideoDownloadServiceNew.Binder) service;
                        binder.addNewTask();
                        VideoDownloadDialogFragment.this.dismiss();
                        ARouterNavigator.navigateOfflineCache(getActivity(),0);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {

                    }
                }, Service.BIND_AUTO_CREATE);
            }else{
                //已经绑定 直接调用服务方法
                binder.addNewTask();
                VideoDownloadDialogFragment.this.dismiss();
                ARouterNavigator.navigateOfflineCache(getActivity(),0);
            }

            // After the tasks are handed over, each page is marked again and changeButtonStyle
            // recomputes the labels from what each page then reports. A null page ends this loop
            // early.
            for (Fragment fragment : fragmentList) {
                if (fragment ==null){
                    return;
                }
                try {
                    VideoDownload50Fragment videoDownload50Fragment = (VideoDownload50Fragment) fragment;
                    videoDownload50Fragment.selectedStatusAlreadyAddToDownloadTaskCenter();
                    changeButtonStyle();
                } catch (Exception e) {
                    Log.d(TAG, "出现异常了: " + e.getMessage());
                }
            }

        } else {
            // An empty page list gives a failure toast and saves nothing.
            ToastUtils.showShort("创建下载任务失败");
        }

    }


    /**
     * Casts the page at the pager's current index directly and selects all of its episodes; other
     * pages keep their selection.
     */
    private void selectedAll() {
        if (VideoDownloadDialogFragment.fragmentList != null && VideoDownloadDialogFragment.fragmentList.size() != 0) {
            VideoDownload50Fragment videoDownload50Fragment = (VideoDownload50Fragment) VideoDownloadDialogFragment.fragmentList.get(mBinding.viewPage.getCurrentItem());
            if (videoDownload50Fragment != null) {
                videoDownload50Fragment.selectAllVideo();
            }
        }
    }

    /**
     * Clears the selection on every page, skipping null entries and logging any page that throws.
     */
    private void cancelAllSelected() {
        if (VideoDownloadDialogFragment.fragmentList != null && VideoDownloadDialogFragment.fragmentList.size() != 0) {
            for (Fragment fragment : VideoDownloadDialogFragment.fragmentList) {
                if (fragment ==null){
                    continue;
                }
                try {
                    VideoDownload50Fragment videoDownload50Fragment = (VideoDownload50Fragment) fragment;
                    videoDownload50Fragment.cancelSelected();
                } catch (Exception e) {
                    Log.d(TAG, "出现异常了: " + e.getMessage());
                }
            }
        }
    }


    /**
     * Splits the sources into pages of 50. For example, 120 episodes give pages "1~50", "51~100"
     * and "101~120", while 50 or fewer give a single untitled page.
     */
    private void dealDetailsInfo() {
        VideoDownloadDialogFragment.fragmentList = new ArrayList<>();
        VideoDownloadDialogFragment.indicatorTitles = new ArrayList<>();

        boolean needExtraSelection = false;
        // The test is strictly greater than 50, so exactly 50 episodes still use the single-page
        // path.
        if (currentVideoSourceList != null && currentVideoSourceList.size() > 50) {
            needExtraSelection = true;
        }

        if (needExtraSelection) {
            // Rounds up the partial last page: 120 / 50.0 is 2.4, which gives 3 pages, and 100
            // gives exactly 2.
            int fragmentcount = (int) (Math.ceil(currentVideoSourceList.size() / 50.0f));
            for (int i = 0; i < fragmentcount; i++) {
                VideoDownload50Fragment fragment = restoredPage(i);
                fragment.setOnDataChangeSelectedListener(new VideoDownload50Fragment.OnDataChangeSelectedListener() {
                    @Override
                    public void changed() {
                        changeButtonStyle();
                    }
                });
                String title = "";
                if (i == fragmentcount - 1) {
                    //最后一个
                    title = i * 50 + 1 + "~" + currentVideoSourceList.size();
                    fragment.setArguments(VideoDownload50Fragment.generateBundle(currentVideoSourceList.subList(i * 50, currentVideoSourceList.size()),
                            Long.parseLong(videoDetails.id)));
                } else {
                    title = i * 50 + 1 + "~" + (i + 1) * 50;
                    fragment.setArguments(VideoDownload50Fragment.generateBundle(currentVideoSourceList.subList(i * 50, (i + 1) * 50),
                            Long.parseLong(videoDetails.id)));
                }
                VideoDownloadDialogFragment.indicatorTitles.add(title);
                VideoDownloadDialogFragment.fragmentList.add(fragment);
            }
            VideoDownloadDialogFragment videoDownloadSelectDialog = VideoDownloadDialogFragment.this;
            // The multi-page path posts building the pager to the root view's queue, while the
            // single-page path builds it at once.
            mBinding.getRoot().post(() -> videoDownloadSelectDialog.changeUiToShow());
        } else {
            // A single page gets the whole list and adds no title, which later hides the
            // indicator.
            VideoDownload50Fragment fragment = restoredPage(0);
            fragment.setArguments(VideoDownload50Fragment.generateBundle(currentVideoSourceList,
                    Long.parseLong(videoDetails.id)));
            fragment.setOnDataChangeSelectedListener(new VideoDownload50Fragment.OnDataChangeSelectedListener() {
                @Override
                public void changed() {
                    changeButtonStyle();
                }
            });
            VideoDownloadDialogFragment.fragmentList.add(fragment);
            changeUiToShow();
        }
    }


    /**
     * After a recreation the pager shows the page it restored under its own tag, so that one is kept.
     */
    private VideoDownload50Fragment restoredPage(int position) {
        Fragment restored = FragmentAdapter.restoredPage(getChildFragmentManager(), mBinding.viewPage.getId(), position);
        // A null or other-typed result yields a new page; dealDetailsInfo then gives it fresh
        // arguments and a listener in either case.
        return restored instanceof VideoDownload50Fragment ? (VideoDownload50Fragment) restored : new VideoDownload50Fragment();
    }

    /**
     * Builds a new adapter over fragmentList on each call and adds one more page change listener
     * each time.
     */
    private void changeUiToShow() {
        FragmentAdapter adapter = new FragmentAdapter(getChildFragmentManager(), VideoDownloadDialogFragment.fragmentList);
        mBinding.viewPage.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps every page within the range the pager
        // retains, so pages are not torn down when swiped away.
        mBinding.viewPage.setOffscreenPageLimit(VideoDownloadDialogFragment.fragmentList.size());
        mBinding.viewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // behavior here is the field inherited from the base dialog, not the local
                // variable in onStart. updateScrollingChild is posted so that it runs after the
                // pager has switched to the new page.
                if (behavior != null) {
                    mBinding.viewPage.post(new Runnable() {
                        @Override
                        public void run() {
                            behavior.updateScrollingChild();
                        }
                    });
                }
                // Index 2, the third page, gets one more posted update and a log line.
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

        // Makes one title per entry in indicatorTitles, gray when idle and shifting to the
        // selected color. Tapping a title moves the pager to that index, and since getIndicator
        // returns null no indicator is supplied.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return VideoDownloadDialogFragment.indicatorTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.GRAY);
                simplePagerTitleView.setSelectedColor(Color.parseColor("#C63520"));
                simplePagerTitleView.setText(VideoDownloadDialogFragment.indicatorTitles.get(index));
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
                return null;
            }
        });
        mBinding.magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager, which forwards scroll and selection events so the
        // highlighted title follows the page.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPage);

        // Replaces the waiting view with the content; the indicator is hidden when there are no
        // titles, which is the single-page case.
        mBinding.rlWait.setVisibility(View.GONE);
        mBinding.magicIndicator.setVisibility((VideoDownloadDialogFragment.indicatorTitles.size() == 0 ? View.GONE : View.VISIBLE));
        mBinding.viewPage.setVisibility(View.VISIBLE);
        mBinding.llStroageSize.setVisibility(View.VISIBLE);
        mBinding.bottomButton.setVisibility(View.VISIBLE);

    }
}
