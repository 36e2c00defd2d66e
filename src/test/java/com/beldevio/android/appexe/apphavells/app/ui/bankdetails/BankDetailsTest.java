/*
 * Runs the bank account flow end to end under Robolectric against the AppHost test server. A
 * retailer with no account is refused a bank transfer, then adds an account through the bank
 * list's form. The test then checks the server record, checks that the list shows the account as
 * approved, and checks the balance after a 300-point transfer to it.
 */
package com.beldevio.android.appexe.apphavells.app.ui.bankdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.RedeemTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A retailer without accounts adds one from the bank list, the list shows it, and points go to it. */
@RunWith(RobolectricTestRunner.class)
public class BankDetailsTest {
    /**
     * This mobile number signs in and redeems as the retailer the server knows as RET0003, Chitra
     * Nair.
     */
    static final String CHITRA = "9876543212";

    @Test
    public void addedAccountIsListedAndTakesABankTransfer() throws Exception {
        AppHost.startServer();
        AppHost.signIn(CHITRA);
        // no approved account yet: the transfer screen says so
        RedeemTest.open(RedeemTest.redeem(CHITRA), "Bank Transfer");
        assertTrue(AppHost.settle(() -> "No bank account added.".equals(RedeemTest.alert()), 10000));
        // The refusal alert is closed before the bank list is launched.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        BankDetailsActivity list = AppHost.launch(BankDetailsActivity.class, new Intent());
        TextView add = list.findViewById(R.id.addNewbankBtn);
        // The condition never holds, so this call only lets time pass for the list screen to load
        // before the add button is checked.
        AppHost.settle(() -> false, 1500);
        assertTrue(add.isShown());
        add.performClick();
        // The form is the activity that the add click started.
        FragmentActivity form = (FragmentActivity) AppHost.follow(list);
        ((TextView) form.findViewById(R.id.bankAccNumber)).setText("334455667788");
        ((TextView) form.findViewById(R.id.ifscCode)).setText("SBIN0004567");
        ((TextView) form.findViewById(R.id.bankName)).setText("State Bank of India");
        ((TextView) form.findViewById(R.id.bankAddress)).setText("Koramangala");
        // Success is shown as a MyDialog tagged with AddBankDetailsActivity's class name, which
        // the next lines wait for and then confirm.
        form.findViewById(R.id.btnSubmit).performClick();
        String tag = AddBankDetailsActivity.class.getName();
        assertTrue(AppHost.settle(() -> form.getSupportFragmentManager().findFragmentByTag(tag) != null, 10000));
        // The account holder's name was never typed; the form filled it in from the signed-in
        // user.
        assertEquals("Chitra Nair", ((TextView) form.findViewById(R.id.nameAsPerBankAcc)).getText().toString());
        ((MyDialog) form.getSupportFragmentManager().findFragmentByTag(tag)).getBinding().alertDialogId.btnSingleSubmit.performClick();
        Activity home = AppHost.follow(form);
        assertTrue(home instanceof HomeActivity);
        // stored stays null if no account with the typed number reached the server, and the
        // userCode check below then fails the test.
        JsonObject stored = null;
        for (JsonElement e : AppHost.server.list("bankAccounts"))
            if (e.getAsJsonObject().get("sBankAccountNo").getAsString().equals("334455667788")) stored = e.getAsJsonObject();
        assertEquals("RET0003", stored.get("userCode").getAsString());
        assertEquals("Chitra Nair", stored.get("nameOfAccHolder").getAsString());

        BankDetailsActivity again = AppHost.launch(BankDetailsActivity.class, new Intent());
        // The reopened list must show the number, the IFSC and the Approved status.
        assertTrue(AppHost.settle(() -> AppHost.texts(again.getWindow().getDecorView()).containsAll(java.util.List.of("334455667788", "SBIN0004567", "Approved")), 10000));

        FragmentActivity transfer = (FragmentActivity) RedeemTest.open(RedeemTest.redeem(CHITRA), "Bank Transfer");
        RedeemTest.bankTransfer(transfer, CHITRA, "334455667788", "300");
        // 600 is the balance RET0003 must have left after sending 300 points to the new account.
        assertEquals(600, RedeemTest.balance("RET0003"), 0.001);
    }
}
