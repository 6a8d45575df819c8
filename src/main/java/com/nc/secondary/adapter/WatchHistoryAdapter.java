/*
 * Shows watch-history rows in a list and keeps a parallel list of per-row selection flags for a
 * manage mode, in which each row's select box is visible. The overridden mutators (setNewData, the
 * addData overloads, remove and removedSelectedData) also adjust statusList, so flag i stays
 * paired with item i of getData(). A tap on a row's box flips its flag through setItemStatus and
 * redraws only that row. getAllSelectedData, getSelectedSize and selectAllStatus read or rewrite
 * the flags, and resetData rebuilds them all as false when they may be out of step.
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
import com.nc.lib_coremodel.db.entity.WatchHistoryLocal;
import com.nc.secondary.R;
import com.nc.secondary.interfaces.IManageRecycleViewAdapterStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 播放记录的适配器
 */
public class WatchHistoryAdapter extends BaseQuickAdapter<WatchHistoryLocal, BaseViewHolder> implements IManageRecycleViewAdapterStatus<WatchHistoryLocal>
{
    protected final String TAG = getClass().getSimpleName();
    /**
     * One Boolean per item, true when that item is selected. resetData replaces the list object,
     * so no other code should keep a reference to it.
     */
    private List<Boolean> statusList = new ArrayList<>();
    /**
     * convert reads this flag, so changing it needs a full redraw, which setManagaMode requests.
     */
    private boolean manageMode = false; // 是不是管理模式，管理模式状态下，多选框就全部显示出来。

    public WatchHistoryAdapter()
    {
        // Starts with an empty mutable list, so the empty flag list already matches it.
        super(R.layout.item_watch_list, new ArrayList<>());
    }

    public WatchHistoryAdapter(List<WatchHistoryLocal> datas)
    {
        // statusList stays empty here even when datas is not. getAllSelectedData and remove detect
        // the size mismatch and rebuild the flags.
        super(R.layout.item_watch_list, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, WatchHistoryLocal item)
    {
        final TextView tvTitle = helper.getView(R.id.tv_video_title);
        final TextView tvIntroduce = helper.getView(R.id.tv_video_introduce);
        final ImageView ivPreview = helper.getView(R.id.iv_video_preview);
        final ImageView ivManageStatus = helper.getView(R.id.iv_manage_status);
        final RelativeLayout rlManageView = helper.getView(R.id.rl_manage_view);
        // GONE rather than INVISIBLE, so the box takes no space outside manage mode.
        rlManageView.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        if (manageMode)
        {
            // Picks the flag by layout position, so in manage mode the flag list must be at least
            // as long as the data.
            ivManageStatus.setImageResource(statusList.get(helper.getLayoutPosition()) ? R.mipmap.ic_manage_selected : R.mipmap.ic_manage_unselected);
        }
        // 加载预览图，其它信息
        Glide.with(mContext).load(item.getVideoImageUrl()).into(ivPreview);
        tvTitle.setText(item.getVideoName());
        tvIntroduce.setText(item.getTitle());
        rlManageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The position is read at click time, not captured during binding, because rows
                // shift after inserts and removals. A negative value (NO_POSITION, for example
                // while the row is being removed) is ignored.
                int position = helper.getAdapterPosition();
                if (position >= 0) setItemStatus(position);
            }
        });
        // Setting a listener makes the icon consume its own taps, so it repeats the same toggle as
        // the surrounding layout.
        ivManageStatus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                int position = helper.getAdapterPosition();
                if (position >= 0) setItemStatus(position);
            }
        });
    }

    @Override
    public List<WatchHistoryLocal> getAllSelectedData()
    {
        List<WatchHistoryLocal> results = new ArrayList<>();
        // When the sizes differ, flag i no longer pairs with item i. Instead of returning a wrong
        // selection, the method clears every selection and returns an empty list.
        if (getData().size() != statusList.size())
        {
            Log.d(TAG, "getAllSelectedData: 试图去读取所有选择的数据，但是失败了。数据源和选择的状态列表，数据不一致。");
            resetData();
            return results;
        }
        // Example: flags [true, false, true] over items A, B, C yield [A, C], in data order.
        for (int i = 0; i < statusList.size(); i++)
        {
            if (statusList.get(i)) results.add(getData().get(i));
        }
        return results;
    }

    @Override
    public void resetData()
    {
        // Builds a new list with one false per item, so afterwards the sizes match and nothing is
        // selected.
        statusList = new ArrayList<>();
        if (getData().size() == 0)
        {
            notifyDataSetChanged();
            return;
        }
        for (WatchHistoryLocal item : getData())
        {
            statusList.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setManagaMode(boolean manageMode)
    {
        // Entering or leaving manage mode always drops earlier selections through resetData.
        this.manageMode = manageMode;
        resetData();
        notifyDataSetChanged();
    }

    @Override
    public int getSelectedSize()
    {
        // Returns the number of rows marked true.
        return Collections.frequency(statusList, true);
    }

    @Override
    public int getAllCountSize()
    {
        return getData().size();
    }

    /**
     * 移除数据
     *
     * @param deletedData 删除的数据
     */
    @Override
    public void removedSelectedData(List<WatchHistoryLocal> deletedData)
    {
        // removeAll drops every item equal to an entry of deletedData. All flags are then reset,
        // because positions have shifted.
        getData().removeAll(deletedData);
        resetData();
        notifyDataSetChanged();
    }

    @Override
    public void setItemStatus(int position)
    {
        // Toggles one flag and redraws only that row. The position must be inside statusList, or
        // set throws.
        statusList.set(position, !statusList.get(position));
        notifyItemChanged(position);
    }

    @Override
    public void selectAllStatus(boolean isSelected)
    {
        // Rebuilds the flags first so their count matches the data, then sets each one to
        // isSelected. For example, 3 items and true give [true, true, true].
        resetData();
        for (int i = 0; i < statusList.size(); i++)
        {
            statusList.set(i, isSelected);
        }
        notifyDataSetChanged();
    }

    /**
     * 给列表设置新的数据集合，并清除状态列表。
     *
     * @param data 新的数据列表
     */
    @Override
    public final void setNewData(List<WatchHistoryLocal> data)
    {
        // The superclass replaces the data, and resetData then sizes the flags to the new list.
        // Because the method is final, a subclass cannot skip the reset.
        super.setNewData(data);
        resetData();
    }

    @Override
    public void addData(WatchHistoryLocal data)
    {
        // Appends a false flag so the flags and the items grow together.
        statusList.add(false);
        super.addData(data);
    }

    @Override
    public void addData(int position, WatchHistoryLocal data)
    {
        // Inserts the flag at the same index as the item, so later flags shift right along with
        // their rows.
        statusList.add(position, false);
        super.addData(position, data);
    }

    @Override
    public void addData(Collection<? extends WatchHistoryLocal> newData)
    {
        // Appends one false per new item, matching where the superclass appends the collection.
        for (WatchHistoryLocal nd : newData)
        {
            statusList.add(false);
        }
        super.addData(newData);
    }

    @Override
    public void addData(int position, Collection<? extends WatchHistoryLocal> newData)
    {
        // The false flags are built first so that one addAll inserts them as a block at position.
        // For example, flags [x, y] with two items added at 1 become [x, false, false, y].
        List<Boolean> newSelectList = new ArrayList<>();
        for (WatchHistoryLocal nd : newData)
        {
            newSelectList.add(false);
        }
        statusList.addAll(position, newSelectList);
        super.addData(position, newData);
    }

    @Override
    public void remove(int position)
    {
        // A position outside the data is logged and ignored instead of throwing.
        if (position < 0 || position >= getData().size())
        {
            Log.d(TAG, "removeData: failed. Index out of data size.");
            return;
        }
        // 避免出现状态列表和数据列表不对称的情况。
        if (statusList.size() != getData().size()) resetData();
        // If a resync just happened, every flag is already false, so removing one leaves the rest
        // false.
        statusList.remove(position);
        super.remove(position);
    }
}
