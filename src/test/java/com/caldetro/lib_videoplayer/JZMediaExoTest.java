/*
 * Checks that JZMediaExo.createMediaSource picks the media source class from the path it is given.
 */
package com.caldetro.lib_videoplayer;

import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The engine plays m3u8 streams as HLS and other files (local downloads, mp4) as progressive. */
@RunWith(RobolectricTestRunner.class)
public class JZMediaExoTest {

    @Test
    public void m3u8IsHlsOtherFilesProgressive() {
        // A query string after index.m3u8 must not stop the URL from being treated as HLS.
        assertTrue(JZMediaExo.createMediaSource(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:1/media/1/1/hd/index.m3u8?t=1") instanceof HlsMediaSource);
        // A plain file path with no scheme must get a progressive source.
        assertTrue(JZMediaExo.createMediaSource(RuntimeEnvironment.getApplication(),
                "/sdcard/video/1.mp4") instanceof ProgressiveMediaSource);
    }
}
