// Stand-in for AppLovin's ad load listener (obfuscated name com.applovin.c.d).
package com.applovin.c;

public interface d {
    /** adReceived. */
    void a(a_2 ad);

    /** failedToReceiveAd. */
    void a(int errorCode);
}
