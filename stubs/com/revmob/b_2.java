// Stand-in for RevMob's ad listener (obfuscated name com.revmob.b_2).
package com.revmob;

public abstract class b_2 {
    /** onRevMobAdReceived. */
    public void a() {
    }

    /** onRevMobAdNotReceived. */
    public void a(String message) {
    }

    /** onRevMobAdDisplayed. */
    public void b() {
    }

    /** onRevMobSessionStarted. */
    public void c() {
    }

    /** onRevMobSessionNotStarted. */
    public void b(String message) {
    }
}
