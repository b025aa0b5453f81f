// Stand-in for the support library's FragmentTransaction (obfuscated name android.support.v4.b.w):
// wraps a framework FragmentTransaction.
package android.support.v4.b;

import android.app.FragmentTransaction;

public class w {
    private final FragmentTransaction transaction;

    public w(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /**
     * setCustomAnimations. The framework transaction wants animator XML but the app passes
     * view-animation resources, so nothing is recorded.
     */
    public w a(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    /** replace. */
    public w a(int containerId, m fragment) {
        transaction.replace(containerId, fragment);
        return this;
    }

    /** replace with a tag. */
    public w a(int containerId, m fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** addToBackStack. */
    public w a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** commit. */
    public int a() {
        return transaction.commit();
    }
}
