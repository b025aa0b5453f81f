/*
 * Gives activities a shared lifecycle. onCreate inflates the subclass layout, binds its views with
 * ButterKnife, loads two asset fonts, runs initViews and then starts the presenter. onResume and
 * onStop pass on to the presenter's resume and stop. The presenter must be set through
 * setPresenter before onCreate, because nothing here creates it.
 */
package com.selletro.addons.base;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements BaseView<P> {
    protected  P presenter;
    protected Typeface bodyFont;
    protected Typeface titleFont;

    protected abstract int getLayoutId();
    protected abstract void initViews();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since ButterKnife looks its views up in the inflated
        // layout.
        ButterKnife.bind(this);

        loadFonts();
        // initViews runs after the fonts load, so subclasses can already apply bodyFont and
        // titleFont there.
        initViews();
        presenter.start();
    }

    private void loadFonts() {
        bodyFont = Typeface.createFromAsset(getAssets(), "font/disposable.ttf");
        titleFont = Typeface.createFromAsset(getAssets(), "font/title.ttf");
    }

    @Override
    public void setPresenter(final P presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    protected void onStop() {
        presenter.stop();
        super.onStop();
    }

    @TargetApi(23)
    public boolean hasPermissions(final String... permissions) {
        // Below API 23 permissions are granted at install, so the method returns true without
        // checking. An empty argument list also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (int i = 0; i < permissions.length; i++) {
                if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
