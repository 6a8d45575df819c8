/*
 * Contract for a download chapter list that returns, clears and marks its selected video sources.
 */
package com.nc.player.fragment;

import com.nc.lib_coremodel.bean.video.VideoSourceBean;

import java.util.List;

public interface IVideoDownload50Fragment {

    List<VideoSourceBean> selectVideoSource();

    void cancelSelected();

    void selectedStatusAlreadyAddToDownloadTaskCenter();

}
