/*
 * Static logging entry point that forwards each printLog call to the shared Companion instance,
 * where calls are checked against LOG_ENABLED, a compile-time false constant, and the fixed TAG.
 */
package com.beldevio.android.appexe.apphavells.p1.utils;

public final class AppLog {

    public static final Companion Companion = new Companion();
    private static final boolean LOG_ENABLED = false;
    private static final String TAG = "Sampark";

    public static void printLog(String message) { Companion.printLog(message); }

    public static void printLog(String title, String message) { Companion.printLog(title, message); }

    public static final class Companion {

        private Companion() {
        }

        public final boolean getLOG_ENABLED() {
            return AppLog.LOG_ENABLED;
        }

        public final String getTAG() {
            return AppLog.TAG;
        }

        public final void printLog(String message) {
            // A message is handled only when logging is enabled and the message is non-null.
            if (getLOG_ENABLED() && message != null) {
                String TAG = getTAG();
            }
        }

        public final void printLog(String title, String message) {
            getLOG_ENABLED();
        }
    }
}
