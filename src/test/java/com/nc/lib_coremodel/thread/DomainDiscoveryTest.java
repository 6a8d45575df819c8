/*
 * Runs KnowedDomianFinalCheckThread against the discovery URL of the local stub server while the
 * server is set to fail its checks. The test expects the thread's failed callback. Results come
 * back through a shared field that await polls while idling the main looper.
 */
package com.nc.lib_coremodel.thread;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nc.lib_coremodel.constant.ConfigConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.x;

import stubserver.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class DomainDiscoveryTest {
    private LocalServer server;
    private String result;

    @Before
    public void setUp() throws Exception {
        // Sets up xUtils with the application before any thread is started.
        x.Ext.init(RuntimeEnvironment.getApplication());
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        // Restores the server's default check behaviour and clears the domain-list property, so
        // later tests start from defaults.
        server.setCheckFails(false);
        System.clearProperty(LocalServer.DOMAIN_LIST_PROPERTY);
    }

    private String recheck(String domain) throws InterruptedException {
        // Cleared first, because await returns as soon as the field is non-null.
        result = null;
        KnowedDomianFinalCheckThread thread = new KnowedDomianFinalCheckThread(ConfigConstant.getDomainInnerHostUrl(domain));
        thread.setDomainCheckResult(new KnowedDomianFinalCheckThread.DomainCheckResult() {
            public void success(String domain, String host) { result = host; }
            public void failed() { result = "failed"; }
        });
        thread.start();
        return await();
    }

    private String await() throws InterruptedException {
        // Gives up after 1000 rounds of 10 ms, about 10 s, and returns null in that case.
        for (int i = 0; i < 1000 && result == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    @Test
    public void aFailingCheckFailsTheSavedDomainsRecheck() throws Exception {
        server.setCheckFails(true);
        String host = server.url().replace("http://", "").replace("/", "");
        assertEquals("failed", recheck(host));
    }
}
