/*
 * Lists the worlds in the minecraftWorlds folder under external storage's games/com.mojang path.
 * Each subfolder holding a levelname.txt becomes a WorldItem with three values: the file's text as
 * the name, its modification date as dd-MM-yyyy, and the folder name. Folders without that file
 * are skipped. A missing or unreadable worlds folder gives an empty list.
 */
package com.selletro.addons.util;

import android.os.Environment;
import android.util.Log;
import android.util.Pair;

import com.selletro.addons.model.WorldItem;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class MinecraftWorlds {
    public static final String basePath = Environment.getExternalStorageDirectory()
            + "/games/com.mojang/";

    public static ArrayList<WorldItem> listWorlds() {
        ArrayList<WorldItem> list = new ArrayList<>();
        String path = basePath + "minecraftWorlds/";
        File f = new File(path);
        File[] files = f.listFiles();
        // listFiles returns null when the path is not a readable directory, and the empty list is
        // returned then.
        if (files != null) {
            for (File worldFolder : files) {
                if (worldFolder.isDirectory()) {
                    Pair<String, String> worldInfo = readWorldInfo(worldFolder);
                    if (worldInfo != null) {
                        String name = worldInfo.first;
                        String lastModified = worldInfo.second;
                        list.add(new WorldItem(name, lastModified, worldFolder.getName()));
                    }
                }
            }
        }

        return list;
    }

    private static Pair<String, String> readWorldInfo(final File worldFolder) {
        Pair<String, String> worldInfo = null;
        File[] files = worldFolder.listFiles();
        for (File file : files) {
            if (!file.isDirectory()) {
                if (file.getName().equals("levelname.txt")) {
                    worldInfo = new Pair<>(readLevelName(file), formatLastModified(file));
                    // Only the first levelname.txt found is used.
                    break;
                }
            }
        }

        return worldInfo;
    }

    private static String readLevelName(final File levelNameFile) {
        StringBuilder text = new StringBuilder();
        try {
            BufferedReader br = new BufferedReader(new FileReader(levelNameFile));
            String line;

            // Every line gets a trailing newline, the last one too, so a file holding "My World"
            // gives "My World\n".
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        } catch (IOException e) {
            // On a read error, the text read so far is returned, which may be empty.
            Log.e("Level name not found", e.toString());
        }
        return text.toString();
    }

    private static String formatLastModified(final File levelNameFile) {
        return DateFormats.format(new Date(levelNameFile.lastModified()), "dd-MM-yyyy");
    }
}
