/*
 * Builds storage directory strings, each ending in a separator so callers can append a file name
 * directly. The static fields are computed once, when the class loads.
 */
package com.selletro.addons.storage;

import android.content.Context;
import android.os.Environment;

import com.selletro.addons.util.MinecraftWorlds;

import java.io.File;

public class StoragePaths {
    public static final String androidDataDir = Environment.getExternalStorageDirectory() + File.separator + "Android/data/";
    public static final String mcpeDownloadDir = Environment.getExternalStorageDirectory() + File.separator + "MCPEDOWNLOAD/";
    public static final String worldsDir = MinecraftWorlds.basePath + "minecraftWorlds/";

    public static String getPackageDataDir(Context context) {
        return androidDataDir + context.getPackageName() + File.separator;
    }
}
