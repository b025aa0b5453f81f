// Stand-in for AppLovin's interstitial ad factory (obfuscated name com.applovin.adview.c).
package com.applovin.adview;

import android.app.Activity;

public final class c {
    private c() {
    }

    /** create(sdk, activity). */
    public static d a(com.applovin.c.m sdk, Activity activity) {
        return new d();
    }
}
