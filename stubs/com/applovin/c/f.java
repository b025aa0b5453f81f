// Stand-in for AppLovin's ad type (obfuscated name com.applovin.c.f).
package com.applovin.c;

public final class f {
    /** The incentivized type. */
    public static final f c = new f();

    private f() {
    }
}
