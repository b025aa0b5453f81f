/*
 * Pairs a list view that receives the content items to show with a presenter that adds nothing
 * beyond the base Presenter.
 */
package com.selletro.addons.ui.fragments.addons;

import com.selletro.addons.base.BaseView;
import com.selletro.addons.base.Presenter;
import com.selletro.addons.model.ContentItem;

import java.util.ArrayList;

public interface AddonContract {
    interface AddonView extends BaseView<AddonContract.AddonPresenterContract> {
        void showAddons(ArrayList<ContentItem> items);
    }

    interface AddonPresenterContract extends Presenter {
    }
}
