// Stand-in for Glide's request builder (obfuscated name com.b.a.e_2): loads an image from an asset,
// file or http(s) URL off the main thread and sets the decoded bitmap on an ImageView.
package com.b.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.b.a.h.b.d;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class e_2 {
    private static final String ASSET_PREFIX = "file:///android_asset/";
    private static final String FILE_PREFIX = "file://";

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });

    /** The latest request for each view, so a late result for a recycled row is dropped. */
    private static final Map<ImageView, e_2> LATEST =
            Collections.synchronizedMap(new WeakHashMap<ImageView, e_2>());

    private final Context context;
    private String url;

    private e_2(Context context) {
        this.context = context;
    }

    /** with(context): starts a new request. */
    public static e_2 b(Context context) {
        return new e_2(context);
    }

    /** load(url). */
    public e_2 a(String url) {
        this.url = url;
        return this;
    }

    /** override(width, height): the size is not used for decoding here. */
    public e_2 a(int width, int height) {
        return this;
    }

    /** centerCrop(): the view keeps its own scale type here. */
    public e_2 a() {
        return this;
    }

    /** into(target). */
    public void a(d target) {
        a(target.getView());
    }

    /** into(imageView). A null or empty URL, or any failure, leaves the view as it was. */
    public void a(final ImageView imageView) {
        LATEST.put(imageView, this);
        final String source = url;
        if (source == null || source.isEmpty()) {
            return;
        }
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = open(source)) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException | RuntimeException | OutOfMemoryError e) {
                    return;
                }
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (LATEST.get(imageView) == e_2.this) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private InputStream open(String source) throws IOException {
        if (source.startsWith(ASSET_PREFIX)) {
            return context.getAssets().open(source.substring(ASSET_PREFIX.length()));
        }
        if (source.startsWith(FILE_PREFIX)) {
            return new FileInputStream(source.substring(FILE_PREFIX.length()));
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
            return new URL(source).openStream();
        }
        return new FileInputStream(source);
    }
}
