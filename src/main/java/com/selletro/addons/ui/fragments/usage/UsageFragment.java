/*
 * Shows usage pages in a pager, with a description text and left and right arrows. initViews
 * injects the presenter and then listens for page changes. When the presenter calls showPages, an
 * adapter is built from the titles, the arrows are dimmed at either end and the presenter is asked
 * for the current page's description. An arrow click moves the pager by one page, which runs the
 * same page-change path as a swipe.
 */
package com.selletro.addons.ui.fragments.usage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selletro.addons.base.BaseFragment;
import com.selletro.addons.ui.adapters.ImagePagerAdapter;
import com.minepe.magicaddons.R;

import java.util.ArrayList;

public class UsageFragment extends BaseFragment<UsageContract.Presenter> implements UsageContract.View {


    public static UsageFragment newInstance() {
        return new UsageFragment();
    }

    @BindView(R.id.textViewDescription)
    TextView tvDescription;
    @BindView(R.id.imageViewLeft)
    ImageView ivLeft;
    @BindView(R.id.imageViewRight)
    ImageView ivRight;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private ImagePagerAdapter adapter;

    UsagePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usage;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.how_to_use);
    }

    @Override
    public boolean  hasBackButton() {
        return true;
    }

    @Override
    protected void initViews() {
        // Injection has to happen before the listener below is added, because onPageSelected calls
        // presenter, and presenter is only set by this call.
        UsageComponent.builder()
        .apiModule(getAppComponent())
        .usageModule(new UsageModule(this))
        .build()
        .inject(this);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int pos) {
                // Keeps the arrow dimming and the description in step with the page, whether it
                // was reached by a swipe or by an arrow click.
                updateArrows(pos);
                presenter.onPageChanged(pos);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageViewLeft:
                // The bounds keep the index between 0 and count minus 1. For example, with 3 pages
                // and item 2 shown, the right arrow does nothing.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() -1);
                }
                break;
            case R.id.imageViewRight:
                if (viewPager.getCurrentItem() < adapter.getCount() -1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
        }
    }

    @Override
    public boolean usesBannerAd() {
        return false;
    }

    @Override
    public void showPages(ArrayList<String> titles) {
        adapter = new ImagePagerAdapter(titles, getActivity());
        viewPager.setAdapter(adapter);
        // Updates the arrows and the description directly for the page shown once the adapter is
        // set, without waiting for a page change.
        updateArrows(viewPager.getCurrentItem());
        presenter.onPageChanged(viewPager.getCurrentItem());
    }

    @Override
    public void showDescription(String text) {
        tvDescription.setText(text);
    }


    /**
     * Half alpha marks an arrow that can move no further. With a single page both arrows are
     * dimmed, because position 0 is also the last. The method does nothing until showPages has set
     * the adapter.
     */
    private void updateArrows(int pos) {
        if (adapter != null) {
            if (pos == 0) {
                ivLeft.setAlpha(0.5f);
            } else {
                ivLeft.setAlpha(1f);
            }
            if (pos == adapter.getCount() - 1) {
                ivRight.setAlpha(0.5f);
            } else {
                ivRight.setAlpha(1f);
            }
        }
    }
}
