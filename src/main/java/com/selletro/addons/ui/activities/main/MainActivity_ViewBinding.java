/*
 * Binds MainActivity's four views and two click handlers from a root view, and undoes the binding
 * in unbind. The constructor looks up each required id and fails if a view is missing. It also
 * keeps the two clickable frames and gives them debouncing listeners that call onAddonsClick and
 * onFavoritesClick. unbind nulls the activity fields and detaches both listeners.
 */
package com.selletro.addons.ui.activities.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.minepe.magicaddons.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View addonsView;

  private View favoritesView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddons = Utils.findRequiredViewAsType(source, R.id.textViewAddons, "field 'tvAddons'", TextView.class);
    target.tvFavorites = Utils.findRequiredViewAsType(source, R.id.textViewFavorites, "field 'tvFavorites'", TextView.class);
    target.ivBorderAddons = Utils.findRequiredViewAsType(source, R.id.imageViewBorderAddons, "field 'ivBorderAddons'", ImageView.class);
    target.ivBorderFavorite = Utils.findRequiredViewAsType(source, R.id.imageViewBorderFavorite, "field 'ivBorderFavorite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.frameLayoutAddons, "method 'onAddonsClick'");
    addonsView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps
    // reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddonsClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameLayoutFavorites, "method 'onFavoritesClick'");
    favoritesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFavoritesClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled first, so a second unbind throws IllegalStateException instead of clearing
    // the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddons = null;
    target.tvFavorites = null;
    target.ivBorderAddons = null;
    target.ivBorderFavorite = null;

    addonsView.setOnClickListener(null);
    addonsView = null;
    favoritesView.setOnClickListener(null);
    favoritesView = null;
  }
}
