package com.selletro.addons.base;

/**
 * Injection only attaches the presenter to its view. a() throws on null, while injectAttachToView
 * has no such check.
 */
public final class BasePresenter_MembersInjector<V extends BaseView>
        implements a.a_2<BasePresenter<V>> {
    @Override
    public void a(BasePresenter<V> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.attachToView();
    }

    public static <V extends BaseView> void injectAttachToView(BasePresenter<V> instance) {
        instance.attachToView();
    }
}
