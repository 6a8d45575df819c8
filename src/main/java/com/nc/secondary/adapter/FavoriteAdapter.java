/*
 * Shows favorited videos and, in manage mode, lets the user tick rows for batch handling through
 * IManageRecycleViewAdapterStatus. A Boolean list parallel to the adapter data holds each row's
 * tick. resetData rebuilds it as all false with one entry per item, and the addData, setNewData
 * and remove overrides keep both lists the same length. convert reads the tick to choose the
 * checkbox icon, and taps on the manage overlay flip it through setItemStatus. Callers read the
 * ticks with getAllSelectedData or getSelectedSize and delete ticked items with
 * removedSelectedData.
 */
package com.nc.secondary.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.secondary.R;
import com.nc.secondary.interfaces.IManageRecycleViewAdapterStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FavoriteAdapter extends BaseQuickAdapter<VideoDetailsBean, BaseViewHolder> implements IManageRecycleViewAdapterStatus<VideoDetailsBean> {
    protected final String TAG = getClass().getSimpleName();

    // 每个条目的选择状态
    private List<Boolean> statusList = new ArrayList<>();

    // 当前页面是否进入了编辑状态
    private boolean manageMode = false;


    public FavoriteAdapter() {
        super(R.layout.item_watch_list, new ArrayList<>());
    }

    public FavoriteAdapter(List<VideoDetailsBean> data) {
        super(R.layout.item_watch_list, data);
        // Sizes the tick list to the initial data. The no-arg constructor skips this because both
        // lists start empty.
        resetData();
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoDetailsBean item) {
        //最上层管理视图（区分收藏的选框）布局、每个item布局

        TextView videoTitle = holder.getView(R.id.tv_video_title);
        TextView videoIntroduce = holder.getView(R.id.tv_video_introduce);
        ImageView previewImage = holder.getView(R.id.iv_video_preview);
        ImageView manageImage = holder.getView(R.id.iv_manage_status);
        RelativeLayout manageView = holder.getView(R.id.rl_manage_view);

        // The overlay is hidden outside manage mode, and the icon is set only while it shows.
        manageView.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        if (manageMode) {
            // Looks the tick up by layout position. For example, with ticks [false, true, false],
            // row 1 gets ic_manage_selected.
            manageImage.setImageResource(statusList.get(holder.getLayoutPosition()) ?
                    R.mipmap.ic_manage_selected : R.mipmap.ic_manage_unselected);
        }

        Glide.with(mContext).load(item.hLogo).into(previewImage);
        videoTitle.setText(item.name);
        videoIntroduce.setText(item.title);

        manageView.setOnClickListener(view -> {
            // getAdapterPosition returns -1 (NO_POSITION) while the row is being removed or awaits
            // layout, so the guard drops such taps instead of indexing with -1.
            int position = holder.getAdapterPosition();
            if (position >= 0) setItemStatus(position);
        });
        manageImage.setOnClickListener(view -> {
            int position = holder.getAdapterPosition();
            if (position >= 0) setItemStatus(position);

        });

    }

    @Override
    public List<VideoDetailsBean> getAllSelectedData() {
        List<VideoDetailsBean> allSelectedDatas = new ArrayList<>();
        // 数据源和状态列表数量不一致时，重置状态并返回空列表。
        if (getData().size() != statusList.size()) {
            Log.d(TAG, "getAllSelectedData: 试图去读取所有选择的数据，但是失败了。数据源和选择的状态列表，数据不一致。");
            resetData(); // 重置默认的选择状态
            return allSelectedDatas;
        }
        // 判断所有选择的数据，并返回。
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i)) {
                allSelectedDatas.add(getData().get(i));
            }
        }
        return allSelectedDatas;
    }

    @Override
    public void resetData() {
        // 初始化所有选择的状态为默认值
        statusList = new ArrayList<>();
        // 如果数据源为空，则直接返回
        if (getData().size() == 0) {
            notifyDataSetChanged();
            return;
        }

        // 处理所有选择的状态的初始化
        for (VideoDetailsBean data : getData()) {
            // One false per item keeps the two lists the same length.
            statusList.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setManagaMode(boolean isManageMode) {
        this.manageMode = isManageMode;
        // Entering or leaving manage mode always clears every tick.
        resetData(); // manageMode 更新的时，reset data
        this.notifyDataSetChanged();
    }

    @Override
    public int getSelectedSize() {
        // Returns the number of checked items in the status list.
        return Collections.frequency(statusList, true);
    }

    @Override
    public int getAllCountSize() {
        return getData().size();
    }

    /**
     * Removes matching items with List.removeAll, then rebuilds the ticks as all false, so
     * surviving items lose their ticks too.
     */
    @Override
    public void removedSelectedData(List<VideoDetailsBean> removedSelectedData) {
        // 删除某些数据。
        getData().removeAll(removedSelectedData);
        // 重新初始化所有状态
        resetData();
        // adapter 刷新
        this.notifyDataSetChanged();

    }

    @Override
    public void setItemStatus(int itemAdapterPosition) {
        // Flips one tick and redraws only that row; the position must lie within statusList.
        statusList.set(itemAdapterPosition, !statusList.get(itemAdapterPosition));
        notifyItemChanged(itemAdapterPosition);
    }

    @Override
    public void selectAllStatus(boolean allStatus) {
        // 全选状态更改
        resetData();
        // After resetData the list matches the data size, so true ticks every item and false
        // leaves all of them cleared.
        for (int i = 0; i < statusList.size(); i++) {
            statusList.set(i, allStatus);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public final void setNewData(List<VideoDetailsBean> newData) {
        // Super replaces the data first, so resetData sizes the ticks to the new list.
        super.setNewData(newData);
        // 针对setNewData
        resetData();
    }

    /**
     * Adds a new item to the end of the data set.
     */
    @Override
    public void addData(VideoDetailsBean data) {
        // The tick is added before super.addData, so the list is already sized when the new row is
        // bound.
        statusList.add(false);
        super.addData(data);
    }

    /**
     * Adds a new item at the given position.
     */
    @Override
    public void addData(int position, VideoDetailsBean data) {
        // The false tick goes in at the same index the item will take, keeping later ticks aligned
        // with their items.
        statusList.add(position, false);
        super.addData(position, data);
    }

    /**
     * Add new data in to bottom of list
     *
     * @param newData the new datas
     */
    @Override
    public void addData(Collection<? extends VideoDetailsBean> newData) {
        // 添加数据
        for (VideoDetailsBean data : newData) {
            statusList.add(false);
        }
        super.addData(newData);
    }

    /**
     * add new data in to the given position of list
     * @param position the insert position
     * @param newData the new data collection
     */
    @Override
    public void addData(int position, Collection<? extends VideoDetailsBean> newData) {
        // 添加数据
        List<Boolean> tempStatusList = new ArrayList<>();
        for (VideoDetailsBean data : newData) {
            tempStatusList.add(false);
        }
        // Inserts as many false ticks as new items at the same index. For example, ticks [true,
        // false] with two items added at 1 become [true, false, false, false].
        statusList.addAll(position, tempStatusList);
        super.addData(position, newData);
    }

    /**
     * 重写的remove方法。移除前检查索引范围，并在状态列表与数据数量不一致时重新初始化状态列表。
     * @param position 移除的index
     */
    @Override
    public void remove(int position) {
        // Out-of-range positions are logged and ignored, leaving both lists untouched.
        if(position < 0 || position >= getData().size()){
            Log.d(TAG, "removeData: failed. Index out of data size.");
            return;
        }
        // The lists are realigned through resetData when they differ, then the status entry for
        // the removed row is deleted along with the data.
        if(statusList.size() != getData().size()){
            resetData(); // 如果size不相等，发生了不符合预期的结果。那么进行一次初始化
        }
        // The tick and the item are removed at the same index, so later rows keep their own ticks.
        statusList.remove(position);
        super.remove(position);

    }

}
