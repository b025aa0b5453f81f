package com.selletro.addons.base;

import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.applovin.c.f;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.selletro.addons.AddonsApplication;
import com.selletro.addons.manager.ManagerProvider;
import com.selletro.addons.ui.activities.main.MainActivity;
import com.selletro.addons.ui.adapters.AddonsAdapter;
import com.selletro.addons.ui.fragments.addondetail.AddonDetailContract;
import com.selletro.addons.ui.fragments.addondetail.AddonDetailFragment;
import com.selletro.addons.ui.fragments.addons.AddonFragment;
import com.selletro.addons.ui.fragments.favorites.FavoritesFragment;
import com.selletro.addons.util.Config;
import com.minepe.magicaddons.R;
import com.revmob.b_2;

/**
 * Base for fragments that inflate getLayoutId(), bind views with ButterKnife, style the title and
 * forward lifecycle calls to the presenter. setPresenter must be called before the view is
 * created, because presenter.start() is called without a null check.
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment implements BaseView<P> {
    @BindView(R.id.imageViewFirst)  protected ImageView ivFirst;
    @BindView(R.id.imageViewSecond) protected ImageView ivSecond;
    @BindView(R.id.textViewTitle)              TextView tvTitle;
    FrameLayout container;
    protected LinearLayout content;
    protected P presenter;

    protected Typeface bodyFont;
    Animation enterAnimation;

    com.revmob.b.b.a_2 banner;
    private com.applovin.adview.d adView;

    protected abstract int getLayoutId();
    protected abstract void initViews();
    public abstract boolean hasBackButton();
    protected abstract String getTitle();
    public abstract boolean usesBannerAd();

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // In test mode this returns before binding, so the bound views, content, container,
        // bodyFont and enterAnimation all stay null.
        if (Config.testMode) return;
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();

        content = (LinearLayout) view.findViewById(R.id.fragmentContent);

        bodyFont = Typeface.createFromAsset(getActivity().getAssets(), "font/disposable.ttf");

        tvTitle.setText(getTitle());
        tvTitle.setTypeface(bodyFont);

        // The first image view shows either a back or a help icon. onBackClick only acts when
        // hasBackButton() is true.
        if (hasBackButton()) {
            ivFirst.setImageResource(R.drawable.back);
        } else {
            ivFirst.setImageResource(R.drawable.help);
        }

        container = (FrameLayout) view.findViewById(R.id.fragmentContainer);
        enterAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter);

        // Start runs after the views are bound and the title is set, so the presenter can use
        // them.
        presenter.start();

        // adView is only created here, and loadRewardedVideo dereferences it, so rewarded videos
        // expect usesBannerAd() to be true.
        if (usesBannerAd()) {
            adView = com.applovin.adview.c.a(com.applovin.c.m.b(getActivity().getApplicationContext()), getActivity());
        }

        // Banner loading runs 200 ms later on the main looper and reuses this view. If
        // getActivity() is null by then, nothing loads.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loadBanner(view);
            }
        }, 200);
    }

    @Override
    public Animation onCreateAnimation(final int transit, final boolean enter, final int nextAnim) {
        // In test mode every transition becomes an empty animation with zero duration.
        if (Config.testMode) {
            Animation animation = new Animation() {};
            animation.setDuration(0);
            return animation;
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    /**
     * Stop runs before the superclass call, mirroring resume, which runs after it.
     */
    @Override
    public void onStop() {
        presenter.stop();
        super.onStop();
    }

    @OnClick(R.id.imageViewFirst)
    public void onBackClick() {
        if (hasBackButton()) {
            popBackStackAndShow();
        }
    }

    @Override
    public void setPresenter(final P presenter) {
        this.presenter = presenter;
    }

    /**
     * getActivity() is cast to MainActivity, so the host must be one. Only the first callback
     * shows the banner; the other two are ignored.
     */
    private void loadBanner(final View view) {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            banner = activity.getRevMob().a(activity, new b_2() {
                @Override
                public void a() {
                    showBanner(view);
                }

                @Override
                public void a(final String s) {}

                @Override
                public void b() {}
            });
        }
    }

    /**
     * The callback's thread is not assumed, so the view work runs on the UI thread. The banner is
     * detached from any old parent first, because addView throws if a view already has one. A
     * banner that arrives after the fragment was detached is dropped.
     */
    private void showBanner(final View view) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ViewGroup bannerContainer = (ViewGroup) view.findViewById(R.id.bannerLayout);
                bannerContainer.setVisibility(View.VISIBLE);
                if (banner.getParent() != null) {
                    ((ViewGroup) banner.getParent()).removeView(banner);
                }
                bannerContainer.addView(banner);
                banner.e();
            }
        });
    }

    /**
     * Posts to the main looper, so it can be called from any thread. Nothing shows if the fragment
     * is detached by the time the post runs.
     */
    public void showToast(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null) Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Below API 23 there are no runtime permissions, so this returns true. An empty list also
     * returns true.
     */
    @TargetApi(23)
    public boolean hasPermissions(final String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }

        return true;
    }

    public void showNoInternetMessage() {
        showToast(getString(R.string.check_internet));
    }

    protected ManagerProvider getAppComponent() {
        return ((AddonsApplication) getActivity().getApplication()).getManagerProvider();
    }

    /**
     * On success the ad is handed to adView. On failure, a cached Chartboost "Default" video is
     * shown, if one exists, and each completed reward caches the next one. The global delegate is
     * replaced on every failure.
     */
    protected void loadRewardedVideo() {
        com.applovin.c.m.b(getActivity().getApplicationContext()).e().a(f.c, new com.applovin.c.d() {
            @Override
            public void a(final com.applovin.c.a_2 adObject) {
                adView.a(adObject);
            }

            @Override
            public void a(final int errorCode) {
                // Fall back to a Chartboost rewarded video when the AppLovin ad fails to load
                Chartboost.setDelegate(new ChartboostDelegate() {
                    @Override
                    public void didCompleteRewardedVideo(final String location, final int reward) {
                        super.didCompleteRewardedVideo(location, reward);
                        Chartboost.cacheRewardedVideo("Default");
                    }
                });
                if (Chartboost.hasRewardedVideo("Default")) {
                    Chartboost.showRewardedVideo("Default");
                }
            }
        });
    }

    protected void replaceFragment(final BaseFragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0, 0, R.anim.fragment_exit);

        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.addToBackStack("fragment");
        transaction.commit();

        // content is null in test mode or when the layout has no fragmentContent, and container
        // is null in test mode. Hiding content here is undone by handleBack or popBackStackAndShow.
        if (content != null) content.setVisibility(View.INVISIBLE);

        if (container != null) container.startAnimation(enterAnimation);
    }

    /**
     * A detail fragment refreshes its own presenter. List fragments forward the call to whatever
     * sits in fragmentContainer, which is cast to AddonDetailFragment.
     */
    public void refreshAddonDetail() {
        if (this instanceof AddonDetailFragment) {
            ((AddonDetailContract.AddonDetailPresenterContract) presenter).continueInstall();
        } else if (this instanceof FavoritesFragment || this instanceof AddonFragment) {
            AddonDetailFragment fragment = (AddonDetailFragment)
                    getChildFragmentManager().findFragmentById(R.id.fragmentContainer);
            if (fragment != null) {
                fragment.refreshAddonDetail();
            }
        }
    }

    /**
     * Disables clicks for 150 ms so that quick repeated taps are ignored.
     */
    public void toggleAdapterItems(final AddonsAdapter adapter) {
        adapter.setClickEnabled(false);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setClickEnabled(true);
            }
        }, 150L);
    }

    /**
     * Returns true when the child fragment manager has nothing to pop, meaning the back press was
     * not consumed. Before popping, this view's fragmentContent is shown again.
     */
    public boolean handleBack() {
            boolean isRoot = true;
            FragmentManager fm = getChildFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                setPreviousContentVisible(false);
                fm.popBackStack();
                isRoot = false;
            }

            return isRoot;
    }

    /**
     * Unlike handleBack, this pops the parent fragment's child manager and shows the
     * fragmentContent of the parent's view.
     */
    private void popBackStackAndShow() {
        FragmentManager fm = getParentFragment().getChildFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            setPreviousContentVisible(true);
            fm.popBackStack();
        }
    }

    /**
     * true shows fragmentContent in the parent fragment's view, false shows it in this fragment's
     * own view. A missing view is skipped.
     */
    private void setPreviousContentVisible(final boolean parent) {
        if (parent) {
            if (getParentFragment().getView() != null) {
                View previousFragment = getParentFragment().getView().findViewById(R.id.fragmentContent);
                if (previousFragment != null) previousFragment.setVisibility(View.VISIBLE);
            }
        } else {
            if (getView() != null) {
                View previousFragment = getView().findViewById(R.id.fragmentContent);
                if (previousFragment != null) previousFragment.setVisibility(View.VISIBLE);
            }
        }
    }
}
