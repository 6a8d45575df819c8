/*
 * Server status codes are kept as strings and so are compared with equals, not ==. The int codes
 * describe the download state of a video.
 */
package com.nc.lib_coremodel.constant;

public class StatusConstant {
    //通用错误码
    public static final String STATUS_SUCCESS="0";
    public static final String STATUS_NOT_LOGIN="2001";
    public static final String STATUS_LOGIN_FREEZE_USER="2003";
    public static final String STATUS_LOGIN_ACCOUNT_NOT_EXIST="2004";
    public static final String STATUS_LOGIN_TOKEN_EXPIRED="1008611";
    public static final String STATUS_LOGIN_MULTI_DEVICE="2005";

    //视频下载统一状态
    public static final int VIDEO_STATUS_WAIT_DOWNLOAD = 0;   //准备下载视频
    public static final int VIDEO_STATUS_DOWNLOADING = 1;     //正在下载
    public static final int VIDEO_STATUS_FINISHED = 2;        //下载完成
    public static final int VIDEO_STATUS_ERROR = 3;           //下载出错
    public static final int VIDEO_STATUS_PAUSE = 4;           //下载暂停
    /**
     * -1 marks an item never added to downloads, outside the 0 to 4 range of the other states.
     */
    public static final int VIDEO_STATUS_NOT_ADD = -1;        //未加入下载
}
