package com.selletro.addons.prefs;

/**
 * Where the stored catalogue lives and the pending update alert.
 */
public interface SettingsStore {
    String getContentPath();

    boolean isAlert();

    void setAlert(boolean alert);

    String getUpdateTitle();

    String getUpdateMessage();

    String getMarketPackage();

    String getDbPath();

    void saveContent(String dbPath, String contentPath, String updateMessage, String updateTitle, String marketPackage, String gifLink);

    String getGifLink();
}
