/*
 * Serves every screen from three stores. The first is the catalogue and version info, which
 * initialize loads into fields. The second is a favorites table in a private SQLite database. The
 * third is pack files under StoragePaths.mcpeDownloadDir, named from the sanitized addon name. The
 * catalogue getters, and syncRemoteData through version, dereference fields set by initialize, so
 * it must complete first. syncRemoteData compares the server's version file with the loaded
 * version; when they differ it fetches the content file, copies both over the stored copies and
 * records their paths in settings. Pack downloads use the same UpdateDownloader, and its callbacks
 * are relayed to a DownloadListener.
 */
package com.selletro.addons.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.selletro.addons.model.AppConfig;
import com.selletro.addons.model.ContentItem;
import com.selletro.addons.model.VersionInfo;
import com.selletro.addons.prefs.SettingsStore;
import com.selletro.addons.storage.ContentSource;
import com.selletro.addons.storage.StoragePaths;
import com.selletro.addons.update.UpdateDownloader;
import com.selletro.addons.util.Config;
import com.selletro.addons.util.MinecraftWorlds;
import com.selletro.addons.util.StringUtils;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Keeps the catalogue loaded by initialize, the favorites in a SQLite table and the packs under
 * StoragePaths.mcpeDownloadDir, and syncs the catalogue with the content server.
 */
public class AddonManagerImpl implements AddonManager {
    /**
     * Stored names inside the data directory. During a sync they are fetched under the prefixed
     * form, e.g. download_version.json.
     */
    private static final String VERSION_FILE = "version.json";
    private static final String CONTENT_FILE = "main.json";
    private static final String TEMP_PREFIX = "download_";

    private final ContentSource contentSource;
    private final SettingsStore settings;
    private final UpdateDownloader downloader;
    private final FavoritesDb favorites;
    /**
     * Set only by initialize's content callback. syncRemoteData never replaces it, so a new
     * catalogue shows only after the next initialize.
     */
    private AppConfig config;
    /**
     * Set by initialize, and replaced by downloadContent once both new files are copied.
     */
    private VersionInfo version;

    public AddonManagerImpl(Context context, ContentSource contentSource, SettingsStore settings, UpdateDownloader downloader) {
        this.contentSource = contentSource;
        this.settings = settings;
        this.downloader = downloader;
        // SQLiteOpenHelper opens or creates the file on the first getReadableDatabase or
        // getWritableDatabase call, not here.
        this.favorites = new FavoritesDb(context);
    }

    @Override
    public void initialize(final DoneCallback callback) {
        // An empty or missing stored path makes the loader fall back to the bundled files.
        contentSource.loadContent(settings.getContentPath(), new ContentSource.ContentCallback() {
            @Override
            public void onContentLoaded(AppConfig loaded) {
                // The version load starts only inside this callback, so onDone means both fields
                // were assigned, even if a loader passed null.
                config = loaded;
                // getDbPath holds the version file's path, because saveContent receives dataPath +
                // VERSION_FILE as that argument.
                contentSource.loadVersion(settings.getDbPath(), new ContentSource.VersionCallback() {
                    @Override
                    public void onVersionLoaded(VersionInfo loadedVersion) {
                        version = loadedVersion;
                        callback.onDone();
                    }
                });
            }
        });
    }

    /**
     * Both files are downloaded under temporary names and moved into place only when both parsed,
     * so a failed or malformed download never replaces what is stored.
     */
    @Override
    public void syncRemoteData(final DetailsCallback callback) {
        final String dataPath = contentSource.getDataPath();
        // The callback receives the path of the downloaded temp file, which is parsed by the same
        // loader used for stored files.
        downloader.startDownload(Config.serverUrl + VERSION_FILE, dataPath, TEMP_PREFIX + VERSION_FILE, new UpdateDownloader.DownloadCallback() {
            @Override
            public void onComplete(final String versionTemp) {
                contentSource.loadVersion(versionTemp, new ContentSource.VersionCallback() {
                    @Override
                    public void onVersionLoaded(VersionInfo update) {
                        // A version file that fails to parse ends the sync with no callback and no
                        // change.
                        if (update == null)
                            return;
                        // When the version strings match, e.g. server "7" and stored "7", nothing
                        // is fetched, but an alert still raised from an earlier update can be
                        // shown.
                        if (update.getVersion().equals(version.getVersion()))
                            showAlert(update, callback);
                        else
                            downloadContent(update, versionTemp, dataPath, callback);
                    }
                });
            }
        });
    }

    /**
     * Runs only for a new server version. versionTemp is kept until the content file parses, so
     * both files move into place together.
     */
    private void downloadContent(final VersionInfo update, final String versionTemp, final String dataPath, final DetailsCallback callback) {
        downloader.startDownload(Config.serverUrl + CONTENT_FILE, dataPath, TEMP_PREFIX + CONTENT_FILE, new UpdateDownloader.DownloadCallback() {
            @Override
            public void onComplete(final String contentTemp) {
                contentSource.loadContent(contentTemp, new ContentSource.ContentCallback() {
                    @Override
                    public void onContentLoaded(AppConfig loaded) {
                        // A malformed content file leaves the stored files, settings and the
                        // version field as they were.
                        if (loaded == null)
                            return;
                        // The copies overwrite the files at the fixed names that saveContent
                        // records next.
                        contentSource.copyFile(versionTemp, dataPath + VERSION_FILE);
                        contentSource.copyFile(contentTemp, dataPath + CONTENT_FILE);
                        // Raises the alert; the new catalogue shows from the next initialize.
                        settings.saveContent(dataPath + VERSION_FILE, dataPath + CONTENT_FILE, update.getUpdateMessage(),
                                update.getUpdateTitle(), update.getMarketId(), update.getGifLink());
                        // Later syncs in this session compare against the new version, so the same
                        // update is not fetched twice.
                        version = update;
                        showAlert(update, callback);
                    }
                });
            }
        });
    }

    /**
     * The alert is lowered once shown, so the store dialog appears once per update.
     */
    private void showAlert(VersionInfo update, DetailsCallback callback) {
        // Needs both a raised alert and a non-empty store package. Title and message come from
        // settings, i.e. the values saveContent stored, and the footer is the version string.
        if (settings.isAlert() && !StringUtils.isEmpty(settings.getMarketPackage())) {
            callback.onDetails(settings.getUpdateTitle(), settings.getUpdateMessage(), settings.getMarketPackage(), update.getVersion());
            settings.setAlert(false);
        }
    }

    @Override
    public void getContentItems(FavoritesCallback callback) {
        callback.onFavorites(config.getContentItems());
    }

    @Override
    public void loadFavorites(FavoritesCallback callback) {
        ArrayList<ContentItem> items = new ArrayList<>();
        // Returns all rows ordered by id, which is insertion order because AUTOINCREMENT ids only
        // grow.
        Cursor cursor = favorites.getReadableDatabase().query(FavoritesDb.TABLE, null, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                ContentItem item = new ContentItem();
                // The row id is stored as the position, and it is the value removeFavorite
                // expects.
                item.setPosition(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                item.setImage(cursor.getString(cursor.getColumnIndexOrThrow("image")));
                item.setDescription(cursor.getString(cursor.getColumnIndexOrThrow("description")));
                item.setBehaviorUrl(cursor.getString(cursor.getColumnIndexOrThrow("behavior_url")));
                item.setResourceUrl(cursor.getString(cursor.getColumnIndexOrThrow("resource_url")));
                // addFavorite stores previews as a JSON array string, and it is parsed back into a
                // list here.
                item.setPreviews(toList(new JSONArray(cursor.getString(cursor.getColumnIndexOrThrow("previews")))));
                // valueOf needs the exact constant name that addFavorite wrote with name().
                item.setType(ContentItem.ItemType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("type"))));
                items.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally, so the cursor is released on the parse-failure path too.
            cursor.close();
        }
        callback.onFavorites(items);
    }

    private ArrayList<String> toList(JSONArray array) throws JSONException {
        ArrayList<String> list = new ArrayList<>();
        for (int index = 0; index < array.length(); index++)
            list.add(array.getString(index));
        return list;
    }

    @Override
    public int addFavorite(ContentItem item) {
        ContentValues values = new ContentValues();
        values.put("title", item.getTitle());
        values.put("image", item.getImage());
        values.put("description", item.getDescription());
        values.put("behavior_url", item.getBehaviorUrl());
        values.put("resource_url", item.getResourceUrl());
        // The preview list is saved as one JSON text, e.g. ["a.png","b.png"].
        values.put("previews", new JSONArray(item.getPreviews()).toString());
        values.put("type", item.getType().name());
        // The id is left unset, so SQLite assigns the next AUTOINCREMENT value, which insert
        // returns; -1 means the insert failed.
        return (int) favorites.getWritableDatabase().insert(FavoritesDb.TABLE, null, values);
    }

    @Override
    public boolean removeFavorite(int id) {
        // Returns true only if a row with that id existed. An unknown id deletes nothing and
        // returns false.
        return favorites.getWritableDatabase().delete(FavoritesDb.TABLE, "id = ?", new String[]{String.valueOf(id)}) > 0;
    }

    @Override
    public int findFavoriteIdByTitle(String title) {
        // The limit of 1 with ordering by id picks the oldest favorite when several share a title.
        Cursor cursor = favorites.getReadableDatabase().query(FavoritesDb.TABLE, new String[]{"id"}, "title = ?",
                new String[]{title}, null, null, "id", "1");
        try {
            // -1 cannot clash with a real id, since AUTOINCREMENT ids start at 1.
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void getMoreApps(ListCallback callback) {
        callback.onList(config.getMoreApps());
    }

    @Override
    public void getUsageItems(ItemsCallback callback) {
        // An empty guide goes to onEmpty, so a caller can show a placeholder instead of an empty
        // pager.
        if (config.getUsageItems().isEmpty())
            callback.onEmpty();
        else
            callback.onItems(config.getUsageItems());
    }

    @Override
    public void getDialogInfo(InfoCallback callback) {
        callback.onInfo(config.getDialogInfo());
    }

    /**
     * true names the behavior pack, false the resource pack.
     */
    private String packName(String fileName, boolean behavior) {
        // The same name serves hasPack, findPackFile and the download target, so they always agree
        // on the file.
        return StringUtils.sanitizeFileName(fileName) + (behavior ? "_behavior.mcpack" : "_resource.mcpack");
    }

    @Override
    public boolean hasPack(String fileName, boolean behavior) {
        // Only the file's existence is tested; its size and content are not checked.
        return new File(StoragePaths.mcpeDownloadDir + packName(fileName, behavior)).exists();
    }

    @Override
    public void findPackFile(String fileName, boolean behavior, PathCallback callback) {
        if (hasPack(fileName, behavior))
            callback.onFound(StoragePaths.mcpeDownloadDir + packName(fileName, behavior));
        else
            callback.onMissing();
    }

    @Override
    public void downloadPack(String url, String fileName, boolean behavior, final DownloadListener listener) {
        // A failed download removes what it wrote, so the pack shows as not downloaded.
        final File pack = new File(StoragePaths.mcpeDownloadDir + packName(fileName, behavior));
        // The target directory and name match hasPack's path, so a finished download makes hasPack
        // return true.
        downloader.startDownload(url, StoragePaths.mcpeDownloadDir, packName(fileName, behavior), new UpdateDownloader.DownloadCallback() {
            @Override
            public void onStart() {
                listener.onStart();
            }

            @Override
            public void onProgress(int progress) {
                listener.onProgress(progress);
            }

            @Override
            public void onComplete(String localPath) {
                // The listener receives the current world list, not the pack's path.
                listener.onFinished(MinecraftWorlds.listWorlds());
            }

            @Override
            public void onFailure() {
                // A failure is reported as a cancel, while onError below is reported as an error.
                pack.delete();
                listener.onCancel();
            }

            @Override
            public void onError() {
                pack.delete();
                listener.onError();
            }
        });
    }

    /**
     * Owns favorites.db. TABLE is the name used by every query above.
     */
    private static class FavoritesDb extends SQLiteOpenHelper {
        static final String TABLE = "favorites";

        FavoritesDb(Context context) {
            // Version 1. SQLiteOpenHelper calls onCreate only when the database file does not
            // exist yet.
            super(context, "favorites.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE favorites (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, image TEXT, "
                    + "description TEXT, behavior_url TEXT, resource_url TEXT, previews TEXT, type TEXT)");
        }

        /**
         * Empty, so raising the version number leaves the existing table unchanged.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
