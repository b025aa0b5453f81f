// Stand-in for the support library's Fragment (obfuscated name android.support.v4.b.m): a framework
// Fragment that forwards the framework callbacks to the obfuscated methods subclasses override.
package android.support.v4.b;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public class m extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    /** onViewCreated. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /**
     * onCreateAnimation. The framework fragment plays no view animations, so this is never called
     * by the framework and its result is not used.
     */
    public Animation a(int transit, boolean enter, int nextAnim) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        A();
    }

    /** onResume. */
    public void A() {
    }

    @Override
    public void onStop() {
        super.onStop();
        x_();
    }

    /** onStop. */
    public void x_() {
    }

    @Override
    public void onPause() {
        super.onPause();
        C();
    }

    /** onPause. */
    public void C() {
    }

    /** getActivity. */
    public final Activity l() {
        return getActivity();
    }

    /** getChildFragmentManager. */
    public final r o() {
        return new r(getChildFragmentManager());
    }

    /** getParentFragment. */
    public final m p() {
        return (m) getParentFragment();
    }

    /** getView. */
    public final View z() {
        return getView();
    }

    /** getString. */
    public final String a(int resId) {
        return getString(resId);
    }

    /** startActivity. */
    public void a(Intent intent) {
        startActivity(intent);
    }
}
