/*
 * Binds the fragment's RecyclerView field after the base binding has run.
 */
package com.selletro.addons.ui.fragments.apps;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.selletro.addons.base.BaseFragment_ViewBinding;
import com.minepe.magicaddons.R;

public class AppsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AppsFragment target;

    public AppsFragment_ViewBinding(AppsFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks R.id.recyclerView or that view is not a RecyclerView, and
        // names field rvItems in the message.
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvItems'", RecyclerView.class);
    }
}
