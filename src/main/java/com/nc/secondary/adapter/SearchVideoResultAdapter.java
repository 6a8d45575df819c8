/*
 * Binds search result beans into list rows and lets the user pick rows in a manage mode. Each row
 * shows a title, an introduction and a preview image whose address is made absolute when needed.
 * statusList holds one selection flag per item in getData(), in the same order. Every add and
 * remove override changes statusList at the same index before handing the item to the base
 * adapter. setNewData, resetData, setManagaMode and removedSelectedData rebuild the flags, all
 * false. Clicks toggle one flag, and getSelectedSize and getAllSelectedData read the flags back.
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
import com.nc.lib_coremodel.bean.module_secondary.SearchVideoResultBean;
import com.nc.lib_coremodel.utils.APPSpUtils;
import com.nc.secondary.R;
import com.nc.secondary.interfaces.IManageRecycleViewAdapterStatus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 描述： 搜索结果的视频适配器
 */
public class SearchVideoResultAdapter
        extends BaseQuickAdapter<SearchVideoResultBean, BaseViewHolder>
        implements IManageRecycleViewAdapterStatus<SearchVideoResultBean> {
    /**
     * Takes the runtime class's simple name, so a subclass logs under its own name.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Index i flags getData().get(i); the two sizes must match or getAllSelectedData returns
     * nothing.
     */
    private List<Boolean> statusList = new ArrayList<>();
    /**
     * When false the manage area is hidden and binding never reads statusList.
     */
    private boolean manageMode = false;//是否是管理模式

    public SearchVideoResultAdapter() {
        // Starts from an empty mutable list so rows can be appended later through addData.
        super(R.layout.item_watch_list, new ArrayList<>());
    }

    public SearchVideoResultAdapter(List<SearchVideoResultBean> data) {
        super(R.layout.item_watch_list, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, SearchVideoResultBean item) {
        TextView tvVideoTitle = helper.getView(R.id.tv_video_title);
        TextView tvVideoIntroduce = helper.getView(R.id.tv_video_introduce);
        ImageView ivVideoPreview = helper.getView(R.id.iv_video_preview);
        ImageView ivManageStatus = helper.getView(R.id.iv_manage_status);
        RelativeLayout rlManageView = helper.getView(R.id.rl_manage_view);

        //管理模式处理
        rlManageView.setVisibility(manageMode ? View.VISIBLE : View.GONE);
        if (manageMode) {
            // Indexed by layout position, so while manageMode is on statusList needs an entry for
            // every bound row.
            if (statusList.get(helper.getLayoutPosition())) {
                ivManageStatus.setImageResource(R.mipmap.ic_manage_selected);
            } else {
                ivManageStatus.setImageResource(R.mipmap.ic_manage_unselected);
            }
        }
        Log.d(TAG, "convert: " + item.gethLogo());
        // A logo starting with http: or https: is loaded as stored; any other value is appended to
        // the server url from APPSpUtils, e.g. "/img/a.jpg" becomes that url followed by
        // "/img/a.jpg".
        if (item.gethLogo().startsWith("https:")
                || item.gethLogo().startsWith("http:")) {
            Glide.with(mContext).load(item.gethLogo()).into(ivVideoPreview);
        } else {
            Glide.with(mContext).load(APPSpUtils.getServerUrl() + item.gethLogo()).into(ivVideoPreview);
        }
        tvVideoTitle.setText(item.getName());
        tvVideoIntroduce.setText(item.getInfo());


        rlManageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position when the click happens rather than at bind time, because rows
                // can shift after binding; a negative value means the holder has no current
                // position and the click is dropped.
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
    public List<SearchVideoResultBean> getAllSelectedData() {
        List<SearchVideoResultBean> selectedData = new ArrayList<>();
        // On a size mismatch the flags are rebuilt all false and an empty list comes back, so the
        // caller acts on no items rather than on misaligned ones.
        if (this.getData().size() != statusList.size()) {
            Log.d(TAG, "getAllSelectedData: 试图去读取所有选择的数据，但是失败了。数据源和选择的状态列表，数据不一致。");
            resetData();
            return selectedData;
        }
        // Walks flags by index, so selected items keep list order; flags [true, false, true] over
        // [A, B, C] give [A, C].
        for (int i = 0; i < statusList.size(); i++) {
            if (statusList.get(i)) {
                selectedData.add(this.getData().get(i));
            }
        }
        return selectedData;
    }

    @Override
    public void resetData() {
        // Replaces the list and adds one false per item, so every row ends unselected; an empty
        // data set still triggers a redraw.
        statusList = new ArrayList<>();
        if (this.getData().size() == 0) {
            notifyDataSetChanged();
            return;
        }
        for (SearchVideoResultBean bean : this.getData()) {
            statusList.add(false);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setManagaMode(boolean managaMode) {
        // Switching mode in either direction clears every selection.
        this.manageMode = managaMode;
        resetData();
        notifyDataSetChanged();
    }

    @Override
    public int getSelectedSize() {
        return Collections.frequency(statusList, true);
    }

    @Override
    public int getAllCountSize() {
        return this.getData().size();
    }

    @Override
    public void removedSelectedData(List<SearchVideoResultBean> data) {
        // removeAll drops items by equality, then the flags are rebuilt because the remaining
        // items changed positions, leaving all of them unselected.
        this.getData().removeAll(data);
        resetData();
        notifyDataSetChanged();
    }


    @Override
    public void setItemStatus(int position) {
        // Flips one flag and redraws only that row; position must be within statusList.
        this.statusList.set(position, !statusList.get(position));
        notifyItemChanged(position);
    }

    @Override
    public void selectAllStatus(boolean isSelectAll) {
        // Rebuilding first makes statusList the same size as the data before every flag is set to
        // isSelectAll.
        resetData();

        for (int i = 0; i < statusList.size(); i++) {
            statusList.set(i, isSelectAll);
        }
        notifyDataSetChanged();
    }


    @Override
    public final void setNewData(List<SearchVideoResultBean> data) {
        super.setNewData(data);
        resetData();
    }


    @Override
    public void addData(SearchVideoResultBean newData) {
        // Each addData overload inserts false flags at the same place the items go, keeping
        // statusList aligned with getData().
        statusList.add(false);
        super.addData(newData);
    }

    @Override
    public void addData(int position, SearchVideoResultBean newData) {
        statusList.add(position, false);
        super.addData(position, newData);
    }

    @Override
    public void addData(Collection<? extends SearchVideoResultBean> newData) {
        for (SearchVideoResultBean bean : newData) {
            statusList.add(false);
        }

        super.addData(newData);
    }

    @Override
    public void addData(int position, Collection<? extends SearchVideoResultBean> newData) {
        // Flags are collected first so they land as one block at position; inserting two items at
        // 1 into [A, B] gives [A, x, y, B] with four false flags.
        List<Boolean> tempData = new ArrayList<>();
        for (SearchVideoResultBean bean : newData) {
            tempData.add(false);
        }
        statusList.addAll(position, tempData);

        super.addData(position, newData);
    }

    @Override
    public void remove(int position) {
        // An out-of-range position is logged and ignored instead of reaching either list.
        if (position < 0 || position >= this.getData().size()) {
            Log.d(TAG, "removeData: failed. Index out of data size.");
            return;
        }

        // If the lists are out of step the flags are rebuilt, which clears all selections, before
        // the flag at position is removed so both lists shrink together.
        if (statusList.size() != this.getData().size()) {
            resetData();
        }
        statusList.remove(position);
        super.remove(position);
    }

}
