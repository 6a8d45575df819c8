/*
 * Envelope whose data holds one page of VideoDetailsBean and a CategoryInfo giving the category's
 * name. data is public and is also returned by getData, so both read the same object. Nested
 * fields stay null when absent.
 */
package com.nc.lib_coremodel.bean.module_secondary;

import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;

import java.util.List;

/**
 * One page of a category's videos, with the category's own info.
 */
public class CategoryVideoListResponse extends BaseBean {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<VideoDetailsBean> list;
        private CategoryInfo categoryInfo;

        public List<VideoDetailsBean> getList() {
            return list;
        }

        public CategoryInfo getCategoryInfo() {
            return categoryInfo;
        }
    }

    public static class CategoryInfo {
        private String name;

        public String getName() {
            return name;
        }
    }
}
