package com.nc.lib_coremodel.bean.home;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

/**
 * The home page's categories, one tab each.
 */
public class CategoryListBean extends BaseBean {
    /**
     * One entry per tab, in the server's order. It can be null.
     */
    public List<Category> data;

    public static class Category {
        public String id;
        public String name;
    }
}
