package com.selletro.addons.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.minepe.magicaddons.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;

public class AppUtils {

    /**
     * Funcion para convertir un InputStream a String
     * @param is Flujo de entrada
     * @return Contenido convertido a String
     */
    public static String readStream(final InputStream is) {
        // Reads the whole stream as UTF-8 and always closes it. After a read error, whatever text
        // was read before it is returned.
        Writer writer = new StringWriter();
        char[] buffer = new char[1024];
        try {
            Reader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"));
            int n;
            // read() returns -1 at the end of the stream and may fill less than the buffer, so
            // only n chars are written.
            while ((n = reader.read(buffer)) != -1) {
                writer.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return writer.toString();
    }

    /**
     * Renombra un archivo
     *
     * @param origin El nombre del archivo original
     * @param dest   El nombre de destino
     */
    public static void renameFile(final String origin, final String dest) {
        File originFile = new File(origin);
        File destFile = new File(dest);
        // Paths are used as given; renameTo's boolean result is not passed on to the caller.
        originFile.renameTo(destFile);
    }

    /**
     * Check if app is installed
     *
     * @param packageName Packagename of target app
     * @param context     Application context
     * @return True if installed or false if not installed
     */
    public static boolean isInstalled(final String packageName, final Context context) {
        PackageManager pm = context.getPackageManager();

        // Flag 0 asks for no extra metadata. The loop needs an exact, case-sensitive package name
        // match.
        List<ApplicationInfo> packages =
                pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Open app on Google Play
     *
     * @param context     Application context
     * @param packageName Packagename of app
     */
    public static void openMarket(final Context context, final String packageName) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        // The market URI needs an app that handles it. If none does, a long toast is shown instead
        // of letting the exception propagate.
        marketIntent.setData(Uri.parse("market://details?id=" + packageName));
        try {
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(
                    context,
                    context.getString(R.string.no_market_installed),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Launch an activity from a package
     *
     * @param context     Aplication context
     * @param packageName Packagename of target app
     * @return True if the activity was launched or false if not
     */
    public static boolean launchApp(final Context context, final String packageName) {
        PackageManager pm = context.getPackageManager();
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);

        // Null when the package is missing or has no launch intent; false is then returned and
        // nothing starts.
        if (launchIntent == null) {
            return false;
        }

        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        context.startActivity(launchIntent);
        return true;
    }
}
