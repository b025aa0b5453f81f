/*
 * Splits the detail screen into a presenter that decides and a view that renders. The presenter
 * receives the addon, pack taps, favorite toggles and permission results. It answers through the
 * view's setters and its show and hide calls for the loading image, the buy dialog, download
 * progress and the pack opener.
 */
package com.selletro.addons.ui.fragments.addondetail;

import com.selletro.addons.base.BaseView;
import com.selletro.addons.base.Presenter;
import com.selletro.addons.model.ContentItem;
import com.selletro.addons.model.DialogInfo;

import java.util.ArrayList;

/**
 * View and presenter pair for one addon's detail screen.
 */
public interface AddonDetailContract {
    interface AddonDetailView extends BaseView<AddonDetailPresenterContract> {
        void initContent();

        void setDescription(String html);

        void setPreviews(ArrayList<String> previews);

        void setFavorite(boolean favorite);

        /**
         * available decides whether the pack's button shows, and installed picks between install
         * and download wording.
         */
        void setBehaviorPackState(boolean available, boolean installed);

        void setResourcePackState(boolean available, boolean installed);

        boolean hasPermissions(String... permissions);

        /**
         * The requestCode comes back with the grant results through onPermissionsResult.
         */
        void askPermissions(String[] permissions, int requestCode);

        /**
         * In AddonDetailFragment this is the purchase state held by MainActivity.
         */
        boolean canDownload();

        void showLoadingImage(String url);

        void hideLoadingImage();

        void showDialogInfo(DialogInfo info);

        void showDownloadProgress();

        void onDownloadStarted();

        void setDownloadProgress(int progress);

        void hideDownloadProgress();

        void showDownloadError(boolean noInternet);

        void onDownloadCancelled();

        void openPack(String path);

        void showPackMissing();

        void onFavoriteAdded(ContentItem item);

        void onFavoriteRemoved(int id);
    }

    interface AddonDetailPresenterContract extends Presenter {
        void setAddon(ContentItem item);

        /**
         * installed is the flag the view last received for that pack, so the presenter learns
         * which wording the button showed.
         */
        void onPackClick(boolean behavior, boolean installed);

        void toggleFavorite();

        void onPermissionsResult(int requestCode, int[] grantResults);

        void continueInstall();
    }
}
