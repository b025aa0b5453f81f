/*
 * Defines the two sides of the usage screen: the presenter is told which page is shown, and the
 * view displays page titles and one description.
 */
package com.selletro.addons.ui.fragments.usage;

import java.util.ArrayList;

public interface UsageContract {

    interface Presenter extends com.selletro.addons.base.Presenter {

        void onPageChanged(int pos);
    }

    interface View extends com.selletro.addons.base.BaseView<Presenter> {

        void showPages(ArrayList<String> titles);

        void showDescription(String text);
    }
}
