/*
 * Drives AddonDetailPresenter against a fake view that logs every call it receives as a string in
 * calls. Each step reads and clears that log with drain, so every assertion sees only the calls
 * made since the previous one. presenter() waits for the manager's initialize callback before it
 * builds the presenter, and permitted sets the fake view's answer to hasPermissions. The first
 * test follows the pack and favorite states as files and stored favorites change; the second
 * follows the permission request and the loading image, which is followed by the buy dialog.
 */
package com.selletro.addons.ui.fragments.addondetail;

import android.content.pm.PackageManager;
import android.os.Looper;

import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.model.ContentItem;
import com.selletro.addons.model.DialogInfo;
import com.selletro.addons.storage.StoragePaths;
import com.selletro.addons.ui.Permissions;
import com.selletro.addons.util.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.selletro.addons.TestSupport.manager;
import static com.selletro.addons.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddonDetailPresenterTest {
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    /**
     * This is an ordered log, filled by the fake view and emptied by drain.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Starts false, so the first pack click must ask for permissions.
     */
    private boolean permitted;

    /** Records what the presenter asks of its view. */
    private final AddonDetailContract.AddonDetailView view = new AddonDetailContract.AddonDetailView() {
        public void setPresenter(AddonDetailContract.AddonDetailPresenterContract presenter) { }
        public void initContent() { calls.add("initContent"); }
        public void setDescription(String html) { calls.add("description " + html); }
        public void setPreviews(ArrayList<String> previews) { calls.add("previews " + previews); }
        public void setFavorite(boolean favorite) { calls.add("favorite " + favorite); }
        public void setBehaviorPackState(boolean available, boolean installed) { calls.add("behavior " + available + " " + installed); }
        public void setResourcePackState(boolean available, boolean installed) { calls.add("resource " + available + " " + installed); }
        // The answer comes from permitted and is not logged, so no assertion counts these checks.
        public boolean hasPermissions(String... permissions) { return permitted; }
        public void askPermissions(String[] permissions, int requestCode) { calls.add("ask " + permissions.length + " " + requestCode); }
        public boolean canDownload() { return false; }
        public void showLoadingImage(String url) { calls.add("loading " + url); }
        public void hideLoadingImage() { calls.add("hide loading"); }
        public void showDialogInfo(DialogInfo info) { calls.add("dialog " + info.getTitle()); }
        public void showDownloadProgress() { calls.add("progress"); }
        public void onDownloadStarted() { }
        public void setDownloadProgress(int progress) { }
        public void hideDownloadProgress() { }
        public void showDownloadError(boolean noInternet) { }
        public void onDownloadCancelled() { }
        public void openPack(String path) { calls.add("open " + path); }
        public void showPackMissing() { calls.add("missing"); }
        public void onFavoriteAdded(ContentItem item) { calls.add("added " + item.getTitle()); }
        public void onFavoriteRemoved(int id) { calls.add("removed " + id); }
    };

    /**
     * initialize reports back through a callback. The one-element array lets the lambda set the
     * flag, and until polls it before the presenter is built.
     */
    private AddonDetailPresenter presenter() {
        final boolean[] done = {false};
        AddonManagerImpl manager = manager();
        manager.initialize(() -> done[0] = true);
        until(() -> done[0]);
        return new AddonDetailPresenter(manager, view);
    }

    private static ContentItem addon() {
        ContentItem item = new ContentItem();
        item.setTitle("Dragons");
        item.setImage("dragons.png");
        item.setDescription("<b>Dragons</b>");
        item.setBehaviorUrl("");
        item.setResourceUrl("http://host/r.mcpack");
        item.setPreviews(new ArrayList<>(Arrays.asList("p.png")));
        item.setType(ContentItem.ItemType.TYPE_DOWNLOAD);
        return item;
    }

    /**
     * Copying before clearing returns the calls made so far and starts a new log.
     */
    private List<String> drain() {
        List<String> made = new ArrayList<>(calls);
        calls.clear();
        return made;
    }

    @Test
    public void packStatesFollowTheUrlsAndTheFilesOnDisk() throws Exception {
        AddonDetailPresenter presenter = presenter();
        // A resume before any addon has been set makes no calls to the view.
        presenter.resume();
        assertTrue(drain().isEmpty());
        presenter.setAddon(addon());
        // setAddon sends the description, previews and favorite state, but pack states arrive only
        // on the next resume.
        assertEquals(Arrays.asList("description <b>Dragons</b>", "previews [p.png]", "favorite false"), drain());
        presenter.resume();
        // The empty behavior URL counts as unavailable; the resource pack counts as available but
        // not installed because no file exists yet.
        assertEquals(Arrays.asList("behavior false false", "resource true false", "favorite false"), drain());

        presenter.onPackClick(false, true);
        assertEquals(Arrays.asList("missing"), drain());
        // The parent directory is created because the download directory may not exist yet.
        // createNewFile or exists also accepts a file left over from an earlier run.
        File pack = new File(StoragePaths.mcpeDownloadDir + StringUtils.sanitizeFileName("Dragonsdragons") + "_resource.mcpack");
        pack.getParentFile().mkdirs();
        assertTrue(pack.createNewFile() || pack.exists());
        presenter.resume();
        // Index 1 is the resource state, which always follows the behavior state.
        assertEquals("resource true true", drain().get(1));
        presenter.onPackClick(false, true);
        assertEquals(Arrays.asList("open " + pack.getPath()), drain());
        // The file is deleted so that later tests start without it.
        assertTrue(pack.delete());

        // A stored favorite is removed, not added again, by a toggle right after setAddon.
        int id = manager().addFavorite(addon());
        presenter.setAddon(addon());
        drain();
        presenter.toggleFavorite();
        // The view is first told the star is off, and is then told that the id returned by
        // addFavorite was removed.
        assertEquals(Arrays.asList("favorite false", "removed " + id), drain());
    }

    @Test
    public void downloadAsksPermissionsThenShowsTheBuyDialogWhenUnpaid() {
        AddonDetailPresenter presenter = presenter();
        presenter.setAddon(addon());
        drain();
        // permitted is false, so the click asks for every entry in Permissions.PERMISSIONS with
        // request code 350 and records nothing else.
        presenter.onPackClick(false, false);
        assertEquals(Arrays.asList("ask " + Permissions.PERMISSIONS.length + " 350"), drain());

        // A wrong request code (351), a result array that is too short, and a denial are all
        // ignored, so none of them logs a call.
        presenter.onPermissionsResult(351, new int[]{GRANTED, GRANTED});
        presenter.onPermissionsResult(350, new int[]{GRANTED});
        presenter.onPermissionsResult(350, new int[]{GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(drain().isEmpty());
        // Only a full grant under code 350 goes on to show the loading image.
        presenter.onPermissionsResult(350, new int[]{GRANTED, GRANTED});
        assertEquals(Arrays.asList("loading file:///android_asset/loading.gif"), drain());
        // Three seconds of main-looper time are enough for the loading image to be hidden and for
        // the unpaid buy dialog, titled "Unlock the packs", to appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(Arrays.asList("hide loading", "dialog Unlock the packs"), drain());

        // Once permissions are held, the click skips the request and goes straight to the loading
        // image.
        permitted = true;
        presenter.onPackClick(true, false);
        assertEquals(Arrays.asList("loading file:///android_asset/loading.gif"), drain());
    }
}
