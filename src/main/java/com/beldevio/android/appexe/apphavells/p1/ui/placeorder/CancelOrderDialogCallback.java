/*
 * Handles the two buttons of the cart's cancel-order confirmation dialog. Cancel only closes the
 * dialog. Submit closes it, wipes the stored cart data through the owning cart activity's
 * package-visible viewModel, and leaves for the home screen.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import android.content.Intent;

import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.viewmodel.OrderViewModel;

public final class CancelOrderDialogCallback implements MyDialog.AlertDialogCallback1 {
    final MyDialog alertDialog;
    final ProductCartActivity activity;

    public CancelOrderDialogCallback(MyDialog myDialog, ProductCartActivity productCartActivity) {
        this.alertDialog = myDialog;
        this.activity = productCartActivity;
    }

    @Override
    public void OnCancelClick() {
        this.alertDialog.dismiss();
    }

    // Empties the cart and returns to the home screen.
    @Override
    public void onSubmitClick() {
        this.alertDialog.dismiss();
        OrderViewModel orderViewModel = this.activity.viewModel;
        orderViewModel.clearAllTable();
        Intent intent = new Intent(this.activity, HomeActivity.class);
        // If a HomeActivity is already in the task, the screens above it are removed, so back does
        // not return to the emptied cart.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
