package com.nc.lib_coremodel.bean.home_new;

/**
 * A category tile of the second tab: its cover and the category it opens.
 */
public class HomeCategoryBean {
    /**
     * The category id as text. The tile has no name of its own.
     */
    private String categoryId;
    private String image;

    public String getCategoryId() {
        return categoryId;
    }

    public String getImage() {
        return image;
    }
}
