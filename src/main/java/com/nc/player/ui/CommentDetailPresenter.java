/*
 * Presenter for a single comment's detail screen, loading its details on activity creation and
 * handling thumbs-up and reply requests through PlayVideoModel. Three Disposable fields double as
 * in-flight markers: each is set in onSubscribe, cleared by its cancel method when the observer's
 * onFinished runs, and all are disposed in onDestroy. While the detail load is in flight,
 * thumbs-up and reply calls are refused, and each of those is also refused while its own earlier
 * request is pending. Results reach the CommentDetailView only if one has been set.
 */
package com.nc.player.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.IPresenter;
import com.nc.lib_coremodel.bean.video.CommentOperateResultBean;
import com.nc.lib_coremodel.bean.video.VideoCommentDetailsReponse;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.player.model.PlayVideoModel;

import io.reactivex.disposables.Disposable;

public class CommentDetailPresenter implements IPresenter {
    /**
     * May be null; set it before onActivityCreated or the loaded details are dropped, since every
     * callback skips a null view.
     */
    private CommentDetailView mView;
    private PlayVideoModel mModel = new PlayVideoModel();
    private String mCommentId;
    private Disposable mDisposable;
    /**
     * Credentials are read from this manager on each request, so a login change applies to the
     * next call.
     */
    private UserInfoManager mUserInfoManager = UserInfoManager.getInstance();
    private Disposable mFavorDisposable;
    private Disposable mEvaluateCommentDisposable;

    public void setCommentDetailView(CommentDetailView view) {
        this.mView = view;
    }

    public CommentDetailPresenter(String commentId) {
        this.mCommentId = commentId;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Loads the comment whose id was given to the constructor.
        loadCommentDetail(mCommentId);
    }

    public void loadCommentDetail(String commentId) {
        // A load already in flight makes repeated calls no-ops, so this id is silently ignored
        // even when it differs from the pending one.
        if (mDisposable != null) {
            return;
        }
        mModel.getVideoCommentDetail(
                mUserInfoManager.getUserId(),
                mUserInfoManager.getAuthToken(),
                commentId).subscribe(new HttpResponseErrorMsgObserver<VideoCommentDetailsReponse>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                // onSubscribe runs during subscribe(), so the marker is set before this method
                // returns and a second call is already blocked.
                mDisposable = d;
            }

            @Override
            public void onResponseSuccess(@io.reactivex.annotations.NonNull VideoCommentDetailsReponse bean) {
                super.onResponseSuccess(bean);
                if (mView != null) {
                    mView.setCommentDetailData(bean.data);
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                cancelCommentDetailDisposable();
            }
        });
    }

    private void cancelCommentDetailDisposable() {
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Cleared even when already disposed: a completed request reports isDisposed() true.
        mDisposable = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

    }

    /***
     * 给评论点赞，如果已有进行请求的任务，就忽略该操作
     * @param commentId
     * @return
     */
    public boolean giveThumbsUpToComment(String commentId) {
        // Example: a thumbs-up tapped twice quickly returns true, then false while
        // mFavorDisposable is still set; a tap during the detail load also returns false.
        if (mDisposable != null || mFavorDisposable != null) {
            return false;
        }
        mModel.thumbsUpComment(
                mUserInfoManager.getUserId(),
                mUserInfoManager.getAuthToken(),
                commentId
        ).subscribe(new HttpResponseErrorMsgObserver<CommentOperateResultBean>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                mFavorDisposable = d;
            }

            @Override
            public void onNetworkException(Exception e) {
                // Failure is reported to the view here only for network exceptions.
                super.onNetworkException(e);
                if (mView != null) {
                    mView.onThumbsUpFailed();
                }
            }

            @Override
            public void onResponseSuccess(@io.reactivex.annotations.NonNull CommentOperateResultBean bean) {
                super.onResponseSuccess(bean);
                if (mView != null) {
                    mView.onThumbsUpSuccess();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (mView != null) {
                    // finishThumbsUp is sent before the marker is cleared, so a thumbs-up
                    // requested from inside it is still refused.
                    mView.finishThumbsUp();
                }
                cancelFavorDisposable();
            }
        });
        return true;
    }

    private void cancelFavorDisposable() {
        if (mFavorDisposable != null && !mFavorDisposable.isDisposed()) {
            mFavorDisposable.dispose();
        }
        mFavorDisposable = null;
    }

    /***
     * 评论内容
     * @param commentId
     * @param content
     * @param targetUserId
     * @return
     */
    public boolean addEvaluationToComment(String commentId, String content, String targetUserId) {
        // Same guard as the thumbs-up: false means no request was sent, true means one has
        // started.
        if (mDisposable != null || mEvaluateCommentDisposable != null) {
            return false;
        }
        mModel.evaluateComment(mUserInfoManager.getUserId(),
                mUserInfoManager.getAuthToken(), commentId, content, targetUserId
        ).subscribe(new HttpResponseErrorMsgObserver<CommentOperateResultBean>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                mEvaluateCommentDisposable = d;
            }

            @Override
            public void onNetworkException(Exception e) {
                super.onNetworkException(e);
                if (mView != null) {
                    mView.onAddEvaluationFailed();
                }
            }

            @Override
            public void onResponseSuccess(@io.reactivex.annotations.NonNull CommentOperateResultBean bean) {
                super.onResponseSuccess(bean);
                if (mView != null) {
                    mView.onAddEvaluationSuccess();
                }
            }

            @Override
            public void onFinished() {
                super.onFinished();
                if (mView != null) {
                    mView.finishAddEvaluation();
                }
                // Clearing the marker here is what allows the next reply to be sent.
                cancelEvaluateCommentDisposable();
            }
        });
        return true;
    }

    private void cancelEvaluateCommentDisposable() {
        if (mEvaluateCommentDisposable != null && !mEvaluateCommentDisposable.isDisposed()) {
            mEvaluateCommentDisposable.dispose();
        }
        mEvaluateCommentDisposable = null;
    }

    @Override
    public void onDestroy() {
        // Disposes any running request so no callback reaches the view after destruction, and
        // clears all three markers.
        cancelCommentDetailDisposable();
        cancelFavorDisposable();
        cancelEvaluateCommentDisposable();
    }
}
