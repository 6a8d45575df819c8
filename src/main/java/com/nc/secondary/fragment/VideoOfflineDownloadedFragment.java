/*
 * Lists videos whose downloads have finished and lets the user select and delete them. The list is
 * fetched from VideoDownloadDataManager in onCreateView and given to the adapter in onViewCreated;
 * reloadData fetches it again. The host turns the manage bar on and off with enterManageMode and
 * quitMangeMode. The select-all toggle and the delete button work on the adapter's selection.
 * Delete asks for confirmation first, then removes the videos from the manager and from the
 * adapter.
 */
package com.nc.secondary.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.manage.VideoDownloadDataManager;
import com.nc.secondary.R;
import com.nc.secondary.adapter.VideoCacheDownloadedAdapter;
import com.nc.secondary.databinding.FragmentVideoCacheDownloadedBinding;

import java.util.List;

/**
 * 已经完全下载的视频列表
 */
public class VideoOfflineDownloadedFragment extends Fragment {

    private FragmentVideoCacheDownloadedBinding mBinding;

    /**
     * Whether the last select-all click selected everything; each click flips it.
     */
    private boolean isSelectedAll = false;

    /**
     * Finished tasks handed to the adapter; enterManageMode checks its size.
     */
    private List<VideoLocalDownloadSimple> list;
    private VideoCacheDownloadedAdapter adapter;

    public VideoOfflineDownloadedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_cache_downloaded,
                container, false);

        // Fetched here so onViewCreated can build the adapter from it.
        list = VideoDownloadDataManager.getInstance().getFinishedTasks();

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new VideoCacheDownloadedAdapter(list);
        // A staggered grid with one span lays the items out as a plain vertical list.
        mBinding.recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        mBinding.recyclerview.setAdapter(adapter);

        mBinding.tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label shows what the next click will do: after selecting all it reads "全不选"
                // (select none), after clearing it reads "全选" (select all).
                mBinding.tvSelectAll.setText(isSelectedAll ? "全选" : "全不选");
                adapter.selectAllStatus(!isSelectedAll);
                isSelectedAll = !isSelectedAll;
            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteSelectVideo();
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the local player with the video id of the clicked row, read from the
                // fragment's adapter field.
                ARouterNavigator.navigateLocalVideoPlayerActivity(getContext(), VideoOfflineDownloadedFragment.this.adapter.getData().get(position).getVideoId());
            }
        });
    }

    private void deleteSelectVideo(){
        List<VideoLocalDownloadSimple> selectedList = adapter.getAllSelectedData();
        // With nothing selected only a toast is shown and no dialog opens.
        if(selectedList == null || selectedList.size() == 0){
            ToastUtils.showShort("没有选择任何数据，无法删除");
            return;
        }

        new AlertDialog.Builder(getContext())
                .setTitle("确认删除？")
                .setMessage("你确定删除选择的" + selectedList.size() + "个视频吗？删除后，会释放一定的磁盘空间，但是无法再使用离线观看功能")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        doDeleteVideo();
                    }
                })
                .setPositiveButton("再想想", null)
                .create()
                .show();
    }

    private void doDeleteVideo(){
        // The selection is read again at confirmation, then removed from storage through the
        // manager and from the list shown.
        final List<VideoLocalDownloadSimple> selectedList = adapter.getAllSelectedData();

        VideoDownloadDataManager.getInstance().deleteVideo(adapter.getAllSelectedData());

        adapter.removedSelectedData(selectedList);
    }

    // 返回的boolean 表示能不能进入管理模式. 如果要进入管理模式，则必须要有数据
    public boolean enterManageMode() {
        // Needs onCreateView to have set list; it returns false while no finished videos exist.
        if(list.size() == 0)
            return false;

        adapter.setManagaMode(true);
        mBinding.llManage.setVisibility(View.VISIBLE);
        return true;
    }

    public void quitMangeMode() {
        adapter.setManagaMode(false);
        mBinding.llManage.setVisibility(View.GONE);
    }

    /**
     * Replaces the adapter's data with a fresh fetch, so enterManageMode then checks the new list.
     */
    public void reloadData() {
        list = VideoDownloadDataManager.getInstance().getFinishedTasks();
        adapter.setNewData(list);
    }
}
