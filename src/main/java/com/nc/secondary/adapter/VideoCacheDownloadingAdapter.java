/*
 * Shows videos that are still downloading and lets the user select rows in a manage mode. On each
 * bind it asks the service binder whether a download thread runs for the row's video. If one does,
 * it shows a progress bar and a net speed calculator kept in the speed view's tag, and registers a
 * listener that writes progress and network errors into that row's views. If not, it stops any
 * calculator and shows a status label and the folder size instead. statusList holds one selection
 * flag per item, kept index-aligned by every add, remove and reset override.
 */
package com.nc.secondary.adapter;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.NetSpeedCalculateUtils;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.db.entity.VideoLocalDownloadSimple;
import com.nc.lib_coremodel.download_simple.VideoDownloadThreadSimple;
import com.nc.lib_coremodel.service.VideoDownloadServiceNew;
import com.nc.secondary.R;
import com.nc.secondary.interfaces.IManageRecycleViewAdapterStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 描述：正在下载视频缓存管理中心适配器
 */
public class VideoCacheDownloadingAdapter
        extends BaseQuickAdapter<VideoLocalDownloadSimple, BaseViewHolder>
        implements IManageRecycleViewAdapterStatus<VideoLocalDownloadSimple> {
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * One flag per item in getData(), same order; the sizes must match for selection reads to
     * work.
     */
    private List<Boolean> statusList = new ArrayList<>();
    /**
     * When false the manage area is hidden and binding skips statusList.
     */
    private boolean manageMode = false;//是否是管理模式

    /**
     * Queried on every bind for thread state and handed each running row's listener; the
     * constructor stores it without checks, so it must not be null.
     */
    private VideoDownloadServiceNew.Binder binder;

    public VideoCacheDownloadingAdapter(List<VideoLocalDownloadSimple> data, VideoDownloadServiceNew.Binder binder) {
        super(R.layout.item_video_cache_downloading, data);
        this.binder = binder;
    }


    @Override
    protected void convert(final BaseViewHolder helper, VideoLocalDownloadSimple item) {
        // Logs the item on every bind.
        Log.d(TAG, "convert: " + item);

        TextView tvVideoTitle = helper.getView(R.id.tv_video_title);
        ImageView ivVideoPreview = helper.getView(R.id.iv_video_preview);
        ImageView ivManageStatus = helper.getView(R.id.iv_manage_status);
        RelativeLayout rlManageView = helper.getView(R.id.rl_manage_view);


        //进度条
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        //网速
        TextView tvNetSpeed = helper.getView(R.id.tv_net_speed);

        //显示视频大小
        TextView tvDownloadSize = helper.getView(R.id.tv_download_size);

        //显示其它情况
        TextView tvOtherStatus = helper.getView(R.id.tv_other_status);

        // The && stops at a dead binder, so isThreadRunning is only asked while the binder is
        // alive, and a dead binder shows the idle branch.
        if (binder.isBinderAlive() && binder.isThreadRunning(item.getVideoId())) {
            //正在运行线程，那么设置进度条的回调监听
            Log.d(TAG, "convert: 正在运行线程" + item.getVideoId());
            progressBar.setVisibility(View.VISIBLE);
            tvNetSpeed.setVisibility(View.VISIBLE);
            tvOtherStatus.setVisibility(View.GONE);

            // Placeholder until the first progress callback replaces it with a percentage.
            tvDownloadSize.setText("计算中 ... ");


            // A new Handler is made on every bind, but it only reaches a freshly created
            // calculator; a calculator already in the tag keeps the handler it was built with.
            // Only messages with what 100 set the speed text, from msg.obj.
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        //网速显示
                        case 100:
                            tvNetSpeed.setText(msg.obj.toString());
                            break;
                    }
                }


            };
            //开始计算网速和显示
            // A row keeps one speed calculator, so a rebind restarts its timer instead of adding one.
            NetSpeedCalculateUtils netSpeedUtils = tvNetSpeed.getTag() instanceof NetSpeedCalculateUtils
                    ? (NetSpeedCalculateUtils) tvNetSpeed.getTag() : new NetSpeedCalculateUtils(mContext, handler);
            // Kept in the tag so the idle branch can find and stop this same calculator later.
            tvNetSpeed.setTag(netSpeedUtils);
            netSpeedUtils.startShowNetSpeed();


            // The listener captures this row's views as they are bound now, so progress and errors
            // write into those exact views while they still show this video.
            binder.setThreadListener(new VideoDownloadThreadSimple.OnDownloadListener() {
                @Override
                public void progress(int progress) {
                    // The holder may now show another video or none; comparing the item by
                    // reference drops any update meant for a different row.
                    if (getItem(helper.getAdapterPosition()) != item) return;
                    // One value drives both views, e.g. 42 puts the bar at 42 and the text at
                    // "42%".
                    progressBar.setProgress(progress);
                    tvDownloadSize.setText(progress + "%");
                }

                @Override
                public void netError() {
                    // Same reference check as progress, so an error only marks the row that still
                    // shows this video.
                    if (getItem(helper.getAdapterPosition()) != item) return;
                    tvOtherStatus.setText("网络断开");
                    tvOtherStatus.setTextColor(Color.parseColor("#FF0000"));

                    // Replaces the percentage with the real size on disk once the download stops
                    // on a network error.
                    tvDownloadSize.setText(FileUtils.getSize(ConfigConstant.generatenVideoFolder(item.getVideoId())));
                }

                @Override
                public void done(boolean done) {
                }
            });
        } else {
            progressBar.setVisibility(View.GONE);
            tvNetSpeed.setVisibility(View.GONE);
            // A recycled row may have been running before, so any calculator left in its tag is
            // stopped.
            if (tvNetSpeed.getTag() instanceof NetSpeedCalculateUtils) {
                ((NetSpeedCalculateUtils) tvNetSpeed.getTag()).stopShowNetSpeed();
            }
            tvOtherStatus.setVisibility(View.VISIBLE);
            // Stored status codes map to labels: 4 paused, 3 download error, 0 waiting to start;
            // any other value leaves the text the view held before.
            int isVideoDownloadedSimple = item.getIsVideoDownloaded();
            if (isVideoDownloadedSimple == 4) {
                tvOtherStatus.setText("已暂停");
                tvOtherStatus.setTextColor(Color.parseColor("#3399FF"));
            } else if (isVideoDownloadedSimple == 3) {
                tvOtherStatus.setText("下载出错！");
                tvOtherStatus.setTextColor(Color.parseColor("#FF0000"));
            } else if (isVideoDownloadedSimple == 0) {
                tvOtherStatus.setText("等待开始");
                tvOtherStatus.setTextColor(Color.parseColor("#3399FF"));
            }

            //下载大小
            String dirSize = FileUtils.getSize(ConfigConstant.generatenVideoFolder(item.getVideoId()));
            // An empty size string from FileUtils is shown as "0KB" instead of a blank field.
            tvDownloadSize.setText(StringUtils.isEmpty(dirSize) ? "0KB" : dirSize);
        }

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

        // The logo is loaded as stored, with no server prefix.
        Glide.with(mContext).load(item.gethLogo()).into(ivVideoPreview);
        tvVideoTitle.setText(item.getName());


        rlManageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looked up when clicked, so the toggle follows the row's current position;
                // negative positions are ignored.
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

        // A mismatch resets every flag and returns an empty list, so no item is returned against a
        // misaligned flag.
        if (this.getData().size() != statusList.size()) {
            Log.d(TAG, "getAllSelectedData: 试图去读取所有选择的数据，但是失败了。数据源和选择的状态列表，数据不一致。");

            resetData();
            return selectedData;
        }

        // Index order is kept; flags [true, true, false] over [A, B, C] give [A, B].
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i)) {
                selectedData.add(this.getData().get(i));
            }
        }
        return selectedData;
    }

    @Override
    public void resetData() {
        // A fresh list with one false per item clears all selections; an empty data set still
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
        // Any change of mode also clears the selection.
        this.manageMode = managaMode;
        resetData();
        notifyDataSetChanged();
    }

    @Override
    public int getSelectedSize() {
        // Counts the true flags, e.g. [false, true] gives 1.
        return Collections.frequency(statusList, true);
    }

    @Override
    public int getAllCountSize() {
        return this.getData().size();
    }

    @Override
    public void removedSelectedData(List<VideoLocalDownloadSimple> data) {
        // Equality-based removal, then a rebuild because positions moved; every remaining row
        // comes back unselected.
        this.getData().removeAll(data);
        resetData();
        notifyDataSetChanged();
    }


    @Override
    public void setItemStatus(int position) {
        // Flips one flag and redraws only that row, which also re-runs the thread check for it;
        // position must be within statusList.
        this.statusList.set(position, !statusList.get(position));
        notifyItemChanged(position);
    }

    @Override
    public void selectAllStatus(boolean isSelectAll) {
        // Makes statusList the current data size before setting every flag to isSelectAll.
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
        // Each addData overload inserts false flags exactly where the items go, keeping flag i
        // paired with item i.
        statusList.add(false);
        super.addData(newData);
    }

    @Override
    public void addData(int position, VideoLocalDownloadSimple newData) {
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
        // Flags for the whole collection are inserted as one block at position; inserting two
        // items at 0 into [A] gives [x, y, A] with three false flags.
        List<Boolean> tempData = new ArrayList<>();
        for (VideoLocalDownloadSimple bean : newData) {
            tempData.add(false);
        }
        statusList.addAll(position, tempData);

        super.addData(position, newData);
    }

    @Override
    public void remove(int position) {
        // A position outside the data is logged and ignored.
        if (position < 0 || position >= this.getData().size()) {
            Log.d(TAG, "removeData: failed. Index out of data size.");
            return;
        }

        // Out-of-step flags are rebuilt, clearing every selection, before the flag at position is
        // removed together with its item.
        if (statusList.size() != this.getData().size()) {
            resetData();
        }
        statusList.remove(position);
        super.remove(position);
    }
}
