/*
 * Envelope whose data is the list of category tiles, one HomeCategoryBean each.
 */
package com.nc.lib_coremodel.bean.home_new;

import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

public class HomeCategoryResponse extends BaseBean {
    private List<HomeCategoryBean> data;

    public List<HomeCategoryBean> getData() {
        return data;
    }
}
