/*
 * Launches the app through the package's launcher intent, follows each started activity by the
 * class its intent names rather than naming classes itself, then prints the first screen's Addons
 * rows. The splash timing is reached by advancing both wall time and Robolectric's emulated clock.
 */
package com.selletro.addons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minepe.magicaddons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host: launches SplashActivity, lets the splash finish, starts the activity
 * it opened and prints the titles the Addons list shows. Not a test; see the README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Intent next = null;
        // Up to 600 rounds of a 10 ms sleep plus 10 ms of emulated time, about six seconds of
        // each; the sleep gives background loading real time, and idleFor moves the splash timer
        // on. If nothing starts, next stays null and activityClass below throws
        // NullPointerException.
        for (int i = 0; i < 600 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup list = (ViewGroup) main.findViewById(R.id.recyclerView);
        System.out.println("Opened " + main.getClass().getSimpleName() + ", Addons list:");
        // Only the rows the list has laid out are printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.textViewItem)).getText());
        }
    }
}
