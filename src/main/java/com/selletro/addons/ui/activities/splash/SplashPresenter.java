/*
 * Presenter for the splash screen: start asks the addon manager to initialize and, once it reports
 * done, opens MainActivity no earlier than 2.5 seconds after start began.
 */
package com.selletro.addons.ui.activities.splash;

import android.os.Handler;
import android.os.Looper;

import com.selletro.addons.base.BasePresenter;
import com.selletro.addons.manager.AddonManager;
import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.ui.activities.main.MainActivity;

public class SplashPresenter extends BasePresenter<SplashContract.ViewContract> implements SplashContract.PresenterContract {

    /**
     * Time start was called, in epoch milliseconds; the done callback measures elapsed time
     * against it.
     */
    private long startTime;

    public SplashPresenter(AddonManagerImpl model, SplashContract.ViewContract view) {
        super(model, view);
    }

    @Override
    public void start() {
        startTime = System.currentTimeMillis();
        model.initialize(new AddonManager.DoneCallback() {
            @Override
            public void onDone() {
                // Example: if initialize finishes after 1000 ms, the remaining 1500 ms is posted
                // as a delay on the main looper. At 3000 ms the activity opens at once.
                long stopTime = System.currentTimeMillis();
                // Keep the splash screen visible for at least 2.5 seconds
                if (stopTime - startTime < 2500L)
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (view != null)
                                view.openActivity(MainActivity.class);
                        }
                    }, 2500L - (stopTime - startTime));
                else if (view != null)
                    view.openActivity(MainActivity.class);
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

}
