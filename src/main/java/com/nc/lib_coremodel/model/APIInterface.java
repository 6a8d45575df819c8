/*
 * Declares the app's Retrofit service, where each method becomes one HTTP call whose parsed reply
 * arrives through an RxJava Observable. Most calls are GETs that put every argument in the query
 * string, often a token plus userId pair. The @FormUrlEncoded POSTs send their arguments as form
 * fields, and a few of them send the token as a header instead. uploadImage is a multipart POST,
 * and getImageCode returns the raw ResponseBody rather than a bean. The VER_CODE_TYPE_* strings
 * are the values that getVPhone takes as its vcode argument to pick which kind of SMS code the
 * server sends. The GET query and form POST shapes here are the two cases that
 * CommonParamsInterceptor rewrites.
 */
package com.nc.lib_coremodel.model;

import com.nc.lib_coremodel.bean.AdsResponse;
import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.bean.CategoryOptionsResponse;
import com.nc.lib_coremodel.bean.StringResponse;
import com.nc.lib_coremodel.bean.config.WatchTimeConfigResponse;
import com.nc.lib_coremodel.bean.home.CategoryListBean;
import com.nc.lib_coremodel.bean.home.HomeVideoListBean;
import com.nc.lib_coremodel.bean.home_new.HomeAllVideoInfoResponse;
import com.nc.lib_coremodel.bean.home_new.HomeCategoryResponse;
import com.nc.lib_coremodel.bean.login.LoginOperateResultBean;
import com.nc.lib_coremodel.bean.login.LoginResultBean;
import com.nc.lib_coremodel.bean.login.LoginYZMResultBean;
import com.nc.lib_coremodel.bean.login.RegisterResultBean;
import com.nc.lib_coremodel.bean.login.VerCodeResultBean;
import com.nc.lib_coremodel.bean.mine.FeedbackResultBean;
import com.nc.lib_coremodel.bean.mine.ModifyNicknamePreparedBean;
import com.nc.lib_coremodel.bean.mine.ModifyOperateResultBean;
import com.nc.lib_coremodel.bean.mine.UploadImageResultBean;
import com.nc.lib_coremodel.bean.mine.UserDetailBean;
import com.nc.lib_coremodel.bean.module_secondary.CategoryVideoListResponse;
import com.nc.lib_coremodel.bean.module_secondary.MyMessageResponse;
import com.nc.lib_coremodel.bean.module_secondary.SearchHotKeyResponse;
import com.nc.lib_coremodel.bean.module_secondary.SearchVideoResultResponse;
import com.nc.lib_coremodel.bean.module_secondary.WatchHistoryResponse;
import com.nc.lib_coremodel.bean.search.HotSearchBean;
import com.nc.lib_coremodel.bean.search.SearchResultBean;
import com.nc.lib_coremodel.bean.video.CommentOperateResultBean;
import com.nc.lib_coremodel.bean.video.VideoChapterBean;
import com.nc.lib_coremodel.bean.video.VideoCommentDetailsReponse;
import com.nc.lib_coremodel.bean.video.VideoCommentListResponse;
import com.nc.lib_coremodel.bean.video.VideoDetailListResponse;
import com.nc.lib_coremodel.bean.video.VideoDetailsResponse;
import com.nc.lib_coremodel.bean.video.VideoSourceResponse;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * API接口定义
 */
public interface APIInterface {

    /**
     * @Desc 验证码类型：登录
     */
    String VER_CODE_TYPE_LOGIN = "0";

    /**
     * @Desc 验证码类型：忘记密码
     */
    String VER_CODE_TYPE_FORGET_PASSWORD = "1";

    /**
     * @Desc 验证码类型：修改手机号时，验证老手机号
     */
    String VER_CODE_TYPE_MODIFY_PHONE_OLD = "2";

    /**
     * @Desc 验证码类型：修改手机号时，保存新手机号
     */
    String VER_CODE_TYPE_MODIFY_PHONE_NEW = "3";

    /**
     * @Desc 验证码类型：修改昵称
     */
    String VER_CODE_TYPE_MODIFY_NICKNAME = "4";

    String TOKEN = "token";

    /**
     * explain: 获取验证码
     *
     * @param vcode       int,0-发送短信登录验证码；1-忘记密码；2-修改手机号短信验证(旧手机号)；3-短信验证码(新手机号)
     * @param phoneNumber String,手机号码
     */
    @GET(value = "/system/api/appuser/getVCode")
    Observable<VerCodeResultBean> getVPhone(@Query(value = "phoneNumber") String phoneNumber,
                                            @Query(value = "vcode") String vcode);

    /**
     * explain: 通过验证码,自动注册/登录
     */
    @GET(value = "/system/api/appuser/loginByCode")
    Observable<LoginYZMResultBean> phoneLoginYZM(@Query("phoneNumber") String phoneNumber,
                                                 @Query("vcode") String vcode);

    /**
     * explain: 发表评论/留言评论回复
     */
    @GET(value = "/system/api/comment/writeCm")
    Observable<CommentOperateResultBean> evaluateComment(@Query("userId") String userId,
                                                         @Query("token") String token,
                                                         @Query("videoId") String videoId,
                                                         @Query("comment") String comment,
                                                         @Query("pid") String pid);

    /**
     * explain: 发表评论/留言评论
     */
    @GET(value = "/system/api/comment/writeCm")
    Observable<CommentOperateResultBean> evaluateVideo(@Query("userId") String userId,
                                                       @Query("token") String token,
                                                       @Query("videoId") String videoId,
                                                       @Query("comment") String comment);

    /**
     * explain: 评论点赞
     */
    @GET(value = "/system/api/comment/cmtLike")
    Observable<CommentOperateResultBean> thumbsUpComment(@Query("userId") String userId,
                                                         @Query("token") String token,
                                                         @Query("id") String id);

    /**
     * explain: 历史观看详情（分页）
     */
    @GET(value = "/system/api/video/myVideoRecord")
    Observable<WatchHistoryResponse> queryWatchListByPage(@Query(value = "token") String token,
                                                          @Query(value = "userId") String userId,
                                                          @Query(value = "pageNum") int pageNum,
                                                          @Query(value = "pageSize") int pageSize);

    /**
     * 修改用户资料
     *
     * @param image    头像图片路径
     * @param city     城市
     */
    @GET(value = "system/api/appuser/modifyInfo")
    Observable<BaseBean> modifyUserinfoFull(@Query("token") String token,
                                            @Query("userId") String userId,
                                            @Query("userName") String userName,
                                            @Query("sex") String sex,
                                            @Query("image") String image,
                                            @Query("city") String city,
                                            @Query("email") String email,
                                            @Query("inviteCode") String inviteCode);

    /**
     * explain: 按ID批量管理收藏列表
     */
    @GET(value = "/system/api/appuser/manageCollectRc")
    Observable<BaseBean> manageFavoriteListByIds(@Query(value = "token") String token,
                                                 @Query(value = "userId") String userId,
                                                 @Query(value = "ids") String ids);

    /**
     * explain: 我的收藏
     */
    @GET(value = "/system/api/appuser/myCollect")
    Observable<VideoDetailListResponse> queryFavoriteVideo(@Query(value = "token") String token,
                                                           @Query(value = "userId") String userId);

    /**
     * explain: 留言列表
     */
    @GET(value = "/system/api/comment/myCommentMessage")
    Observable<MyMessageResponse> queryMyMessageByPage(@Query(value = "token") String token,
                                                       @Query(value = "userId") String userId,
                                                       @Query(value = "pageNum") int pageNum,
                                                       @Query(value = "pageSize") int pageSize);

    /**
     * explain: 删除历史观看记录列表
     */
    @GET(value = "/system/api/video/manageVideoRc")
    Observable<BaseBean> manageWatchListByIds(@Query(value = "token") String token,
                                              @Query(value = "userId") String userId,
                                              @Query(value = "ids") String ids);

    /**
     * explain: 删除历史留言列表
     */
    @GET(value = "/system/api/comment/clearCommentMessage")
    Observable<BaseBean> clearMyMessage(@Query(value = "token") String token,
                                        @Query(value = "userId") String userId);

    /**
     * explain: 问题反馈
     */
    @GET(value = "/system/api/appuser/advise")
    Observable<BaseBean> sendFeedbackInfo(@Query(value = "token") String token,
                                          @Query(value = "userId") String userId,
                                          @Query(value = "type") int type,
                                          @Query(value = "content") String content);

    /**
     * explain: 用户首页信息
     */
    @GET(value = "/system/api/appuser/getInfo")
    Observable<UserDetailBean> getUserDetail(@Query(value = "token") String token,
                                             @Query(value = "userId") String userId);

    /**
     * explain: 完成视频观看任务
     */
    @GET(value = "/system/api/appuser/receiveVideoTask")
    Observable<BaseBean> sendCompleteVideoWatchTask(@Query(value = "token") String token,
                                                    @Query(value = "userId") String userId);

    /**
     * 登录/注册
     */
    @FormUrlEncoded
    @POST("/user/phoneLogin")
    Observable<LoginResultBean> login(@Field("phoneNumber") String phoneNumber,
                                      @Field("password") String password,
                                      @Field("deviceId") String deviceId,
                                      @Field("deviceName") String deviceName);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/user/register")
    Observable<RegisterResultBean> register(@Field("phoneNumber") String phoneNumber,
                                            @Field("password") String password);

    /**
     * @apiNote 设置密码
     */
    @FormUrlEncoded
    @POST("/user/newSetPassword")
    Observable<LoginOperateResultBean> setPassword(@Field("phoneNumber") String phoneNumber, @Field("password") String password);

    /**
     * @apiNote 获取图片验证码
     */
    @GET("/captcha/captcha")
    Observable<ResponseBody> getImageCode();

    /**
     * @apiNote 更新密码
     */
    @FormUrlEncoded
    @POST("/user/updatePassword")
    Observable<LoginOperateResultBean> updatePassword(@Field("phoneNumber") String phoneNumber,
                                                      @Field("password") String password,
                                                      @Field("code") String code);

    /**
     * 搜索
     */
    @GET("/system/api/video/search")
    Observable<SearchResultBean> search(@Query("keyword") String keyword);

    /**
     * 按关键字搜索影片
     */
    @GET("/system/api/video/search")
    Observable<SearchVideoResultResponse> searchVideoByKeyword(@Query("keyword") String keyword);

    /**
     * @apiNote 获取视频首页信息
     */
    @GET("/system/api/video/category/{categoryId}")
    Observable<HomeVideoListBean> homeVideoList(@Path("categoryId") String categoryId);

    /**
     * @apiNote 新的获取视频首页信息
     */
    @GET("/system/api/video/category/{categoryId}")
    Observable<HomeAllVideoInfoResponse> homeVideoListNew(@Path("categoryId") String categoryId);

    /**
     * @apiNote 获取热门搜索指令
     */
    @GET("/home/homeSearch")
    Observable<HotSearchBean> hotSearch();

    /**
     * @apiNote 获取首页分类目录信息
     */
    @GET("/system/api/video/category")
    Observable<CategoryListBean> getHomeCategoryList();

    /**
     * @apiNote 获取首页所有分类
     */
    @GET("/profile/conf/tags.json")
    Observable<HomeCategoryResponse> getCategory();

    /**
     * @Desc 获取热搜关键字列表
     */
    @GET(value = "/system/api/video/hotSearch")
    Observable<SearchHotKeyResponse> getSearchHotKey();

    /**
     * @Desc 获取分类影片列表
     * @param categoryId 分类ID
     * @param pageNum    页码
     * @param pageSize   每页条数
     */
    @GET(value = "/system/api/video/v2/videolist")
    Observable<CategoryVideoListResponse> getCategoryVideoListByCategoryId(@Query(value = "categoryId") String categoryId,
                                                                           @Query(value = "pageNum") int pageNum,
                                                                           @Query(value = "pageSize") int pageSize);

    /**
     * @Desc 获取分类影片列表
     * @param categoryName 分类名称
     * @param pageNum      页码
     * @param pageSize     每页条数
     */
    @GET(value = "/system/api/video/v2/videolistByName")
    Observable<CategoryVideoListResponse> getCategoryVideoListByCategoryName(@Query(value = "categoryName") String categoryName,
                                                                             @Query(value = "pageNum") int pageNum,
                                                                             @Query(value = "pageSize") int pageSize);

    /**
     * @Desc 获取全部分类影片列表
     * @param categoryId 分类ID
     * @param tag        剧情类型，筛选项
     * @param area       地区，筛选项
     * @param year       年份，筛选项
     * @param pageNum    页码
     * @param pageSize   每页条数
     */
    @GET(value = "/system/api/video/v2/videolist")
    Observable<CategoryVideoListResponse> getCategoryVideoListByAll(@Query(value = "categoryId") String categoryId,
                                                                    @Query(value = "tag") String tag,
                                                                    @Query(value = "area") String area,
                                                                    @Query(value = "year") String year,
                                                                    @Query(value = "pageNum") int pageNum,
                                                                    @Query(value = "pageSize") int pageSize);


    /**
     * @Desc 影片分类筛选项
     */
    @GET(value = "/system/api/video/v2/pickOption")
    Observable<CategoryOptionsResponse> getAllVideoCategoryOptions();

    /**
     * @Desc 获取广告信息
     */
    @GET(value = "/system/api/video/ads/{adsId}")
    Observable<AdsResponse> getAds(@Path(value = "adsId") int adsId);

    /**
     * @Desc 查询视频详情
     * @param videoId videoId
     */
    @GET(value = "/system/api/video/detail/{videoId}")
    Observable<VideoDetailsResponse> getVideoDetail(@Path(value = "videoId") String videoId,
                                                    @Query(value = "userId") String userId);

    /**
     * @Desc 查询视频源
     * @param videoId videoId
     */
    @GET(value = "/system/api/video/detail/source/{videoId}")
    Observable<VideoSourceResponse> getVideoSource(@Path(value = "videoId") String videoId);

    /**
     * @Desc 查询视频章节
     * @param videoId videoId
     */
    @GET(value = "/system/api/video/detail/chapters/{videoId}")
    Observable<VideoChapterBean> getVideoChapters(@Path(value = "videoId") String videoId);

    /**
     * @Desc 收藏/取消收藏
     * @param videoId videoId
     * @param userId  用户ID
     * @param token   用户TOKEN
     */
    @GET(value = "/system/api/appuser/collect")
    Observable<BaseBean> changeFavoriteVideoStatus(@Query(value = "userId") String userId,
                                                   @Query(value = "token") String token,
                                                   @Query(value = "id") long videoId);

    /**
     * @Desc 格子广告和分类flag
     */
    @GET(value = "/system/api/video/showTypeStyle")
    Observable<StringResponse> getAbConfig();

    /**
     * @Description 修改用户头像
     */
    @Multipart
    @POST(value = "/system/api/appuser/uploadImage")
    Observable<UploadImageResultBean> uploadImage(@Part MultipartBody.Part avatar);

    /**
     * @Desc 请求视频评论列表数据
     */
    @GET(value = "/system/api/comment/commentList")
    Observable<VideoCommentListResponse> getVideoCommentList(@Query(value = "userId") String userId,
                                                             @Query(value = "token") String token,
                                                             @Query(value = "videoId") String videoId);

    /**
     * @Desc 请求视频评论详情列表数据
     */
    @GET(value = "/system/api/comment/commentDetail")
    Observable<VideoCommentDetailsReponse> getVideoCommentDetail(@Query(value = "userId") String userId,
                                                                 @Query(value = "token") String token,
                                                                 @Query(value = "id") String id);

    /**
     * @Desc 问题反馈
     * @param token    用户token
     * @param problem  反馈问题
     * @param contact  联系方式
     */
    @FormUrlEncoded
    @POST(value = "/my/userFeedback")
    Observable<FeedbackResultBean> feedback(@Header(value = "token") String token, @Field(value = "problem") String problem,
                                            @Field(value = "contact") String contact);

    /**
     * @Desc 请求修改用户名相关数据
     * @param token 用户Token
     */
    @POST(value = "/my/setUpdateModify")
    Observable<ModifyNicknamePreparedBean> getModifyNicknamePreparedInfo(@Header(value = TOKEN) String token);

    /**
     * @Desc 修改用户名
     * @param token    用户Token
     * @param code     验证码
     * @param nickName 新用户名称
     */
    @FormUrlEncoded
    @POST(value = "/my/updateModify")
    Observable<ModifyOperateResultBean> modifyNickname(@Header(value = TOKEN) String token,
                                                       @Field(value = "code") String code,
                                                       @Field(value = "nickName") String nickName);

    /**
     * @Desc 修改密码
     * @param token         用户Token
     * @param phoneNumber   手机号
     * @param password      密码
     * @param code          验证码
     */
    @FormUrlEncoded
    @POST(value = "/my/updatePassword")
    Observable<ModifyOperateResultBean> modifyPassword(@Header(value = TOKEN) String token,
                                                       @Field(value = "phoneNumber") String phoneNumber,
                                                       @Field(value = "password") String password,
                                                       @Field(value = "code") String code);

    /**
     * @Desc 校验原手机
     * @param token        用户Token
     * @param code         验证码(原手机号)
     */
    @FormUrlEncoded
    @POST(value = "/my/updateMobileCode")
    Observable<ModifyOperateResultBean> verifyOldPhone(@Header(value = TOKEN) String token,
                                                       @Field(value = "code") String code);

    /**
     * @Desc 修改手机号
     * @param token       用户Token
     * @param phoneNumber 手机号
     * @param code        验证码(新手机号)
     */
    @FormUrlEncoded
    @POST(value = "/my/updateMobile")
    Observable<ModifyOperateResultBean> modifyPhone(@Header(value = TOKEN) String token,
                                                    @Field(value = "phoneNumber") String phoneNumber,
                                                    @Field(value = "code") String code);

    /**
     * @Desc 获取首页追剧提示信息
     */
    @GET("/system/api/appuser/lastFinishVideoTime")
    Observable<StringResponse> getNextTimeStart(@Query("token") String token, @Query("userId") String userId);

    /**
     * @Desc 获取下次看剧 闭播时间，唯一标识
     */
    @GET("/profile/conf/video_limit.json")
    Observable<WatchTimeConfigResponse> getConfigOfNextWatchTimeLimit();
}
