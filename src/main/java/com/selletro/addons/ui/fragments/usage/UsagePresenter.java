/*
 * Loads usage items from the model on start, keeps them as pages and sends their titles to the
 * view. When the view reports a page position, the presenter shows that page's description.
 */
package com.selletro.addons.ui.fragments.usage;

import com.selletro.addons.manager.AddonManager;
import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.model.UsageItem;

import java.util.ArrayList;

public class UsagePresenter extends com.selletro.addons.base.BasePresenter<UsageContract.View> implements UsageContract.Presenter {

    private ArrayList<UsageItem> pages;


    public UsagePresenter(AddonManagerImpl model, UsageContract.View view) {
        super(model, view);

    }

    @Override
    public void start() {
        model.getUsageItems(new AddonManager.ItemsCallback() {
            @Override
            public void onItems(ArrayList<UsageItem> items) {
                // The list is stored before showPages because showPages calls onPageChanged at
                // once, and that call reads pages.
                pages = items;
                view.showPages(toTitles(items));
            }

            @Override
            public void onEmpty() {

            }
        });
    }

    /**
     * Keeps the items' order, so one pager position indexes both the titles and pages.
     */
    private ArrayList<String> toTitles(ArrayList<UsageItem> usageItems) {
        ArrayList<String> titles = new ArrayList<>();
        for (int i=0; i<usageItems.size(); i++) {
            titles.add(usageItems.get(i).getTitle());
        }
        return titles;
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void onPageChanged(int pos) {
        // The position is used directly as an index. For example, pos 1 shows the second item's
        // description.
        view.showDescription(pages.get(pos).getDescription());

    }
}
