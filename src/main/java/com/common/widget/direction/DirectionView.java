/*
 * Contract for layouts that store and report a right-to-left flag.
 */
package com.common.widget.direction;

public interface DirectionView {
    void setLayoutDirection(boolean rtl);

    boolean isRightToLeft();
}
