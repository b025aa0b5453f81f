/*
 * Drives the app's screens under Robolectric: the splash delay, the main tabs, list rows and
 * sub-screens, back handling, the guide pages and the banner. Tests that need the main screen get
 * it from startMain, which loads the catalogue first. Every tap goes through click, which idles
 * the main looper so posted work and debounced listeners settle before the next check. Sub-screens
 * of the Addons list live in that list fragment's child fragment manager, under the same container
 * id the activity uses, so each lookup must go through the right manager.
 */
package com.selletro.addons;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletro.addons.ui.activities.main.MainActivity;
import com.selletro.addons.ui.activities.splash.SplashActivity;
import com.selletro.addons.ui.fragments.addondetail.AddonDetailFragment;
import com.selletro.addons.ui.fragments.addons.AddonFragment;
import com.selletro.addons.ui.fragments.apps.AppsFragment;
import com.selletro.addons.ui.fragments.favorites.FavoritesFragment;
import com.selletro.addons.ui.fragments.usage.UsageFragment;
import com.minepe.magicaddons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static com.selletro.addons.TestSupport.click;
import static com.selletro.addons.TestSupport.idle;
import static com.selletro.addons.TestSupport.startMain;
import static com.selletro.addons.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void splashLoadsTheCatalogueAndOpensMainAfterTwoAndAHalfSeconds() {
        long realStart = System.currentTimeMillis();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // until idles the looper between checks so loading can post back; the loop stops once a
        // task is queued for a future time, which the lines below show to be the hand-off to the
        // main screen.
        until(() -> shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0);
        long loading = System.currentTimeMillis() - realStart;
        // Emulated time still to wait before that task, measured on the clock Robolectric controls
        // rather than on wall time.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Real loading time and the posted wait together must cover 2.5 seconds; with 400 ms of
        // loading, the wait has to be at least 2100 ms.
        assertTrue(loading + delay >= 2500);

        // Moving the emulated clock forward by exactly that wait runs the task, which starts
        // MainActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    private static Fragment top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Indexes the list's attached child views, not the adapter's data, so only rows already laid
     * out can be reached.
     */
    private static View row(Fragment fragment, int index) {
        return ((ViewGroup) fragment.getView().findViewById(R.id.recyclerView)).getChildAt(index);
    }

    @Test
    public void tabsSwitchTheShownList() {
        MainActivity activity = startMain();
        assertTrue(top(activity) instanceof AddonFragment);

        click(activity.findViewById(R.id.frameLayoutFavorites));
        assertTrue(top(activity) instanceof FavoritesFragment);
        // The border images mark the selected tab: shown under the active one, hidden but still
        // taking space under the other.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageViewBorderFavorite).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imageViewBorderAddons).getVisibility());

        click(activity.findViewById(R.id.frameLayoutAddons));
        assertTrue(top(activity) instanceof AddonFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imageViewBorderAddons).getVisibility());
    }

    @Test
    public void catalogueRowsOpenTheirScreensAndBackClosesThem() {
        MainActivity activity = startMain();
        Fragment addons = top(activity);
        ViewGroup list = (ViewGroup) addons.getView().findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        assertEquals("Dragon Mounts", ((TextView) row(addons, 1).findViewById(R.id.textViewItem)).getText().toString());

        click(row(addons, 1).findViewById(R.id.frameLayoutAddon));
        // Looked up in the Addons fragment's child manager; in the activity's manager this id
        // holds the list fragment itself.
        AddonDetailFragment detail = (AddonDetailFragment) addons.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals("Dragon Mounts", ((TextView) detail.getView().findViewById(R.id.textViewTitle)).getText().toString());
        // The list content is hidden while a sub-screen covers it and is shown again once the
        // sub-screen is popped.
        assertEquals(View.INVISIBLE, addons.getView().findViewById(R.id.fragmentContent).getVisibility());

        activity.onBackPressed();
        // idle runs the work the back press queued, so the pop has happened before the asserts.
        idle();
        assertNull(addons.getChildFragmentManager().findFragmentById(R.id.fragmentContainer));
        assertEquals(View.VISIBLE, addons.getView().findViewById(R.id.fragmentContent).getVisibility());
        // A back press that closed a sub-screen must not also ask to leave the app.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        click(row(addons, 0).findViewById(R.id.frameLayoutAddon));
        assertTrue(addons.getChildFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof AppsFragment);
        // The apps screen's own imageViewFirst closes it, without a back press.
        click(addons.getChildFragmentManager().findFragmentById(R.id.fragmentContainer).getView().findViewById(R.id.imageViewFirst));
        assertNull(addons.getChildFragmentManager().findFragmentById(R.id.fragmentContainer));

        click(addons.getView().findViewById(R.id.imageViewFirst));
        assertTrue(addons.getChildFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof UsageFragment);

        activity.onBackPressed();
        idle();
        // With nothing open in the list, back shows the exit dialog instead of closing a
        // sub-screen.
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals(activity.getString(R.string.exit), shadowOf(exit).getTitle().toString());
    }

    @Test
    public void moreAppsShowsTheAppsAndOpensTheirMarketPage() {
        MainActivity activity = startMain();
        click(row(top(activity), 0).findViewById(R.id.frameLayoutAddon));
        Fragment apps = top(activity).getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        ViewGroup grid = (ViewGroup) apps.getView().findViewById(R.id.recyclerView);
        assertEquals(2, grid.getChildCount());
        assertEquals("Map Finder", ((TextView) row(apps, 1).findViewById(R.id.textViewName)).getText().toString());

        // Tapping the row view itself opens the store page for that app's package.
        click(row(apps, 1));
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.example.maps", market.getDataString());
    }

    @Test
    public void howToUsePagesFollowTheArrowsAndStopAtTheEnds() {
        MainActivity activity = startMain();
        click(top(activity).getView().findViewById(R.id.imageViewFirst));
        View usage = top(activity).getChildFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        TextView description = (TextView) usage.findViewById(R.id.textViewDescription);
        ImageView left = (ImageView) usage.findViewById(R.id.imageViewLeft);
        ImageView right = (ImageView) usage.findViewById(R.id.imageViewRight);
        assertEquals("Open an add-on and download its packs.", description.getText().toString());
        // A dimmed arrow, alpha 0.5, marks an end of the guide; on the first page, tapping left
        // leaves the text unchanged.
        assertEquals(0.5f, left.getAlpha(), 0f);

        click(left);
        assertEquals("Open an add-on and download its packs.", description.getText().toString());
        click(right);
        click(right);
        click(right);
        // Three taps from the first page reach the last one, where right is dimmed and left is
        // fully shown.
        assertEquals("Turn the packs on in the world's settings.", description.getText().toString());
        assertEquals(0.5f, right.getAlpha(), 0f);
        assertEquals(1f, left.getAlpha(), 0f);
        click(left);
        assertEquals("Tap an installed pack to open it in the game.", description.getText().toString());
    }

    @Test
    public void bannerLandsInTheBannerLayout() {
        MainActivity activity = startMain();
        ViewGroup banner = (ViewGroup) top(activity).getView().findViewById(R.id.bannerLayout);
        assertEquals(0, banner.getChildCount());
        // The banner arrives only after emulated time passes; 200 ms is enough for it to be added
        // and for the layout to be made visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof com.revmob.b.b.a_2);
    }
}
