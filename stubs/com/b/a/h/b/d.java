// Stand-in for Glide's image view target (obfuscated name com.b.a.h.b.d): the ImageView a request
// loads into.
package com.b.a.h.b;

import android.widget.ImageView;

public class d {
    private final ImageView view;

    public d(ImageView view) {
        this.view = view;
    }

    public ImageView getView() {
        return view;
    }
}
