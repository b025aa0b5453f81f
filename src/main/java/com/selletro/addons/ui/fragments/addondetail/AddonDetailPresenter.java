/*
 * Drives the addon detail screen: setAddon stores the item and pushes its description, previews
 * and favorite status to the view, and resume refreshes whether each of the two packs is available
 * online and present on disk. onPackClick either opens a stored pack file or starts a download
 * once storage permission is in place. The pack chosen is kept in pendingInstall across the
 * permission request or the info dialog, so onPermissionsResult and continueInstall install the
 * same pack. Favorite state lives in two places that must agree: the enabled flag, and the addon's
 * position, which holds the favorite id or -1.
 */
package com.selletro.addons.ui.fragments.addondetail;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.selletro.addons.base.BasePresenter;
import com.selletro.addons.manager.AddonManager;
import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.model.ContentItem;
import com.selletro.addons.model.DialogInfo;
import com.selletro.addons.model.WorldItem;
import com.selletro.addons.ui.Permissions;
import com.selletro.addons.util.StringUtils;

import java.util.ArrayList;

public class AddonDetailPresenter extends BasePresenter<AddonDetailContract.AddonDetailView> implements AddonDetailContract.AddonDetailPresenterContract {
    /**
     * Tracks whether the addon is a favorite. setAddon, resume and toggleFavorite keep it in step
     * with the stored favorite id, and toggleFavorite relies on it to choose between add and
     * remove.
     */
    private boolean enabled = false;
    /**
     * Which pack the last onPackClick asked for: true for the behavior pack, false for the
     * resource pack. onPermissionsResult and continueInstall read it later.
     */
    private boolean pendingInstall;
    /**
     * Set by setAddon. onPackClick, startInstall and toggleFavorite read it without a null check,
     * so setAddon has to run before them.
     */
    private ContentItem addon;

    public AddonDetailPresenter(AddonManagerImpl manager, AddonDetailContract.AddonDetailView view) {
        super(manager, view);
    }

    @Override
    public void start() {
        // Only prepares the view; the addon itself arrives later through setAddon.
        view.initContent();
    }

    @Override
    public void resume() {
        // resume can come before setAddon, so nothing is refreshed until an addon is set.
        if (addon != null) {
            // Each pack state pairs two facts: whether the addon has a download URL for that pack,
            // and whether a local file exists. An empty URL reports false, false without asking
            // the model. The true or false passed to hasPack picks the behavior or resource pack,
            // matching the flag given to downloadPack.
            if (StringUtils.isEmpty(addon.getBehaviorUrl()))
                view.setBehaviorPackState(false, false);
            else
                view.setBehaviorPackState(true, model.hasPack(StringUtils.buildFileName(addon), true));
            if (StringUtils.isEmpty(addon.getResourceUrl()))
                view.setResourcePackState(false, false);
            else
                view.setResourcePackState(true, model.hasPack(StringUtils.buildFileName(addon), false));
            // Re-reads the favorite id by title on each resume, so a favorite added or removed
            // elsewhere shows up here; -1 means not a favorite.
            int id = model.findFavoriteIdByTitle(addon.getTitle());
            addon.setPosition(id);
            this.enabled = id != -1;
            view.setFavorite(id != -1);
        }
    }

    @Override
    public void stop() {

    }

    @Override
    public void setAddon(ContentItem item) {
        this.addon = item;
        view.setDescription(item.getDescription());
        view.setPreviews(item.getPreviews());
        // The position field doubles as the favorite id that toggleFavorite later passes to
        // removeFavorite.
        addon.setPosition(model.findFavoriteIdByTitle(item.getTitle()));
        this.enabled = addon.getPosition() != -1;
        view.setFavorite(addon.getPosition() != -1);
    }

    @Override
    public void onPackClick(boolean behavior, boolean fromFile) {
        // Stored before any branch so that a later permission grant or continueInstall installs
        // the same pack.
        this.pendingInstall = behavior;
        if (!fromFile) {
            // Only the first two permissions are checked, but the request asks for the whole
            // array. onPermissionsResult also looks at only the first two results.
            if (view.hasPermissions(new String[]{Permissions.PERMISSIONS[0], Permissions.PERMISSIONS[1]}))
                if (view.canDownload())
                    startInstall(behavior);
                else
                    loadDetailsDelayed();
            else
                // 350 is the request code of the storage permissions request
                view.askPermissions(Permissions.PERMISSIONS, 350);
        } else
            model.findPackFile(StringUtils.buildFileName(addon), behavior, new AddonManager.PathCallback() {
                @Override
                public void onFound(String path) {
                    view.openPack(path);
                }

                @Override
                public void onMissing() {
                    view.showPackMissing();
                }
            });
    }

    /**
     * Shows a loading image and loads the dialog info after a delay
     */
    private void loadDetailsDelayed() {
        view.showLoadingImage("file:///android_asset/loading.gif");
        // Posts to the main looper so the view calls run on the UI thread. The info request starts
        // only after the 3000 ms wait, and the loading image stays up until then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                view.hideLoadingImage();
                model.getDialogInfo(new AddonManager.InfoCallback() {
                    @Override
                    public void onInfo(DialogInfo infos) {
                        view.showDialogInfo(infos);
                    }
                });
            }
        }, 3000);
    }

    /**
     * Downloads the chosen pack under the addon's file name; the behavior flag picks both the URL
     * and the pack type the file is saved as. The listener mirrors progress into the view and, on
     * finish, marks that pack as available and present. The world list passed to onFinished is not
     * used.
     */
    private void startInstall(final boolean behavior) {
        if (view != null)
            view.showDownloadProgress();
        model.downloadPack(behavior ? addon.getBehaviorUrl() : addon.getResourceUrl(), StringUtils.buildFileName(addon), behavior, new AddonManager.DownloadListener() {
            @Override
            public void onStart() {
                view.onDownloadStarted();
            }

            @Override
            public void onError() {
                view.showDownloadError(true);
            }

            @Override
            public void onCancel() {
                view.hideDownloadProgress();
                view.onDownloadCancelled();
            }

            @Override
            public void onFinished(ArrayList<WorldItem> items) {
                view.hideDownloadProgress();
                if (behavior)
                    view.setBehaviorPackState(true, true);
                else
                    view.setResourcePackState(true, true);
            }

            @Override
            public void onProgress(int progress) {
                view.setDownloadProgress(progress);
            }
        });
    }

    @Override
    public void toggleFavorite() {
        // enabled chooses the branch. A failed remove, or an add that returns -1, leaves both the
        // flag and the view unchanged.
        if (enabled) {
            if (model.removeFavorite(addon.getPosition())) {
                view.setFavorite(false);
                enabled = false;
                // position still holds the removed id here and is not reset; the next add
                // overwrites it.
                view.onFavoriteRemoved(addon.getPosition());
            }
        } else {
            int id = model.addFavorite(addon);
            if (id != -1) {
                enabled = true;
                // Storing the new id lets a later toggle remove this exact entry.
                addon.setPosition(id);
                view.setFavorite(true);
                view.onFavoriteAdded(addon);
            }
        }
    }

    @Override
    public void onPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode == 350) {
            // Needs at least two results, with both of the first two granted. A denial or a
            // shorter array leaves the install unstarted and shows nothing.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // permission were granted
                if (view.canDownload())
                    startInstall(pendingInstall);
                else
                    loadDetailsDelayed();
            }
        }
    }

    @Override
    public void continueInstall() {
        startInstall(pendingInstall);
    }
}
