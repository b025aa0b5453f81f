package com.selletro.addons;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.prefs.PrefsStoreFactory;
import com.selletro.addons.storage.ContentLoaderFactory;
import com.selletro.addons.ui.activities.main.MainActivity;
import com.selletro.addons.update.UpdateDownloaderImplFactory;
import com.sun.net.httpserver.HttpServer;
import com.minepe.magicaddons.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app's main looper while its background tasks run, and serves a folder on loopback.
 */
public final class TestSupport {
    public static final File SERVER = new File("stubs/server");
    /** The paths asked of the last server started by serve. */
    public static final List<String> REQUESTS = new CopyOnWriteArrayList<>();
    public static final String[] STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};

    private TestSupport() {
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void until(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    public static AddonManagerImpl manager() {
        return ((AddonsApplication) RuntimeEnvironment.getApplication()).getManagerProvider().get();
    }

    /** Loads the catalogue as the splash does, then starts the main screen. */
    public static MainActivity startMain() {
        final boolean[] done = {false};
        manager().initialize(() -> done[0] = true);
        until(() -> done[0]);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Goes back from the sub-screen open in the main screen's list and ends its exit fade at once,
     * so the screen is gone before any call that is already queued runs.
     */
    public static void leave(MainActivity activity) {
        Fragment list = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        View screen = list.getChildFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        activity.onBackPressed();
        list.getChildFragmentManager().executePendingTransactions();
        Animation fade = screen.getAnimation();
        long now = SystemClock.uptimeMillis();
        fade.getTransformation(now, new Transformation());
        fade.getTransformation(now + 10_000, new Transformation());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A click as the user makes it; idles after, so the click debouncing lets the next one in. */
    public static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    /**
     * Serves the files of root on a free loopback port; "/" answers 200, a missing file 404.
     * Files whose name ends in ".chunked" are sent without a length.
     */
    public static HttpServer serve(final File root) throws Exception {
        REQUESTS.clear();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            REQUESTS.add(exchange.getRequestURI().getPath());
            File file = new File(root, exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            int status = file.exists() ? 200 : 404;
            exchange.sendResponseHeaders(status, file.getName().endsWith(".chunked") ? 0 : body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Runs the main looper for a while, for background work that ends with no sign. */
    public static void settle() {
        long end = System.nanoTime() + 300_000_000L;
        while (System.nanoTime() < end) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A manager built as the app builds its own, as on the app's next start. */
    public static AddonManagerImpl newManager() {
        final Context app = RuntimeEnvironment.getApplication();
        return new AddonManagerImpl(app, ContentLoaderFactory.create(() -> app).get(),
                PrefsStoreFactory.create(() -> app, () -> "addons_prefs").get(),
                UpdateDownloaderImplFactory.create(() -> app).get());
    }

    /** Stores the server's catalogue, its URLs pointed at base, as the catalogue the app loads. */
    public static void storeCatalogue(String base) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "stored_main.json");
        String json = new String(Files.readAllBytes(new File(SERVER, "main.json").toPath()), "UTF-8");
        Files.write(file.toPath(), json.replace("http://127.0.0.1:8000/", base).getBytes("UTF-8"));
        PrefsStoreFactory.create(() -> RuntimeEnvironment.getApplication(), () -> "addons_prefs").get()
                .saveContent("", file.getPath(), "", "", "", "");
    }

    public static String base(HttpServer server) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }
}
