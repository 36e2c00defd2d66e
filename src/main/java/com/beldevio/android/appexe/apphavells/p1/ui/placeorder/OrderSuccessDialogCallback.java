/*
 * Callback for the dialog shown after a successful order. Both buttons dismiss it and finish the
 * cart activity. The cancel path first starts HomeActivity with CLEAR_TOP, while submit just
 * returns to the screen beneath the cart.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import android.content.Intent;

import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;

public final class OrderSuccessDialogCallback implements MyDialog.AlertDialogCallback1 {
    final MyDialog alertDialog;
    final ProductCartActivity activity;

    public OrderSuccessDialogCallback(MyDialog myDialog, ProductCartActivity productCartActivity) {
        this.alertDialog = myDialog;
        this.activity = productCartActivity;
    }

    @Override
    public void OnCancelClick() {
        this.alertDialog.dismiss();
        Intent intent = new Intent(this.activity, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    public void onSubmitClick() {
        this.alertDialog.dismiss();
        // No new screen is started here, so the user lands on whichever activity opened the cart.
        this.activity.finish();
    }
}
