/*
 * Turns video source beans into the quality and URL pairs the player takes, decrypting each stream
 * field with DesUtil along the way. The two decrypting paths differ on failure:
 * generateQualitySourceList builds new VideoDefinitionBean objects and puts in an empty URL, while
 * decyptedQualitySourceListOriginal rewrites the existing beans in place and keeps the undecrypted
 * value. covertType only copies quality and steam, so it expects beans already passed through
 * decyptedVideoDefinition; covertLocalType builds file paths for offline copies instead. Null or
 * empty inputs give an empty list, except decyptedVideoDefinition, which returns null for null.
 */
package com.nc.player;

import android.util.Log;

import com.common.utils.CollectionUtils;
import com.common.utils.DesUtil;
import com.nc.lib_coremodel.bean.video.VideoDetailsBean;
import com.nc.lib_coremodel.bean.video.VideoQualityBean;
import com.nc.lib_coremodel.bean.video.VideoSourceBean;
import com.nc.lib_coremodel.bean.video_local.LocalVideoQuality;
import com.nc.lib_coremodel.bean.video_local.LocalVideoSource;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.caldetro.lib_videoplayer.bean.VideoDefinitionBean;

import java.util.ArrayList;
import java.util.List;

public class VideoDataDecrptUtils {
    private static final String TAG = VideoDataDecrptUtils.class.getSimpleName();

    /**
     * 将源切换格式转换为播放器源切换格式
     *
     * @param videoSourceBean 源切换类
     * @return 播放器切换类
     */
    public static List<VideoDefinitionBean> generateQualitySourceList(VideoSourceBean videoSourceBean) {
        List<VideoDefinitionBean> definitionList = new ArrayList<>();
        if (videoSourceBean != null && CollectionUtils.getSize(videoSourceBean.list) > 0) {
            for (int i = 0; i < videoSourceBean.list.size(); i++) {
                // Stays empty if decryption throws. The entry is still added, with an empty URL,
                // so list positions stay aligned with the source.
                String tempSource = "";
                try {
                    //解密
                    tempSource = DesUtil.decrypt(videoSourceBean.list.get(i).steam);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                definitionList.add(new VideoDefinitionBean(videoSourceBean.list.get(i).quality, tempSource));
            }
        }
        return definitionList;
    }


    /**
     * 将返回的视频详情的视频地址解密
     *
     * @param videoDetailsBean 视频详情bean
     */
    public static VideoDetailsBean decyptedVideoDefinition(VideoDetailsBean videoDetailsBean) {
        if (videoDetailsBean == null) {
            return null;
        }
        List<VideoSourceBean> source = videoDetailsBean.source;
        // A null or empty source list leaves the bean untouched.
        if (source != null && source.size() != 0) {
            List<VideoSourceBean> data = new ArrayList<>();
            for (VideoSourceBean sourceBean : source) {
                // Each bean is changed in place, so the argument itself now carries decrypted URLs
                // and is also the object returned.
                sourceBean.list = decyptedQualitySourceListOriginal(sourceBean);
                data.add(sourceBean);
            }
            videoDetailsBean.source = data;
        }

        return videoDetailsBean;
    }

    /**
     * 解密视频清晰度列表的地址
     *
     * @param videoSourceBean 视频源切换List
     * @return 解密后的切换源
     */
    public static List<VideoQualityBean> decyptedQualitySourceListOriginal(VideoSourceBean videoSourceBean) {
        List<VideoQualityBean> definitionList = new ArrayList<>();
        if (videoSourceBean != null && CollectionUtils.getSize(videoSourceBean.list) > 0) {
            for (int i = 0; i < videoSourceBean.list.size(); i++) {
                // Starts from the original value, so a failed decrypt leaves the encrypted text in
                // place instead of clearing it.
                String tempSource = videoSourceBean.list.get(i).steam;
                try {
                    //解密
                    tempSource = DesUtil.decrypt(videoSourceBean.list.get(i).steam);
                    Log.d(TAG, "解密数据源成功: " + tempSource);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.d(TAG, "解密数据源失败: " + e.getMessage());
                }
                // The same object from the input list is modified and added, so the input and
                // output lists share their items.
                VideoQualityBean qualityBean = videoSourceBean.list.get(i);
                qualityBean.steam = tempSource;
                definitionList.add(qualityBean);
            }
        }
        return definitionList;
    }

    /**
     * 本地视频清晰度List
     *
     * @param videoSourceBean 视频源切换类
     * @return 本地视频清晰度切换List
     */
    public static List<VideoDefinitionBean> covertLocalType(String videoId, String chapterId, LocalVideoSource videoSourceBean) {
        List<VideoDefinitionBean> definitionList = new ArrayList<>();
        if (videoSourceBean == null || videoSourceBean.getList() == null || videoSourceBean.getList().size() == 0)
            return definitionList;
        List<LocalVideoQuality> list = videoSourceBean.getList();
        for (LocalVideoQuality v : list) {
            // The path is folder plus a file name derived from the stream URL. Every entry is
            // labelled with its own quality.
            String videoFileFolderPath = ConfigConstant.generatenVideoFileFolder(videoId, chapterId, v.quality);
            String vediName = ConfigConstant.generateVideoNameByUrl(v.steam_url);
            definitionList.add(new VideoDefinitionBean(v.quality, videoFileFolderPath + vediName));
        }
        return definitionList;
    }


    /**
     * 视频清晰度List转换为播放器清晰度List
     *
     * @param videoSourceBeans 视频清晰度List
     * @return 播放器清晰度切换List
     */
    public static List<VideoDefinitionBean> covertType(List<VideoQualityBean> videoSourceBeans) {
        List<VideoDefinitionBean> definitionList = new ArrayList<>();
        if (videoSourceBeans == null || videoSourceBeans.size() == 0)
            return definitionList;
        // Nothing is decrypted here: steam is copied as it stands, so encrypted input gives
        // encrypted URLs.
        for (int i = 0; i < videoSourceBeans.size(); i++) {
            definitionList.add(new VideoDefinitionBean(videoSourceBeans.get(i).quality, videoSourceBeans.get(i).steam));
        }
        return definitionList;
    }
}
