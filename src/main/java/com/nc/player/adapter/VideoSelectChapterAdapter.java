/*
 * Read-only chapter list that highlights one chosen chapter. It reuses the download item layout
 * but always hides that layout's status icon. selectedIndex is fixed at construction, and the
 * adapter adds no click handling.
 */
package com.nc.player.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nc.lib_coremodel.bean.video.VideoSourceBean;
import com.nc.player.R;

import java.util.List;

public class VideoSelectChapterAdapter extends BaseQuickAdapter<VideoSourceBean, BaseViewHolder> {

    /**
     * 选择的位置
     */
    private int selectedIndex;

    public VideoSelectChapterAdapter(List<VideoSourceBean> data, int selectedIndex) {
        super(R.layout.item_video_downloaded_item, data);
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoSourceBean item) {
        TextView ivData = helper.getView(R.id.iv_data);
        ImageView ivVideoStatus = helper.getView(R.id.iv_video_status);
        ivVideoStatus.setVisibility(View.GONE);

        // Compared with the layout position, e.g. selectedIndex 2 activates only the third row.
        ivData.setActivated(selectedIndex == helper.getLayoutPosition());
        ivData.setText(item.name);

    }

}
