/*
 * Loads the main config or version JSON text and hands it to MainConfigTask or VersionTask through
 * AsyncTasks.executeOnPool. The text comes from a local file if one exists at the given path, or
 * else from a bundled raw resource. Results reach the caller's callback through a forwarding
 * callback that each method wraps around it. getDataPath and copyFile delegate to StoragePaths and
 * AppUtils.
 */
package com.selletro.addons.storage;

import android.content.Context;

import com.selletro.addons.model.AppConfig;
import com.selletro.addons.model.VersionInfo;
import com.selletro.addons.task.MainConfigTask;
import com.selletro.addons.task.VersionTask;
import com.selletro.addons.util.AppUtils;
import com.selletro.addons.util.AsyncTasks;
import com.minepe.magicaddons.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ContentLoader implements ContentSource {
    private Context context;

    ContentLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadContent(String path, final ContentCallback callback) {
        MainConfigTask task = new MainConfigTask(new ContentCallback() {
            @Override
            public void onContentLoaded(AppConfig config) {
                callback.onContentLoaded(config);
            }
        });

        // A null path returns before any task runs, so the callback is never invoked and the task
        // built above is dropped.
        if (path == null)
            return;

        // Fall back to the bundled JSON when no local file is available
        File jsonFile = new File(path);
        if (path.equals("") || !jsonFile.exists()) {
            AsyncTasks.executeOnPool(task, AppUtils.readStream(context.getResources().openRawResource(R.raw.main)));
        } else
            try {
                AsyncTasks.executeOnPool(task, AppUtils.readStream(new FileInputStream(jsonFile)));
            } catch (FileNotFoundException e) {
                // If the file cannot be opened after the exists check, the stack trace is printed
                // and the callback never fires.
                e.printStackTrace();
            }
    }

    @Override
    public void loadVersion(String path, final VersionCallback callback) {
        VersionTask task = new VersionTask(new VersionCallback() {
            @Override
            public void onVersionLoaded(VersionInfo version) {
                callback.onVersionLoaded(version);
            }
        });

        // Follows the same null, fallback and missing-file rules as loadContent, with
        // R.raw.version as the bundled source.
        if (path == null)
            return;

        // Fall back to the bundled JSON when no local file is available
        File jsonFile = new File(path);
        if (path.equals("") || !jsonFile.exists()) {
            AsyncTasks.executeOnPool(task, AppUtils.readStream(context.getResources().openRawResource(R.raw.version)));
        } else
            try {
                AsyncTasks.executeOnPool(task, AppUtils.readStream(new FileInputStream(jsonFile)));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
    }

    @Override
    public String getDataPath() {
        // Gives the app's folder under external Android/data, ending with a separator.
        return StoragePaths.getPackageDataDir(context);
    }

    @Override
    public void copyFile(String sourcePath, String targetPath) {
        AppUtils.renameFile(sourcePath, targetPath);
    }
}
