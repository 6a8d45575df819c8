/*
 * Checks how a served video source's quality streams are decrypted when one entry's text cannot be
 * decrypted. generateQualitySourceList gives that entry an empty URL.
 * decyptedQualitySourceListOriginal decrypts the other entries in place and leaves that one's text
 * unchanged.
 */
package com.nc.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nc.lib_coremodel.bean.video.VideoQualityBean;
import com.nc.lib_coremodel.bean.video.VideoSourceBean;
import com.nc.lib_coremodel.manage.ApiModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoDataDecrptUtilsTest {

    @Test
    public void decryptsServedStreamsAndKeepsOrBlanksUndecryptableOnes() throws Exception {
        PlayerRun.server();
        VideoSourceBean source = ApiModel.getApiCore().getVideoSource("107").blockingFirst().data.get(0);
        VideoQualityBean bad = new VideoQualityBean();
        bad.quality = "坏";
        bad.steam = "not-des-text";
        // The extra entry lands at index 2, after the two qualities that video 107 serves, which
        // is why both assertions on it read index 2.
        source.list.add(bad);
        assertEquals("", VideoDataDecrptUtils.generateQualitySourceList(source).get(2).getUrl());
        VideoDataDecrptUtils.decyptedQualitySourceListOriginal(source);
        assertTrue(source.list.get(0).steam.endsWith("/media/107/1/sd/index.m3u8"));
        assertEquals("not-des-text", source.list.get(2).steam);
    }
}
