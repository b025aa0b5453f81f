/*
 * Runs the favorites tab through MainActivity. Two catalogue items are stored as favorites, the
 * tab is opened, and the test checks their order, opens and closes a detail, removes one favorite
 * through the long-press dialog and the other through the detail's star. After each removal a
 * fresh manager from newManager confirms that the favorite is gone from storage.
 */
package com.selletro.addons.ui.fragments.favorites;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selletro.addons.model.ContentItem;
import com.selletro.addons.ui.activities.main.MainActivity;
import com.selletro.addons.ui.fragments.addondetail.AddonDetailFragment;
import com.minepe.magicaddons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

import static com.selletro.addons.TestSupport.click;
import static com.selletro.addons.TestSupport.idle;
import static com.selletro.addons.TestSupport.manager;
import static com.selletro.addons.TestSupport.newManager;
import static com.selletro.addons.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    private static ViewGroup list(Fragment fragment) {
        return (ViewGroup) fragment.getView().findViewById(R.id.recyclerView);
    }

    private static String title(ViewGroup list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.textViewItem)).getText().toString();
    }

    /** A press held past the long-press timeout, then released, as a finger makes it. */
    private static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    @Test
    public void favoritesListOpensDetailAndRemovesOnLongPress() {
        MainActivity activity = startMain();
        final ArrayList<ContentItem> catalogue = new ArrayList<>();
        // The catalogue is read on the next line, so the test relies on this callback having run
        // by then.
        manager().getContentItems(items -> catalogue.addAll(items));
        manager().addFavorite(catalogue.get(1));
        manager().addFavorite(catalogue.get(2));

        click(activity.findViewById(R.id.frameLayoutFavorites));
        Fragment favorites = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The list keeps the order in which the favorites were added: catalogue index 1 first,
        // then index 2.
        assertEquals(2, list(favorites).getChildCount());
        assertEquals("Dragon Mounts", title(list(favorites), 0));
        assertEquals("Pet Wolves", title(list(favorites), 1));

        click(list(favorites).getChildAt(0).findViewById(R.id.frameLayoutAddon));
        Fragment detail = favorites.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(detail instanceof AddonDetailFragment);
        // imageViewFirst closes the detail, and the list content becomes visible again.
        click(detail.getView().findViewById(R.id.imageViewFirst));
        assertEquals(View.VISIBLE, favorites.getView().findViewById(R.id.fragmentContent).getVisibility());

        longPress(list(favorites).getChildAt(1).findViewById(R.id.frameLayoutAddon));
        // A long press does not open the detail.
        assertNull(favorites.getChildFragmentManager().findFragmentById(R.id.fragmentContainer));
        // The dialog's first item removes the pressed favorite, both from the list and from
        // storage.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(1, list(favorites).getChildCount());
        assertEquals(-1, newManager().findFavoriteIdByTitle("Pet Wolves"));

        click(list(favorites).getChildAt(0).findViewById(R.id.frameLayoutAddon));
        // Turning the star off in the detail removes the last favorite and empties the list.
        click(favorites.getChildFragmentManager().findFragmentById(R.id.fragmentContainer).getView().findViewById(R.id.imageViewSecond));
        assertEquals(0, list(favorites).getChildCount());
        assertEquals(-1, newManager().findFavoriteIdByTitle("Dragon Mounts"));
    }
}
