// Stand-in for the AppLovin SDK (obfuscated name com.applovin.c.m): no ads are served, so every
// incentivized ad load reports "no fill".
package com.applovin.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class m {
    /** No fill. */
    private static final int NO_FILL = 204;

    /** getInstance(context). */
    public static m b(Context context) {
        return new m();
    }

    /** The incentivized ad service. */
    public m e() {
        return this;
    }

    /** loadNextAd: posts a failed load to the main looper. */
    public void a(f type, final d listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(NO_FILL);
            }
        });
    }
}
