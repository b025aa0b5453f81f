/*
 * Shows apps in a two-column grid and sends a tapped app to its store page. initViews builds the
 * Dagger component from an AppsModule holding this fragment and from the app component, then
 * injects appsPresenter. showApps is then called with the list and installs the grid and its
 * adapter. A tap first tries a market: URI and falls back to a web store URL when no activity can
 * handle it.
 */
package com.selletro.addons.ui.fragments.apps;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.selletro.addons.base.BaseFragment;
import com.selletro.addons.model.App;
import com.selletro.addons.ui.adapters.AppsAdapter;
import com.selletro.addons.ui.adapters.ItemClickListener;
import com.minepe.magicaddons.R;

import java.util.ArrayList;

public class AppsFragment extends BaseFragment<AppsContract.Presenter> implements AppsContract.View2 {

    @BindView(R.id.recyclerView)
    RecyclerView rvItems;

    /**
     * Always returns a new instance with no arguments set.
     */
    public static AppsFragment newInstance() {
        return new AppsFragment();
    }

    AppsPresenter appsPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apps;
    }

    @Override
    protected void initViews() {
        // Each call to inject makes a new AppsPresenter through the component's factory, so every
        // run of initViews replaces appsPresenter.
        DaggerAppsComponent.builder()
                .appsModule(new AppsModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.more_apps);
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean usesBannerAd() {
        return false;
    }

    @Override
    public void showApps(final ArrayList<App> apps) {
        // Layout manager and adapter are replaced on every call, so a second list fully supersedes
        // the first.
        rvItems.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvItems.setAdapter(new AppsAdapter(apps, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + apps.get(position).getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    // No store app installed: open the store page in a browser instead
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + apps.get(position).getPackageName())));
                }
            }
        }));
    }
}
