/*
 * Splash screen view: initViews injects its presenter through the splash component, and
 * openActivity moves on to another screen.
 */
package com.selletro.addons.ui.activities.splash;

import android.content.Intent;

import com.selletro.addons.AddonsApplication;
import com.selletro.addons.base.BaseActivity;
import com.minepe.magicaddons.R;

public class SplashActivity extends BaseActivity<SplashContract.PresenterContract> implements SplashContract.ViewContract {

    SplashPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {

        DaggerSplashComponent.builder()
                .appComponent(((AddonsApplication) this.getApplication()).getManagerProvider())
                .splashModule(new SplashModule(this))
                .build().inject(this);

    }

    @Override
    public void openActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        // Finishing takes the splash off the back stack, so pressing back in the next screen does
        // not return here.
        finish();
    }

}
