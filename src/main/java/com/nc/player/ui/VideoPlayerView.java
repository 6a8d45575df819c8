/*
 * Callback contract that a video detail screen implements so another component can push results to
 * it: detail and comment data, player sources, and the outcome of thumbs-up and add-comment
 * requests.
 */
package com.nc.player.ui;

import com.nc.lib_coremodel.bean.video.VideoCommentDetailsBean;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.bean.video.VideoSourceBean;

import java.util.List;

public interface VideoPlayerView {

    void finishRefreshComments();//结束dialog数据更新

    void finishRefresh();//结束视频评论列表刷新

    void finishThumbsUp();

    /**
     * Carries the int index that the caller reports back for a successful thumbs-up.
     */
    void onThumbsUpSuccess(int position);

    void onThumbsUpFailed();

    //刷新视频详情数据
    void refreshVideoDetailData(VideoDetailsBean videoDetailsBean, List<VideoCommentDetailsBean> commentDetailsBean);

    //刷新视频评论列表数据
    void refreshVideoComments(List<VideoCommentDetailsBean> result);

    //显示增加评论弹窗
    void showEditCommentDialog();

    void finishAddEvaluation();

    void onAddEvaluationSuccess();

    void onAddEvaluationFailed();

    //刷新评论详情数据
    void showCommentDetailDialog(String data);

    /**
     * Supplies the playable sources together with the detail info and comment list in one call.
     */
    void setPlayerData(List<VideoSourceBean> sources, VideoDetailsBean videoDetailsInfo, List<VideoCommentDetailsBean> refreshVideoComments);
}
