/*
 * Pages through a list of image strings, inflating one item_pager view per page and loading its
 * image with Glide; a null list shows zero pages.
 */
package com.selletro.addons.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.minepe.magicaddons.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

    private ArrayList<String> images;
    private Context context;
    private LayoutInflater inflater;

    public ImagePagerAdapter(ArrayList<String> images, Context context) {
        this.images = images;
        this.context = context;
        // The context must be an Activity, since the inflater comes from
        // Activity.getLayoutInflater; any other Context throws ClassCastException here.
        inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public int getCount() {
        return images != null ? images.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the view itself, which instantiateItem returns. The cast means
        // item_pager's root view must be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_pager, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageViewPager);
        Glide.with(context).load(images.get(position)).into(imageView);
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((LinearLayout) object);
    }

}
