/*
 * Exercises the older redemption screens hosted in FragmentActivity, where the static
 * Redemption.ClassName set before each build decides which transfer form appears. The tests cover
 * a Paytm transfer and a bank transfer, each confirmed with the OTP the server records. They also
 * cover recreating the screen while the balance or the OTP is pending, amount checks while
 * offline, and the Redemption menu's Paytm option returning once no bank account stays approved.
 * Each test starts its own server, signs in, and writes the MyPrefs keys and the DBhelper scheme
 * row that the old login leaves. The dialog helper returns only an alert that is showing, so each
 * OTP poll waits until the dialog is up.
 */
package com.beldevio.android.appexe.apphavells.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.p1.ui.redeem.RedeemActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.RedeemTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * An old Paytm redemption (Frg_Paytm in FragmentActivity, as Redemption opens it) of 100 points of the
 * Summer Slab Scheme, confirmed with the OTP the server sent, lowers the balance the new Redeem screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class OldRedemptionTest {

    /**
     * Stops each test's server afterwards, so its port is not left listening once the last test
     * ends.
     */
    @After
    public void stopServer() {
        if (AppHost.server != null) AppHost.server.stop();
    }

    @Test
    public void oldPaytmRedemptionLowersTheNewScreensBalance() throws Exception {
        AppHost.startServer();
        // signIn returns the server's user record, and its userCode is copied into the old MyPrefs
        // file as usercode.
        String mobile = "9876543210", userCode = AppHost.signIn(mobile).get("userCode").getAsString();
        Context app = RuntimeEnvironment.getApplication();
        // what the old login leaves: its preferences, and the schemes in its database
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("usercode", userCode).putString("retmob", mobile)
                .putString("imei", android.provider.Settings.Secure.getString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID))
                .putString("uname", "Asha Verma").putString("sname", "Summer Slab Scheme").putString("scode", "SCH001").commit();
        // The scheme row is written locally as the old login would. The balance on screen still
        // comes back from the server as 670.0.
        new DBhelper(app).Insert_Schemes("Summer Slab Scheme", "0", "SCH001");

        // ClassName is static and must be set before each buildActivity, because it picks the form
        // being tested.
        Redemption.ClassName = "Paytm";
        FragmentActivity paytm = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        // 670.0 is the seeded Summer Slab balance. This screen shows it with one decimal, while
        // the new Redeem screen shows two.
        assertTrue(AppHost.settle(() -> ((TextView) paytm.findViewById(R.id.txtSchemeBalance1)).getText().toString().equals("670.0"), 10000));
        ((EditText) paytm.findViewById(R.id.txtAmount)).setText("100");
        paytm.findViewById(R.id.btnSubmit).performClick();
        // Waits for three things: the latest alert showing, its OTP field existing, and the server
        // having recorded an OTP of this purpose for the mobile. The OTP is then read from the
        // server and typed into the field.
        assertTrue(AppHost.settle(() -> dialog() != null && dialog().findViewById(R.id.enterOtp) != null && AppHost.server.lastOtp(mobile, "PAYTM_TRANSFER") != null, 10000));
        ((EditText) dialog().findViewById(R.id.enterOtp)).setText(AppHost.server.lastOtp(mobile, "PAYTM_TRANSFER"));
        dialog().findViewById(R.id.btnReOtp).performClick();
        // 100 points off 670.0 leaves 570.0. The new Redeem screen reads the same server balance
        // and shows it as 570.00.
        assertTrue(AppHost.settle(() -> ((TextView) paytm.findViewById(R.id.txtSchemeBalance1)).getText().toString().equals("570.0"), 10000));

        RedeemActivity redeem = RedeemTest.redeem(mobile);
        assertTrue(AppHost.settle(() -> AppHost.texts(redeem.getWindow().getDecorView()).contains("570.00"), 10000));
    }

    /** An old bank transfer goes to the account picked, with its bank and IFSC, even when its number is edited after. */
    @Test
    public void oldBankTransferGoesToThePickedAccount() throws Exception {
        AppHost.startServer();
        String mobile = "9876543210", userCode = AppHost.signIn(mobile).get("userCode").getAsString();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("usercode", userCode).putString("retmob", mobile)
                .putString("imei", android.provider.Settings.Secure.getString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID))
                .putString("sname", "Summer Slab Scheme").putString("scode", "SCH001").commit();
        new DBhelper(app).Insert_Schemes("Summer Slab Scheme", "0", "SCH001");

        Redemption.ClassName = "Bank_Transfer";
        FragmentActivity bank = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        AutoCompleteTextView account = bank.findViewById(R.id.dr);
        // The select-account toast means the bank accounts have loaded and none is picked yet.
        assertTrue(AppHost.settle(() -> ShadowToast.showedToast(app.getString(R.string.select_account_no)), 10000));
        bank.findViewById(R.id.btnAccount).performClick();
        AppHost.settle(() -> false, 300);
        // Item 0 is the first account from the server. Its number must become the field's text.
        assertTrue(((ListPopupWindow) ReflectionHelpers.getField(account, "mPopup")).performItemClick(0));
        assertEquals("50100012345678", account.getText().toString());
        // The number is edited after the pick. The ledger check below must still find the picked
        // account, not this typed one.
        account.setText("00112233445566");
        ((EditText) bank.findViewById(R.id.editPoints)).setText("100");
        bank.findViewById(R.id.btnTransfer).performClick();
        assertTrue(AppHost.settle(() -> dialog() != null && dialog().findViewById(R.id.enterOtp) != null && AppHost.server.lastOtp(mobile, "BANK_TRANSFER") != null, 10000));
        ((EditText) dialog().findViewById(R.id.enterOtp)).setText(AppHost.server.lastOtp(mobile, "BANK_TRANSFER"));
        dialog().findViewById(R.id.btnReOtp).performClick();
        // Searches the server's ledger for an entry with a payout object whose accountNo is the
        // picked number. Entries without a payout are skipped.
        assertTrue(AppHost.settle(() -> AppHost.server.list("ledger").asList().stream().anyMatch(e -> e.getAsJsonObject().has("payout")
                && e.getAsJsonObject().getAsJsonObject("payout").get("accountNo").getAsString().equals("50100012345678")), 10000));
    }

    /** The bank transfer screen turned while its balance loads shows the balance again, the first screen's answer dropped. */
    @Test
    public void oldBankTransferTurnedWhileLoadingShowsTheBalance() throws Exception {
        AppHost.startServer();
        String mobile = "9876543210", userCode = AppHost.signIn(mobile).get("userCode").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("usercode", userCode).putString("retmob", mobile).putString("sname", "Summer Slab Scheme").putString("scode", "SCH001").commit();
        new DBhelper(RuntimeEnvironment.getApplication()).Insert_Schemes("Summer Slab Scheme", "0", "SCH001");

        Redemption.ClassName = "Bank_Transfer";
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup().visible();
        // Recreating right after setup, before the first balance answer is handled, stands in for
        // a rotation. The new activity must still show 670.0.
        controller.recreate();
        assertTrue(AppHost.settle(() -> ((TextView) controller.get().findViewById(R.id.txtSchemeBalance1)).getText().toString().equals("670.0"), 10000));
        // Running the looper another second lets the first activity's late answer arrive, so any
        // crash from it fails this test.
        AppHost.settle(() -> false, 1000);
    }

    /** The bank transfer screen turned while its OTP is awaited loads afresh, the first screen's countdown stopped. */
    @Test
    public void oldBankTransferTurnedWhileTheOtpIsAwaitedLoadsAfresh() throws Exception {
        AppHost.startServer();
        String mobile = "9876543210", userCode = AppHost.signIn(mobile).get("userCode").getAsString();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("usercode", userCode).putString("retmob", mobile)
                .putString("imei", android.provider.Settings.Secure.getString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID))
                .putString("sname", "Summer Slab Scheme").putString("scode", "SCH001").commit();
        new DBhelper(app).Insert_Schemes("Summer Slab Scheme", "0", "SCH001");

        Redemption.ClassName = "Bank_Transfer";
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup().visible();
        assertTrue(AppHost.settle(() -> ShadowToast.showedToast(app.getString(R.string.select_account_no)), 10000));
        controller.get().findViewById(R.id.btnAccount).performClick();
        AppHost.settle(() -> false, 300);
        assertTrue(((ListPopupWindow) ReflectionHelpers.getField(controller.get().findViewById(R.id.dr), "mPopup")).performItemClick(0));
        ((EditText) controller.get().findViewById(R.id.editPoints)).setText("100");
        controller.get().findViewById(R.id.btnTransfer).performClick();
        assertTrue(AppHost.settle(() -> dialog() != null && dialog().findViewById(R.id.enterOtp) != null, 10000));
        // Recreated once the OTP dialog is up. The following 3 seconds let the first screen's
        // countdown run, so any crash from it fails this test.
        controller.recreate();
        assertTrue(AppHost.settle(() -> ((TextView) controller.get().findViewById(R.id.txtSchemeBalance1)).getText().toString().equals("670.0"), 10000));
        AppHost.settle(() -> false, 3000);
    }

    /** An amount of only a point, or one tapped while the balance is unknown (offline), is refused on its field, by bank and by Paytm. */
    @Test
    public void oldTransferAmountIsCheckedWhileTheBalanceIsUnknown() throws Exception {
        AppHost.startServer();
        String mobile = "9876543210", userCode = AppHost.signIn(mobile).get("userCode").getAsString();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit().putString("usercode", userCode).putString("retmob", mobile)
                .putString("sname", "Summer Slab Scheme").putString("scode", "SCH001").commit();
        // A null active network leaves the app offline, so the balance never loads and both checks
        // run against an unknown balance.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The same two checks run for each way. Each way uses its own amount field and button ids.
        for (String way : new String[]{"Bank_Transfer", "Paytm"}) {
            Redemption.ClassName = way;
            FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
            EditText amount = screen.findViewById(way.equals("Paytm") ? R.id.txtAmount : R.id.editPoints);
            View transfer = screen.findViewById(way.equals("Paytm") ? R.id.btnSubmit : R.id.btnTransfer);
            // A lone "." is refused as blank. An amount of 100 with no balance known is refused as
            // more than the scheme balance.
            amount.setText(".");
            transfer.performClick();
            assertEquals(app.getString(R.string.can_not_be_blank), String.valueOf(amount.getError()));
            amount.setText("100");
            transfer.performClick();
            assertEquals(app.getString(R.string.amount_should_less_scheme_balance), String.valueOf(amount.getError()));
        }
    }

    /** An account approved at the first look but no longer on a refresh gives the Paytm option back. */
    @Test
    public void paytmReturnsOnceNoAccountIsApproved() throws Exception {
        AppHost.startServer();
        String mobile = "9876543210", userCode = AppHost.signIn(mobile).get("userCode").getAsString();
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("usercode", userCode).putString("retmob", mobile).commit();
        // On the first look this user has an approved account, so the Paytm option starts hidden.
        ActivityController<Redemption> controller = Robolectric.buildActivity(Redemption.class).setup().visible();
        View paytm = controller.get().findViewById(R.id.layPayTm);
        // the options, then the bank accounts: each request shows its loader until it is answered
        assertTrue(AppHost.settle(() -> ShadowDialog.getShownDialogs().size() == 2 && !ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertEquals(View.GONE, paytm.getVisibility());

        // Rejecting every account in the server's data and then delivering a new intent makes the
        // screen ask again. With no account approved, the option must show.
        for (com.google.gson.JsonElement account : AppHost.server.list("bankAccounts"))
            account.getAsJsonObject().addProperty("sAccountStatus", "Rejected");
        controller.newIntent(new Intent());
        assertTrue(AppHost.settle(() -> paytm.getVisibility() == View.VISIBLE, 10000));
    }

    /**
     * Returns the latest alert only while it is showing, and null otherwise, so a dismissed
     * earlier alert is not taken for the OTP dialog.
     */
    private static AlertDialog dialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }
}
