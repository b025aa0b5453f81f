/*
 * Click callbacks with empty defaults, so subclasses override only the ones they need.
 */
package com.selletro.addons.ui.adapters;

public abstract class ItemClickListener {

    public void onItemClick(int position) {

    }

    protected void onItemLongClick(int position) {}

}
