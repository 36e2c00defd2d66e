/*
 * Covers redeeming scheme points on Robolectric against the server AppHost starts: the Redeem
 * screen lists the server's options, and each payout path (e-vouchers, mobile top-up, Paytm, bank
 * transfer) is driven through its own screen. Points are checked on the server's "ledger" list,
 * where balance sums a user's SCH001 rows, adding earned rows and subtracting RED rows. The
 * balance shown at the start is 670, so each redemption shows as a drop: 400 in vouchers leaves
 * 270, a 150 top-up 520, 250 by Paytm 420, 300 by bank 370. Refused requests must leave 670 and,
 * on OTP paths, send no OTP.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * Redeeming the points of the scheme chosen on SelectScheme ("Summer Slab Scheme",
 * SCH001), from the Redeem screen's options, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RedeemTest {
    static final String ASHA = "9876543210";

    /**
     * Starts the server before each test; each test then signs in itself, through redeem or
     * directly.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /** The prefs SelectSchemeActivity leaves before it opens RedeemActivity, then that screen. */
    public static RedeemActivity redeem(String mobile) {
        // The balance put in the prefs is summed from the server's ledger, so the screen starts
        // from the figure the ledger holds, 670.00 here.
        JsonObject user = AppHost.signIn(mobile);
        AppPreferences prefs = AppPreferences.INSTANCE;
        prefs.putString("scheme_name", "Summer Slab Scheme");
        prefs.putString("scheme_code", "SCH001");
        prefs.putDouble("scheme_balance", balance(user.get("userCode").getAsString()));
        RedeemActivity screen = AppHost.launch(RedeemActivity.class, new Intent());
        // Returns only once the options grid has at least one row.
        assertTrue(AppHost.settle(() -> list(screen, R.id.redeemRecyclerView).getChildCount() > 0, 10000));
        return screen;
    }

    /** Taps the option with this title and opens the screen it asks for. */
    public static Activity open(RedeemActivity screen, String title) throws Exception {
        // Only rows that have views are searched; instead of performClick, a down and an up event
        // at the row's centre go through the grid itself, so whatever handles touches on the grid
        // sees a tap, and the screen it starts is returned.
        RecyclerView grid = list(screen, R.id.redeemRecyclerView);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            if (AppHost.texts(row).contains(title)) {
                float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                return AppHost.follow(screen);
            }
        }
        // Reached when no row's texts include the title.
        throw new AssertionError(title + " not offered");
    }

    /**
     * Rows of other users or schemes are skipped; e.g. earned rows of 500 and 300 with one RED row
     * of 130 sum to 500 + 300 − 130 = 670.
     */
    public static double balance(String userCode) {
        double sum = 0;
        for (JsonElement e : AppHost.server.list("ledger")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("userCode").getAsString().equals(userCode) && row.get("scheme").getAsString().equals("SCH001"))
                sum += (row.get("type").getAsString().equals("RED") ? -1 : 1) * row.get("points").getAsDouble();
        }
        return sum;
    }

    /** Opens the drop-down with its button and taps the row at this position. */
    static void pick(AutoCompleteTextView field, View button, int position) {
        // The button opens the drop-down, and the 300 ms wait lets it show before its private
        // mPopup field is read by reflection; performItemClick must return true for the pick to
        // count.
        button.performClick();
        AppHost.settle(() -> false, 300);
        ListPopupWindow popup = ReflectionHelpers.getField(field, "mPopup");
        assertTrue(popup.performItemClick(position));
    }

    static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    static List<String> shown(Activity screen) {
        return AppHost.texts(screen.getWindow().getDecorView());
    }

    static boolean shows(Activity screen, int text) {
        return shown(screen).contains(screen.getString(text));
    }

    /**
     * Null when no alert dialog was made or the latest one is no longer showing, otherwise its
     * message text.
     */
    public static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : shadowOf(dialog).getMessage().toString();
    }

    /** Types the OTP the server sent for the purpose into the dialog and submits it. */
    static void enterOtp(FragmentActivity screen, String mobile, String purpose) {
        // Waits until both the OTP dialog, tagged with the activity's class name, is attached and
        // the server has recorded an OTP for this mobile and purpose.
        assertTrue(AppHost.settle(() -> screen.getSupportFragmentManager().findFragmentByTag(screen.getClass().getName()) != null
                && AppHost.server.lastOtp(mobile, purpose) != null, 10000));
        MyDialog dialog = (MyDialog) screen.getSupportFragmentManager().findFragmentByTag(screen.getClass().getName());
        // The server's OTP is typed into the pin view and the dialog's left button submits it.
        dialog.getBinding().paytmOtpAlertDialog.firstPinView.setText(AppHost.server.lastOtp(mobile, purpose));
        dialog.getBinding().paytmOtpAlertDialog.btnLeft.performClick();
    }

    @Test
    public void optionsAreTheServersAndShowTheSchemeBalance() throws Exception {
        RedeemActivity screen = redeem(ASHA);
        List<String> texts = shown(screen);
        // All four titles must be shown; on failure the message lists every text on the screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("E-Vouchers", "Mobile Top Up", "Bank Transfer", "Paytm")));
        // 670.00 is the ledger balance that redeem put in the prefs.
        assertTrue(AppHost.settle(() -> shown(screen).contains("670.00"), 10000));
        assertTrue(open(screen, "Mobile Top Up") instanceof TopUpActivity);
    }

    /** A stored scheme that the server no longer lists leaves the options shown, with no crash. */
    @Test
    public void aStoredSchemeNoLongerListedDoesNotCrash() throws Exception {
        // an exception in a coroutine goes to the thread's handler, not out of the looper
        List<Throwable> crashes = new java.util.ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Collects anything thrown on this thread instead of letting it end the run; the finally
        // block puts the old handler back so later tests are unaffected.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            AppHost.signIn(ASHA);
            // Only the scheme name is set here; no scheme code or balance is put in the prefs.
            AppPreferences.INSTANCE.putString("scheme_name", "Winter Bonus Scheme");
            RedeemActivity screen = AppHost.launch(RedeemActivity.class, new Intent());
            assertTrue(AppHost.settle(() -> list(screen, R.id.redeemRecyclerView).getChildCount() > 0, 10000));
            // Gives up to 2 s for a late crash to reach the handler before the check below.
            AppHost.settle(() -> !crashes.isEmpty(), 2000);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void twoVouchersInTheCartRedeem() throws Exception {
        Activity vouchers = open(redeem(ASHA), "E-Vouchers");
        RecyclerView all = list(vouchers, R.id.voucherRecyclerView);
        assertTrue(AppHost.settle(() -> all.getChildCount() >= 4, 10000));
        // scrolling to the end loads the tab's later pages: all 8 vouchers
        assertTrue(AppHost.settle(() -> {
            // Each try scrolls to the last loaded item, so the next page loads, until all 8
            // vouchers are in.
            all.scrollToPosition(all.getAdapter().getItemCount() - 1);
            return all.getAdapter().getItemCount() == 8;
        }, 10000));
        // Back at the top, the first rows have views again for the two taps below.
        all.scrollToPosition(0);
        AppHost.settle(() -> false, 300);
        // Dine at partner restaurants (200 points) and Shop anything online (100 points)
        all.getChildAt(0).findViewById(R.id.addBtn).performClick();
        all.getChildAt(3).findViewById(R.id.addBtn).performClick();
        // Waits 1 s so both adds reach the cart before it is opened from the menu.
        AppHost.settle(() -> false, 1000);
        shadowOf(vouchers).clickMenuItem(R.id.action_cart);
        Activity cart = AppHost.follow(vouchers);
        RecyclerView rows = list(cart, R.id.recyclerView);
        assertTrue(AppHost.settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2, 10000));
        // Each of the two cart rows is scrolled into view before it is read; the plus on the
        // 100-point voucher raises it to 2, so the total is 200 + 2 × 100 = 400.
        for (int i = 0; i < 2; i++) {
            rows.scrollToPosition(i);
            AppHost.settle(() -> false, 200);
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (AppHost.texts(row).contains("Shop anything online.")) row.findViewById(R.id.plusImage).performClick();
        }
        // the cart's total is the screen's last text
        assertTrue(AppHost.settle(() -> shown(cart).get(shown(cart).size() - 1).equals("400"), 10000));
        cart.findViewById(R.id.redeemNowBtn).performClick();
        // Success shows as an alert whose message starts with the 400 points, and the ledger falls
        // from 670 to 270.
        assertTrue(AppHost.settle(() -> alert() != null, 10000));
        assertTrue(alert(), alert().startsWith("Redeemed 400.0 points"));
        assertEquals(270, balance("RET0001"), 0.001);
    }

    @Test
    public void mobileTopUpRedeems() throws Exception {
        Activity topUp = open(redeem(ASHA), "Mobile Top Up");
        AppHost.settle(() -> false, 1000);
        AutoCompleteTextView operator = topUp.findViewById(R.id.operatorAutoText);
        // Position 1 of the operator list is picked; the last ledger row, the new redemption, must
        // name Jio as its operator.
        pick(operator, topUp.findViewById(R.id.operatorButton), 1);
        ((TextView) topUp.findViewById(R.id.amount)).setText("150");
        topUp.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.settle(() -> alert() != null, 10000));
        // A 150-point top-up takes 670 to 520.
        assertEquals(520, balance("RET0001"), 0.001);
        JsonObject row = AppHost.server.list("ledger").get(AppHost.server.list("ledger").size() - 1).getAsJsonObject();
        assertEquals("Jio", row.getAsJsonObject("payout").get("operatorName").getAsString());
    }

    @Test
    public void amountAboveTheBalanceIsRefused() throws Exception {
        Activity topUp = open(redeem(ASHA), "Mobile Top Up");
        assertTrue(AppHost.settle(() -> shown(topUp).contains("670.00"), 10000));
        // 700 is above the 670 balance, so the request is refused on the screen and the ledger
        // keeps 670.
        pick(topUp.findViewById(R.id.operatorAutoText), topUp.findViewById(R.id.operatorButton), 0);
        ((TextView) topUp.findViewById(R.id.amount)).setText("700");
        topUp.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.settle(() -> shows(topUp, R.string.amount_should_less_scheme_balance), 5000));
        assertEquals(670, balance("RET0001"), 0.001);
    }

    @Test
    public void aTypedOperatorIsRefused() throws Exception {
        Activity topUp = open(redeem(ASHA), "Mobile Top Up");
        assertTrue(AppHost.settle(() -> shown(topUp).contains("670.00"), 10000));
        ((TextView) topUp.findViewById(R.id.operatorAutoText)).setText("Jio");
        ((TextView) topUp.findViewById(R.id.amount)).setText("150");
        // The operator is typed, not picked from the drop-down, so submit is refused with the
        // select-operator message.
        topUp.findViewById(R.id.btn_submit).performClick();
        assertTrue(AppHost.settle(() -> shows(topUp, R.string.please_select_operator), 5000));
        assertEquals(670, balance("RET0001"), 0.001);
        AppHost.settle(() -> !shows(topUp, R.string.please_select_operator), 10000); // the next test's snackbar waits for this one
    }

    @Test
    public void paytmTransferWithTheOtpRedeems() throws Exception {
        FragmentActivity paytm = (FragmentActivity) open(redeem(ASHA), "Paytm");
        // The mobile field is filled from the signed-in user.
        assertEquals(ASHA, ((TextView) paytm.findViewById(R.id.mobileNo)).getText().toString());
        AppHost.settle(() -> false, 1000);
        ((TextView) paytm.findViewById(R.id.amount)).setText("250");
        paytm.findViewById(R.id.btn_submit).performClick();
        // The OTP sent for PAYTM_TRANSFER confirms the 250-point transfer: 670 − 250 = 420.
        enterOtp(paytm, ASHA, "PAYTM_TRANSFER");
        assertTrue(AppHost.settle(() -> alert() != null, 10000));
        assertEquals(420, balance("RET0001"), 0.001);
    }

    @Test
    public void bankTransferToAnApprovedAccountRedeems() throws Exception {
        FragmentActivity transfer = (FragmentActivity) open(redeem(ASHA), "Bank Transfer");
        androidx.appcompat.widget.Toolbar bar = transfer.findViewById(R.id.toolbar);
        assertEquals("Bank Transfer", bar.getTitle()); // the title, and the up arrow
        assertNotNull(bar.getNavigationIcon());
        // A transfer of 300 to the approved account leaves 670 − 300 = 370.
        bankTransfer(transfer, ASHA, "50100012345678", "300");
        assertEquals(370, balance("RET0001"), 0.001);
    }

    @Test
    public void anUnverifiedUserIsRefusedABankTransfer() throws Exception {
        // Marks the user unverified on the server before the screen opens.
        AppHost.server.userByMobile(ASHA).addProperty("isVerify", "N");
        FragmentActivity transfer = (FragmentActivity) open(redeem(ASHA), "Bank Transfer");
        askOtp(transfer, "50100012345678", "300");
        // The refusal shows in the dialog tagged with BankTransferActivity's name, and no
        // BANK_TRANSFER OTP may have been sent.
        assertTrue(AppHost.settle(() -> {
            DialogFragment dialog = (DialogFragment) transfer.getSupportFragmentManager().findFragmentByTag(BankTransferActivity.class.getName());
            return dialog != null && dialog.getDialog() != null
                    && AppHost.texts(dialog.getDialog().getWindow().getDecorView()).contains(transfer.getString(R.string.not_verified_ret));
        }, 10000));
        assertNull(AppHost.server.lastOtp(ASHA, "BANK_TRANSFER"));
    }

    @Test
    public void aBankTransferAmountOfOnlyAPointIsRefused() throws Exception {
        FragmentActivity transfer = (FragmentActivity) open(redeem(ASHA), "Bank Transfer");
        // An amount of just "." is refused with the 10 to 10k message before any OTP is asked for.
        askOtp(transfer, "50100012345678", ".");
        assertTrue(AppHost.settle(() -> shows(transfer, R.string.enter_amount_between_10_10k), 5000));
        assertNull(AppHost.server.lastOtp(ASHA, "BANK_TRANSFER"));
        AppHost.settle(() -> !shows(transfer, R.string.enter_amount_between_10_10k), 10000); // the next test's snackbar waits for this one
    }

    /** Picks the account from the drop-down, types the amount, asks for the OTP and sends it. */
    public static void bankTransfer(FragmentActivity transfer, String mobile, String account, String amount) {
        askOtp(transfer, account, amount);
        enterOtp(transfer, mobile, "BANK_TRANSFER");
        // Finished only when an alert shows after the OTP is submitted.
        assertTrue(AppHost.settle(() -> alert() != null, 10000));
    }

    /**
     * Lets 1 s pass, opens the drop-down and looks for the account in each entry's view, the last
     * match winning; the field must then show the account before the amount is typed and the OTP
     * asked for.
     */
    static void askOtp(FragmentActivity transfer, String account, String amount) {
        AutoCompleteTextView bank = transfer.findViewById(R.id.bankAutoText);
        AppHost.settle(() -> false, 1000);
        transfer.findViewById(R.id.bankButton).performClick();
        assertNotNull(bank.getAdapter());
        int at = -1;
        for (int i = 0; i < bank.getAdapter().getCount(); i++)
            if (AppHost.texts(bank.getAdapter().getView(i, null, null)).contains(account)) at = i;
        pick(bank, transfer.findViewById(R.id.bankButton), at);
        assertEquals(account, bank.getText().toString());
        ((TextView) transfer.findViewById(R.id.amount)).setText(amount);
        transfer.findViewById(R.id.getOTPBtn).performClick();
    }
}
