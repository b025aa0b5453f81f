/*
 * Runs an online check in the background and reports the outcome through ConnectionCallback on the
 * main thread; deliverResult picks onConnected or onDisconnected. UpdateDownloaderImpl runs this
 * check before each download.
 */
package com.selletro.addons.update;

import android.os.AsyncTask;

import com.selletro.addons.util.Config;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class InternetCheckTask extends AsyncTask<Void, Void, Boolean> {

    private ConnectionCallback callback;

    public InternetCheckTask(ConnectionCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return checkConnection(voids);
    }

    // Treats an HTTP 200 answer from the host in Config.connectionCheckUrl as being online
    protected Boolean checkConnection(Void... voids) {
        boolean connected;
        HttpURLConnection urlc;

        try {
            urlc = (HttpURLConnection) new URL(Config.connectionCheckUrl).openConnection();
            urlc.setRequestProperty("User-Agent", "Test");
            urlc.setRequestProperty("Connection", "close");
            // Only the connect step is limited to 1.5 seconds; no read timeout is set, so
            // getResponseCode can wait longer on a slow server.
            urlc.setConnectTimeout(1500);
            urlc.connect();
            connected = (urlc.getResponseCode() == HttpURLConnection.HTTP_OK);
            urlc.disconnect();
        } catch (IOException e) {
            // Any I/O failure, including a connect timeout or an unknown host, counts as offline.
            connected = false;
        }

        return connected;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        deliverResult(aBoolean);
    }

    protected void deliverResult(Boolean result) {
        super.onPostExecute(result);

        if(result)
            callback.onConnected();
        else
            callback.onDisconnected();
    }

    public interface ConnectionCallback {
        void onConnected();
        void onDisconnected();
    }
}
