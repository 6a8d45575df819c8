/*
 * List adapter for the single-choice dialog. It shows each item's itemData text, coloring the one
 * row at selectedIndex with the selected color and every other row with the unselected color. Any
 * change to the index or the colors redraws every row.
 */
package com.common.widget.select_dialog;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.R;

import java.util.List;

public class DialogSingleChooseEasyAdapter<M extends DialogDataSelectable> extends BaseQuickAdapter<M, BaseViewHolder> {
    protected final String TAG = getClass().getSimpleName();
    private int selectedColor= Color.parseColor("#FF9900");
    private int unselectColor=Color.parseColor("#000000");

    private int selectedIndex = 0;

    public DialogSingleChooseEasyAdapter(List<M> data) {
        super(R.layout.dialog_item_single_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, M item) {
        Log.d(TAG, "convert: " + item.itemData());
        TextView te = helper.getView(R.id.tv_data);
        te.setText(item.itemData());
        // An index outside the list, such as -1 when setSelected(M) finds no match, leaves every
        // row in the unselected color.
        if (selectedIndex == helper.getAdapterPosition()) {
            te.setTextColor(selectedColor);
        } else {
            te.setTextColor(unselectColor);
        }
    }

    public void setColor(int unselect, int selected){
        unselectColor=unselect;
        selectedColor=selected;
        notifyDataSetChanged();
    }

    //点击选择
    public void setSelected(int position) {
        selectedIndex = position;
        if (position < 0 || position >= getData().size()) {
        }
        notifyDataSetChanged();
    }

    public void setSelected(M data) {
        // indexOf matches with equals and returns -1 for an absent item.
        int position = getData().indexOf(data);
        setSelected(position);
    }
}
