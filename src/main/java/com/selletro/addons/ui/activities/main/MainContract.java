/*
 * Pairs the main screen's contracts. The view checks and requests permissions and shows a store
 * dialog, while the presenter reads purchases and handles permission results.
 */
package com.selletro.addons.ui.activities.main;

import android.os.Bundle;

import com.selletro.addons.base.BaseView;

public interface MainContract {
    interface View2 extends BaseView<Presenter> {
        boolean hasPermissions(String... permissions);

        void showStoreDialog(String title, String message, String footer, String packageName);

        void requestPermissions(String[] permissions, int requestCode);
    }

    interface Presenter extends com.selletro.addons.base.Presenter {
        boolean hasPurchase(Bundle ownedItems);

        void onPermissionsResult(int requestCode, int[] grantResults);
    }
}
