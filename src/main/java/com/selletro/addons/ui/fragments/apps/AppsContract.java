/*
 * Pairs a view that receives the list of App to display with a presenter that adds no methods of
 * its own.
 */
package com.selletro.addons.ui.fragments.apps;

import com.selletro.addons.base.BaseView;
import com.selletro.addons.model.App;

import java.util.ArrayList;

public interface AppsContract {

    interface View2 extends BaseView<Presenter> {

        void showApps(ArrayList<App> list);

    }

    interface Presenter extends com.selletro.addons.base.Presenter {
    }
}
