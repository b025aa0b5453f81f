package com.selletro.addons.ui.activities.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b;

import com.minepe.magicaddons.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View addonsView;

  private View favoritesView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.tvAddons = b.a(source, R.id.textViewAddons, "field 'tvAddons'", TextView.class);
    target.tvFavorites = b.a(source, R.id.textViewFavorites, "field 'tvFavorites'", TextView.class);
    target.ivBorderAddons = b.a(source, R.id.imageViewBorderAddons, "field 'ivBorderAddons'", ImageView.class);
    target.ivBorderFavorite = b.a(source, R.id.imageViewBorderFavorite, "field 'ivBorderFavorite'", ImageView.class);
    view = b.a(source, R.id.frameLayoutAddons, "method 'onAddonsClick'");
    addonsView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onAddonsClick(clicked);
      }
    });
    view = b.a(source, R.id.frameLayoutFavorites, "method 'onFavoritesClick'");
    favoritesView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onFavoritesClick(clicked);
      }
    });
  }
}
