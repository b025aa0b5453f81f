/*
 * Runs end-to-end flows through MainActivity. A tap on a row of the addons list opens
 * AddonDetailFragment in that list fragment's child container, and the tests check the detail's
 * text, star, preview pager and download buttons. online() serves the SERVER folder over local
 * HTTP and points Config at it. bindPaidStore answers the billing bind with a stub that reports
 * com.magic as bought. Expected pack files are rebuilt by pack() from a title and image with
 * StringUtils, and the asynchronous outcomes are awaited with until or settle and read back from
 * toasts and view state.
 */
package com.selletro.addons.ui.fragments.addondetail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.selletro.addons.model.ContentItem;
import com.selletro.addons.storage.StoragePaths;
import com.selletro.addons.ui.activities.main.MainActivity;
import com.selletro.addons.util.Config;
import com.selletro.addons.util.StringUtils;
import com.sun.net.httpserver.HttpServer;
import com.minepe.magicaddons.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static com.selletro.addons.TestSupport.GRANTED;
import static com.selletro.addons.TestSupport.SERVER;
import static com.selletro.addons.TestSupport.STORAGE;
import static com.selletro.addons.TestSupport.base;
import static com.selletro.addons.TestSupport.click;
import static com.selletro.addons.TestSupport.leave;
import static com.selletro.addons.TestSupport.newManager;
import static com.selletro.addons.TestSupport.serve;
import static com.selletro.addons.TestSupport.settle;
import static com.selletro.addons.TestSupport.startMain;
import static com.selletro.addons.TestSupport.storeCatalogue;
import static com.selletro.addons.TestSupport.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddonDetailTest {
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null)
            server.stop(0);
    }

    /** Serves the content server's files and points the app's settings at them. */
    private String online() throws Exception {
        // Both the content URL and the connection-check URL point at the local server, and
        // storeCatalogue is given the same base.
        server = serve(SERVER);
        Config.serverUrl = base(server);
        Config.connectionCheckUrl = base(server);
        storeCatalogue(base(server));
        return base(server);
    }

    /** A store that answers that com.magic was bought, bound the way the app binds Play billing. */
    private static void bindPaidStore() {
        // getPurchases returns code 0 with com.magic listed, which MainPresenterTest shows counts
        // as a purchase; getBuyIntent returns an empty bundle.
        IInAppBillingService.Stub store = new IInAppBillingService.Stub() {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
                Bundle owned = new Bundle();
                owned.putInt("RESPONSE_CODE", 0);
                owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(Arrays.asList("com.magic")));
                return owned;
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
                return new Bundle();
            }
        };
        // Robolectric answers a bindService call that matches this action and package with the
        // stub above.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "Billing"), store);
    }

    /**
     * row is a child index in the list's RecyclerView. The detail is looked up in the addons
     * fragment's child fragment manager because it opens inside that fragment.
     */
    private static AddonDetailFragment openDetail(MainActivity activity, int row) {
        Fragment addons = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        ViewGroup list = (ViewGroup) addons.getView().findViewById(R.id.recyclerView);
        click(list.getChildAt(row).findViewById(R.id.frameLayoutAddon));
        return (AddonDetailFragment) addons.getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Only the title and image are set on the item, and they alone feed buildFileName here. kind
     * is a suffix such as "_resource.mcpack".
     */
    private static File pack(String title, String image, String kind) {
        ContentItem item = new ContentItem();
        item.setTitle(title);
        item.setImage(image);
        return new File(StoragePaths.mcpeDownloadDir + StringUtils.sanitizeFileName(StringUtils.buildFileName(item)) + kind);
    }

    /** Taps a pack button and leaves the detail before the download's result comes back. */
    private static View tapAndLeave(MainActivity activity, int row, int button) {
        // The click starts the action, and leave then moves away from the detail before any result
        // comes back.
        View detail = openDetail(activity, row).getView();
        detail.findViewById(button).performClick();
        leave(activity);
        return detail;
    }

    @Test
    public void detailShowsTheAddonAndTheStarKeepsTheFavorite() throws Exception {
        // The image URL must match the one the catalogue gives this item, so that the file name
        // matches. Creating the file before start makes the resource button read "Install".
        File resource = pack("Dragon Mounts", "http://127.0.0.1:8000/img/dragon.png", "_resource.mcpack");
        resource.getParentFile().mkdirs();
        assertTrue(resource.createNewFile() || resource.exists());
        MainActivity activity = startMain();
        View detail = openDetail(activity, 1).getView();

        assertEquals("Dragon Mounts adds dragons that you can tame and ride.", text(detail, R.id.textViewDescription));
        // Two previews are expected here, without online(); the online catalogue used in
        // swipesTurnThePreviews yields three.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("Download behavior pack", text(detail, R.id.buttonBehavior));
        assertEquals("Install resource pack", text(detail, R.id.buttonResource));
        ImageView star = (ImageView) detail.findViewById(R.id.imageViewSecond);
        // getCreatedFromResId shows which drawable resource the star currently shows.
        assertEquals(R.drawable.star_off, shadowOf(star.getDrawable()).getCreatedFromResId());

        click(star);
        assertEquals(R.drawable.star_on, shadowOf(star.getDrawable()).getCreatedFromResId());
        // A fresh manager reads the stored favorites, so this proves the favorite was saved and
        // not only held in memory; -1 means not found.
        assertNotEquals(-1, newManager().findFavoriteIdByTitle("Dragon Mounts"));

        click(star);
        assertEquals(R.drawable.star_off, shadowOf(star.getDrawable()).getCreatedFromResId());
        assertEquals(-1, newManager().findFavoriteIdByTitle("Dragon Mounts"));
        resource.delete();
    }

    /** A drag across the pager from one x to another, as a finger makes it. */
    private static void swipe(ViewPager pager, float fromX, float toX) {
        // All three events share one down time and are spaced 50 ms apart at a fixed y of 10.
        long now = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void swipesTurnThePreviews() throws Exception {
        online();
        ViewPager pager = (ViewPager) openDetail(startMain(), 1).getView().findViewById(R.id.viewPager);
        int width = pager.getWidth();
        assertTrue(width > 0);

        // A drag of 10% of the width does not turn the page, while a drag of 80% does.
        swipe(pager, width * 0.5f, width * 0.4f);
        assertEquals(0, pager.getCurrentItem());
        swipe(pager, width * 0.9f, width * 0.1f);
        assertEquals(1, pager.getCurrentItem());
        // Two more swipes from page 1 end on page 2, so one of them has no effect because page 2
        // is the last.
        swipe(pager, width * 0.9f, width * 0.1f);
        swipe(pager, width * 0.9f, width * 0.1f);
        assertEquals(2, pager.getCurrentItem());
        swipe(pager, width * 0.1f, width * 0.9f);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void unpaidDownloadShowsTheLoadingImageThenTheBuyDialog() {
        // Without online() or bindPaidStore, no purchase is reported.
        MainActivity activity = startMain();
        AddonDetailFragment detail = openDetail(activity, 1);
        // The main screen's own storage request is dismissed first, since one is asked at a time.
        Intent mainRequest = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(mainRequest, Activity.RESULT_CANCELED, null);
        // The click starts the system permission request for STORAGE, and no dialog is shown yet.
        click(detail.getView().findViewById(R.id.buttonBehavior));
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(STORAGE, request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The permission is granted in the shadow and a result carrying the names and GRANTED is
        // delivered, as the permission screen would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, STORAGE)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, GRANTED));
        ImageView loading = (ImageView) detail.getView().findViewById(R.id.imageViewLoading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // After three seconds the loading image is gone and the buy dialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, loading.getVisibility());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Unlock the packs", shadowOf(dialog).getTitle().toString());
        View buy = shadowOf(dialog).getView();
        ImageView gif = (ImageView) buy.findViewById(R.id.imageViewGif);
        // The GIF loads asynchronously, so the test waits until it has a drawable.
        until(() -> gif.getDrawable() != null);
        ViewGroup buttons = (ViewGroup) buy.findViewById(R.id.linearLayoutBuy);
        assertEquals("Buy", ((Button) buttons.getChildAt(0)).getText().toString());
        assertEquals("Watch a video", ((Button) buttons.getChildAt(1)).getText().toString());
        // With no billing service bound in this test, neither button starts an activity for result
        // and no purchase is recorded.
        click(buttons.getChildAt(0));
        click(buttons.getChildAt(1));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertFalse(activity.hasPurchased());
    }

    @Test
    public void paidDownloadStoresThePackAndOpensIt() throws Exception {
        online();
        bindPaidStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = startMain();
        View detail = openDetail(activity, 1).getView();
        File file = pack("Dragon Mounts", base(server) + "img/dragon.png", "_behavior.mcpack");
        // Deleting the file first makes the button start as "Download behavior pack".
        file.delete();

        click(detail.findViewById(R.id.buttonBehavior));
        // The button's change of text marks the end of the download; the bar then reads 100, is
        // hidden, and the file matches the served length.
        until(() -> text(detail, R.id.buttonBehavior).equals("Install behavior pack"));
        ProgressBar progress = (ProgressBar) detail.findViewById(R.id.progressBar);
        assertEquals(100, progress.getProgress());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(new File(SERVER, "packs/dragon_behavior.mcpack").length(), file.length());

        // A second click opens the stored file with ACTION_VIEW.
        click(detail.findViewById(R.id.buttonBehavior));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(file.getPath(), open.getData().getPath());

        assertTrue(file.delete());
        // Once the file is gone, the click shows the pack_missing toast instead.
        click(detail.findViewById(R.id.buttonBehavior));
        assertEquals(activity.getString(R.string.pack_missing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void partialDownloadLeavesNoPack() throws Exception {
        online();
        // This context replaces the served pack. It announces 4096 bytes but sends 1024 and
        // closes, so the body arrives cut short.
        server.createContext("/packs/dragon_behavior.mcpack", exchange -> {
            exchange.sendResponseHeaders(200, 4096);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[1024]);
            }
        });
        bindPaidStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = startMain();
        File file = pack("Dragon Mounts", base(server) + "img/dragon.png", "_behavior.mcpack");

        click(openDetail(activity, 1).getView().findViewById(R.id.buttonBehavior));
        // The failure shows the download_failed toast and leaves no file behind.
        until(() -> activity.getString(R.string.download_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(file.exists());
        // On reopening, the detail still offers the download.
        activity.onBackPressed();
        assertEquals("Download behavior pack", text(openDetail(activity, 1).getView(), R.id.buttonBehavior));

        // A download that fails after the user left its screen ends quietly.
        activity.onBackPressed();
        // Clearing the toasts means any toast seen later must come from this attempt.
        ShadowToast.reset();
        View left = tapAndLeave(activity, 1, R.id.buttonBehavior);
        // The hidden progress bar marks the end of the attempt.
        until(() -> left.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(file.exists());
    }

    @Test
    public void offlineDownloadTellsToCheckTheConnection() throws Exception {
        // A port found free and then closed, so nothing listens on it and both URLs fail to
        // connect.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        Config.serverUrl = "http://127.0.0.1:" + closed + "/";
        Config.connectionCheckUrl = Config.serverUrl;
        bindPaidStore();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = startMain();
        View detail = openDetail(activity, 2).getView();

        click(detail.findViewById(R.id.buttonResource));
        // The check_internet toast appears, the progress bar is hidden, and the resource button
        // still offers the download.
        until(() -> activity.getString(R.string.check_internet).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, detail.findViewById(R.id.progressBar).getVisibility());
        assertEquals("Download resource pack", text(detail, R.id.buttonResource));

        // Leaving the screen before the check answers drops the message.
        activity.onBackPressed();
        ShadowToast.reset();
        tapAndLeave(activity, 2, R.id.buttonResource);
        // settle lets pending work finish before the test checks that no toast appeared.
        settle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void completedPurchaseContinuesThePendingDownload() throws Exception {
        online();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity activity = startMain();
        View detail = openDetail(activity, 2).getView();
        pack("Pet Wolves", base(server) + "img/wolves.png", "_resource.mcpack").delete();
        click(detail.findViewById(R.id.buttonResource));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.imageViewLoading).getVisibility());

        // Request code 1001 with RESULT_OK and purchase data for com.magic is enough for the
        // pending download to complete and the button to change to "Install".
        shadowOf(activity).callOnActivityResult(1001, Activity.RESULT_OK,
                new Intent().putExtra("INAPP_PURCHASE_DATA", "{\"productId\":\"com.magic\"}"));
        until(() -> text(detail, R.id.buttonResource).equals("Install resource pack"));
    }
}
