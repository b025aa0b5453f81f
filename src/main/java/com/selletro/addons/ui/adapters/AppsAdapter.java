/*
 * Lists App entries in a RecyclerView, loading each icon with Glide and setting the name. Click
 * handling lives in AppsHolder, which receives the listener and context when it is created.
 */
package com.selletro.addons.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.selletro.addons.model.App;
import com.selletro.addons.ui.adapters.holders.AppsHolder;
import com.minepe.magicaddons.R;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter<AppsHolder> {

    private ArrayList<App> apps;
    private ItemClickListener listener;

    public AppsAdapter(ArrayList<App> apps, ItemClickListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    @Override
    public AppsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false), parent.getContext(), listener);
    }

    @Override
    public void onBindViewHolder(AppsHolder holder, int position) {
        // Each bind loads the icon into a recycled ImageView, replacing whatever an earlier row
        // had requested for it.
        Glide.with(holder.getContext()).load(apps.get(position).getIcon()).into(holder.getIconView());
        holder.getNameView().setText(apps.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

}
