/*
 * Binds BaseFragment's title text view and two image views from the source view. Clicks on the
 * first image go to onBackClick through a debouncing listener. unbind clears those fields and that
 * listener.
 */
package com.selletro.addons.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.minepe.magicaddons.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  private View viewFirst;

  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'tvTitle'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.imageViewFirst, "field 'ivFirst' and method 'onBackClick'");
    target.ivFirst = butterknife.internal.Utils.castView(view, R.id.imageViewFirst, "field 'ivFirst'", ImageView.class);
    // The clicked view is kept so unbind can remove its listener.
    viewFirst = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(final View v) {
        target.onBackClick();
      }
    });
    target.ivSecond = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.imageViewSecond, "field 'ivSecond'", ImageView.class);
  }

  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivFirst = null;
    target.ivSecond = null;

    viewFirst.setOnClickListener(null);
    viewFirst = null;
  }
}
