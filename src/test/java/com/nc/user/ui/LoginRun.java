package com.nc.user.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nc.lib_coremodel.arouter.ARouterNavigator;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper of the login tests: the route to login, waiting, the login views. */
final class LoginRun {
    private LoginRun() {
    }

    /** Opens LoginActivity through its route from an activity, as a login-gated tab does. */
    static LoginActivity openLogin() {
        // A plain started activity acts as the caller. The route's Intent is taken from its shadow
        // instead of being launched.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouterNavigator.navigateLoginActivity(from, 0);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The captured Intent starts the real LoginActivity, with the extras the route put on it.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    /** Runs the main looper (20 ms of its clock a step, so bindings' frames run) until the condition holds (10 s at most). */
    static boolean until(BooleanSupplier condition) throws InterruptedException {
        // 500 steps of 20 ms come to 10 s of looper clock at most.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return true;
            }
            // Idling moves only the main looper's clock. The real sleep gives work on other
            // threads wall time to finish.
            Thread.sleep(20);
        }
        return false;
    }

    static Fragment shown(LoginActivity activity) {
        // The fragment now in the login container, or null if none is shown.
        return activity.getSupportFragmentManager().findFragmentById(com.nc.user.R.id.container);
    }

    static View click(View root, int id) {
        View v = root.findViewById(id);
        v.performClick();
        // Runs the main-thread work the click posted before the caller checks the views.
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The captcha image shown in a code view. */
    static Bitmap image(View root) {
        Drawable d = ((ImageView) root.findViewById(com.nc.user.R.id.default_code_iv)).getDrawable();
        // Null when the view holds no bitmap, for example before the captcha has loaded.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }
}
