/*
 * Lists a video's sources as selectable chips for download and flags the ones that are already
 * queued. generateBundle stores the list as JSON together with the video id, and onCreate reads
 * them back. onViewCreated asks VideoDownloadDataManager about each source and builds a boolean
 * list that runs parallel to the sources; both lists are handed to VideoDownloadChapterAdapter.
 * Selection changes raised by the adapter are passed on to onDataChangeSelectedListener. The
 * IVideoDownload50Fragment methods and selectAllVideo all delegate to the adapter, so they need
 * onViewCreated to have run first.
 */
package com.nc.player.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.common.base.BaseLazyBindingFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nc.lib_coremodel.CoreModelApplication;
import com.nc.lib_coremodel.bean.video.VideoQualityBean;
import com.nc.lib_coremodel.bean.video.VideoSourceBean;
import com.nc.lib_coremodel.manage.VideoDownloadDataManager;
import com.nc.player.R;
import com.nc.player.adapter.VideoDownloadChapterAdapter;
import com.nc.player.databinding.FragmentVideoDownload50Binding;

import java.util.ArrayList;
import java.util.List;

public class VideoDownload50Fragment extends BaseLazyBindingFragment<FragmentVideoDownload50Binding>
        implements IVideoDownload50Fragment {

    private final String TAG = getClass().getSimpleName();

    private interface Extra {
        String EXTRA_DATA_LIST = "data_list";
        String VIDEO_ID = "video_id";
    }

    public static Bundle generateBundle(List<VideoSourceBean> videoSourceList, long video_id){
        Bundle bundle = new Bundle();
        bundle.putString(Extra.EXTRA_DATA_LIST, new Gson().toJson(videoSourceList));
        bundle.putLong(Extra.VIDEO_ID, video_id);
        return bundle;
    }

    public interface OnDataChangeSelectedListener {
        void changed();
    }

    private OnDataChangeSelectedListener onDataChangeSelectedListener;

    private VideoDownloadChapterAdapter adapter;

    private List<VideoSourceBean> videoSourceList;

    /**
     * Boxed, so it stays null when no arguments were passed.
     */
    private Long video_id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments outlive a recreation, so they are read on every creation.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String dataList = bundle.getString(Extra.EXTRA_DATA_LIST);
            videoSourceList = new Gson().fromJson(dataList, new TypeToken<List<VideoSourceBean>>(){}.getType());
            // getLong returns 0 if the key is absent from a non-null bundle.
            video_id = bundle.getLong(Extra.VIDEO_ID);
        }

        if (videoSourceList == null) {
            videoSourceList = new ArrayList<>();
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_video_download_50;
    }

    /**
     * Left empty; the data comes from the arguments in onCreate instead.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "setAdapter: videoSourceList == ? " + (videoSourceList == null));
        // Download-task state of each chapter, keyed by video id + chapter name
        List<Boolean> arr = new ArrayList<>();
        // Entry i of arr matches entry i of videoSourceList. For example, video_id 42 and a source
        // named "ep1" are checked under the key "42ep1".
        for (VideoSourceBean videoSourceBean : videoSourceList) {
            arr.add(VideoDownloadDataManager.getInstance().
                    checkVideoIsInDownloadTask(video_id + videoSourceBean.name));
        }

        // Both lists are built from the same loop, so they have equal length.
        adapter = new VideoDownloadChapterAdapter(videoSourceList, arr);
        // Passes adapter selection changes on to the outer listener. The outer listener is read
        // when the event fires.
        adapter.setOnDataChangeSelectedListener(new VideoDownloadChapterAdapter.OnDataChangeSelectedListener() {
            @Override
            public void changed() {
                if (onDataChangeSelectedListener != null) {
                    onDataChangeSelectedListener.changed();
                }
            }
        });
        // Uses the same chip layout setup as VideoChapterSelect50Fragment.
        mBinding.recyclerView.setLayoutManager(getLayoutManager());
        mBinding.recyclerView.setAdapter(adapter);
    }

    private ChipsLayoutManager getLayoutManager() {
        return ChipsLayoutManager.newBuilder(CoreModelApplication.getContext())
                .setScrollingEnabled(true)
                .setOrientation(1)
                .setRowStrategy(1)
                .build();
    }

    /**
     * Replaces the adapter data with 100 generated sources, each with four qualities. (j + 1) *
     * 240 gives 240P, 480P, 720P and 960P. It needs the adapter to exist.
     */
    private void loadFackData() {
        List<VideoSourceBean> sourceList = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            VideoSourceBean bean = new VideoSourceBean();
            bean.name = "测试" + (i + 1);
            List<VideoQualityBean> list = new ArrayList<>();
            for (int j = 0; j < 4; j++) {
                VideoQualityBean qualityBean = new VideoQualityBean();
                qualityBean.quality = (j + 1) * 240 + "P";
                list.add(qualityBean);
            }
            bean.list = list;
            sourceList.add(bean);
        }
        adapter.setNewData(sourceList);
    }

    @Override
    public List<VideoSourceBean> selectVideoSource() {
        // Returns whatever the adapter reports as selected. It needs the adapter that
        // onViewCreated creates.
        return adapter.getSelectedVideo();
    }

    @Override
    public void selectedStatusAlreadyAddToDownloadTaskCenter() {
        // Tells the adapter that the current selection has been added to the download tasks.
        adapter.selectedAddToDownload();
    }

    @Override
    public void cancelSelected() {
        // Notifies the listener after clearing so the caller's view of the selection refreshes.
        adapter.cancelAllSelected();
        if (onDataChangeSelectedListener != null)
            onDataChangeSelectedListener.changed();
    }

    public void setOnDataChangeSelectedListener(OnDataChangeSelectedListener onDataChangeSelectedListener) {
        this.onDataChangeSelectedListener = onDataChangeSelectedListener;
    }

    /**
     * Unlike cancelSelected, this sends no notice itself; any change notice depends on the
     * adapter.
     */
    public void selectAllVideo() {
        adapter.selectAll();
    }

}
