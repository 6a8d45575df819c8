package com.nc.home.data;

import com.nc.lib_coremodel.bean.home.HomeVideoListBean;

import java.util.List;

/**
 * The home list's banner: the server's rolls, kept beside the category list as extra data.
 */
public class BannerRollsBean {
    public List<HomeVideoListBean.Ad> ads;

    public BannerRollsBean(List<HomeVideoListBean.Ad> ads) {
        this.ads = ads;
    }
}
