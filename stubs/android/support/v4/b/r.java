// Stand-in for the support library's FragmentManager (obfuscated name android.support.v4.b.r):
// wraps a framework FragmentManager.
package android.support.v4.b;

import android.app.FragmentManager;

public class r {
    private final FragmentManager manager;

    public r(FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction. */
    public w a() {
        return new w(manager.beginTransaction());
    }

    /** findFragmentByTag. */
    public m a(String tag) {
        return (m) manager.findFragmentByTag(tag);
    }

    /** findFragmentById. */
    public m a(int id) {
        return (m) manager.findFragmentById(id);
    }

    /** popBackStack. */
    public void b() {
        manager.popBackStack();
    }

    /** getBackStackEntryCount. */
    public int d() {
        return manager.getBackStackEntryCount();
    }
}
