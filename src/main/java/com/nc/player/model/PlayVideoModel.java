/*
 * Wraps remote calls from ApiModel's core API as RxJava Observables for video details, favorites,
 * chapters and comments. Each public method subscribes on the IO scheduler and delivers results on
 * the Android main thread, so callers can update views directly in their observers. User id and
 * auth token come either from UserInfoManager or from the caller's arguments. The video-details
 * query is the only one that combines two requests.
 */
package com.nc.player.model;

import com.common.base.base_mvvm.BaseModel;
import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.bean.video.CommentOperateResultBean;
import com.nc.lib_coremodel.bean.video.VideoChapterBean;
import com.nc.lib_coremodel.bean.video.VideoCommentDetailsReponse;
import com.nc.lib_coremodel.bean.video.VideoCommentListResponse;
import com.nc.lib_coremodel.bean.video.VideoDetailsResponse;
import com.nc.lib_coremodel.bean.video.VideoSourceResponse;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.schedulers.Schedulers;

public class PlayVideoModel extends BaseModel {

    /***
     * 根据视频id查询视频详情
     *
     * @param videoId
     * @return
     */
    public Observable<VideoDetailsResponse> queryVieoInfoByVideoId(String videoId) {
        // zip emits only after both requests have produced an item, pairing them in order; an
        // error from either ends the combined stream with that error.
        return Observable.zip(getVideoSourceObservable(videoId), getVideoDetailObservable(videoId), new BiFunction<VideoSourceResponse, VideoDetailsResponse, VideoDetailsResponse>() {
            @Override
            public VideoDetailsResponse apply(VideoSourceResponse videoSourceResponse, VideoDetailsResponse videoDetailsResponse) {
                // The source data is written into the details object, and that same object is
                // returned rather than a new one.
                videoDetailsResponse.data.source = videoSourceResponse.data;
                return videoDetailsResponse;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<VideoSourceResponse> getVideoSourceObservable(String videoId) {
        return ApiModel.getApiCore().getVideoSource(videoId);
    }

    private Observable<VideoDetailsResponse> getVideoDetailObservable(String videoId) {
        // Unlike the source request, details are fetched with the current user's id from
        // UserInfoManager.
        return ApiModel.getApiCore().getVideoDetail(videoId, UserInfoManager.getInstance().getUserId());
    }

    /***
     * 添加/取消视频收藏
     * @param videoId
     * @return
     */
    public Observable<BaseBean> changeFavoriteVideoStatus(long videoId) {
        // Id and token are read from UserInfoManager at call time; videoId is a long here while
        // the other methods take string ids.
        return ApiModel.getApiCore().changeFavoriteVideoStatus(
                UserInfoManager.getInstance().getUserId(),
                UserInfoManager.getInstance().getAuthToken(),
                videoId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 查询视频下的评论
     *
     * @param videoId   视频id
     * @param userId
     * @param authToken
     * @return
     */
    public Observable<VideoCommentListResponse> queryVideoCommentLists(String videoId, String userId, String authToken) {
        // The argument order differs from this method's: the API takes user id and token before
        // the video id.
        return ApiModel.getApiCore().getVideoCommentList(
                userId, authToken, videoId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 获取章节列表
     *
     * @param videoId
     * @return
     */
    public Observable<VideoChapterBean> getVideoChaptersObservable(String videoId) {
        return ApiModel.getApiCore().getVideoChapters(
                videoId
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fetches one comment's details for the given user, scheduled like the other calls.
     */
    public Observable<VideoCommentDetailsReponse> getVideoCommentDetail(String userId, String authToken, String commentId) {
        return ApiModel.getApiCore().getVideoCommentDetail(userId, authToken, commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 为评论点赞
     * @param userId
     * @param authToken
     * @param commentId
     * @return
     */
    public Observable<CommentOperateResultBean> thumbsUpComment(String userId, String authToken, String commentId) {
        return ApiModel.getApiCore().thumbsUpComment(
                userId, authToken, commentId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 为视频添加评论
     *
     * @param userId
     * @param authToken
     * @param videoId
     * @param content   评论内容
     * @return
     */
    public Observable<CommentOperateResultBean> evaluateVideo(String userId, String authToken, String videoId, String content) {
        return ApiModel.getApiCore().evaluateVideo(
                userId, authToken, videoId, content
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /***
     * 回复评论
     *
     * @param userId
     * @param authToken
     * @param videoId
     * @param content
     * @param targetUserId
     * @return
     */
    public Observable<CommentOperateResultBean> evaluateComment(String userId, String authToken, String videoId, String content, String targetUserId) {
        return ApiModel.getApiCore().evaluateComment(
                userId, authToken, videoId, content, targetUserId
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
