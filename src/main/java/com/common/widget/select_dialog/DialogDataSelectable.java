/*
 * Gives a selectable item the text shown for it in a selection list.
 */
package com.common.widget.select_dialog;

public interface DialogDataSelectable {
    //item的文字
    String itemData();
}
