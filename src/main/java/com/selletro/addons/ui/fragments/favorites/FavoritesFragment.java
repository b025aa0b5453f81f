/*
 * Lists the favorite content items and lets the user open or remove them; addItem and removeItem
 * let other code change the list. initViews injects favoritesPresenter through the favorites
 * component. showFavorites builds the adapter that addItem and removeItem later change, so those
 * two need showFavorites to have run first. A tap opens the item's detail screen, a long press
 * offers actions that remove the item through the presenter, and the first image opens the usage
 * screen.
 */
package com.selletro.addons.ui.fragments.favorites;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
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
import com.selletro.addons.ui.fragments.usage.UsageFragment;
import com.minepe.magicaddons.R;

import java.util.ArrayList;

public class FavoritesFragment extends BaseFragment<FavoritesContract.Presenter> implements FavoritesContract.View2 {

    FavoritesPresenter favoritesPresenter;

    @BindView(R.id.recyclerView)
    RecyclerView rvItems;

    //region Instance
    public static FavoritesFragment newInstance() {
        // Always returns a new instance with no arguments set.
        return new FavoritesFragment();
    }
    //endregion

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    protected void initViews() {
        // build only checks that both calls were made, so their order here does not matter.
        DaggerFavoritesComponent.builder()
                .appComponent(getAppComponent())
                .favoritesModule(new FavoritesModule(this))
                .build().inject(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.favorites);
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public boolean usesBannerAd() {
        return false;
    }

    AddonsAdapter adapter;

    @Override
    public void showFavorites(final ArrayList<ContentItem> favorites) {
        // Kept in a field so the listener, addItem and removeItem all work on the same adapter
        // instance.
        adapter = new AddonsAdapter(favorites, getActivity(), new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                toggleAdapterItems(adapter);
                // The item at the tapped position supplies both the detail content and its title.
                replaceFragment(AddonDetailFragment.newInstance(favorites.get(position), favorites.get(position).getTitle()));
            }

            @Override
            protected void onItemLongClick(final int position) {
                super.onItemLongClick(position);
                // Any chosen action removes the item from the favorites
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.actions))
                        .setItems(R.array.actions, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The presenter gets the item's getPosition value and the adapter
                                // gets the list index: if index 3 holds an item whose getPosition
                                // is 17, the manager is asked to remove 17, and row 3 leaves the
                                // adapter only if that returns true.
                                if (presenter.removeFavorite(favorites.get(position).getPosition())) {
                                    adapter.removeItem(position);
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create()
                        .show();

                // Vibrates for 20 milliseconds as soon as the dialog is shown, before any action
                // is picked.
                Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(20);
            }
        });

        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvItems.setAdapter(adapter);
    }

    public void addItem(ContentItem contentItem) {
        // Needs showFavorites to have run first, since that is where adapter is assigned.
        adapter.addItem(contentItem);
    }

    public void removeItem(int id) {
        // Removes by item id, while the long-press path removes by list index.
        adapter.removeItemById(id);
    }

    @OnClick(R.id.imageViewFirst)
    void onClick(View v) {
        // Only the first image is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.imageViewFirst:
                replaceFragment(UsageFragment.newInstance());
                break;
        }
    }
}
