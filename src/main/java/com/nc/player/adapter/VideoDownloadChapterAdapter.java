/*
 * Multi-select list of chapters for queuing downloads. Two Boolean lists parallel the data by
 * index. videoSelectStatusList holds the ticked state, and videoIsDownloadTask marks chapters
 * already queued, which show a status icon and cannot be ticked. resetData rebuilds the ticked
 * list as all false, and both cancelAllSelected and selectAll start from it. selectedAddToDownload
 * turns ticked entries into queued ones and unticks them. Tapping a row or calling selectAll
 * reports through OnDataChangeSelectedListener so callers can re-read getSelectedVideo.
 */
package com.nc.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nc.lib_coremodel.bean.video.VideoSourceBean;
import com.nc.player.R;

import java.util.ArrayList;
import java.util.List;

public class VideoDownloadChapterAdapter extends BaseQuickAdapter<VideoSourceBean, BaseViewHolder> {

    private OnDataChangeSelectedListener onDataChangeSelectedListener;
    /**
     * 选择状态
     */
    private List<Boolean> videoSelectStatusList;
    /**
     * Supplied by the caller and written in place by selectedAddToDownload, so the caller's list
     * object sees those changes.
     */
    private List<Boolean> videoIsDownloadTask;

    public VideoDownloadChapterAdapter() {
        super(R.layout.item_video_downloaded_item, new ArrayList<VideoSourceBean>());
    }

    public VideoDownloadChapterAdapter(List<VideoSourceBean> data, List<Boolean> videoIsDownloadTask) {
        super(R.layout.item_video_downloaded_item, data);
        // resetData sizes the ticked list from getData(), so it must run after super has stored
        // the data.
        resetData();
        this.videoIsDownloadTask = videoIsDownloadTask;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSourceBean item) {
        TextView ivData = helper.getView(R.id.iv_data);
        ImageView ivVideoStatus = helper.getView(R.id.iv_video_status);
        // Both Boolean lists are indexed by this adapter position, so they must stay the same
        // length and order as the data list.
        ivVideoStatus.setVisibility(videoIsDownloadTask.get(helper.getAdapterPosition()) ? View.VISIBLE : View.GONE);

        ivData.setText(item.name);
        ivData.setActivated(videoSelectStatusList.get(helper.getAdapterPosition()));
        ivData.setOnClickListener(v -> {

            //判断这个视频是否已经正在下载队列中了
            if (videoIsDownloadTask.get(helper.getAdapterPosition())) {
                ToastUtils.showShort("该视频已经在下载中，无法选择哦");
                return;
            }


            boolean adapterPosition = ivData.isActivated();

            videoSelectStatusList.set(helper.getAdapterPosition(), !adapterPosition);
            ivData.setActivated(!adapterPosition);

            // Rebinding the row reapplies the same activated value, now read from the updated
            // list.
            notifyItemChanged(helper.getAdapterPosition());

            if (onDataChangeSelectedListener != null) {
                onDataChangeSelectedListener.changed();
            }
        });
    }

    /**
     * 重置数据
     */
    private void resetData() {
        videoSelectStatusList = new ArrayList<>();

        if (getData().size() == 0) {
            return;
        }

        for (int i = 0; i < getData().size(); i++) {
            videoSelectStatusList.add(false);
        }

    }

    /**
     * 获取选择的视频
     */
    public List<VideoSourceBean> getSelectedVideo() {
        List<VideoSourceBean> data = new ArrayList<>();

        // Walks the ticked flags by index, e.g. flags [false, true, true] return data items 1 and
        // 2 in list order.
        for (int i = 0; i < videoSelectStatusList.size(); i++) {
            if (videoSelectStatusList.get(i)) {
                data.add(getData().get(i));
            }
        }

        return data;
    }

    /**
     * 对于选择的视频添加任务
     */
    public void selectedAddToDownload() {

        for (int i = 0; i < videoSelectStatusList.size(); i++) {
            if (videoSelectStatusList.get(i)) {
                // Ticked chapters become queued and unticked, so after the refresh they show the
                // status icon and reject taps. The change listener is not called here.
                videoIsDownloadTask.set(i,true);
                videoSelectStatusList.set(i,false);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 全部都不勾选
     */
    public void cancelAllSelected() {
        resetData();

        notifyDataSetChanged();
    }

    public void setOnDataChangeSelectedListener(OnDataChangeSelectedListener onDataChangeSelectedListener) {
        this.onDataChangeSelectedListener = onDataChangeSelectedListener;
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Starting from all false means that only chapters not yet queued end up ticked.
        resetData();

        for (int i = 0; i < videoSelectStatusList.size(); i++) {
            if (!videoIsDownloadTask.get(i)) {
                videoSelectStatusList.set(i,true);
            }
        }

        notifyDataSetChanged();

        if (onDataChangeSelectedListener != null) {
            onDataChangeSelectedListener.changed();
        }
    }

    public interface OnDataChangeSelectedListener{
        void changed();
    }

}
