/*
 * Callback with no arguments that only signals that text has changed.
 */
package com.common.widget.edittext;

public interface OnTextChangedListener {

    public void onTextChanged();

}
