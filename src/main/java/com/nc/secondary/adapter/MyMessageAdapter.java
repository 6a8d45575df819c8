/*
 * Binds MyMessageBean items to message rows showing the replying user's name, the comment text and
 * the creation time, each copied straight from the bean's getters.
 */
package com.nc.secondary.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nc.lib_coremodel.bean.module_secondary.MyMessageBean;
import com.nc.secondary.R;

import java.util.ArrayList;
import java.util.List;

public class MyMessageAdapter extends BaseQuickAdapter<MyMessageBean, BaseViewHolder> {


    public MyMessageAdapter() {
        // Starts with an empty mutable list so data can be added later.
        super(R.layout.item_my_message, new ArrayList<>());
    }

    public MyMessageAdapter(List<MyMessageBean> data) {
        super(R.layout.item_my_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean item) {
        TextView replyUser = helper.getView(R.id.tv_reply_user);
        TextView replyDetails = helper.getView(R.id.tv_reply_details);
        TextView replyTime = helper.getView(R.id.tv_reply_time);

        // 加载数据
        replyUser.setText(item.getReplyUserName());
        replyDetails.setText(item.getComment());
        replyTime.setText(item.getCreateTime());

    }
}
