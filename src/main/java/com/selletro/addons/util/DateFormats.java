package com.selletro.addons.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormats {

    // The pattern argument is not used; dates are always formatted as dd-MM-yyyy
    public static String format(final Date lastModified, final String pattern) {
        // Locale.ENGLISH keeps ASCII digits on any device locale. A new formatter per call avoids
        // sharing SimpleDateFormat across threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        return dateFormat.format(lastModified);
    }
}
