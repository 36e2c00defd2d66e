/*
 * Single-button callback for the empty-cart dialog. Pressing the button dismisses the dialog and
 * finishes the cart activity, since a cart with nothing in it offers no further action.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;

public final class EmptyCartDialogCallback implements MyDialog.AlertDialogCallback {
    final MyDialog alertDialog;
    final ProductCartActivity activity;

    public EmptyCartDialogCallback(MyDialog myDialog, ProductCartActivity productCartActivity) {
        this.alertDialog = myDialog;
        this.activity = productCartActivity;
    }

    @Override
    public void onSubmitClick() {
        this.alertDialog.dismiss();
        this.activity.finish();
    }
}
