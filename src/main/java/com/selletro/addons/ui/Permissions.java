/*
 * Holds the two external storage permissions, write then read, in a fixed order.
 */
package com.selletro.addons.ui;

import android.Manifest.permission;

public class Permissions {
    public static final String[] PERMISSIONS = new String[]{
            permission.WRITE_EXTERNAL_STORAGE,
            permission.READ_EXTERNAL_STORAGE
    };
}
