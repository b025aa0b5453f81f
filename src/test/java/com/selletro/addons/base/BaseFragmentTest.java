/*
 * Checks that a detail screen closed while its banner and a toast are still pending shows neither.
 * The test stops the looper just after the banner is asked for, queues a toast, closes the screen
 * and only then lets everything run.
 */
package com.selletro.addons.base;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.selletro.addons.ui.activities.main.MainActivity;
import com.minepe.magicaddons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.selletro.addons.TestSupport.idle;
import static com.selletro.addons.TestSupport.leave;
import static com.selletro.addons.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Test
    public void bannerAndToastArrivingAfterTheScreenClosedAreDropped() {
        MainActivity activity = startMain();
        Fragment addons = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        ((ViewGroup) addons.getView().findViewById(R.id.recyclerView)).getChildAt(1)
                .findViewById(R.id.frameLayoutAddon).performClick();
        // One task at a time, until the detail has asked for its banner, which comes a task later.
        BaseFragment detail;
        do {
            shadowOf(Looper.getMainLooper()).runOneTask();
            detail = (BaseFragment) addons.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        } while (detail == null || detail.banner == null);
        ViewGroup bannerLayout = (ViewGroup) detail.getView().findViewById(R.id.bannerLayout);
        // The final null-toast assert needs this toast to wait in the queue and be dropped once
        // the screen is gone.
        detail.showToast("late");

        // leave ends the exit fade at once, so the screen is gone before idle runs the queued
        // banner and toast work.
        leave(activity);
        idle();
        // The layout reference was taken while the screen was open, so an empty layout means the
        // late banner was never added.
        assertEquals(0, bannerLayout.getChildCount());
        assertNull(ShadowToast.getLatestToast());
    }
}
