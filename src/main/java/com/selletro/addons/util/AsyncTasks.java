/*
 * Runs an AsyncTask on the shared thread pool from Honeycomb on, and with plain execute before
 * that. execute passes a null parameter array.
 */
package com.selletro.addons.util;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Build;

public class AsyncTasks {

    public static <P, T extends AsyncTask<P, ?, ?>> void execute(final T task) {
        executeOnPool(task, (P[]) null);
    }

    @SuppressLint("NewApi")
    public static <P, T extends AsyncTask<P, ?, ?>> void executeOnPool(final T task, final P... p) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, p);
        } else {
            task.execute(p);
        }
    }
}
