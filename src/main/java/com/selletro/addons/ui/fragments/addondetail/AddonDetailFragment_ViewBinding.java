/*
 * Looks up the detail fragment's views in the inflated layout, stores them in the fragment's
 * fields and wires clicks to its handlers, after the superclass constructor has done its own
 * binding. Every lookup is required: a missing id throws at construction, and the quoted
 * description names the field or method that needed it. Every click goes through
 * DebouncingOnClickListener, which drops a click that arrives before the main thread has handled
 * the previous one.
 */
package com.selletro.addons.ui.fragments.addondetail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletro.addons.base.BaseFragment_ViewBinding;
import com.minepe.magicaddons.R;

/**
 * Binds the detail views, the star click on imageViewSecond and both pack buttons, on top of the
 * base binding.
 */
public class AddonDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AddonDetailFragment_ViewBinding(final AddonDetailFragment target, View source) {
    super(target, source);

    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'tvDescription'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.imageViewLoading, "field 'ivLoading'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    View view;
    // A single lookup feeds both the field and the listener, so the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.buttonBehavior, "field 'btBehavior' and method 'onBehaviorClick'");
    target.btBehavior = Utils.castView(view, R.id.buttonBehavior, "field 'btBehavior'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBehaviorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonResource, "field 'btResource' and method 'onResourceClick'");
    target.btResource = Utils.castView(view, R.id.buttonResource, "field 'btResource'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResourceClick();
      }
    });
    // This view gets a listener only; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.imageViewSecond, "method 'onFavoriteClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavoriteClick();
      }
    });
  }
}
