// Stand-in for RevMob's banner view (obfuscated name com.revmob.b.b.a_2): a blank FrameLayout.
package com.revmob.b.b;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {
    public a_2(Context context) {
        super(context);
    }

    /** show(): nothing more to show here. */
    public void e() {
    }
}
