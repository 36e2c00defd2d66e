package com.beldevio.android.appexe.apphavells.p1.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.login.CheckPasswordActivity;

/**
 * Message dialogs of the older screens. Each has one OK button: it closes the dialog, goes to the
 * home screen, or, for a user who may not go on, starts the password check in a new task.
 */
public class Common {

    public static void showAlert(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss()).show();
    }

    public static void showAlertHome(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> context.startActivity(new Intent(context, HomeActivity.class))).show();
    }

    public static void showAlertLogout(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> context.startActivity(new Intent(context, CheckPasswordActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK))).show();
    }
}
