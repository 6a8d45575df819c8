package com.nc.secondary.bean;

import com.common.widget.select_dialog.DialogDataSelectable;

/**
 * One choice of the gender dialog on the profile screen.
 */
public class GenderBean implements DialogDataSelectable {
    private final String gender;

    public GenderBean(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return gender;
    }

    /**
     * This string is what the dialog shows; it is the same value as getGender().
     */
    @Override
    public String itemData() {
        return gender;
    }
}
