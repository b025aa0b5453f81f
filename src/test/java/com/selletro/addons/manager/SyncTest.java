/*
 * Runs the remote sync against a local HTTP server, which serves either the stubs folder or files
 * written to a temporary folder, with the app's server and connection-check URLs pointed at it.
 * Results are read from the stored prefs, from the dialog or details callback the sync produces,
 * and from the request log, where each download counts twice. A fresh manager stands for the app's
 * next start and shows what the stored catalogue gives after a sync.
 */
package com.selletro.addons.manager;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selletro.addons.model.ContentItem;
import com.selletro.addons.prefs.PrefsStore;
import com.selletro.addons.ui.activities.main.MainActivity;
import com.selletro.addons.util.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.selletro.addons.TestSupport.GRANTED;
import static com.selletro.addons.TestSupport.REQUESTS;
import static com.selletro.addons.TestSupport.SERVER;
import static com.selletro.addons.TestSupport.STORAGE;
import static com.selletro.addons.TestSupport.base;
import static com.selletro.addons.TestSupport.click;
import static com.selletro.addons.TestSupport.manager;
import static com.selletro.addons.TestSupport.newManager;
import static com.selletro.addons.TestSupport.serve;
import static com.selletro.addons.TestSupport.settle;
import static com.selletro.addons.TestSupport.startMain;
import static com.selletro.addons.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private final List<String> details = new ArrayList<>();
    /**
     * Joins the four detail values with bars, so a single string compares them all.
     */
    private final AddonManager.DetailsCallback recorder =
            (title, desc, packageName, footer) -> details.add(title + "|" + desc + "|" + packageName + "|" + footer);

    @After
    public void stopServer() {
        if (server != null)
            server.stop(0);
    }

    private void online(File root) throws Exception {
        server = serve(root);
        Config.serverUrl = base(server);
        Config.connectionCheckUrl = base(server);
    }

    private static PrefsStore prefs() {
        return new PrefsStore(RuntimeEnvironment.getApplication(), "addons_prefs");
    }

    /**
     * Relies on getContentItems calling back before it returns, since the list is returned
     * straight after the call.
     */
    private static List<String> titles(AddonManager manager) {
        final boolean[] done = {false};
        manager.initialize(() -> done[0] = true);
        until(() -> done[0]);
        List<String> titles = new ArrayList<>();
        manager.getContentItems(items -> {
            for (ContentItem item : items)
                titles.add(item.getTitle());
        });
        return titles;
    }

    private File serverFile(String name, String json) throws Exception {
        File file = new File(folder.getRoot(), name);
        Files.write(file.toPath(), json.getBytes("UTF-8"));
        return file;
    }

    /** Each download asks for its file twice: once to connect, once to read. */
    private static long count(String path) {
        return REQUESTS.stream().filter(path::equals).count();
    }

    private String version(String version, String marketId) {
        return "{\"version\":\"" + version + "\",\"market_id\":\"" + marketId
                + "\",\"update_title\":\"Title " + version + "\",\"update_message\":\"Message\"}";
    }

    @Test
    public void grantedStorageSyncsTheServerAndShowsTheStoreDialogOnce() throws Exception {
        online(SERVER);
        MainActivity activity = startMain();
        // Granting in the shadow application as well makes a later permission check agree with the
        // result delivered next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(350, STORAGE, GRANTED);
        // until idles the looper while the download runs; the dialog appearing is the sign that
        // the first sync finished.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New add-ons", shadowOf(dialog).getTitle().toString());
        ViewGroup content = (ViewGroup) shadowOf(dialog).getView();
        assertEquals("Iron Golems is now in the catalogue.", ((TextView) content.getChildAt(0)).getText().toString());
        assertEquals("Play Store", ((Button) content.getChildAt(1)).getText().toString());
        assertEquals("Close", ((Button) content.getChildAt(2)).getText().toString());
        assertEquals("2", ((TextView) content.getChildAt(3)).getText().toString());
        // Play Store dismisses the dialog and opens the app's own store page.
        click(content.getChildAt(1));
        assertFalse(dialog.isShowing());
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.minepe.magicaddons", market.getDataString());

        String stored = prefs().getContentPath();
        long storedAt = new File(stored).lastModified();
        // Cleared so that a second dialog, if one were shown, would be seen.
        ShadowAlertDialog.reset();
        activity.onRequestPermissionsResult(350, STORAGE, GRANTED);
        // Four version requests means two syncs, the first one and this one, at two requests each.
        until(() -> count("/version.json") == 4);
        settle();
        // Still two: the second sync, served the same version, fetched only version.json.
        assertEquals(2, count("/main.json"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // An unchanged modification time shows the stored catalogue was not rewritten.
        assertEquals(storedAt, new File(stored).lastModified());

        // The next start reads the synced catalogue, whose fourth item is the one the dialog
        // announced.
        assertEquals("Iron Golems", titles(newManager()).get(3));
    }

    @Test
    public void raisedAlertShowsOnceWithTheUpdatesVersion() throws Exception {
        serverFile("version.json", version("1", ""));
        online(folder.getRoot());
        startMain();
        // The title, message and package stored here are what the details report below, not the
        // served update_title or update_message.
        prefs().saveContent("", "", "Stored message", "Stored title", "com.example.update", "");
        manager().syncRemoteData(recorder);
        until(() -> !details.isEmpty());
        // The footer 1 is the served version; the other three fields come from prefs.
        assertEquals("Stored title|Stored message|com.example.update|1", details.get(0));
        // The alert flag is cleared once reported, so the next sync adds no second entry.
        assertFalse(prefs().isAlert());

        manager().syncRemoteData(recorder);
        settle();
        assertEquals(1, details.size());
    }

    @Test
    public void failedOrMalformedDownloadLeavesTheStoredContent() throws Exception {
        serverFile("version.json", version("3", "com.example.update"));
        online(folder.getRoot());
        startMain();
        manager().syncRemoteData(recorder);
        // The folder holds no main.json, so the server answers 404.
        until(() -> REQUESTS.contains("/main.json"));
        settle();
        assertEquals("", prefs().getContentPath());

        serverFile("main.json", "{\"main\": [");
        manager().syncRemoteData(recorder);
        // Four requests: two from the first sync's 404 attempt and two from this one.
        until(() -> count("/main.json") == 4);
        settle();
        assertEquals("", prefs().getContentPath());
        assertTrue(details.isEmpty());
        // A fresh manager still gets the three bundled items.
        assertEquals(3, titles(newManager()).size());

        server.stop(0);
        // Cleared so that stopServer does not stop it again.
        server = null;
        // A valid catalogue that nothing serves; the path still stays empty after the sync.
        serverFile("main.json", "{\"main\":{\"content\":[]}}");
        manager().syncRemoteData(recorder);
        settle();
        assertEquals("", prefs().getContentPath());
    }
}
