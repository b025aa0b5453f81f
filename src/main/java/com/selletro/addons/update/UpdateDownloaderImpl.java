/*
 * Starts a download in two steps. An InternetCheckTask runs through AsyncTasks.execute, and on
 * success a DownloadTask for the URL is queued with AsyncTasks.executeOnPool. Every DownloadTask
 * event passes through a forwarding callback to the caller's callback. The constructor is
 * package-private and is reached through UpdateDownloaderImplFactory.
 */
package com.selletro.addons.update;

import android.content.Context;

import com.selletro.addons.task.DownloadTask;
import com.selletro.addons.util.AsyncTasks;

public class UpdateDownloaderImpl implements UpdateDownloader {
    private Context context;

    UpdateDownloaderImpl(Context context) {
        this.context = context;
    }

    @Override
    public void startDownload(final String url, final String baseDir, final String fileName, final DownloadCallback callback) {
        // Only start the download once the connectivity check has succeeded
        InternetCheckTask internetTask = new InternetCheckTask(new InternetCheckTask.ConnectionCallback() {
            @Override
            public void onConnected() {
                // Each forwarding method calls the no-op base method first and then the caller's
                // matching method, so events and their arguments reach the caller unchanged.
                AsyncTasks.executeOnPool(new DownloadTask(context, baseDir, fileName, new DownloadCallback() {
                    @Override
                    public void onError() {
                        super.onError();
                        callback.onError();
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        callback.onStart();
                    }

                    @Override
                    public void onProgress(int progress) {
                        super.onProgress(progress);
                        callback.onProgress(progress);
                    }

                    @Override
                    public void onComplete(String localPath) {
                        super.onComplete(localPath);
                        callback.onComplete(localPath);
                    }

                    @Override
                    public void onFailure() {
                        super.onFailure();
                        callback.onFailure();
                    }
                }), url);
            }

            @Override
            public void onDisconnected() {
                // When offline the caller gets only onError; onStart, onProgress, onComplete and
                // onFailure are not called for this attempt.
                callback.onError();
            }
        });
        AsyncTasks.execute(internetTask);
    }
}
