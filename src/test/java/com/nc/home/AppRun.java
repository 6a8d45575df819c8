package com.nc.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.common.bus.RxBus;
import com.common.network.ApiCore;
import com.nc.home.fragment.HomeFragmentHomePage;
import com.nc.home.ui.HomeActivityNew;
import com.nc.lib_coremodel.action.SingleEventAction;
import com.nc.lib_coremodel.bean.login.LoginResult;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.service.DomainCheckService;
import com.nc.lib_coremodel.service.VideoDownloadServiceNew;
import com.nc.lib_coremodel.utils.APPSpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.LocalServer;

/**
 * The host's part of a run, shared by AppStart and the start-up tests: starts the local server,
 * launches the manifest's launcher activity, and steps the main looper as Android would, starting
 * the activities and services the app asks for and closing finished activities.
 */
public class AppRun {
    public final LocalServer server;
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<ActivityController<?>> activities = new ArrayList<>();
    private final Map<String, ServiceController<?>> services = new HashMap<>();
    /** Class names of the services started, in order (each start command). */
    public final List<String> started = new ArrayList<>();
    /** Started activities are launched while true; else they stay queued for the caller to read. */
    public boolean follow = true;
    private int bound;

    public AppRun() throws IOException {
        server = LocalServer.start();
        // each run is a fresh process, with a new server: reset the statics a process starts without
        Utils.init(app);
        resetApi();
        // ApiModel's cached core is cleared together with ApiCore's.
        ReflectionHelpers.setStaticField(ApiModel.class, "apiCore", null);
        ReflectionHelpers.setStaticField(HomeFragmentHomePage.class, "isAdsClosed", false);
        // the services the app binds: a bind of each one's intent hands back that service's own binder
        bindable(service(new Intent(app, DomainCheckService.class)).get());
        bindable(service(new Intent(app, VideoDownloadServiceNew.class)).get());
    }

    /** The host's part of a bind: a bind of the service's own intent hands back this service's binder. */
    public static IBinder bindable(Service service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, service.getClass());
        IBinder binder = service.onBind(intent);
        // Maps the intent's component to this binder, so bindService hands it back.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
        return binder;
    }

    public void stop() {
        // Activities already destroyed by chores are skipped; closing one again would drive its
        // lifecycle a second time.
        for (ActivityController<?> c : activities) if (!c.get().isDestroyed()) c.close();
        // Restores the server settings that tests change, and drops the domain list that
        // discovered reads.
        server.setCheckFails(false);
        server.setShowTypeStyle("big_v");
        System.clearProperty(LocalServer.DOMAIN_LIST_PROPERTY);
    }

    /** Tap on the launcher icon. */
    public Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** A later start (the agreement accepted before), signed out, run to the home screen. */
    public HomeActivityNew home() throws InterruptedException {
        UserInfoManager.getInstance().logout();
        APPSpUtils.setAgreeProtocol(true);
        launch();
        // The 30 s is real time, which is about 300 s of looper clock under runUntil.
        if (!runTo(HomeActivityNew.class, 30000)) throw new AssertionError("home screen not reached");
        return (HomeActivityNew) top();
    }

    /**
     * For tests that open a screen by its route: starts the process's local server, saves it as
     * discovery does (host address, domain list) and builds the API as the splash does.
     */
    public static LocalServer discovered() throws Exception {
        LocalServer server = LocalServer.start();
        APPSpUtils.setServerUrl(server.url().replace("http://", "").replace("/", ""));
        APPSpUtils.setCheckDomain(System.getProperty(LocalServer.DOMAIN_LIST_PROPERTY));
        resetApi();
        ApiModel.init();
        // ARouter.init runs once a JVM (hasInit), so it keeps the first test's Application: point it at this one
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext", RuntimeEnvironment.getApplication());
        return server;
    }

    /** ApiCore keeps the first client of a process (first init wins); a test is a fresh process here, so the one an earlier test built is dropped. */
    public static void resetApi() {
        ReflectionHelpers.setStaticField(ApiCore.class, "instance", null);
        ReflectionHelpers.setStaticField(ApiCore.class, "isCreated", false);
    }

    /** The next activity the app started, waiting for it up to 5 s of the run. */
    public Intent next() throws InterruptedException {
        // peek does not consume the intent; getNext below takes it off the queue.
        runUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 5000);
        return shadowOf(app).getNextStartedActivity();
    }

    /** Signs in and ends as LoginActivity ends: stores the login, tells home. */
    public void signIn(String phone) throws InterruptedException {
        login(server, phone);
        RxBus.getDefault().post(SingleEventAction.create(2));
        // Always runs the full 300 ms, so home can handle the event.
        runUntil(() -> false, 300);
    }

    /** Signs in through the app's API with the SMS code the server issued and stores the login as LoginActivity does. */
    public static void login(LocalServer server, String phone) {
        // Requests a code first, so the server has one for smsCode to return. The type must match
        // the one passed to smsCode.
        ApiModel.getApiCore().getVPhone(phone, "0").blockingFirst();
        LoginResult result = new LoginResult();
        result.phone = phone;
        result.loginResult = ApiModel.getApiCore().phoneLoginYZM(phone, server.smsCode(phone, "0")).blockingFirst();
        UserInfoManager.getInstance().resetLoginInfo(result);
    }

    /** The text of the latest toast (blankj ToastUtils shows it in a custom view), once the main looper is idle. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        View v = toast.getView();
        // The toast view is either the TextView itself or a layout holding android.R.id.message.
        return (v instanceof TextView ? (TextView) v : (TextView) v.findViewById(android.R.id.message)).getText().toString();
    }

    private Activity start(Intent intent) {
        try {
            // setup drives the activity through create, start and resume and makes it visible.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            activities.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private ServiceController<?> service(Intent intent) {
        ComponentName name = intent.getComponent();
        // One controller per class name, so a second start reaches the same instance, as on
        // Android.
        ServiceController<?> s = services.get(name.getClassName());
        if (s == null) {
            try {
                s = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(android.app.Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name.getClassName(), s);
        }
        return s;
    }

    /** The activity on top (last started, not finishing), or null. */
    public Activity top() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (!a.isFinishing()) return a;
        }
        return null;
    }

    private void chores() {
        ShadowApplication sa = shadowOf(app);
        Intent i;
        List<Intent> asked = new ArrayList<>();
        while ((i = sa.getNextStartedService()) != null) asked.add(i);
        // Robolectric records a bind as a start too: a task's binds are its last ones, and only bind
        int binds = Math.max(0, sa.getBoundServiceConnections().size() - bound);
        bound = sa.getBoundServiceConnections().size();
        // E.g. 3 new intents and 1 new bind: the first 2 are real starts and the last is the bind.
        for (Intent start : asked.subList(0, Math.max(0, asked.size() - binds))) {
            started.add(start.getComponent().getClassName());
            // Flags 0; every start gets startId 1.
            service(start).startCommand(0, 1);
        }
        // With follow off, intents stay queued for next().
        while (follow && (i = sa.getNextStartedActivity()) != null) {
            // Activities of other packages are dropped.
            if (i.getComponent() != null && i.getComponent().getPackageName().equals(app.getPackageName())) start(i);
        }
        for (ActivityController<?> c : activities) {
            // An activity that called finish is destroyed, as Android would do.
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.close();
        }
    }

    /** Runs the main looper (its clock 10x real time, background threads at real time) until done. */
    public boolean runUntil(BooleanSupplier done, long ms) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // The deadline is real time, not looper time.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            chores();
            // One task at a time, so chores run between tasks and starts are caught promptly.
            if (!looper.isIdle()) {
                looper.runOneTask();
                continue;
            }
            // done is checked only once the looper is idle.
            if (done.getAsBoolean()) return true;
            Thread.sleep(5);
            // 5 ms of sleep against 50 ms of clock gives the 10x speed. Background threads keep
            // real time to post their results.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
        }
        return false;
    }

    public boolean runTo(Class<? extends Activity> screen, long ms) throws InterruptedException {
        return runUntil(() -> screen.isInstance(top()), ms);
    }

    /** The window of the top activity, with the showing dialog drawn over it, as a PNG. */
    public File screenshot(String name) throws IOException {
        View decor = top().getWindow().getDecorView();
        // Needs a laid-out window: createBitmap throws when the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            // The dialog is drawn centred over the window.
            canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        // The path is relative to the working directory.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
