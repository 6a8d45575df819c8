/*
 * Checks the agreement dialog shown on a first start. setUp launches the app, waits for the home
 * activity and takes the latest shown dialog as the agreement, so each test begins with it open.
 * opens() follows one of its links and returns to home; each test then agrees or denies and checks
 * the saved flag and what is left showing.
 */
package com.nc.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.webkit.WebView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.nc.home.AppRun;
import com.nc.home.R;
import com.nc.lib_coremodel.utils.APPSpUtils;
import com.nc.secondary.ui.h5LoadingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J2: the agreement on a first start: its links, agree (update check, home ad), deny. */
@RunWith(RobolectricTestRunner.class)
public class ServiceProtocolTest {
    private AppRun run;
    /**
     * The agreement dialog captured in setUp, whose links and buttons the tests click.
     */
    private Dialog protocol;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
        run.launch();
        assertTrue(run.runTo(HomeActivityNew.class, 30000));
        protocol = ShadowDialog.getLatestDialog();
        assertTrue(protocol.isShowing());
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** A link of the agreement opens h5LoadingActivity on its asset page. */
    private void opens(int link, String page) throws Exception {
        // link indexes the ClickableSpans that getSpans returns for the agreement text, and
        // calling onClick with the TextView does what a tap on that span would do.
        TextView text = protocol.findViewById(R.id.matv_protocol);
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[link].onClick(text);
        assertTrue(run.runUntil(() -> run.top() instanceof h5LoadingActivity, 5000));
        WebView web = run.top().findViewById(com.nc.secondary.R.id.web_view);
        assertEquals("file:///android_asset/" + page, shadowOf(web).getLastLoadedUrl());
        assertNotNull(run.app.getAssets().open(page));
        run.top().finish();
        // Finishing the page and waiting for home again puts the dialog's screen back on top for
        // the button clicks that follow.
        run.runUntil(() -> run.top() instanceof HomeActivityNew, 5000);
    }

    @Test
    public void serviceLinkOpensItsPageAndAgreeSavesChecksForUpdateAndShowsTheHomeAd() throws Exception {
        opens(0, "service_protocol.html");
        protocol.findViewById(R.id.tv_agree).performClick();
        // The three shown dialogs are the agreement, which stays in the shown list after it
        // closes, plus the update alert and the ad dialog checked below.
        assertTrue(run.runUntil(() -> ShadowDialog.getShownDialogs().size() == 3, 10000));
        assertTrue(APPSpUtils.getAgreeProtocol());
        assertFalse(protocol.isShowing());
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof AlertDialog && d.isShowing()));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.iv_ads) != null && d.isShowing()));
    }

    @Test
    public void privacyLinkOpensItsPageAndDenyClosesTheApp() throws Exception {
        opens(1, "user_private_protocol.html");
        protocol.findViewById(R.id.tv_not_use_now).performClick();
        run.runUntil(() -> true, 5000);
        assertFalse(APPSpUtils.getAgreeProtocol());
        // After a denial no activity is left on top, which means the app has closed.
        assertEquals(null, run.top());
    }
}
