/*
 * Builds a bottom-anchored dialog that lists items for single choice and reports the user's pick
 * through a listener. The private constructor creates the whole dialog at once through initView,
 * so colors and the default choice are fixed at construction; only the listener and cancelability
 * can still be changed before show. Clicking an item always dismisses the dialog, then calls
 * selected for a new choice or cancelSelected when the clicked item is the one last chosen. A
 * click on the root layout dismisses without any callback. A null or empty list shows the empty
 * view instead of the list.
 */
package com.common.widget.select_dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.R;
import com.common.base.dialog.BaseDialog;

import java.util.List;

/**
 * 单项选择Dialog
 */
public final class SingleSelectDialog<T extends DialogDataSelectable> {

    private List<T> selectList;
    private Context context;
    private BaseDialog dialog;

    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager layoutManager;
    private DialogSingleChooseEasyAdapter<T> easyAdapter;
    private OnItemSelectedListerner<T> selectedListerner;
    /**
     * Index of the last chosen item. It starts as the constructor's default, which is -1 for the
     * item-based builders, and each new click updates it so that a second click on the same row
     * cancels.
     */
    private int defaultSelectIndex = 0;
    private T defaultSelectItem;
    private RelativeLayout rl_empty;
    private ColorBuilder colorBuilder;

    /**
     * 以选择第index个为默认
     *
     * @param selectIndex 默认选择的位置
     */
    public static <T extends DialogDataSelectable> SingleSelectDialog<T> Builder(Context context, List<T> data, int selectIndex) {
        return new SingleSelectDialog(context, data, selectIndex, null, null);
    }

    /**
     * 以选择第index个为默认
     *
     * @param selectIndex 默认选择的位置
     */
    public static <T extends DialogDataSelectable> SingleSelectDialog<T> Builder(Context context,
                                                                                 List<T> data, int selectIndex, ColorBuilder colorBuilder) {
        return new SingleSelectDialog(context, data, selectIndex, null, colorBuilder);
    }

    /**
     * 以T为默认
     *
     * @param selectItem 默认选择的项
     */
    public static <T extends DialogDataSelectable> SingleSelectDialog<T> Builder(Context context,
                                                                                 List<T> data, T selectItem) {
        // -1 leaves the index unset, so initView picks the default by matching selectItem in the
        // list.
        return new SingleSelectDialog(context, data, -1, selectItem, null);
    }

    /**
     * 以T为默认
     *
     * @param selectItem 默认选择的项
     */
    public static <T extends DialogDataSelectable> SingleSelectDialog<T> Builder(Context context,
                                                                                 List<T> data, T selectItem, ColorBuilder colorBuilder) {
        return new SingleSelectDialog(context, data, -1, selectItem, colorBuilder);
    }

    /**
     * With no listener set, an item click only dismisses the dialog.
     */
    public void setSelectedListerner(OnItemSelectedListerner selectedListerner) {
        this.selectedListerner = selectedListerner;
    }

    public void show() {
        // Does nothing if the dialog is already showing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog != null) {
            dialog.setCancelable(cancel);
        }
    }

    /**
     * 选择之后的回调
     */
    public interface OnItemSelectedListerner<T extends DialogDataSelectable> {
        /**
         * 选择之后的回调函数
         *
         * @param data     选择的项
         * @param position 位置
         */
        void selected(T data, int position);

        void cancelSelected();
    }


    /**
     * initView runs immediately, so the dialog and its adapter exist before the builder returns;
     * the fields must be assigned first because initView reads them.
     */
    private SingleSelectDialog(Context context, List<T> data, int defaultSelectIndex, T defaultSelectItem, ColorBuilder colorBuilder) {
        this.context = context;
        this.selectList = data;
        this.defaultSelectIndex = defaultSelectIndex;
        this.defaultSelectItem = defaultSelectItem;
        this.colorBuilder = colorBuilder;
        initView();
    }

    public BaseDialog getDialog() {
        return dialog;
    }

    private void initView() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_single_selected, null, false);

        BaseDialog.Builder builder = new BaseDialog.Builder(context);
        builder.setContentView(dialogView);
        builder.setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
        builder.setCancelable(true);
        dialog = builder.create();

        recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_data);
        rl_empty = (RelativeLayout) dialogView.findViewById(R.id.rl_empty);
        ((RelativeLayout) dialogView.findViewById(R.id.root)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });

        // With a null or empty list no adapter is created, so the dialog shows only the empty
        // view.
        if (selectList != null && selectList.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            //单列纵向排列
            layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

            easyAdapter = new DialogSingleChooseEasyAdapter<>(selectList);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(easyAdapter);

            easyAdapter.setNewData(selectList);
            easyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    dialog.dismiss();
                    if (selectedListerner == null) {
                        return;
                    }
                    //如果是选择两次，则取消选择
                    if (defaultSelectIndex == position) {
                        selectedListerner.cancelSelected();
                    } else {
                        selectedListerner.selected(selectList.get(position), position);
                        defaultSelectIndex = position;
                    }
                }
            });
            if (colorBuilder != null) {
                // In resource mode the resource ids are resolved to color ints;
                // otherwise the strings are parsed as colors like "#ffff00".
                easyAdapter.setColor(colorBuilder.isColorRef ? context.getResources().getColor(colorBuilder.defaultTextColorResouceId) : Color.parseColor(colorBuilder.defaultTextColor),
                        colorBuilder.isColorRef ? context.getResources().getColor(colorBuilder.selectedTextColorResouceId) : Color.parseColor(colorBuilder.selectedTextColor));
            }
            //添加默认选择项
            if (defaultSelectItem != null && !StringUtils.isEmpty(defaultSelectItem.itemData())) {
                easyAdapter.setSelected(defaultSelectItem);
            } else {
                easyAdapter.setSelected(defaultSelectIndex);
            }
        } else {
            rl_empty.setVisibility(View.VISIBLE);
        }
    }

    public static final class ColorBuilder {
        /**
         * Selects which pair of fields initView reads: true after the resource-id constructor,
         * false after the string constructor, and the unused pair is ignored.
         */
        private boolean isColorRef = false;

        private String selectedTextColor;//选择的颜色值：#ffff00
        private String defaultTextColor;//默认的颜色值：#ffff00
        private int selectedTextColorResouceId;//选择的资源颜色
        private int defaultTextColorResouceId;//默认的资源颜色

        /**
         * These strings must be parseable by Color.parseColor, which throws
         * IllegalArgumentException for an unknown format when initView applies them.
         */
        private ColorBuilder(String selectedTextColor, String defaultTextColor) {
            this.selectedTextColor = selectedTextColor;
            this.defaultTextColor = defaultTextColor;
        }

        private ColorBuilder(int selectedTextColorResouceId, int defaultTextColorResouceId) {
            this.selectedTextColorResouceId = selectedTextColorResouceId;
            this.defaultTextColorResouceId = defaultTextColorResouceId;
            isColorRef = true;
        }

        public static ColorBuilder builder(String selectedTextColor, String defaultTextColor) {
            return new ColorBuilder(selectedTextColor, defaultTextColor);
        }

        public static ColorBuilder builder(int selectedTextColorResouceId, int defaultTextColorResouceId) {
            return new ColorBuilder(selectedTextColorResouceId, defaultTextColorResouceId);
        }
    }

}
