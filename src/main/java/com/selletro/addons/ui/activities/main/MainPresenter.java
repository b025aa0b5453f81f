/*
 * Drives the main screen's startup. Once both storage permissions are granted, it asks the model
 * to sync remote data and passes itself as the callback, whose onDetails shows the store dialog.
 * Without the permissions it requests them under code 350 and starts the sync from
 * onPermissionsResult instead. hasPurchase scans a billing owned-items bundle for the com.magic
 * product.
 */
package com.selletro.addons.ui.activities.main;

import android.Manifest.permission;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.selletro.addons.base.BasePresenter;
import com.selletro.addons.manager.AddonManager;
import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.ui.Permissions;

import java.util.ArrayList;

public class MainPresenter extends BasePresenter<MainContract.View2>
        implements AddonManager.DetailsCallback, MainContract.Presenter {
    private final String[] permissions = {
            permission.WRITE_EXTERNAL_STORAGE,
            permission.READ_EXTERNAL_STORAGE
    };

    MainPresenter(AddonManagerImpl model, MainContract.View2 view) {
        super(model, view);
    }

    @Override public void start() {
        // The check reads indexes 0 and 1 of Permissions.PERMISSIONS, while the request uses this
        // class's own array of the same two permissions.
        if (view.hasPermissions(Permissions.PERMISSIONS[0], Permissions.PERMISSIONS[1])) {
            model.syncRemoteData(this);
        } else {
            view.requestPermissions(permissions, 350);
        }
    }

    @Override public void resume() {
    }

    @Override public void stop() {
    }

    @Override public void onPermissionsResult(int requestCode, int[] grantResults) {
        // An interrupted permission request delivers empty results
        if (requestCode == 350 && grantResults.length >= 2
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            model.syncRemoteData(this);
        }
    }

    @Override public boolean hasPurchase(Bundle ownedItems) {
        boolean purchased = false;
        int response = ownedItems.getInt("RESPONSE_CODE");
        // Only response code 0 leads to reading the item list; any other code returns false.
        if (response == 0) {
            ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
            if (ownedSkus != null) {
                for (int i = 0; i < ownedSkus.size(); ++i) {
                    String sku = ownedSkus.get(i);
                    // Returns true at the first com.magic entry; a null list or no match leaves
                    // purchased false.
                    if (sku.equals("com.magic"))
                        return true;
                }
            }
        }
        return purchased;
    }

    @Override public void onDetails(String title, String desc, String packageName, String footer) {
        // The store dialog takes the footer before the package name
        view.showStoreDialog(title, desc, footer, packageName);
    }
}
