/*
 * Shows downloaded videos as rows with a title, a thumbnail and the size their files take on disk,
 * and lets the user select rows in a manage mode. statusList keeps one selection flag per item in
 * getData(), index for index. Every add and remove override updates the flags at the same place as
 * the items before calling the base adapter. setNewData, resetData, setManagaMode and
 * removedSelectedData reset all flags to false. Row clicks toggle a flag, and getAllSelectedData
 * returns the flagged items in list order.
 */
package com.nc.secondary.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.secondary.R;
import com.nc.secondary.interfaces.IManageRecycleViewAdapterStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 描述：已下载的视频缓存控制中心 适配器ADAPTER
 */
public class VideoCacheDownloadedAdapter
        extends BaseQuickAdapter<VideoLocalDownloadSimple, BaseViewHolder>
        implements IManageRecycleViewAdapterStatus<VideoLocalDownloadSimple> {
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Parallel to getData(): flag i belongs to item i, and the sizes must stay equal.
     */
    private List<Boolean> statusList = new ArrayList<>();
    /**
     * Controls both the visibility of the manage area and whether binding reads statusList.
     */
    private boolean manageMode = false;//是否是管理模式

    public VideoCacheDownloadedAdapter(List<VideoLocalDownloadSimple> data) {
        // The list given here becomes the adapter's data, so statusList starts empty until
        // setNewData or resetData fills it.
        super(R.layout.item_video_cache_downloaded, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, VideoLocalDownloadSimple item) {
        TextView tvVideoTitle = helper.getView(R.id.tv_video_title);
        ImageView ivVideoPreview = helper.getView(R.id.iv_video_preview);
        ImageView ivManageStatus = helper.getView(R.id.iv_manage_status);
        RelativeLayout rlManageView = helper.getView(R.id.rl_manage_view);

        //显示视频大小
        TextView tvDownloadSize = helper.getView(R.id.tv_download_size);
        // The size is read from the video's local folder on every bind, so it shows what is on
        // disk at that moment as a formatted string.
        tvDownloadSize.setText(FileUtils.getSize(ConfigConstant.generatenVideoFolder(item.getVideoId())));


        //管理模式处理
        rlManageView.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        if (manageMode) {
            // Read by layout position, so statusList needs an entry for every bound row while
            // manageMode is on.
            if (statusList.get(helper.getLayoutPosition())) {
                ivManageStatus.setImageResource(R.mipmap.ic_manage_selected);
            } else {
                ivManageStatus.setImageResource(R.mipmap.ic_manage_unselected);
            }
        }

        // The logo is passed to Glide as stored, with no server prefix added.
        Glide.with(mContext).load(item.gethLogo()).into(ivVideoPreview);
        tvVideoTitle.setText(item.getName());


        rlManageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the holder's current adapter position so a click after rows have shifted
                // toggles the right item; a negative position is ignored.
                int position = helper.getAdapterPosition();
                if (position >= 0) setItemStatus(position);
            }
        });

        ivManageStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                if (position >= 0) setItemStatus(position);
            }
        });
    }


    @Override
    public List<VideoLocalDownloadSimple> getAllSelectedData() {
        List<VideoLocalDownloadSimple> selectedData = new ArrayList<>();

        // A mismatch resets all flags and returns an empty list instead of pairing flags with the
        // wrong items.
        if (this.getData().size() != statusList.size()) {
            Log.d(TAG, "getAllSelectedData: 试图去读取所有选择的数据，但是失败了。数据源和选择的状态列表，数据不一致。");

            resetData();
            return selectedData;
        }

        // Collects in index order; flags [false, true] over [A, B] give [B].
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i)) {
                selectedData.add(this.getData().get(i));
            }
        }
        return selectedData;
    }

    @Override
    public void resetData() {
        // A new list with one false per item, so nothing stays selected; an empty data set still
        // redraws.
        statusList = new ArrayList<>();
        if (this.getData().size() == 0) {
            notifyDataSetChanged();
            return;
        }
        for (VideoLocalDownloadSimple bean : this.getData()) {
            statusList.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setManagaMode(boolean managaMode) {
        // Entering or leaving manage mode always starts from no selection.
        this.manageMode = managaMode;
        resetData();
        notifyDataSetChanged();
    }

    @Override
    public int getSelectedSize() {
        // Number of true flags, e.g. [true, false, true] gives 2.
        return Collections.frequency(statusList, true);
    }

    @Override
    public int getAllCountSize() {
        return this.getData().size();
    }

    @Override
    public void removedSelectedData(List<VideoLocalDownloadSimple> data) {
        // Items are removed by equality, then flags are rebuilt because positions shifted; all
        // remaining rows come back unselected.
        this.getData().removeAll(data);
        resetData();
        notifyDataSetChanged();
    }


    @Override
    public void setItemStatus(int position) {
        // Toggles one flag and redraws just that row; position must be inside statusList.
        this.statusList.set(position, !statusList.get(position));
        notifyItemChanged(position);
    }

    @Override
    public void selectAllStatus(boolean isSelectAll) {
        // Resizes the flags to the current data before all of them are set to isSelectAll.
        resetData();

        for (int i = 0; i < statusList.size(); i++) {
            statusList.set(i, isSelectAll);
        }
        notifyDataSetChanged();
    }


    @Override
    public final void setNewData(List<VideoLocalDownloadSimple> data) {
        super.setNewData(data);
        resetData();
    }

    @Override
    public void addData(VideoLocalDownloadSimple newData) {
        // Appends a false flag to match the item appended by the base adapter.
        statusList.add(false);
        super.addData(newData);
    }

    @Override
    public void addData(int position, VideoLocalDownloadSimple newData) {
        // The flag goes in at the same index as the item, keeping later flags aligned.
        statusList.add(position, false);
        super.addData(position, newData);
    }

    @Override
    public void addData(Collection<? extends VideoLocalDownloadSimple> newData) {
        for (VideoLocalDownloadSimple bean : newData) {
            statusList.add(false);
        }

        super.addData(newData);
    }

    @Override
    public void addData(int position, Collection<? extends VideoLocalDownloadSimple> newData) {
        // False flags for the whole collection are inserted as one block at position, mirroring
        // where the items go.
        List<Boolean> tempData = new ArrayList<>();
        for (VideoLocalDownloadSimple bean : newData) {
            tempData.add(false);
        }
        statusList.addAll(position, tempData);

        super.addData(position, newData);
    }

    @Override
    public void remove(int position) {
        // Positions outside the data are logged and ignored.
        if (position < 0 || position >= this.getData().size()) {
            Log.d(TAG, "removeData: failed. Index out of data size.");
            return;
        }

        // Out-of-step flags are rebuilt, clearing all selections, so the removal at position takes
        // out the flag that belongs to that item.
        if (statusList.size() != this.getData().size()) {
            resetData();
        }
        statusList.remove(position);
        super.remove(position);
    }
}
