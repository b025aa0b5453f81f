/*
 * Contract for loading the main config and version data asynchronously, plus data-path and
 * file-copy helpers; results arrive through the nested single-method callbacks.
 */
package com.selletro.addons.storage;

import com.selletro.addons.model.AppConfig;
import com.selletro.addons.model.VersionInfo;

public interface ContentSource {
    void loadContent(String path, ContentCallback callback);

    void loadVersion(String path, VersionCallback callback);

    String getDataPath();

    void copyFile(String sourcePath, String targetPath);

    interface ContentCallback {
        void onContentLoaded(AppConfig config);
    }

    interface VersionCallback {
        void onVersionLoaded(VersionInfo version);
    }
}
