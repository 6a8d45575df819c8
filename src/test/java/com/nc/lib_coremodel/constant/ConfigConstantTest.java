package com.nc.lib_coremodel.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigConstantTest {

    @Test
    public void discoveryUrlsAddSchemeAndOneSlash() {
        assertEquals("http://a.test/site/host.json", ConfigConstant.getDomainInnerHostUrl("a.test"));
        assertEquals("https://a.test/site/host.json", ConfigConstant.getDomainInnerHostUrl("https://a.test/"));
        assertEquals("http://h.test:8/profile/conf/chk.json", ConfigConstant.getFinalResultInnerHostUrl("h.test:8/"));
        assertEquals("http://h.test/profile/conf/chk.json", ConfigConstant.getFinalResultInnerHostUrl("http://h.test"));
    }

    @Test
    public void videoFoldersLiveUnderTheAppsFilesDir() {
        String files = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        assertTrue(ConfigConstant.DOWNLOAD_DIR.startsWith(files));
        assertEquals(ConfigConstant.DOWNLOAD_DIR + "a/s/hd/", ConfigConstant.generatenVideoFileFolder("a", "s", "hd"));
        assertEquals("v.mp4", ConfigConstant.generateVideoNameByUrl("http://x/y/v.mp4"));
    }
}
