/*
 * Shows the unfinished video download tasks from VideoDownloadDataManager in a list and controls
 * them through the bound VideoDownloadServiceNew binder. The task list is read in onCreateView,
 * but the adapter and item clicks are set up only after the service connects, so enterManageMode,
 * reloadData and deleteSelectVideo rely on that connection having happened. The top button starts
 * or pauses all tasks according to isStartAllStatus, or in manage mode toggles selection of every
 * item. The second button deletes the selected tasks after a confirmation dialog. After each
 * service action the list is reloaded on a delay, and the button label is refreshed one second
 * after that.
 */
package com.nc.secondary.fragment;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.manage.VideoDownloadDataManager;
import com.nc.lib_coremodel.service.VideoDownloadServiceNew;
import com.nc.secondary.R;
import com.nc.secondary.adapter.VideoCacheDownloadingAdapter;
import com.nc.secondary.databinding.FragmentVideoCacheDownloadingBinding;

import java.util.List;

public class VideoOfflineLoadingFragment extends Fragment {

    private final String TAG = getClass().getSimpleName();
    /**
     * Null until onServiceConnected runs; click handlers check it before calling the service.
     */
    private VideoDownloadServiceNew.Binder mBinder;

    private FragmentVideoCacheDownloadingBinding mBinding;
    private VideoCacheDownloadingAdapter adapter;

    private boolean isManageMode = false; // 管理模式
    private boolean isSelectedAll = false; // 是否全选了
    /**
     * Set when a start-all or pause-all request is accepted and cleared 3 seconds later, or at
     * once on failure, so repeated taps in that window only show a toast.
     */
    private boolean isChanging = false; // 是否在进行任务栏的修改；

    /**
     * Replaced on every reloadData; enterManageMode reads its size to decide whether there is
     * anything to manage.
     */
    private List<VideoLocalDownloadSimple> list;

    /**
     * Null until setButtonStatus first runs; the click handler treats null like true and calls
     * startAll.
     */
    private Boolean isStartAllStatus; // true : 代表点击后是处理全部开始

    private ServiceConnection mConnection;


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_cache_downloading, container, false);
        list = VideoDownloadDataManager.getInstance().getDownloadingTask();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter needs the binder, so it is built here rather than in onCreateView, and the
        // started listener and label update depend on the same connection.
        ServiceUtils.bindService(VideoDownloadServiceNew.class, mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                mBinder = (VideoDownloadServiceNew.Binder) binder;
                initAdapter();
                // Lets the service refresh this list whenever it reports that a task has started.
                mBinder.setStartedListener(() -> reloadData());
                // The label is set one second after connecting rather than at once, so
                // hasTaskPause is read later.
                mBinding.getRoot().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setButtonStatus();
                    }
                }, 1000);
            }


            // Nothing is reset on disconnect; mBinder keeps its last value.
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);

        // 第一个按钮
        mBinding.tvOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isManageMode) { // 管理模式
                    // The label names the next action: if everything was selected (isSelectedAll
                    // true), this tap deselects all and the button then offers select-all again.
                    mBinding.tvOperate.setText(isSelectedAll ? "全选": "全不选");
                    adapter.selectAllStatus(!isSelectedAll);
                    isSelectedAll = !isSelectedAll;

                } else { // 非管理模式， 第一个按钮控制全部任务的开始与暂停

                    if (isChanging) {
                        ToastUtils.showLong("你的手速太快了，稍微等一下吧 ~ 任务正在处理中 ... ");
                        return;
                    }

                    isChanging = true;

                    if (mBinder == null) {
                        isChanging = false;
                        ToastUtils.showShort("操作失败");
                        return;
                    }

                    // 暂停全部下载
                    if (isStartAllStatus != null && !isStartAllStatus) {

                        if (mBinder.pauseAll()) { // 如果有可以暂停的任务，才更改按钮上的UI
                            ToastUtils.showLong("任务暂停中 ... ");
                            mBinding.tvOperate.setText("操作中...");

                            // Unlock at 3000 ms, reload at 1000 ms; the reload schedules
                            // setButtonStatus one second later, so the "操作中..." label lasts about
                            // 2 seconds.
                            mBinding.getRoot().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isChanging = false;
                                }
                            }, 3000); // 差不多3s后才能操作
                            mBinding.getRoot().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    reloadData();
                                }
                            }, 1000); // 1s后刷新数据
                        } else {
                            isChanging = false;
                            ToastUtils.showShort("没有可以暂停的任务");
                        }
                    } else {  // 开始全部下载
                        // Mirrors the pause branch; when startAll returns false the label and flag
                        // stay as they were.
                        if (mBinder.startAll()) {
                            ToastUtils.showLong("任务开始中 ... ");
                            mBinding.tvOperate.setText("操作中...");

                            mBinding.getRoot().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isChanging = false;
                                }
                            }, 3000); // 差不多3s后才能操作
                            mBinding.getRoot().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    reloadData();
                                }
                            }, 1000); // 1s后刷新数据

                        } else {
                            isChanging = false;
                            ToastUtils.showShort("没有可以开始的任务");
                        }
                    }
                }
            }
        });

        mBinding.tvSingleOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isManageMode) { // 删除功能， 已加入二次确认框
                    deleteSelectVideo();
                }
            }
        });
    }


    @Override
    public void onDestroyView() {
        // Nulling the connection keeps a second onDestroyView from unbinding twice.
        if (mConnection != null) {
            ServiceUtils.unbindService(mConnection);
            mConnection = null;
        }
        // Clears the callback so the service no longer calls reloadData on this fragment's views.
        if (mBinder != null) {
            mBinder.setStartedListener(null);
        }
        super.onDestroyView();
    }


    private void initAdapter() {
        // Shares the binder with the adapter, so this must run after mBinder is assigned.
        adapter = new VideoCacheDownloadingAdapter(list, mBinder);
        // One span in a vertical staggered grid lays items out as a single column.
        mBinding.recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mBinding.recyclerview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 1. 正在下载中- 点击一下就是暂停
                // 2. 暂停中- 点击进入下载中
                // 视频下载状态：1：下载中；2：失败；3：完成；4：暂停中 5：等待中

                // 1. 获取正在下载的视频列表，看看有么有当前点击task
                if (mBinder != null && mBinder.isBinderAlive() && mBinder.isThreadRunning(VideoOfflineLoadingFragment.this.adapter.getData().get(position).getVideoId())) {
                    if (mBinder != null) {
                        mBinder.pauseTask(VideoOfflineLoadingFragment.this.adapter.getData().get(position).getVideoId());
                    }
                    // 然后延时刷新界面数据
                    mBinding.getRoot().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            reloadData();
                        }
                    }, 1200);
                } else {
                    // When no download thread runs for the item, the stored status decides the
                    // action; any status other than 1 or 4 does nothing.
                    VideoLocalDownloadSimple videoInfo = VideoDownloadDataManager.getInstance().getVideoInfo(VideoOfflineLoadingFragment.this.adapter.getData().get(position).getVideoId());
                    Log.d(TAG, "onItemClick:当前状态 -- " + videoInfo.getIsVideoDownloaded());
                    // 2. 如果点击的task是下载中，状态变暂停
                    if (videoInfo.getIsVideoDownloaded() == 1) {
                        if (mBinder != null) {
                            mBinder.pauseTask(videoInfo.getVideoId());
                        }
                        // 然后延时刷新界面数据
                        mBinding.getRoot().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reloadData();
                            }
                        }, 1200);
                    } else if (videoInfo.getIsVideoDownloaded() == 4) {  // 3. 如果点击的task是暂停中，状态变下载中
                        // A paused task is restarted, and the reload waits 2000 ms instead of the
                        // 1200 ms used after pausing.
                        if (mBinder != null) {
                            mBinder.startTask(videoInfo.getVideoId());
                        }
                        // 然后延时刷新界面数据
                        mBinding.getRoot().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reloadData();
                            }
                        }, 2000);

                    }
                }
            }
        });
    }


    // 根据是否有暂停的任务设置按钮文字
    private void setButtonStatus() {
        if (mBinder == null) {
            return;
        }

        // The assignment stores the result so the top button's click handler later chooses
        // startAll when paused tasks exist and pauseAll otherwise.
        if (isStartAllStatus = mBinder.hasTaskPause()) {
            mBinding.tvOperate.setText("全部开始");
        } else {
            mBinding.tvOperate.setText("全部暂停");
        }
    }


    // 删除选中任务的列表以及视频文件
    private void deleteSelectVideo() {
        // An empty or null selection stops here with a toast and no dialog.
        List<VideoLocalDownloadSimple> allSelectedData = adapter.getAllSelectedData();

        if (allSelectedData == null || allSelectedData.size() == 0) {
            ToastUtils.showShort("没有选择任何数据，无法删除");
            return;
        }

        // Deletion is wired to the negative button labelled as confirmation; the positive button
        // has no listener and only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle("确认删除？")
                .setMessage("你确定删除选择的" + allSelectedData.size() + "个下载任务吗？删除后，会释放一定的磁盘空间，已经下载的任务也会被永久移除。")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        doDeleteVideo();
                    }
                })
                .setPositiveButton("再想想", null)
                .create().show();
    }


    private void doDeleteVideo() {
        // The selection is captured first and then passed to removedSelectedData, after the data
        // manager has deleted those records.
        List<VideoLocalDownloadSimple> allSelectedData = adapter.getAllSelectedData();
        // 1. 从数据中删除列表信息
        VideoDownloadDataManager.getInstance().deleteVideo(adapter.getAllSelectedData());

        // 2. 从adapter中删除数据项
        adapter.removedSelectedData(allSelectedData);
    }


    public boolean enterManageMode() {
        // Returns false with no state change when there are no tasks, so the caller can tell
        // manage mode was not entered.
        if (list.size() == 0) {
            return false;
        }

        // Requires the adapter, which exists only after the service has connected.
        adapter.setManagaMode(true);
        isManageMode = true;

        changeManageUI();
        return true;
    }


    public void quitMangeMode() {
        adapter.setManagaMode(false);
        isManageMode = false;
        // Resetting the flag makes the select button start from select-all the next time manage
        // mode is entered.
        isSelectedAll = false;
        changeManageUI();
    }


    // 管理模式，需要显示选择框，按钮也要改变
    private void changeManageUI() {
        // Leaving manage mode shows the label matching isStartAllStatus, the same flag the
        // click handler reads to choose between startAll and pauseAll.
        mBinding.tvOperate.setText(isManageMode ? "全选" : (isStartAllStatus != null && !isStartAllStatus ? "全部暂停" : "全部开始"));
        // Outside manage mode the second button shows a fixed label; its click handler acts only
        // in manage mode.
        mBinding.tvSingleOperate.setText(isManageMode ? "删除" : "同时缓存个数(1)");
    }


    public void reloadData() {
        // Updates both the field and the adapter, so later size checks see the fresh list.
        adapter.setNewData(list = VideoDownloadDataManager.getInstance().getDownloadingTask());
        // The button label follows one second after the data, using the service's current paused
        // state.
        mBinding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                setButtonStatus();
            }
        }, 1000);
    }

}
