/*
 * Follows the splash screen from launch to home through AppRun: domain discovery against the local
 * server, the saved server and check domain, the services started, and the skip countdown. The
 * first test then starts the app twice more, checking a repeat start and a start that is left with
 * back during the countdown. The second test makes every discovery check fail and checks the error
 * dialog.
 */
package com.nc.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.nc.home.AppRun;
import com.nc.home.R;
import com.nc.lib_coremodel.constant.ConfigConstant;
import com.nc.lib_coremodel.service.DomainCheckService;
import com.nc.lib_coremodel.service.InitVideoTaskLimitService;
import com.nc.lib_coremodel.utils.APPSpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J1: from the launcher, discovery, the splash ad's countdown, home; a second start; failure. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    private AppRun run;

    @Before
    public void setUp() throws Exception {
        run = new AppRun();
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void discoversSavesCountsTheAdDownOpensHomeAndASecondStartRechecksTheSavedDomain() throws Exception {
        Activity splash = run.launch();
        TextView skip = splash.findViewById(R.id.tv_skip);
        List<String> shown = new ArrayList<>();
        // The poll runs many times during each countdown step, so a label is recorded only while
        // it is visible and differs from the last one, which gives one entry per step: 3S, 2S, 1S,
        // 0S.
        boolean ok = run.runUntil(() -> {
            String s = skip.getText().toString();
            if (skip.getVisibility() == View.VISIBLE && (shown.isEmpty() || !shown.get(shown.size() - 1).equals(s))) shown.add(s);
            return run.top() instanceof HomeActivityNew;
        }, 30000);
        assertTrue(ok);
        assertEquals(Arrays.asList("3S", "2S", "1S", "0S"), shown);
        assertTrue(splash.isFinishing());
        assertEquals(run.server.url(), APPSpUtils.getServerUrl());
        assertEquals(run.server.url() + "site/host.json", ConfigConstant.getDomainInnerHostUrl(APPSpUtils.getCheckDomain()));
        // run.started lists the started services in order, and on a first start the discovery
        // service comes first.
        assertEquals(Arrays.asList(DomainCheckService.class.getName(), InitVideoTaskLimitService.class.getName()), run.started.subList(0, 2));

        // Cleared so that the second start's services are checked on their own.
        run.started.clear();
        Activity home = run.top();
        run.launch();
        // The check top() != home waits for a new home instance instead of the one already open.
        assertTrue(run.runUntil(() -> run.top() instanceof HomeActivityNew && run.top() != home, 30000));
        assertEquals(InitVideoTaskLimitService.class.getName(), run.started.get(0));
        // With the domain already saved, the second start does not start DomainCheckService.
        assertFalse(run.started.contains(DomainCheckService.class.getName()));

        // a start left with back while the ad counts down opens no home screen afterwards
        Activity second = run.top();
        Activity left = run.launch();
        TextView count = left.findViewById(R.id.tv_skip);
        assertTrue(run.runUntil(() -> count.getVisibility() == View.VISIBLE, 30000));
        left.onBackPressed();
        // After one second of work has run, the earlier home screen must still be on top.
        run.runUntil(() -> false, 1000);
        assertTrue(left.isDestroyed());
        assertEquals(second, run.top());
    }

    @Test
    public void discoveryFailingEverywhereShowsTheDialogWhoseButtonCloses() throws Exception {
        // Must be set before launch so that discovery fails from its first request.
        run.server.setCheckFails(true);
        Activity splash = run.launch();
        assertTrue(run.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 30000));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("应用初始化失败，请稍后再试，可能服务器繁忙！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run.runUntil(() -> true, 5000);
        assertTrue(splash.isFinishing());
        assertNull(run.top());
        // After the failure, the local server's address has not been saved as the server URL.
        assertFalse(APPSpUtils.getServerUrl().contains("127.0.0.1"));
    }
}
