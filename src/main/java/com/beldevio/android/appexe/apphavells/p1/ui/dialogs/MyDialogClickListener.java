/*
 * Lets every MyDialog button share one listener class: an instance is bound at construction to one
 * dialog and one selector, and every click passes that dialog and the clicked view to the static
 * handler the selector names. Because both fields are final, changing a button's action means
 * setting a new listener on it.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.dialogs;

import android.view.View;

// Routes clicks to the MyDialog handler picked by the selector.
public final class MyDialogClickListener implements View.OnClickListener {
    public final int selector;
    public final MyDialog dialog;

    public MyDialogClickListener(MyDialog myDialog, int i) {
        this.selector = i;
        this.dialog = myDialog;
    }

    @Override
    public final void onClick(View view) {
        MyDialog myDialog = this.dialog;
        // Selectors 0 to 18 each reach their own handler; the mapping is by number only, so the
        // value a caller passes must match this table, and renumbering a case rewires whichever
        // button uses it.
        switch (this.selector) {
            case 0:
                MyDialog.submitEnterOtp(myDialog, view);
                return;
            case 1:
                MyDialog.submitAlertConsent(myDialog, view);
                return;
            case 2:
                MyDialog.cancelRegistration(myDialog, view);
                return;
            case 3:
                MyDialog.submitPrimaryAlert(myDialog, view);
                return;
            case 4:
                MyDialog.cancelAlertCallback1(myDialog, view);
                return;
            case 5:
                MyDialog.submitSecondaryAlert(myDialog, view);
                return;
            case 6:
                MyDialog.cancelPrimaryAlert(myDialog, view);
                return;
            case 7:
                MyDialog.submitForceUpdate(myDialog, view);
                return;
            case 8:
                MyDialog.cancelSecondaryAlert(myDialog, view);
                return;
            case 9:
                MyDialog.submitRegistration(myDialog, view);
                return;
            case 10:
                MyDialog.cancelTertiaryAlert(myDialog, view);
                return;
            case 11:
                MyDialog.resendOtp(myDialog, view);
                return;
            case 12:
                MyDialog.submitDocumentConsent(myDialog, view);
                return;
            case 13:
                MyDialog.submitSingleAlert(myDialog, view);
                return;
            case 14:
                MyDialog.resendAssignOtp(myDialog, view);
                return;
            case 15:
                MyDialog.submitAadhaarOtp(myDialog, view);
                return;
            case 16:
                MyDialog.closeDialog(myDialog, view);
                return;
            case 17:
                MyDialog.submitPayTmOtp(myDialog, view);
                return;
            case 18:
                MyDialog.crossUserType(myDialog, view);
                return;
            // Any selector outside 0 to 18, such as 19 or -1, reaches the registration-success
            // handler, so an unlisted number still runs this handler rather than throwing.
            default:
                MyDialog.submitRegistrationSuccess(myDialog, view);
                return;
        }
    }
}
