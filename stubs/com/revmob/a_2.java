// Stand-in for the RevMob session (obfuscated name com.revmob.a_2): no ads are served; banners are
// blank views.
package com.revmob;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    /** startWithListener(activity, listener, appId). The listener hears nothing. */
    public static a_2 a(Activity activity, b_2 listener, String appId) {
        return new a_2();
    }

    /**
     * createBanner(activity, listener). "Received" is posted to the main looper, never called
     * directly, because callers store the returned banner before their callback reads it.
     */
    public com.revmob.b.b.a_2 a(Activity activity, final b_2 listener) {
        com.revmob.b.b.a_2 banner = new com.revmob.b.b.a_2(activity);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a();
            }
        });
        return banner;
    }
}
