// Stand-in for AppLovin's interstitial ad dialog (obfuscated name com.applovin.adview.d): shows
// nothing.
package com.applovin.adview;

public class d {
    /** showAndRender(ad): no ads are shown here. */
    public void a(com.applovin.c.a_2 ad) {
    }
}
