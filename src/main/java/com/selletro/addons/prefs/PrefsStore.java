/*
 * Keeps update and content settings in a private SharedPreferences file whose name the caller
 * supplies. saveContent writes all six strings and raises the alert flag in one edit. The getters
 * read those values back, giving "" (or false for the flag) before anything is saved, and setAlert
 * can lower the flag again.
 */
package com.selletro.addons.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore implements SettingsStore {
    private final SharedPreferences prefs;
    /**
     * Key names under which values are stored; renaming one leaves values saved under the old name
     * unreadable.
     */
    private final String contentPath = "content_path";
    private final String alert = "is_alert";
    private final String updateTitle = "update_title";
    private final String updateMessage = "update_message";
    private final String marketPackage = "market_package";
    private final String dbPath = "db_path";
    private final String gifLink = "gif_link";

    public PrefsStore(Context context, String prefsName) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    @Override
    public String getContentPath() {
        return prefs.getString(contentPath, "");
    }

    @Override
    public boolean isAlert() {
        return prefs.getBoolean(alert, false);
    }

    @Override
    public void setAlert(boolean newAlert) {
        prefs.edit().putBoolean(alert, newAlert).apply();
    }

    @Override
    public String getUpdateTitle() {
        return prefs.getString(updateTitle, "");
    }

    @Override
    public String getUpdateMessage() {
        return prefs.getString(updateMessage, "");
    }

    @Override
    public String getMarketPackage() {
        return prefs.getString(marketPackage, "");
    }

    @Override
    public String getDbPath() {
        return prefs.getString(dbPath, "");
    }

    /**
     * The parameter order (db path before content path, message before title) differs from the
     * order of the puts below, so callers must match arguments by position.
     */
    @Override
    public void saveContent(String newDbPath, String newContentPath, String newUpdateMessage, String newUpdateTitle, String newMarketPackage, String newGifLink) {
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString(contentPath, newContentPath);
        editor.putString(dbPath, newDbPath);
        editor.putString(updateTitle, newUpdateTitle);
        editor.putString(updateMessage, newUpdateMessage);
        editor.putString(marketPackage, newMarketPackage);
        editor.putString(gifLink, newGifLink);
        // Each save sets the flag to true, so it stays raised until setAlert(false) is called.
        editor.putBoolean(alert, true);
        // apply changes the in-memory values at once and writes to disk in the background, so
        // getters see new values immediately.
        editor.apply();
    }

    @Override
    public String getGifLink() {
        return prefs.getString(gifLink, "");
    }
}
