/*
 * Shows a bottom-anchored dialog that lists cast target devices and reports the user's pick or
 * cancel through OnSelectedListener. The constructor builds the dialog and its adapter at once.
 * setNewData swaps the list afterwards, and show and isShowing act on that single dialog instance.
 */
package com.nc.player;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.common.base.dialog.BaseDialog;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.nc.player.adapter.ShowProjectionScreenAdapter;

import java.util.List;

public class ShowProjectionScreenDeviceDialog {
    private Context context;
    private BaseDialog baseDialog;
    private List<LelinkServiceInfo> list;
    ShowProjectionScreenAdapter adapter;
    private OnSelectedListener onSelectedListener;

    public ShowProjectionScreenDeviceDialog(List<LelinkServiceInfo> list, Context context) {
        this.list = list;
        this.context = context;
        initData();
    }

    private void initData() {
        if (baseDialog == null) {
            BaseDialog.Builder builder = new BaseDialog.Builder(context);
            builder.setContentView(R.layout.dialog_show_project_screen)
                    .setAnimStyle(BaseDialog.AnimStyle.BOTTOM)
                    .setGravity(Gravity.BOTTOM);

            baseDialog = builder.create();

            // Both views are looked up after create. If rv_data is absent, adapter stays null, and
            // setNewData depends on it; if tv_cancel is absent, no cancel is ever reported.
            RecyclerView recyclerView = baseDialog.findViewById(com.nc.player.R.id.rv_data);
            TextView cancelView = baseDialog.findViewById(R.id.tv_cancel);
            if (recyclerView != null) {
                adapter = new ShowProjectionScreenAdapter(list);
                // A staggered grid with one span lays the items out as a single vertical column.
                recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
                recyclerView.setAdapter(adapter);
                // The dialog closes before the listener runs. The item comes from the adapter's
                // current data, so after setNewData the position indexes the new list.
                adapter.setOnItemClickListener((adapter, view, position) -> {
                    baseDialog.dismiss();
                    if (onSelectedListener != null) {
                        onSelectedListener.selected(ShowProjectionScreenDeviceDialog.this.adapter.getData().get(position), position);
                    }
                });
            }
            if (cancelView != null) {
                cancelView.setOnClickListener(v -> {
                    baseDialog.dismiss();
                    if (onSelectedListener != null) {
                        onSelectedListener.cancel();
                    }
                });
            }
        } else {
            adapter.setNewData(list);
        }
    }

    public void setNewData(List<LelinkServiceInfo> list) {
        adapter.setNewData(list);
    }


    public void show() {
        if (baseDialog != null) {
            baseDialog.show();
        }
    }

    /**
     * baseDialog is assigned during construction through initData, so this method skips the null
     * check that show makes.
     */
    public boolean isShowing() {
        return baseDialog.isShowing();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void cancel();

        void selected(LelinkServiceInfo serviceInfo, int index);
    }
}
