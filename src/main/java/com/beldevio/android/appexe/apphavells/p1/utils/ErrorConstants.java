/*
 * Integer status codes for the outcome of network and local database operations;
 * ErrorHelper.showError branches on these values to pick a message and a return value.
 */
package com.beldevio.android.appexe.apphavells.p1.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ErrorConstants {
    public static final int DELETE_DATA_FROM_DB_ERROR = 7;
    public static final int FETCH_DATA_FROM_DB_ERROR = 6;
    public static final int IGNORE = 10;
    public static final int INSERT_DB_ERROR = 5;
    public static final int INTERNET_NOT_AVAILABLE = 1;
    public static final int NO_DATA_FOUND_TO_SHOW = 8;
    public static final int NO_ERROR = 0;
    public static final int NO_INTERNET_DATA_AVAILABLE = 2;
    public static final int RESPONSE_FAIL_AND_DB_EMPTY = 3;
    public static final int RESPONSE_FAIL_AND_DB_NON_EMPTY = 4;
    public static final int RESPONSE_FAIL_CHECK_FURTHER = 9;
    /**
     * The only negative code; showError treats it like NO_ERROR and returns false without showing
     * anything.
     */
    public static final int AUTHENTICATION_ERROR = -1;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
