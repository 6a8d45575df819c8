/*
 * Shows a list of video sources as chips in a scrolling grid and reports the tapped position to a
 * listener. generateBundle turns the list into a JSON string and stores it with the chosen index.
 * onCreate reads both back, and uses an empty list when no arguments or list are present.
 * onViewCreated builds the adapter from that list and index and routes item clicks to the
 * listener. Taps do nothing unless setOnChapterSelectedListener was called first.
 */
package com.nc.player.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nc.lib_coremodel.CoreModelApplication;
import com.nc.lib_coremodel.bean.video.VideoSourceBean;
import com.nc.player.R;
import com.nc.player.adapter.VideoSelectChapterAdapter;
import com.nc.player.databinding.FragmentVideoDownload50Binding;

import java.util.ArrayList;
import java.util.List;

public class VideoChapterSelect50Fragment extends Fragment {

    private final String TAG = getClass().getSimpleName();

    private interface Extra {
        String EXTRA_DATA_LIST = "data_list";
        String VIDEO_SELECT_INDEX = "video_index";
    }

    private FragmentVideoDownload50Binding mBinding;
    private List<VideoSourceBean> videoSourceList;
    /**
     * Stays -1 when no arguments were passed. It is handed to the adapter as the selected index.
     */
    private int index = -1;

    public interface OnChapterSelectedListener {
        void selected(int index);
    }

    /**
     * The keys used here must match the ones onCreate reads. The list travels as a JSON string,
     * not as parcelable objects.
     */
    public static Bundle generateBundle(List<VideoSourceBean> videoSourceList, int index) {
        Bundle bundle = new Bundle();
        bundle.putString(Extra.EXTRA_DATA_LIST, new Gson().toJson(videoSourceList));
        bundle.putInt(Extra.VIDEO_SELECT_INDEX, index);
        return bundle;
    }
 
    private OnChapterSelectedListener onChapterSelectedListener;

    private VideoSelectChapterAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // VideoSourceBean objects and not plain maps.
            videoSourceList = new Gson().fromJson(bundle.getString(Extra.EXTRA_DATA_LIST)
                    , new TypeToken<List<VideoSourceBean>>(){}.getType());
            index = bundle.getInt(Extra.VIDEO_SELECT_INDEX);
        }

        // Ensures the adapter never receives a null list.
        if (videoSourceList == null) {
            videoSourceList = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the same layout that VideoDownload50Fragment uses, so both rely on a
        // recyclerView with that id.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_download_50, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new VideoSelectChapterAdapter(videoSourceList, index);
        mBinding.recyclerView.setLayoutManager(getLayoutManager());
        mBinding.recyclerView.setAdapter(adapter);
        // Passes the click position on unchanged. It lines up with videoSourceList because the
        // adapter was built from that list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onChapterSelectedListener != null) {
                    onChapterSelectedListener.selected(position);
                }
            }
        });
    }

    /**
     * Builds a new manager on each call, from the application context rather than the fragment's
     * context, with scrolling enabled.
     */
    private ChipsLayoutManager getLayoutManager() {
        return ChipsLayoutManager.newBuilder(CoreModelApplication.getContext())
                .setScrollingEnabled(true)
                .setOrientation(1)
                .setRowStrategy(1)
                .build();
    }

    /**
     * The listener is read when a tap happens, so setting it after the view is created still
     * works.
     */
    public void setOnChapterSelectedListener(OnChapterSelectedListener onChapterSelectedListener) {
        this.onChapterSelectedListener = onChapterSelectedListener;
    }

}
