/*
 * Chapter picker that highlights one row at a time. mSelectedIndex is the single record of the
 * selection. convert activates the row whose position equals it, and a tap moves it and redraws
 * the old row. setSelectedIndex and setNewData change it from outside. The item click listener is
 * only told when a different row is tapped.
 */
package com.nc.player.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nc.lib_coremodel.bean.video.VideoSourceBean;
import com.nc.player.R;

import java.util.ArrayList;
import java.util.List;

public class VideoChapterAdapter extends BaseQuickAdapter<VideoSourceBean,BaseViewHolder> {

    /**
     * Starts at 0, so the first chapter shows as selected until changed.
     */
    public int mSelectedIndex=0;

    public VideoChapterAdapter() {
        super(R.layout.item_video_chapter,new ArrayList<VideoSourceBean>());
    }

    public VideoChapterAdapter(List<VideoSourceBean> data) {
        super(R.layout.item_video_chapter, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, VideoSourceBean videoSourceBean) {
        TextView tvChapter = viewHolder.getView(R.id.tv_chapter);
        tvChapter.setText(videoSourceBean.name);
        tvChapter.setActivated(mSelectedIndex==viewHolder.getAdapterPosition());
        tvChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int adapterPosition = viewHolder.getAdapterPosition();
                if(adapterPosition!=mSelectedIndex) {
                    final int oldSelectIndex=mSelectedIndex;
                    mSelectedIndex = adapterPosition;
                    // The old row is redrawn so it loses its activated state; a negative index,
                    // such as one set through setSelectedIndex, is skipped.
                    if(oldSelectIndex>=0) {
                        notifyItemChanged(oldSelectIndex);
                    }
                    // The tapped row is already on screen, so it is activated directly instead of
                    // through a notify call.
                    tvChapter.setActivated(true);
                    if(getOnItemClickListener()!=null){
                        getOnItemClickListener().onItemClick(VideoChapterAdapter.this,view,viewHolder.getAdapterPosition());
                    }
                }
            }
        });
    }

    public void setSelectedIndex(int selectedIndex) {
        mSelectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(List<VideoSourceBean> data) {
        if(data!=null && data.size()!=0){
            // An out-of-range selection falls back to 0, e.g. index 5 with a 3-item list becomes
            // 0. A null or empty list leaves the index unchanged.
            if(mSelectedIndex>=data.size()){mSelectedIndex=0;}
        }
        super.setNewData(data);
    }
}
