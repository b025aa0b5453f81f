/*
 * Exercises the content loader that the app's factory builds. loadContent and loadVersion deliver
 * their results through callbacks, so each helper clears its result slot, starts the load and runs
 * the looper until a value arrives. The one-element arrays act as holders that the lambdas can
 * write to.
 */
package com.selletro.addons.storage;

import com.selletro.addons.model.AppConfig;
import com.selletro.addons.model.VersionInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import static com.selletro.addons.TestSupport.settle;
import static com.selletro.addons.TestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ContentLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final ContentSource loader = ContentLoaderFactory.create(RuntimeEnvironment::getApplication).get();
    private final AppConfig[] config = new AppConfig[1];
    private final VersionInfo[] version = new VersionInfo[1];

    private AppConfig content(String path) {
        // Cleared first, so a value from an earlier call cannot satisfy the wait.
        config[0] = null;
        loader.loadContent(path, loaded -> config[0] = loaded);
        until(() -> config[0] != null);
        return config[0];
    }

    private VersionInfo version(String path) {
        version[0] = null;
        loader.loadVersion(path, loaded -> version[0] = loaded);
        until(() -> version[0] != null);
        return version[0];
    }

    @Test
    public void emptyOrMissingPathFallsBackToTheBundledFiles() {
        assertEquals("Dragon Mounts", content("").getContentItems().get(1).getTitle());
        // A path to a file that does not exist falls back the same way as an empty path, giving
        // the three bundled items.
        assertEquals(3, content(new File(folder.getRoot(), "none.json").getPath()).getContentItems().size());
        assertEquals("1", version("").getVersion());
        assertEquals("1", version(new File(folder.getRoot(), "none.json").getPath()).getVersion());

        loader.loadContent(null, loaded -> config[0] = loaded);
        loader.loadVersion(null, loaded -> version[0] = loaded);
        // Cleared after the calls, so only a delivery arriving later, during settle, would show; a
        // null path is expected to deliver nothing.
        config[0] = null;
        version[0] = null;
        settle();
        assertNull(config[0]);
        assertNull(version[0]);
    }

    @Test
    public void storedFilesAreReadAndMovedIntoPlace() throws Exception {
        File stored = folder.newFile("main.json");
        Files.write(stored.toPath(), "{\"main\":{\"content\":[{\"title\":\"Stored\"}]}}".getBytes("UTF-8"));
        assertEquals("Stored", content(stored.getPath()).getContentItems().get(0).getTitle());

        File versionFile = folder.newFile("version.tmp");
        Files.write(versionFile.toPath(), "{\"version\":\"9\"}".getBytes("UTF-8"));
        String target = folder.getRoot() + File.separator + "version.json";
        // The loaded version 9, not the bundled 1, shows that the file reached the target path.
        loader.copyFile(versionFile.getPath(), target);
        assertEquals("9", version(target).getVersion());
        // The data path's last segment is the app's package name.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), new File(loader.getDataPath()).getName());
    }
}
