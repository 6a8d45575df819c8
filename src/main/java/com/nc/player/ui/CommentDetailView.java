/*
 * Callbacks the comment-detail presenter uses to hand loaded data and request outcomes back to the
 * screen.
 */
package com.nc.player.ui;

import com.nc.lib_coremodel.bean.video.VideoCommentDetailsBean;

public interface CommentDetailView {
    /**
     * Receives the data field of a successful comment-detail response.
     */
    void setCommentDetailData(VideoCommentDetailsBean bean);

    /***
     * 为评论点赞成功
     */
    void onThumbsUpSuccess();

    /***
     * 为评论点赞失败
     */
    void onThumbsUpFailed();

    /***
     * 评论点赞操作结束
     */
    void finishThumbsUp();

    /***
     * 评论添加评论成功
     */
    void onAddEvaluationSuccess();

    /***
     * 评论添加评论失败
     */
    void onAddEvaluationFailed();

    /***
     * 评论添加评论结束
     */
    void finishAddEvaluation();

    /***
     * 显示评论内容的输入框
     */
    void showEditCommentDialog();
}
