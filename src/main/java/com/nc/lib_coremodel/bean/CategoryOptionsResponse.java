/*
 * Envelope whose data holds three string lists, area, tags and years, each behind a getter; any
 * list the answer omits stays null.
 */
package com.nc.lib_coremodel.bean;

import java.util.List;

/**
 * The filter options of the all-categories page.
 */
public class CategoryOptionsResponse extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<String> area;
        private List<String> tags;
        private List<String> years;

        public List<String> getArea() {
            return area;
        }

        public List<String> getTags() {
            return tags;
        }

        public List<String> getYears() {
            return years;
        }
    }
}
