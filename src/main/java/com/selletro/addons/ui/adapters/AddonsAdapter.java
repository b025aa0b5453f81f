/*
 * Shows ContentItem objects in a RecyclerView as an image with a title in a custom font, and
 * reports taps and long presses by adapter position to an ItemClickListener. The adapter keeps the
 * list it was given, so removeItem, removeItemById and addItem change the caller's list and then
 * notify the view of the changed index. The clickEnabled flag turns off both kinds of click
 * without detaching listeners.
 */
package com.selletro.addons.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selletro.addons.model.ContentItem;
import com.minepe.magicaddons.R;

import java.util.ArrayList;

public class AddonsAdapter extends RecyclerView.Adapter<AddonsAdapter.AddonViewHolder>{

    private Context context;
    private ItemClickListener listener;
    private ArrayList<ContentItem> items;
    private Typeface typeface;
    private boolean clickEnabled = true;

    public AddonsAdapter(ArrayList<ContentItem> items, Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
        // Loaded once and shared by every view holder's title.
        typeface = Typeface.createFromAsset(context.getAssets(), "font/title.ttf");
    }

    /**
     * Takes an index into the list, not an item's position value; removeItemById matches on
     * ContentItem.getPosition instead.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    @Override
    public AddonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_addons, parent, false);
        return new AddonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final AddonViewHolder holder, int position) {
        ContentItem contentItem = items.get(position);
        // Images are resized to 1024 by 546 and center-cropped before display.
        Glide.with(context).load(contentItem.getImage()).override(1024, 546).centerCrop().into(holder.image);
        holder.title.setText(contentItem.getTitle());
        // Only rows from index 2 on get the text background color. Rows 0 and 1 pass resource 0,
        // which clears any background a recycled holder had.
        holder.title.setBackgroundResource(position > 1 ?
                R.color.item_text_background : 0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(ContentItem item) {
        items.add(item);
        // The appended item's index is the new size minus one; for example, adding to a list of 3
        // notifies index 3.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Matches on each item's getPosition value rather than on the list index, and reports a
     * removal by the index the item had.
     */
    public void removeItemById(int position) {
        for (int i = 0; i < items.size(); i++)
            if (items.get(i).getPosition() == position) {
                items.remove(i);
                notifyItemRemoved(i);
            }
    }

    /**
     * Finds its views once per created holder and sends clicks on the whole frame, not just the
     * image, to the adapter's listener.
     */
    class AddonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        FrameLayout frameLayout;
        ImageView image;
        TextView title;

        AddonViewHolder(View view) {
            super(view);
            frameLayout = (FrameLayout) view.findViewById(R.id.frameLayoutAddon);
            image = (ImageView) view.findViewById(R.id.imageViewItem);
            title = (TextView) view.findViewById(R.id.textViewItem);
            title.setTypeface(typeface);
            frameLayout.setOnClickListener(this);
            frameLayout.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With clicks disabled the tap is dropped; the holder still receives it.
            if (clickEnabled)
                listener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            if (clickEnabled)
                listener.onItemLongClick(getAdapterPosition());
            // Returning true consumes the long press, so releasing the finger does not also fire
            // onClick.
            return true;
        }

    }

}
