/*
 * Contract for a list adapter with a manage mode and per-item selection: toggle an item by
 * position, select or clear all, count selected and total, remove or return the selection, and
 * reset.
 */
package com.nc.secondary.interfaces;

import java.util.List;

public interface IManageRecycleViewAdapterStatus<T> {
    void setManagaMode(boolean managaMode);
    void setItemStatus(int position);
    void selectAllStatus(boolean selectAll);
    int getSelectedSize();
    int getAllCountSize();
    //删除选中的数据
    void removedSelectedData(List<T>datas);
    //获取选中的数据
    List<T> getAllSelectedData();
    void resetData();
}
