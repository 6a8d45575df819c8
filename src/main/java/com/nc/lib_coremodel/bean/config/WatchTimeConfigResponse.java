package com.nc.lib_coremodel.bean.config;

import com.nc.lib_coremodel.bean.BaseBean;

public class WatchTimeConfigResponse extends BaseBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        // minutes of playback before the watch task is done
        private String videoTimeLimit;

        /**
         * Returned as text, so parse it to a number before use and guard against null.
         */
        public String getVideoTimeLimit() {
            return videoTimeLimit;
        }
    }
}
