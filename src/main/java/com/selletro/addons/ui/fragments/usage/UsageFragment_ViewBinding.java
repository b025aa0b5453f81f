/*
 * Binds the usage fragment's views from the inflated layout, after the base class binding has run
 * through super. The pager and the description text are looked up and cast in place. Both arrow
 * images are bound and given a debouncing click listener that forwards to the fragment's onClick.
 * Each lookup throws if its required id is missing.
 */
package com.selletro.addons.ui.fragments.usage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletro.addons.base.BaseFragment_ViewBinding;
import com.minepe.magicaddons.R;

public class UsageFragment_ViewBinding extends BaseFragment_ViewBinding {
  private UsageFragment target;

  /**
   * Holds the left arrow view that carries the click listener.
   */
  private View viewImageLeft;

  private View viewImageRight;

  public UsageFragment_ViewBinding(final UsageFragment target, View source) {
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'tvDescription'", TextView.class);
    View view;
    // The view is fetched as a plain View so that one reference can be cast into the field and
    // also receive the listener. The description text names both uses in any error.
    view = Utils.findRequiredView(source, R.id.imageViewLeft, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.imageViewLeft, "field 'ivLeft'", ImageView.class);
    viewImageLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewRight, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.imageViewRight, "field 'ivRight'", ImageView.class);
    viewImageRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }
}
