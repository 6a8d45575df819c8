package com.nc.lib_coremodel.bean.home_new;

import com.nc.lib_coremodel.bean.video.VideoDetailsBean;

import java.util.List;

/**
 * A home section: its category id and name, showType "1" = horizontal covers, and its videos.
 */
public class HomeVideoCategoryVideoListBean {
    private String id;
    private String name;
    private String showType;
    /**
     * Public and without a getter, unlike the other fields. It can be null.
     */
    public List<VideoDetailsBean> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShowType() {
        return showType;
    }
}
