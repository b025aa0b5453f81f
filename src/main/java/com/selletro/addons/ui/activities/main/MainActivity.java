/*
 * Runs the main screen. It binds to the Play in-app billing service, injects its presenter, shows
 * the addons or favorites fragment in one container and forwards lifecycle calls to Chartboost.
 * billingService is set on connect and cleared on disconnect, and every billing method returns
 * early or returns false while it is null. A purchase result comes back through onActivityResult
 * under request code 1001, and a matching product refreshes the current fragment.
 */
package com.selletro.addons.ui.activities.main;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.vending.billing.IInAppBillingService;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.Libraries.CBLogging;
import com.selletro.addons.AddonsApplication;
import com.selletro.addons.base.BaseActivity;
import com.selletro.addons.base.BaseFragment;
import com.selletro.addons.ui.dialogs.ChoiceDialog;
import com.selletro.addons.ui.dialogs.ChoiceListener;
import com.selletro.addons.ui.fragments.addons.AddonFragment;
import com.selletro.addons.ui.fragments.favorites.FavoritesFragment;
import com.minepe.magicaddons.R;
import com.revmob.a_2;
import com.revmob.b_2;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<MainContract.Presenter> implements ServiceConnection, MainContract.View2 {

    @BindView(R.id.textViewAddons) TextView tvAddons;
    @BindView(R.id.textViewFavorites) TextView tvFavorites;
    @BindView(R.id.imageViewBorderAddons) ImageView ivBorderAddons;
    @BindView(R.id.imageViewBorderFavorite) ImageView ivBorderFavorite;

    a_2 revMob;
    /**
     * Stays null until onServiceConnected runs, and becomes null again after
     * onServiceDisconnected, so every use checks it first.
     */
    IInAppBillingService billingService;
    MainPresenter mainPresenter;

    @Override protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override protected void initViews() {
        //--Bind to the Play billing service
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package makes the bind intent explicit to the Play Store app, because
        // Android 5.0 and later reject implicit service intents.
        serviceIntent.setPackage("com.android.vending");
        // Binding is asynchronous, so billingService is still null when initViews finishes;
        // BIND_AUTO_CREATE starts the service if it is not running.
        bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);

        MainComponentImpl.builder()
                .setMainModule(new MainModule(this))
                .setAppModule(((AddonsApplication) this.getApplication()).getManagerProvider())
                .build()
                .inject(this);
        tvAddons.setTypeface(bodyFont);
        tvFavorites.setTypeface(bodyFont);
        showFragment(getString(R.string.addons));

        // Starts Chartboost with the app id and signature resources, turns on all log levels, then
        // caches a rewarded video for the location named Default.
        Chartboost.startWithAppId(this, getString(R.string.chartboost_key), getString(R.string.chartboost_signature));
        Chartboost.setLoggingLevel(CBLogging.Level.ALL);
        Chartboost.onCreate(this);
        Chartboost.cacheRewardedVideo("Default");

        //--RevMob--
        b_2 revMobListener = new b_2() {
            @Override
            public void c() {

            }

            @Override
            public void b(String message) {

            }
        };
        revMob = a_2.a(this, revMobListener, getString(R.string.revMob_key));
    }

    public a_2 getRevMob() {
        return revMob;
    }

    /**
     * Shows a two-item dialog, Play Store then Close. Index 0 opens the store page for
     * packageName, and index 1 does nothing in this listener.
     */
    @Override
    public void showStoreDialog(String title, String message, String footer, final String packageName) {
        new ChoiceDialog(this, new ChoiceListener() {
            @Override public void onChoice(int index) {
                switch (index) {
                    case 0:
                        try {
                            // The market: scheme needs an app that handles it; if none does,
                            // ActivityNotFoundException falls back to the https store page.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                        break;
                    case 1:
                        break;
                }
            }
        }).setItems(new ArrayList<String>(Arrays.asList(getString(R.string.play_store), getString(R.string.close))))
                .setTexts(title, message, footer)
                .build()
                .show();
    }

    @Override public void onServiceConnected(ComponentName name, IBinder service) {
        billingService = IInAppBillingService.Stub.asInterface(service);
    }

    @Override public void onServiceDisconnected(ComponentName name) {
        billingService = null;
    }

    /**
     * The visible border marks the selected tab, so a click on the tab that is already selected
     * makes no fragment transaction.
     */
    @OnClick void onAddonsClick(View view) {
        if (ivBorderAddons.getVisibility() == View.INVISIBLE) {
            ivBorderAddons.setVisibility(View.VISIBLE);
            ivBorderFavorite.setVisibility(View.INVISIBLE);
            showFragment(getString(R.string.addons));
        }
    }

    @OnClick void onFavoritesClick(View view) {
        if (ivBorderFavorite.getVisibility() == View.INVISIBLE) {
            ivBorderFavorite.setVisibility(View.VISIBLE);
            ivBorderAddons.setVisibility(View.INVISIBLE);
            showFragment(getString(R.string.favorites));
        }
    }

    /**
     * Reuses a fragment already registered under tag, otherwise creates one; any tag other than
     * the addons string produces a FavoritesFragment.
     */
    private void showFragment(String tag) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(String.valueOf(tag));
        if (fragment == null) {
            fragment = tag.equals(getString(R.string.addons)) ? AddonFragment.newInstance() :
                    FavoritesFragment.newInstance();
            // A new fragment is tagged and added to the back stack under its tag, so
            // findFragmentByTag finds it on later switches.
            fm.beginTransaction().replace(R.id.fragmentContainer, fragment, tag).addToBackStack(String.valueOf(tag)).commit();
        } else {
            // A reused fragment replaces the container without a back stack entry, so switching
            // tabs back and forth adds no further entries.
            fm.beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    /**
     * super is never called, so back presses do not pop the back stack here. The exit dialog
     * appears only when the current fragment's handleBack returns true, and Yes ends the process
     * with System.exit(0).
     */
    @Override public void onBackPressed() {
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (baseFragment != null && baseFragment.handleBack()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.exit))
                    .setMessage(getString(R.string.are_you_sure))
                    // Set the action buttons
                    .setNegativeButton(getString(R.string.no), null)
                    .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int id) {
                            System.exit(0);
                        }
                    });
            // Get the AlertDialog from create()
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    public boolean hasPurchased() {
        boolean purchased = false;
        try {
            if (billingService == null)
                return purchased;
            // Asks billing API version 3 for this package's owned subscriptions; the null
            // continuation token requests the first page.
            Bundle ownedItems = billingService.getPurchases(3, getPackageName(), "subs", null);
            purchased = presenter.hasPurchase(ownedItems);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return purchased;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        presenter.onPermissionsResult(requestCode, grantResults);
    }

    /**
     * Unbinds only while billingService is non-null; Chartboost is notified after the activity's
     * own teardown.
     */
    @Override protected void onDestroy() {
        if (billingService != null) {
            unbindService(this);
        }
        super.onDestroy();
        Chartboost.onDestroy(this);
    }

    /**
     * Starts a subscription purchase for product com.magic with developer payload app_buy. It
     * returns silently when billing is unbound or when the response has no BUY_INTENT.
     */
    public void launchPurchaseFlow() {
        try {
            if (billingService == null)
                return;
            Bundle buyIntentBundle = billingService.getBuyIntent(3, getPackageName(),
                    "com.magic", "subs", "app_buy");
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            if (pendingIntent != null) {
                // Request code 1001 must match the check in onActivityResult; the empty Intent and
                // zero flags add nothing to the sender's intent.
                startIntentSenderForResult(pendingIntent.getIntentSender(),
                        1001, new Intent(), 0, 0, 0);
            }
        } catch (RemoteException | IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on request 1001 with RESULT_OK, and only when the purchase JSON's productId is
     * com.magic; a JSON parse error is printed and otherwise ignored.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            String data_string = data.getStringExtra("INAPP_PURCHASE_DATA");
            if (resultCode == RESULT_OK) {
                try {
                    if (new JSONObject(data_string).getString("productId").equals("com.magic"))
                        onPurchaseCompleted();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void onPurchaseCompleted() {
        BaseFragment baseFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (baseFragment != null) {
            baseFragment.refreshAddonDetail();
        }
    }

    //--Chartboost--
    @Override protected void onResume() {
        // Each of these four lifecycle callbacks calls super first and then forwards to
        // Chartboost.
        super.onResume();
        Chartboost.onResume(this);
    }

    @Override protected void onStart() {
        super.onStart();
        Chartboost.onStart(this);
    }

    @Override protected void onStop() {
        super.onStop();
        Chartboost.onStop(this);
    }

    @Override protected void onPause() {
        super.onPause();
        Chartboost.onPause(this);
    }
}
