/*
 * Shows hot search keywords as a ranked list, numbering rows from one and tagging the top entries
 * by their position alone.
 */
package com.nc.secondary.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nc.secondary.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHotKeyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHotKeyAdapter() {
        super(R.layout.item_search_video_hot_search,new ArrayList<String>());
    }

    public SearchHotKeyAdapter(List<String> data) {
        super(R.layout.item_search_video_hot_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvSearchRank = helper.getView(R.id.tv_search_rank);
        TextView tvSearchContent = helper.getView(R.id.tv_search_content);
        TextView tvHotKeyTag = helper.getView(R.id.tv_hot_key_tag);

        // Layout position drives both the tag and the rank: positions 0 and 1 get the 热 tag, 2 and
        // 3 get the 新 tag, and later rows hide it.
        int layoutPosition = helper.getLayoutPosition();// 0 1 热 2 3新
        switch (layoutPosition){
            case 0:
            case 1:
                tvHotKeyTag.setVisibility(View.VISIBLE);
                tvHotKeyTag.setBackgroundResource(R.drawable.tv_search_video_hot_search_item_tag_hot);
                tvHotKeyTag.setText("热");
                break;
            case 2:
            case 3:
                tvHotKeyTag.setVisibility(View.VISIBLE);
                tvHotKeyTag.setBackgroundResource(R.drawable.tv_search_video_hot_search_item_tag_new);
                tvHotKeyTag.setText("新");
                break;
            default:
                // Hiding is set explicitly because a recycled row may still carry a tag from an
                // earlier position.
                tvHotKeyTag.setVisibility(View.GONE);
                break;
        }

        // The rank is position plus one, so position 0 shows "1" and position 4 shows "5".
        tvSearchRank.setText(String.valueOf((layoutPosition+1)));
        tvSearchContent.setText(item);


    }
}
