/*
 * Binds a list of cast-target service entries to item_projection_screen rows, showing only each
 * entry's name in tv_data. The list given to the constructor becomes the adapter's data.
 */
package com.nc.player.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.nc.player.R;

import java.util.List;

public class ShowProjectionScreenAdapter extends BaseQuickAdapter<LelinkServiceInfo, BaseViewHolder> {

    public ShowProjectionScreenAdapter(List<LelinkServiceInfo> data) {
        super(R.layout.item_projection_screen, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LelinkServiceInfo item) {
        TextView textView = helper.getView(R.id.tv_data);
        textView.setText(item.getName());
    }
}
