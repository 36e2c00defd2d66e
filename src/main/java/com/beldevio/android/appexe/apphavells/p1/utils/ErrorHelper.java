/*
 * Turns an ErrorConstants code into user feedback: some codes show a Snackbar with a string
 * resource, and the boolean result marks which codes return true.
 */
package com.beldevio.android.appexe.apphavells.p1.utils;

import android.content.Context;
import android.view.View;

import com.beldevio.android.appexe.apphavells.p1.R;

import app.util.NetworkUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.google.android.material.snackbar.Snackbar;

public final class ErrorHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns true only for 1, 3 and 8, showing nothing for those; codes 4 to 7 show a message
         * and return false; everything else, including null, returns false silently.
         */
        public final boolean showError(Context context, Integer num, View view) {
            NetworkUtils.checkNotNullParameter("context", context);
            NetworkUtils.checkNotNullParameter("viewForSnackBar", view);
            // Null, 0 (NO_ERROR) and -1 (AUTHENTICATION_ERROR) skip every branch and reach the
            // final return false.
            if (num == null || num.intValue() != 0) {
                if (num == null || num.intValue() != -1) {
                    if (num != null && num.intValue() == 1) {
                        return true;
                    }
                    if (num != null && num.intValue() == 3) {
                        return true;
                    }
                    if (num != null && num.intValue() == 4) {
                        // Duration 0 is Snackbar.LENGTH_LONG; for example, showError(context, 6,
                        // view) shows the fetch-error text and returns false.
                        Snackbar.make(view, context.getString(R.string.error_response), 0).show();
                        return false;
                    } else if (num != null && num.intValue() == 5) {
                        Snackbar.make(view, context.getString(R.string.unable_to_insert_in_db), 0).show();
                        return false;
                    } else if (num != null && num.intValue() == 6) {
                        Snackbar.make(view, context.getString(R.string.error_in_fetching_data_db), 0).show();
                        return false;
                    } else if (num != null && num.intValue() == 7) {
                        Snackbar.make(view, context.getString(R.string.error_in_delete_data_db), 0).show();
                        return false;
                    } else if (num != null && num.intValue() == 8) {
                        return true;
                    } else {
                        // Codes 2, 9, 10 and any unlisted value end here with false and no
                        // message.
                        if (num != null) {
                            num.intValue();
                            return false;
                        }
                    }
                }
            }
            return false;
        }
    }
}
