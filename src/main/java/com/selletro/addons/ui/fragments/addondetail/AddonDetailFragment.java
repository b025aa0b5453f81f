/*
 * Renders one addon's detail and forwards each user action to the presenter, which answers through
 * the view methods here. The addon and screen title travel in the arguments Bundle built by
 * newInstance. initViews injects the dependencies, and initContent gives the stored addon to the
 * presenter. The pack buttons remember the installed flags the presenter last set and report them
 * back on each tap. Purchase and rewarded video go through MainActivity, pack files open through
 * an ACTION_VIEW intent, and favorite changes are mirrored into a parent FavoritesFragment.
 */
package com.selletro.addons.ui.fragments.addondetail;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.selletro.addons.base.BaseFragment;
import com.selletro.addons.model.ContentItem;
import com.selletro.addons.model.DialogInfo;
import com.selletro.addons.ui.activities.main.MainActivity;
import com.selletro.addons.ui.adapters.ImagePagerAdapter;
import com.selletro.addons.ui.fragments.favorites.FavoritesFragment;
import com.selletro.addons.util.BuyDialog;
import com.selletro.addons.util.StringUtils;
import com.minepe.magicaddons.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Detail screen for one addon: description, previews, the favorite star on imageViewSecond and
 * one button for each pack.
 */
public class AddonDetailFragment extends BaseFragment<AddonDetailContract.AddonDetailPresenterContract> implements AddonDetailContract.AddonDetailView {
    /**
     * Bundle keys written by newInstance and read by getTitle and initContent.
     */
    private static final String ARG_ITEM = "item";
    private static final String ARG_TITLE = "title";
    /**
     * Ids given to the BuyDialog buttons and compared in onBuyClick to tell purchase from video.
     */
    private static final String BUY = "buy";
    private static final String VIDEO = "video";

    @BindView(R.id.textViewDescription) TextView tvDescription;
    @BindView(R.id.viewPager) ViewPager viewPager;
    @BindView(R.id.imageViewLoading) ImageView ivLoading;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.buttonBehavior) Button btBehavior;
    @BindView(R.id.buttonResource) Button btResource;

    /**
     * Set by AddonDetailFragment_MembersInjector during the inject call in initViews.
     */
    AddonDetailPresenter detailPresenter;

    /**
     * Both false until the presenter first sets a pack state.
     */
    private boolean behaviorInstalled, resourceInstalled;

    /**
     * Arguments survive fragment recreation, so the addon and title are restored without the
     * caller.
     */
    public static AddonDetailFragment newInstance(ContentItem item, String title) {
        AddonDetailFragment fragment = new AddonDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ITEM, item);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addon_detail;
    }

    @Override
    protected void initViews() {
        // Builds a new component on each call, wiring this fragment in as the view through
        // AddonDetailModule and attaching the app-wide manager component.
        DaggerAddonDetailComponent.builder()
                .addonDetailModule(new AddonDetailModule(this))
                .managerComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected String getTitle() {
        return getArguments().getString(ARG_TITLE);
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean usesBannerAd() {
        return true;
    }

    @Override
    public void initContent() {
        // The cast relies on ARG_ITEM holding a ContentItem, which newInstance puts there.
        presenter.setAddon((ContentItem) getArguments().getSerializable(ARG_ITEM));
    }

    @Override
    public void setDescription(String html) {
        // The description is HTML, shown as styled text.
        tvDescription.setText(StringUtils.fromHtml(html));
    }

    @Override
    public void setPreviews(ArrayList<String> previews) {
        // A new adapter on each call replaces all previous pages.
        viewPager.setAdapter(new ImagePagerAdapter(previews, getActivity()));
    }

    @Override
    public void setFavorite(boolean favorite) {
        ivSecond.setImageResource(favorite ? R.drawable.star_on : R.drawable.star_off);
    }

    @Override
    public void setBehaviorPackState(boolean available, boolean installed) {
        // Saved before the button changes so the next tap reports this flag; e.g. true shows
        // R.string.behavior_install.
        behaviorInstalled = installed;
        showPackState(btBehavior, available, installed ? R.string.behavior_install : R.string.behavior_download);
    }

    @Override
    public void setResourcePackState(boolean available, boolean installed) {
        resourceInstalled = installed;
        showPackState(btResource, available, installed ? R.string.resource_install : R.string.resource_download);
    }

    private void showPackState(Button button, boolean available, int textId) {
        // GONE rather than INVISIBLE, so a pack that is not available takes no space. The text is
        // set either way.
        button.setVisibility(available ? View.VISIBLE : View.GONE);
        button.setText(textId);
    }

    @Override
    public void askPermissions(String[] permissions, int requestCode) {
        // The fragment's own requestPermissions delivers the answer to onRequestPermissionsResult
        // below.
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the code and grant results reach the presenter; the permission names are dropped.
        presenter.onPermissionsResult(requestCode, grantResults);
    }

    @Override
    public boolean canDownload() {
        // The host must be MainActivity, or the cast throws ClassCastException.
        return ((MainActivity) getActivity()).hasPurchased();
    }

    @Override
    public void showLoadingImage(String url) {
        ivLoading.setVisibility(View.VISIBLE);
        // Glide's drawable target lets an animated GIF play in ivLoading.
        Glide.with(getActivity()).load(url).into(new GlideDrawableImageViewTarget(ivLoading));
    }

    @Override
    public void hideLoadingImage() {
        ivLoading.setVisibility(View.GONE);
    }

    @Override
    public void showDialogInfo(DialogInfo info) {
        final MainActivity activity = (MainActivity) getActivity();
        // Two buttons: one titled from info for the purchase and one for the video. Their ids come
        // back in onBuyClick.
        View buyView = new BuyDialog(activity)
                .setGifUrl(info.getGifLink())
                .addButton(info.getButtonTitle(), BUY)
                .addButton(getString(R.string.watch_video), VIDEO)
                .setListener(new BuyDialog.BuyListener() {
                    @Override
                    public void onBuyClick(String buyId) {
                        // Any id other than BUY, i.e. VIDEO, loads the rewarded video.
                        if (BUY.equals(buyId))
                            activity.launchPurchaseFlow();
                        else
                            loadRewardedVideo();
                    }
                })
                .getView();
        // show builds and displays the dialog at once. No reference is kept, so only the user
        // closes it.
        new AlertDialog.Builder(activity)
                .setTitle(info.getTitle())
                .setMessage(info.getMessage())
                .setView(buyView)
                .show();
    }

    @Override
    public void showDownloadProgress() {
        // Only makes the bar visible; onDownloadStarted resets it to 0 and setDownloadProgress
        // moves it.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDownloadStarted() {
        progressBar.setProgress(0);
    }

    @Override
    public void setDownloadProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void hideDownloadProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * A download exception is reported from the worker thread, so the view work runs on the UI
     * thread. An error that arrives after the fragment was detached is dropped.
     */
    @Override
    public void showDownloadError(final boolean noInternet) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideDownloadProgress();
                // Other errors just hide the bar and show no message.
                if (noInternet)
                    showNoInternetMessage();
            }
        });
    }

    @Override
    public void onDownloadCancelled() {
        // getString needs an attached fragment, so a cancel after detaching stays silent.
        if (getActivity() != null) showToast(getString(R.string.download_failed));
    }

    @Override
    public void openPack(String path) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(path))));
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.no_app_for_pack));
        }
    }

    @Override
    public void showPackMissing() {
        showToast(getString(R.string.pack_missing));
    }

    /**
     * Only a detail opened from the Favorites list keeps that list in step.
     */
    @Override
    public void onFavoriteAdded(ContentItem item) {
        if (getParentFragment() instanceof FavoritesFragment)
            ((FavoritesFragment) getParentFragment()).addItem(item);
    }

    @Override
    public void onFavoriteRemoved(int id) {
        if (getParentFragment() instanceof FavoritesFragment)
            ((FavoritesFragment) getParentFragment()).removeItem(id);
    }

    @OnClick(R.id.imageViewSecond)
    void onFavoriteClick() {
        presenter.toggleFavorite();
    }

    @OnClick(R.id.buttonBehavior)
    void onBehaviorClick() {
        // Passes the flag from the last setBehaviorPackState, so the presenter knows what the
        // button offered.
        presenter.onPackClick(true, behaviorInstalled);
    }

    @OnClick(R.id.buttonResource)
    void onResourceClick() {
        // Same as the behavior button, with false selecting the resource pack.
        presenter.onPackClick(false, resourceInstalled);
    }
}
