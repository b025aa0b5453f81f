/*
 * View holder for one cell of the apps grid. The icon and name views are found once, when the cell
 * is inflated, and are exposed together with the context so the adapter can fill them in, e.g.
 * load the icon. The holder itself is the click listener for the whole cell.
 */
package com.selletro.addons.ui.adapters.holders;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selletro.addons.ui.adapters.ItemClickListener;
import com.minepe.magicaddons.R;

/**
 * One cell of the more-apps grid. A tap on the cell reports its position to the listener.
 */
public class AppsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final Context context;
    private final ItemClickListener listener;
    private final ImageView ivIcon;
    private final TextView tvName;

    public AppsHolder(View view, Context context, ItemClickListener listener) {
        super(view);
        this.context = context;
        this.listener = listener;
        ivIcon = (ImageView) view.findViewById(R.id.imageViewIcon);
        tvName = (TextView) view.findViewById(R.id.textViewName);
        // The whole cell is the tap target, not only the icon or the name.
        view.setOnClickListener(this);
    }

    public Context getContext() {
        return context;
    }

    public ImageView getIconView() {
        return ivIcon;
    }

    public TextView getNameView() {
        return tvName;
    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition is the current place in the adapter, or RecyclerView.NO_POSITION (-1)
        // while the item is being removed or before layout.
        listener.onItemClick(getAdapterPosition());
    }
}
