/*
 * Calls the tasks' parsing and download methods directly on the test thread. loadConfig and
 * loadVersion get JSON strings, the JsonTask helpers get null parents and out-of-range indexes,
 * and downloadFile fetches files from a local HTTP server that serves a temporary folder. Each
 * task is built with a null argument, so these tests reach only the methods that the assertions
 * show work without it. The download test shares one callback that records every event as a
 * string, and idles the main looper before it checks progress, because progress events are only
 * seen after that.
 */
package com.selletro.addons.task;

import android.os.Looper;

import com.selletro.addons.model.AppConfig;
import com.selletro.addons.model.ContentItem;
import com.selletro.addons.model.VersionInfo;
import com.selletro.addons.update.UpdateDownloader;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.selletro.addons.TestSupport.base;
import static com.selletro.addons.TestSupport.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * JUnit gives each test a fresh folder and deletes it afterwards; it holds both the served
     * files and the download output directory.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void mainConfigParsesTypesListsAndDefaults() {
        // The catalogue mixes cases. A has no type and B has "Download" with a capital D, and both
        // come out as more-apps items with B's description left unread. C has lowercase "download"
        // and keeps its URLs and previews. The bare number 7 still yields a fourth item.
        AppConfig config = new MainConfigTask(null).loadConfig("{\"main\":{\"content\":["
                + "{\"title\":\"A\",\"image\":\"a.png\"},"
                + "{\"title\":\"B\",\"type\":\"Download\",\"description\":\"never read\"},"
                + "{\"title\":\"C\",\"type\":\"download\",\"description\":\"<b>c</b>\",\"behavior_url\":\"b.mcpack\","
                + "\"preview\":[\"2.png\",\"1.png\"]}, 7],"
                + "\"usage\":[{\"image\":\"u.png\",\"description\":\"first\"}, 3]}}");
        List<ContentItem> items = config.getContentItems();
        assertEquals(4, items.size());
        assertEquals(ContentItem.ItemType.TYPE_MORE_APPS, items.get(0).getType());
        assertEquals("a.png", items.get(0).getImage());
        assertEquals(ContentItem.ItemType.TYPE_MORE_APPS, items.get(1).getType());
        assertNull(items.get(1).getDescription());
        assertEquals(ContentItem.ItemType.TYPE_DOWNLOAD, items.get(2).getType());
        assertEquals("b.mcpack", items.get(2).getBehaviorUrl());
        // A missing resource_url reads as an empty string, not null.
        assertEquals("", items.get(2).getResourceUrl());
        // Previews keep their JSON order and are not sorted.
        assertEquals(Arrays.asList("2.png", "1.png"), items.get(2).getPreviews());
        // The non-object entry 7 becomes an item whose title is "".
        assertEquals("", items.get(3).getTitle());
        // A usage item takes its title from the "image" key, and the bare 3 still becomes a usage
        // item with "" as its description.
        assertEquals("u.png", config.getUsageItems().get(0).getTitle());
        assertEquals("first", config.getUsageItems().get(0).getDescription());
        assertEquals("", config.getUsageItems().get(1).getDescription());
        // With no more_apps or dialog_prices keys, the config still holds an empty list and a
        // dialog info whose fields are "".
        assertTrue(config.getMoreApps().isEmpty());
        assertEquals("", config.getDialogInfo().getTitle());
        assertEquals("", config.getDialogInfo().getButtonTitle());

        // market_id maps to getPackageName, and gif_link inside dialog_prices maps to getGifLink.
        AppConfig bundled = new MainConfigTask(null).loadConfig("{\"main\":{\"content\":[],\"more_apps\":"
                + "[{\"title\":\"M\",\"icon\":\"i.png\",\"market_id\":\"com.m\"}],\"dialog_prices\":{\"gif_link\":\"g.gif\"}}}");
        assertEquals("com.m", bundled.getMoreApps().get(0).getPackageName());
        assertEquals("i.png", bundled.getMoreApps().get(0).getIcon());
        assertEquals("g.gif", bundled.getDialogInfo().getGifLink());
        // Truncated JSON gives null. "{}" gives a config with empty content, and a download item
        // with no preview key gives an empty list rather than null.
        assertNull(new MainConfigTask(null).loadConfig("{\"main\":"));
        assertTrue(new MainConfigTask(null).loadConfig("{}").getContentItems().isEmpty());
        assertTrue(new MainConfigTask(null).loadConfig("{\"main\":{\"content\":[{\"type\":\"download\"}]}}")
                .getContentItems().get(0).getPreviews().isEmpty());
    }

    @Test
    public void versionReadsEveryFieldAndEmptyForMissingKeys() {
        // The five getters are joined with "|" so that one assertion checks every key against its
        // getter.
        VersionInfo version = new VersionTask(null).loadVersion("{\"version\":\"7\",\"market_id\":\"com.m\","
                + "\"update_title\":\"T\",\"update_message\":\"M\",\"gif_link\":\"g.gif\"}");
        assertEquals("7|com.m|T|M|g.gif", version.getVersion() + "|" + version.getMarketId() + "|"
                + version.getUpdateTitle() + "|" + version.getUpdateMessage() + "|" + version.getGifLink());
        VersionInfo empty = new VersionTask(null).loadVersion("{}");
        assertEquals("", empty.getVersion());
        assertEquals("", empty.getMarketId());
        // Input that does not parse returns null instead of throwing.
        assertNull(new VersionTask(null).loadVersion("not json"));
    }

    @Test
    public void jsonHelpersTolerateMissingParentsAndIndexes() throws Exception {
        // VersionTask serves only as a concrete JsonTask, so that the shared helpers can be
        // reached.
        JsonTask<String, Void, VersionInfo> task = new VersionTask(null);
        JSONArray array = new JSONArray("[{\"a\":1},\"s\"]");
        assertEquals("", task.getJsonString(null, "a"));
        assertEquals("", task.getJsonString(new JSONObject("{}"), "a"));
        assertNull(task.getJsonObject(null, "a"));
        assertNull(task.getJsonArray(null, "a"));
        // Index 2 lies past the end and index 1 holds a string rather than an object, so both give
        // null.
        assertNull(task.getJsonObjectAt(array, 2));
        assertNull(task.getJsonObjectAt(array, 1));
        assertEquals(1, task.getJsonObjectAt(array, 0).getInt("a"));
        // getStringAt returns the string at index 1; an index past the end and a null array both
        // give null.
        assertEquals("s", task.getStringAt(array, 1));
        assertNull(task.getStringAt(array, 2));
        assertNull(task.getStringAt(null, 0));
    }

    @Test
    public void downloadSucceedsWhenTheWholeBodyArrives() throws Exception {
        // Both files hold 3000 zero bytes and differ only in name. The second is expected to
        // download without raising any progress event.
        Files.write(new File(folder.getRoot(), "pack.mcpack").toPath(), new byte[3000]);
        Files.write(new File(folder.getRoot(), "pack.chunked").toPath(), new byte[3000]);
        HttpServer server = serve(folder.getRoot());
        final List<String> events = new ArrayList<>();
        UpdateDownloader.DownloadCallback callback = new UpdateDownloader.DownloadCallback() {
            @Override
            public void onError() {
                events.add("error");
            }

            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }
        };
        // The directory is passed with a trailing separator, and the task writes its output to dir
        // plus "a.mcpack", as the next assertions show.
        String dir = folder.newFolder("out").getPath() + File.separator;
        try {
            DownloadTask task = new DownloadTask(RuntimeEnvironment.getApplication(), dir, "a.mcpack", callback);
            assertTrue(task.downloadFile(base(server) + "pack.mcpack"));
            assertEquals(3000, new File(dir, "a.mcpack").length());
            // Progress only shows up after the main looper is idled. Checking just the last event
            // allows any number of reports before it, as long as the last one is 100.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("progress 100", events.get(events.size() - 1));
            events.clear();
            // The same output name is written again and is still 3000 bytes long, yet after idling
            // the looper no progress event has arrived.
            assertTrue(task.downloadFile(base(server) + "pack.chunked"));
            assertEquals(3000, new File(dir, "a.mcpack").length());
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(events.isEmpty());
            // A missing file makes downloadFile return false and leaves exactly one "error" event,
            // with no progress before it.
            assertFalse(task.downloadFile(base(server) + "missing.mcpack"));
            assertEquals(Arrays.asList("error"), events);
        } finally {
            // Stopping the server in finally frees its port even when an assertion fails.
            server.stop(0);
        }
    }
}
