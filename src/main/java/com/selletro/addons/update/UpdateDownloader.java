/*
 * Contract for starting a download; DownloadCallback has empty default methods, so implementers
 * override only the events they need.
 */
package com.selletro.addons.update;

public interface UpdateDownloader {
    void startDownload(String link, String baseDir, String fileName, DownloadCallback callback);

    abstract class DownloadCallback {
        public void onError() {
        }

        public void onStart() {
        }

        public void onProgress(int progress) {
        }

        public void onComplete(String localPath) {
        }

        public void onFailure() {
        }
    }
}
