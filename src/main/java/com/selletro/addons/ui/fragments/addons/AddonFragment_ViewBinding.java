/*
 * Binds the addon list fragment's views after the base binding. It stores the recycler view in
 * rvItems and routes clicks on the first image view to the fragment's onClick.
 */
package com.selletro.addons.ui.fragments.addons;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selletro.addons.base.BaseFragment_ViewBinding;
import com.minepe.magicaddons.R;

public class AddonFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AddonFragment target;
    private View imageViewFirstView;

    public AddonFragment_ViewBinding(final AddonFragment target, View source) {
        super(target, source);

        this.target = target;

        // Both lookups are required, so a layout missing either id, or a recyclerView of another
        // type, throws instead of leaving a null field.
        target.rvItems = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvItems'", RecyclerView.class);
        imageViewFirstView = Utils.findRequiredView(source, R.id.imageViewFirst, "method 'onClick'");
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not push the
        // usage screen twice.
        imageViewFirstView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

}
