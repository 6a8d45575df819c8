/*
 * Backs a video playback screen: it loads a video's details and comments, favorites the video,
 * likes and posts comments, and fetches three sets of ads. Each public method first cancels any
 * earlier request of the same kind through its own Disposable field, stores the new Disposable in
 * onSubscribe and releases it in onFinished. Results reach the view only through SingleLiveEvent
 * fields, most of them grouped in EventLiveData, plus the dismiss-dialog event from getUC(). Video
 * and comment calls go through mModel, while ad calls go straight to ApiModel.getApiCore() with io
 * and main-thread schedulers. Loading details leads to loading comments when a user is present,
 * and posting a comment reloads them.
 */
package com.nc.player.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.common.base.base_mvvm.BaseViewModel;
import com.common.bus.event.SingleLiveEvent;
import com.nc.lib_coremodel.bean.AdsBean;
import com.nc.lib_coremodel.bean.AdsResponse;
import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.bean.video.CommentOperateResultBean;
import com.nc.lib_coremodel.bean.video.VideoCommentDetailsBean;
import com.nc.lib_coremodel.bean.video.VideoCommentListResponse;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.bean.video.VideoDetailsResponse;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.model.HttpErrorMsgObserver;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.player.model.PlayVideoModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 播放视频
 */
public class PlayVideoViewModel extends BaseViewModel<PlayVideoModel> {

    /**
     * Set by initBeforePlayAds(): the first ad of the returned list, or null when the list is
     * empty or the request fails, so the view can tell whether to show a pre-roll.
     */
    public final SingleLiveEvent<AdsBean> initBeforePlayAds = new SingleLiveEvent<>();
    /**
     * Set by initPausePlayAds() with the same rule: the first ad, or null for an empty list or a
     * response error.
     */
    public final SingleLiveEvent<AdsBean> initPausePlayAds = new SingleLiveEvent<>();
    /**
     * Filled only by chechAds(), and only with a non-empty list; no value is posted when there is
     * nothing to show.
     */
    public SingleLiveEvent<List<AdsBean>> adsDialogEvent = new SingleLiveEvent<>();// 获取广告后通知弹框

    /**
     * Supplies mModel, which the video and comment methods use; the ad methods bypass it and call
     * ApiModel directly.
     */
    @Override
    protected PlayVideoModel createModel() {
        return new PlayVideoModel();
    }

    /**
     * Shared across the app; its user id and auth token are sent with each comment request, and
     * hasUser() decides whether comments are loaded at all.
     */
    private final UserInfoManager mUserInfoManager = UserInfoManager.getInstance();// 用户信息

    public PlayVideoViewModel(Application application) {
        super(application);
    }

    // 通知界面的事件
    private final EventLiveData event = new EventLiveData();

    /**
     * The view observes these events; each one is fired by exactly one or two of the methods
     * below.
     */
    public EventLiveData getEvent() {
        return event;
    }

    /**
     * Shared by initVideoData and refreshVideoData, so starting either one disposes a pending
     * request from the other.
     */
    private Disposable initVideoDataDisposable;

    /**
     * Flow: an empty id only ends the refresh; otherwise details are fetched, posted, and then
     * comments are requested or cleared depending on login.
     */
    public void initVideoData(String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            event.finishRefresh.call();
            return;
        }
        // Drops an unfinished earlier detail request so an older response cannot overwrite a newer
        // video.
        cancelInitVideoDataDisposable();
        mModel.queryVieoInfoByVideoId(videoId)
                .subscribe(new HttpErrorMsgObserver<VideoDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        initVideoDataDisposable = d;
                    }

                    @Override
                    public void onNext(VideoDetailsResponse response) {
                        Log.w(TAG, "onNext: " + response.data.actor);
                        // Posted before comments load, so the view can show the details while the
                        // comment request is still running.
                        event.initVideoData.postValue(response.data);
                        if (mUserInfoManager.hasUser()) {
                            initVideoComments(videoId);
                        } else {
                            // Without a user, no comment request is made and null is posted so the
                            // view can present an empty comment area.
                            event.initVideoComments.postValue(null);
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        // When a user is present, finishRefresh can fire twice: once here and once
                        // when the comment request ends.
                        event.finishRefresh.call();
                        cancelInitVideoDataDisposable();
                    }
                });
    }

    /**
     * Same flow as initVideoData, but the details go to refreshVideoData so the view can tell a
     * reload from a first load.
     */
    public void refreshVideoData(String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            event.finishRefresh.call();
            return;
        }
        cancelInitVideoDataDisposable();
        mModel.queryVieoInfoByVideoId(videoId)
                .subscribe(new HttpErrorMsgObserver<VideoDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        initVideoDataDisposable = d;
                    }

                    @Override
                    public void onNext(VideoDetailsResponse response) {
                        Log.d(TAG, "onNext: " + response.data.actor);
                        // Comments are reloaded afterwards under the same login rule as the first
                        // load.
                        event.refreshVideoData.postValue(response.data);
                        if (mUserInfoManager.hasUser()) {
                            initVideoComments(videoId);
                        } else {
                            event.initVideoComments.postValue(null);
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        event.finishRefresh.call();
                        cancelInitVideoDataDisposable();
                    }
                });
    }

    /**
     * Held by initVideoComments only; refreshCommentList tracks its own request separately.
     */
    private Disposable initVideoCommentsDisposable;

    /**
     * Also called after a successful detail load and after a comment is posted, so each call
     * replaces whatever comment load is still pending.
     */
    public void initVideoComments(String videoId) {
        if (TextUtils.isEmpty(videoId)) {
            event.finishRefresh.call();
            // Dismisses the dialog here as well, because callers such as addEvaluationToVideo may
            // have shown one.
            getUC().getDismissDialogEvent().call();
            return;
        }
        cancelInitVideoCommentsDisposable();
        // The user id and token are read at call time, so a login change between calls is picked
        // up by the next request.
        mModel.queryVideoCommentLists(videoId, mUserInfoManager.getUserId(), mUserInfoManager.getAuthToken())
                .subscribe(new HttpErrorMsgObserver<VideoCommentListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        initVideoCommentsDisposable = d;
                    }

                    @Override
                    public void onNext(VideoCommentListResponse response) {
                        Log.d(TAG, "onNext: " + response);
                        getUC().getDismissDialogEvent().call();
                        // The list is posted to the same event that refreshCommentList uses, so
                        // the view renders both the same way.
                        event.initVideoComments.postValue(response.data);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        event.finishRefresh.call();
                        cancelInitVideoCommentsDisposable();
                    }
                });
    }

    /**
     * Tracks the favorite toggle; a second tap while a toggle is pending disposes the first
     * request.
     */
    private Disposable mFavoriteVideoDisposable;

    /**
     * The server decides the new favorite state; the view only receives a success signal with no
     * data.
     */
    public void favoriteVideo(long videoId) {
        cancelFavoriteVideoDisposable();
        mModel.changeFavoriteVideoStatus(videoId)
                .subscribe(new HttpResponseErrorMsgObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mFavoriteVideoDisposable = d;
                    }

                    @Override
                    public void onResponseSuccess(BaseBean response) {
                        super.onResponseSuccess(response);
                        // Fired only on a successful response; on errors the view gets no event.
                        event.onFavoriteVideoSuccess.call();
                    }

                    @Override
                    public void onFinished() {
                        cancelFavoriteVideoDisposable();
                        super.onFinished();
                    }
                });
    }

    private Disposable mFavorDisposable;

    /**
     * Always returns true, whether or not the request later succeeds; the real outcome arrives
     * through onThumbsUpSuccess or a toast.
     */
    public boolean giveThumbsUpToComment(String commentId, int position) {
        cancelFavorDisposable();
        mModel.thumbsUpComment(mUserInfoManager.getUserId(), mUserInfoManager.getAuthToken(), commentId)
                .subscribe(new HttpResponseErrorMsgObserver<CommentOperateResultBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mFavorDisposable = d;
                        // Unlike the other requests, this one is also registered through
                        // addSubscribe from the base class.
                        addSubscribe(mFavorDisposable);
                    }

                    @Override
                    public void onResponseError(CommentOperateResultBean response) {
                        super.onResponseError(response);
                        getUC().getDismissDialogEvent().call();
                        // The dialog is dismissed in the error, success and finish paths, so it
                        // closes whichever of them runs.
                        ToastUtils.showShort("操作失败, 当前网络状态不好，请稍后重试！");
                    }

                    @Override
                    public void onResponseSuccess(CommentOperateResultBean response) {
                        super.onResponseSuccess(response);
                        getUC().getDismissDialogEvent().call();
                        // Echoes the caller's list position back so the view can update only that
                        // row, for example position 3 after liking the fourth comment.
                        event.onThumbsUpSuccess.postValue(position);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        getUC().getDismissDialogEvent().call();
                        cancelFavorDisposable();
                    }
                });
        // A caller cannot use this value to detect a failure.
        return true;
    }

    private Disposable addEvaluateVideoDisposable;

    /**
     * Returns true at once; on success the comment list is reloaded through initVideoComments, so
     * the new comment appears without a separate refresh call.
     */
    public boolean addEvaluationToVideo(String videoId, String content) {
        cancelAddEvaluateVideoDisposable();
        mModel.evaluateVideo(mUserInfoManager.getUserId(), mUserInfoManager.getAuthToken(), videoId, content)
        .subscribe(new HttpResponseErrorMsgObserver<CommentOperateResultBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addEvaluateVideoDisposable = d;
            }

            @Override
            public void onNetworkException(Exception exception) {
                super.onNetworkException(exception);
                // Only network exceptions show this toast; a server-side error response gets no
                // message from this override.
                ToastUtils.showShort("评论失败, 当前网络状态不好，请稍后重试！");
                getUC().getDismissDialogEvent().call();
            }

            @Override
            public void onResponseSuccess(CommentOperateResultBean response) {
                super.onResponseSuccess(response);
                getUC().getDismissDialogEvent().call();
                // Reloads with the same video id, which replaces any comment load still pending.
                initVideoComments(videoId);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                getUC().getDismissDialogEvent().call();
                cancelAddEvaluateVideoDisposable();
            }
        });
        return true;
    }

    /**
     * The field is cleared only when a live request was disposed; an already disposed reference
     * stays until onSubscribe overwrites it.
     */
    private void cancelInitVideoDataDisposable() {
        if (initVideoDataDisposable != null && !initVideoDataDisposable.isDisposed()) {
            initVideoDataDisposable.dispose();
            initVideoDataDisposable = null;
        }
    }

    private void cancelInitVideoCommentsDisposable() {
        if (initVideoCommentsDisposable != null && !initVideoCommentsDisposable.isDisposed()) {
            initVideoCommentsDisposable.dispose();
            initVideoCommentsDisposable = null;
        }
    }

    private void cancelAddEvaluateVideoDisposable() {
        if (addEvaluateVideoDisposable != null && !addEvaluateVideoDisposable.isDisposed()) {
            addEvaluateVideoDisposable.dispose();
            addEvaluateVideoDisposable = null;
        }
    }

    /**
     * Doubles as an in-flight flag for refreshCommentList: non-null means a refresh is running.
     */
    private Disposable mRefreshCommentsDisposable;

    /**
     * Unlike the cancel helpers above, this always nulls the field, which is what lets
     * refreshCommentList accept the next call after onFinished.
     */
    private void cancelRefreshCommentsDisposable() {
        if (mRefreshCommentsDisposable != null && !mRefreshCommentsDisposable.isDisposed()) {
            mRefreshCommentsDisposable.dispose();
        }
        mRefreshCommentsDisposable = null;
    }

    private void cancelFavoriteVideoDisposable() {
        if (mFavoriteVideoDisposable != null && !mFavoriteVideoDisposable.isDisposed()) {
            mFavoriteVideoDisposable.dispose();
            mFavoriteVideoDisposable = null;
        }
    }

    private void cancelFavorDisposable() {
        if (mFavorDisposable != null && !mFavorDisposable.isDisposed()) {
            mFavorDisposable.dispose();
            mFavorDisposable = null;
        }
    }

    public boolean refreshCommentList(String videoId) {
        // While a refresh is in flight, this returns false and sends no request. The field is set
        // in onSubscribe and cleared when the request ends, so a caller can tell whether the call
        // was accepted.
        if (mRefreshCommentsDisposable != null) return false;
        cancelRefreshCommentsDisposable();
        // Posts through onResponseSuccess rather than onNext, so a response the observer treats as
        // an error posts no list.
        mModel.queryVideoCommentLists(videoId, mUserInfoManager.getUserId(), mUserInfoManager.getAuthToken())
        .subscribe(new HttpResponseErrorMsgObserver<VideoCommentListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                mRefreshCommentsDisposable = d;
            }

            @Override
            public void onResponseSuccess(VideoCommentListResponse response) {
                super.onResponseSuccess(response);
                getUC().getDismissDialogEvent().call();
                event.initVideoComments.postValue(response.data);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                getUC().getDismissDialogEvent().call();
                // Clearing the field here reopens the guard at the top of refreshCommentList.
                cancelRefreshCommentsDisposable();
            }
        });
        return true;
    }

    /**
     * One-shot events for the view: finishRefresh stops the refresh indicator, onThumbsUpSuccess
     * carries a list position, and the two detail events separate a first load from a reload.
     */
    public final static class EventLiveData {
        public final SingleLiveEvent<Void> finishRefresh = new SingleLiveEvent<>();
        public final SingleLiveEvent<Integer> onThumbsUpSuccess = new SingleLiveEvent<>();
        public final SingleLiveEvent<VideoDetailsBean> initVideoData = new SingleLiveEvent<>();
        public final SingleLiveEvent<VideoDetailsBean> refreshVideoData = new SingleLiveEvent<>();
        public final SingleLiveEvent<List<VideoCommentDetailsBean>> initVideoComments = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> onFavoriteVideoSuccess = new SingleLiveEvent<>();
    }

    /**
     * Fetches the pre-roll ad with argument 10 and posts a result on every outcome except when the
     * request is cancelled.
     */
    public void initBeforePlayAds() {
        cancelInitBeforeAdsDisposable();
        ApiModel.getApiCore().getAds(10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<AdsResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        initBeforePlayAdsDisposable = d;
                    }

                    @Override
                    public void onResponseSuccess(AdsResponse response) {
                        List<AdsBean> placards = response.getData();
                        // Example: an empty list posts null and returns before
                        // super.onResponseSuccess runs; a list of three ads posts only the first.
                        if (placards == null || placards.size() == 0) {
                            initBeforePlayAds.postValue(null);
                            return;
                        }
                        initBeforePlayAds.postValue(placards.get(0));
                        super.onResponseSuccess(response);
                    }

                    @Override
                    public void onResponseError(AdsResponse response) {
                        // Posting null on a response error keeps the view from waiting on a
                        // pre-roll that will not come.
                        initBeforePlayAds.postValue(null);
                        super.onResponseError(response);
                    }

                    @Override
                    public void onNetworkException(Exception exception) {
                        // A network failure is also reported as null, so every completed outcome
                        // leaves the view with a value.
                        initBeforePlayAds.postValue(null);
                        super.onNetworkException(exception);
                    }

                    @Override
                    public void onFinished() {
                        cancelInitBeforeAdsDisposable();
                        super.onFinished();
                    }
                });
    }

    private Disposable initBeforePlayAdsDisposable;

    private void cancelInitBeforeAdsDisposable() {
        if (initBeforePlayAdsDisposable != null && !initBeforePlayAdsDisposable.isDisposed()) {
            initBeforePlayAdsDisposable.dispose();
        }
        initBeforePlayAdsDisposable = null;
    }

    /**
     * Fetches the pause ad with argument 5; it follows initBeforePlayAds, but only the success and
     * response-error paths post a value.
     */
    public void initPausePlayAds() {
        cancelPauseAdsDisposable();
        ApiModel.getApiCore().getAds(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<AdsResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        initPausePlayAdsDisposable = d;
                    }

                    @Override
                    public void onResponseSuccess(AdsResponse response) {
                        List<AdsBean> placards = response.getData();
                        if (placards == null || placards.size() == 0) {
                            // An empty or missing list is reported as null, as in the pre-roll
                            // case, and super is skipped.
                            initPausePlayAds.postValue(null);
                            return;
                        }
                        initPausePlayAds.postValue(placards.get(0));
                        super.onResponseSuccess(response);
                    }

                    @Override
                    public void onResponseError(AdsResponse response) {
                        initPausePlayAds.postValue(null);
                        super.onResponseError(response);
                    }

                    @Override
                    public void onFinished() {
                        cancelPauseAdsDisposable();
                        super.onFinished();
                    }
                });
    }

    private Disposable initPausePlayAdsDisposable;

    private void cancelPauseAdsDisposable() {
        if (initPausePlayAdsDisposable != null && !initPausePlayAdsDisposable.isDisposed()) {
            initPausePlayAdsDisposable.dispose();
        }
        initPausePlayAdsDisposable = null;
    }

    /**
     * Tracks the chechAds request, which is separate from the two player ad requests.
     */
    private Disposable initAdsDisposable;

    /**
     * Fetches ads with argument 11 for a dialog; unlike the player ads, super.onResponseSuccess
     * runs first and failures post nothing.
     */
    public void chechAds() {
        cancelInitAdsDisposable();
        ApiModel.getApiCore().getAds(11)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<AdsResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        initAdsDisposable = d;
                    }

                    @Override
                    public void onResponseSuccess(AdsResponse response) {
                        super.onResponseSuccess(response);
                        List<AdsBean> placards = response.getData();
                        // Example: an empty or null list returns here, so adsDialogEvent keeps its
                        // old state and no dialog opens.
                        if (placards == null || placards.size() == 0) {
                            return;
                        }
                        // The whole list is posted, not only the first ad, so the dialog can show
                        // all of them.
                        adsDialogEvent.postValue(placards);
                    }

                    @Override
                    public void onResponseError(AdsResponse response) {
                        super.onResponseError(response);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        cancelInitAdsDisposable();
                    }
                });
    }

    /**
     * Always nulls the field, so a later chechAds starts cleanly even after the request was
     * disposed elsewhere.
     */
    private void cancelInitAdsDisposable() {
        if (initAdsDisposable != null && !initAdsDisposable.isDisposed()) {
            initAdsDisposable.dispose();
        }
        initAdsDisposable = null;
    }
}
