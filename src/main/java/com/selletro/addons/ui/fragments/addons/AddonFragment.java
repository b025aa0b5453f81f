/*
 * Shows the main list of content items and routes taps. The help icon opens the usage screen, a
 * more-apps item opens the apps list, and a download item opens that addon's detail screen.
 * initViews injects the presenter through a component built from this fragment and the app
 * component, and the presenter fills the list by calling showAddons.
 */
package com.selletro.addons.ui.fragments.addons;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletro.addons.base.BaseFragment;
import com.selletro.addons.model.ContentItem;
import com.selletro.addons.ui.adapters.AddonsAdapter;
import com.selletro.addons.ui.adapters.ItemClickListener;
import com.selletro.addons.ui.fragments.addondetail.AddonDetailFragment;
import com.selletro.addons.ui.fragments.apps.AppsFragment;
import com.selletro.addons.ui.fragments.usage.UsageFragment;
import com.minepe.magicaddons.R;

import java.util.ArrayList;

public class AddonFragment extends BaseFragment<AddonContract.AddonPresenterContract> implements AddonContract.AddonView {
    @BindView(R.id.recyclerView)
    RecyclerView rvItems;
    /**
     * Package-private so AddonFragment_MembersInjector can set it during initViews.
     */
    AddonPresenter addonPresenter;

    public AddonFragment() {
    }

    public static AddonFragment newInstance() {
        return new AddonFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addon;
    }

    @Override
    protected void initViews() {
        // Builds a new component on each initViews call, so each call injects a new presenter
        // bound to this fragment.
        DaggerAddonFragmentComponent.builder()
                .addonFragmentModule(new AddonFragmentModule(this))
                .managerComponent(getAppComponent())
                .build()
                .inject(this);

        // Sets the help icon on a view inherited from the base fragment.
        ivFirst.setImageResource(R.drawable.help);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.app_name);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public boolean usesBannerAd() {
        return false;
    }

    @OnClick(R.id.imageViewFirst)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewFirst:
                replaceFragment(UsageFragment.newInstance());
                break;
            default:
                break;
        }
    }

    @Override
    public void showAddons(final ArrayList<ContentItem> items) {
        // The click handler reads from the same list given to the adapter, so position must index
        // that list. Items of any other type only reach super.onItemClick.
        AddonsAdapter adapter = new AddonsAdapter(items, getActivity(), new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                if (items.get(position).getType() == ContentItem.ItemType.TYPE_MORE_APPS)
                    AddonFragment.this.replaceFragment(AppsFragment.newInstance());
                else if (items.get(position).getType() == ContentItem.ItemType.TYPE_DOWNLOAD)
                    AddonFragment.this.replaceFragment( AddonDetailFragment.newInstance(items.get(position), items.get(position).getTitle()));
            }
        });

        // Each call sets a new layout manager and adapter, replacing whatever list was shown
        // before.
        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvItems.setAdapter(adapter);
    }
}
