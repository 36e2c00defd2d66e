/*
 * Reads the app's version code as a string for callers, falling back to an empty string.
 */
package common;

import android.content.Context;
import android.content.pm.PackageManager;

import logging.TagLogger;

public abstract class CommonUtils {
    public static final TagLogger LOGGER = new TagLogger("CommonUtils", "");

    /**
     * Returns the package's versionCode as text. If the package lookup fails, it returns an empty
     * string, and the error is logged only when level 6 is loggable for this logger.
     */
    public static String getAppVersionCode(Context context) {
        String appVersion = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            appVersion = String.valueOf(packageManager.getPackageInfo(context.getPackageName(), 0).versionCode);

        } catch (PackageManager.NameNotFoundException packageManagerException) {
            String msg = "Exception thrown when trying to get app version ".concat(packageManagerException.toString());
            TagLogger logger = LOGGER;
            if (logger.isLoggable(6)) {
                logger.error(msg);
                return appVersion;
            }
        }
        return appVersion;
    }
}
