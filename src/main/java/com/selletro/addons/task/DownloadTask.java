/*
 * Downloads one URL into a file under baseDir as an AsyncTask and reports each stage to an
 * UpdateDownloader.DownloadCallback. onPreExecute creates the directory and calls onStart on the
 * main thread. downloadFile then streams the bytes in the background and publishes percent
 * progress. Finally deliverResult maps the boolean result to onComplete or onFailure. The path is
 * joined by plain concatenation, so baseDir must end with a separator.
 */
package com.selletro.addons.task;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.selletro.addons.update.UpdateDownloader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Returns true when the bytes read equal the announced content length, or when no length was
 * announced (-1) and the stream ended. onComplete then receives baseDir + fileName.
 */
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {
    private Context context;
    private UpdateDownloader.DownloadCallback callback;
    private String baseDir, fileName, localPath;

    public DownloadTask(Context context, String baseDir, String fileName, UpdateDownloader.DownloadCallback callback) {
        this.context = context;
        this.callback = callback;
        this.baseDir = baseDir;
        this.fileName = fileName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // If the folder cannot be made, opening the output stream later throws, and the download
        // ends through onError and then onFailure.
        ensureDirectory(baseDir);
        callback.onStart();
    }

    @Override
    protected Boolean doInBackground(String... link) {
        return downloadFile(link);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        reportProgress(values);
    }

    protected Boolean downloadFile(String... link) {
        boolean result = false;
        try {
            // Only link[0] is used; any further arguments are ignored.
            URL u = new URL(link[0]);
            URLConnection connection = u.openConnection();
            connection.connect();
            localPath = baseDir + fileName;
            // getContentLength returns -1 when the server announces no length. The length comes
            // from this connection, while the bytes are read from the separate stream that
            // u.openStream() opens.
            long cLen = connection.getContentLength();
            InputStream is = new BufferedInputStream(u.openStream(), 8192);
            OutputStream os = new FileOutputStream(localPath);

            byte data[] = new byte[1024];
            long total = 0;
            int copy = 0;
            while ((copy = is.read(data)) != -1) {
                total += copy;
                os.write(data, 0, copy);
                // Percent of the announced length. total is a long, so total * 100 is computed in
                // long arithmetic; for example, 512 of 2048 bytes gives 25. An unknown length
                // reports no progress.
                if (cLen != -1)
                    publishProgress((int) ((total * 100) / cLen));
            }

            // Succeeds when the announced length was received in full, or when none was announced
            if (total == cLen || cLen == -1) {
                result = true;
                scanMedia(localPath);
            }

            os.flush();
            os.close();
            is.close();
        } catch (Exception e) {
            // On any exception onError is called here on the background thread; because result
            // stays false, onFailure then follows from deliverResult as well.
            Log.e("Error: ", e.toString());
            callback.onError();
        }

        return result;
    }

    protected void reportProgress(Integer... values) {
        super.onProgressUpdate(values);
        // Runs on the main thread, and only the first value, the percent, is forwarded.
        callback.onProgress(values[0]);
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        deliverResult(aBoolean);
    }

    protected void deliverResult(Boolean result) {
        super.onPostExecute(result);

        if (result)
            callback.onComplete(localPath);
        else
            callback.onFailure();
    }

    public void ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
    }

    /**
     * Asks the media scanner to index the finished file; the completion listener does nothing.
     */
    private void scanMedia(String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });
    }
}
