/*
 * Binds a list of option strings to rows and keeps a single selected position, which gets its own
 * styling. The selection changes either when a row is tapped or when setSelectedIndex is called. A
 * tap stores the tapped position and reports it to the optional ItemSelectedListener. It then
 * redraws every row, so the previously selected row loses its styling.
 */
package com.nc.secondary.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nc.secondary.R;

import java.util.List;

public class AllCategoryOptionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    // 控制选中某个选项时，选项文字的颜色
    private int selectedIndex = 0;

    private ItemSelectedListener itemSelectedListener;

    public AllCategoryOptionAdapter(List<String> options, int selectedIndex) {
        super(R.layout.item_all_category_options, options);
        this.selectedIndex = selectedIndex;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        TextView textView = helper.getView(R.id.tv_option_name);
        textView.setText(item);
        // The row whose adapter position equals selectedIndex is drawn activated, white, bold and
        // fully opaque. Every other row gets dark gray, normal weight and 0.9 alpha. Both branches
        // set all four properties because recycled views keep the previous row's styling.
        if (selectedIndex == helper.getAdapterPosition()) {
            textView.setActivated(true);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setAlpha(1);
        } else {
            textView.setActivated(false);
            textView.setTextColor(Color.parseColor("#FF333333"));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textView.setAlpha(0.9f);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new index is stored before the listener is told, so the listener and the
                // full refresh both see the same value.
                selectedIndex = helper.getAdapterPosition();
                if (itemSelectedListener != null) {
                    itemSelectedListener.selected(selectedIndex);
                }
                notifyDataSetChanged();

            }
        });
    }

    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    public interface ItemSelectedListener{
        void selected(int position);
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }


}
