package com.nc.lib_coremodel.bean.home;

import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;

import java.util.List;

/**
 * One category's home page: banner rolls and video sections.
 */
public class HomeVideoListBean extends BaseBean {
    public Data data;

    public static class Data {
        public List<VideoListBean> category;
        public List<Ad> rolls;
    }

    public static class Ad {
        public String id;
        public String title;
        public String image;
        public String url;
        public String isNative;
    }

    public static class VideoListBean {
        public String id;
        public String name;
        public String showType;
        public List<VideoDetailsBean> list;
    }
}
