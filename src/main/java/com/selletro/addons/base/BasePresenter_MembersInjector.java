package com.selletro.addons.base;

/**
 * Injection only attaches the presenter to its view. injectMembers() throws on null, while
 * injectPresenter has no such check.
 */
public final class BasePresenter_MembersInjector<V extends BaseView>
        implements dagger.MembersInjector<BasePresenter<V>> {
    @Override
    public void injectMembers(BasePresenter<V> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attachToView();
    }

    public static <V extends BaseView> void injectPresenter(BasePresenter<V> instance) {
        instance.attachToView();
    }
}
