/*
 * Envelope whose data keeps three lists behind getters: sections as
 * HomeVideoCategoryVideoListBean, and banner and inline ads as AdsBean. Each list stays null when
 * the answer omits it, and nothing here is parcelled.
 */
package com.nc.lib_coremodel.bean.home_new;

import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.bean.BaseBean;

import java.util.List;

/**
 * One category's home page: sections (category), banner (rolls) and inline ads (gap).
 */
public class HomeAllVideoInfoResponse extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<HomeVideoCategoryVideoListBean> category;
        private List<AdsBean> rolls;
        private List<AdsBean> gap;

        public List<HomeVideoCategoryVideoListBean> getCategory() {
            return category;
        }

        public List<AdsBean> getRolls() {
            return rolls;
        }

        public List<AdsBean> getGap() {
            return gap;
        }
    }
}
