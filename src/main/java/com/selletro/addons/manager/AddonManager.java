/*
 * Model contract for the screens. Most queries pass their result to a callback instead of
 * returning it. The favorite edits and hasPack return their result directly. The nested interfaces
 * carry the results: catalogue lists, update details, a pack's path or its absence, and the
 * progress of a pack download that ends with the worlds found.
 */
package com.selletro.addons.manager;

import com.selletro.addons.model.App;
import com.selletro.addons.model.ContentItem;
import com.selletro.addons.model.DialogInfo;
import com.selletro.addons.model.UsageItem;
import com.selletro.addons.model.WorldItem;

import java.util.ArrayList;

/**
 * The model behind every screen: the catalogue, the favorites, the packs on disk and the sync
 * with the content server.
 */
public interface AddonManager {
    /**
     * In AddonManagerImpl the catalogue getters and syncRemoteData read what this loads, so onDone
     * must arrive before they are called.
     */
    void initialize(DoneCallback callback);

    void syncRemoteData(DetailsCallback callback);

    void getContentItems(FavoritesCallback callback);

    void loadFavorites(FavoritesCallback callback);

    /**
     * Returns the new row id, which removeFavorite takes and findFavoriteIdByTitle returns.
     * AddonManagerImpl passes on -1, SQLite's insert result on failure.
     */
    int addFavorite(ContentItem item);

    boolean removeFavorite(int id);

    /**
     * Returns -1 when no favorite has that title.
     */
    int findFavoriteIdByTitle(String title);

    void getMoreApps(ListCallback callback);

    void getUsageItems(ItemsCallback callback);

    void getDialogInfo(InfoCallback callback);

    /**
     * The same fileName names two files, and behavior chooses between the behavior pack and the
     * resource pack.
     */
    boolean hasPack(String fileName, boolean behavior);

    void findPackFile(String fileName, boolean behavior, PathCallback callback);

    void downloadPack(String url, String fileName, boolean behavior, DownloadListener listener);

    interface DoneCallback {
        void onDone();
    }

    interface DetailsCallback {
        void onDetails(String title, String desc, String packageName, String footer);
    }

    interface FavoritesCallback {
        void onFavorites(ArrayList<ContentItem> items);
    }

    interface ListCallback {
        void onList(ArrayList<App> list);
    }

    interface ItemsCallback {
        void onItems(ArrayList<UsageItem> items);

        void onEmpty();
    }

    interface InfoCallback {
        void onInfo(DialogInfo info);
    }

    interface PathCallback {
        void onFound(String path);

        void onMissing();
    }

    /**
     * In AddonManagerImpl a failed download ends in onCancel or onError after the partial file is
     * deleted. A finished one ends in onFinished with the current world list.
     */
    interface DownloadListener {
        void onStart();

        void onError();

        void onCancel();

        void onFinished(ArrayList<WorldItem> items);

        void onProgress(int progress);
    }
}
