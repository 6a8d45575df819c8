/*
 * Contract for a list screen that enters and leaves manage mode, selects or clears all items,
 * counts them, and removes or returns the selection.
 */
package com.nc.secondary.interfaces;

import java.util.List;

public interface IRecycleViewManagable<T> {
    void enterManageMode();
    void quitManageMode();
    void selectAll();
    void unSelectAll();
    int  getAllDataCount();
    int  getSelectCount();
    void removedSelectedData(List<T> data);
    List<T> getAllSelectData();
}
