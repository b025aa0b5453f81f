/*
 * String helpers for empty checks, HTML parsing across API levels, and building file names from
 * content items.
 */
package com.selletro.addons.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import com.selletro.addons.model.ContentItem;

public class StringUtils {
    public static boolean isEmpty(final String string) {
        return string == null || string.equals("");
    }

    public static Spanned fromHtml(final String html) {
        Spanned result;
        // The overload that takes flags exists from Android N; older versions use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }

    public static String sanitizeFileName(final String fileName) {
        // Each character other than letters, digits, dot and hyphen becomes an underscore, so "my
        // map!.zip" gives "my_map_.zip".
        return fileName.replaceAll("[^a-zA-Z0-9.-]", "_");
    }

    public static String buildFileName(final ContentItem ci) {
        return ci.getTitle() + shortenName(ci.getImage());
    }

    private static String shortenName(final String filename) {
        String shortName;
        if (filename == null) {
            shortName = "";
        } else if (filename.length() > 4) {
            // Drops the last four characters, then keeps at most the final ten. For example,
            // "images/abcdefghijkl.png" gives "cdefghijkl".
            shortName = filename.substring(0, filename.length() - 4);
            if (shortName.length() > 10) {
                shortName = shortName.substring(shortName.length() - 10, shortName.length());
            }
        } else {
            shortName = "";
        }
        return shortName;
    }
}
