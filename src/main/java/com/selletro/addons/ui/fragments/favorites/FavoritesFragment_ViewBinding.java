/*
 * Binds the favorites list and sends clicks on the first image to the fragment's onClick.
 */
package com.selletro.addons.ui.fragments.favorites;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletro.addons.base.BaseFragment_ViewBinding;
import com.minepe.magicaddons.R;

public class FavoritesFragment_ViewBinding extends BaseFragment_ViewBinding {
  private FavoritesFragment target;

  private View imageViewFirst;

  public FavoritesFragment_ViewBinding(final FavoritesFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks R.id.recyclerView or that view is not a RecyclerView.
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvItems'", RecyclerView.class);
    // A missing imageViewFirst also throws, and the message names the onClick method that needs
    // it.
    imageViewFirst = Utils.findRequiredView(source, R.id.imageViewFirst, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks, so a quick double tap opens the usage
    // screen only once.
    imageViewFirst.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }
}
