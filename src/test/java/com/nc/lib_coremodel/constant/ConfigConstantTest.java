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
        // The trailing slash of the domain is dropped so that only one slash separates it from the
        // path, and the given https scheme is kept.
        assertEquals("https://a.test/site/host.json", ConfigConstant.getDomainInnerHostUrl("https://a.test/"));
        // A port stays part of the host, and its trailing slash is merged like a domain's.
        assertEquals("http://h.test:8/profile/conf/chk.json", ConfigConstant.getFinalResultInnerHostUrl("h.test:8/"));
        assertEquals("http://h.test/profile/conf/chk.json", ConfigConstant.getFinalResultInnerHostUrl("http://h.test"));
    }

    @Test
    public void videoFoldersLiveUnderTheAppsFilesDir() {
        // the sandbox's first Application fixed the static path; each test gets a new temp folder
        String files = RuntimeEnvironment.getApplication().getFilesDir().getName();
        assertTrue(ConfigConstant.DOWNLOAD_DIR.endsWith("/" + files + "/video/"));
        // The three arguments nest in the order given, each followed by a slash, under
        // DOWNLOAD_DIR.
        assertEquals(ConfigConstant.DOWNLOAD_DIR + "a/s/hd/", ConfigConstant.generatenVideoFileFolder("a", "s", "hd"));
        // The file name is the URL's last path segment.
        assertEquals("v.mp4", ConfigConstant.generateVideoNameByUrl("http://x/y/v.mp4"));
    }
}
