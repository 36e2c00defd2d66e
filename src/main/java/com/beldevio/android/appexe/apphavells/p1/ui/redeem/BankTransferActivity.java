/*
 * Runs a bank transfer of scheme points to one of the user's approved accounts, gated by several
 * server calls in a fixed order. onCreate loads the bank list and onResume refreshes the scheme
 * balance; results are cached in AppPreferences, where isValid and the transfer read them. Get OTP
 * runs isValid, then the CheckIMEI call, then checkUserValidation, then getOTP. getOTP registers
 * the SMS receiver before asking for the code. The code comes from the reused OTP dialog, either
 * typed or filled from the SMS consent screen, and bankTransfer sends it with the selected
 * account. Each server step shows the loader, and its result handler stops it.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityBankTransferBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.bankdetails.viewmodel.BankViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter.BankAutoTextAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.viewmodel.RedeemViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.CharsKt;

/**
 * Bank transfer screen, opened by RedeemActivity for "PaymentTransfer". The user picks one of the
 * approved bank accounts and an amount, checked against the cached scheme balance. The device and
 * user are then checked, an OTP is requested, and the transfer is sent with it.
 */
public final class BankTransferActivity extends BaseActivity {

    private ActivityBankTransferBinding binding;
    private RedeemViewModel viewModel;
    private SelectSchemeViewModel schemeViewModel;
    private BankViewModel bankViewModel;
    /** Only approved accounts, since only they can receive a transfer. */
    private ArrayList<DataModel.BankDetailsModel> bankList = new ArrayList<>();
    /**
     * Stays null until a dropdown row is picked; isValid refuses to go on while it is null.
     */
    private DataModel.BankDetailsModel selectedBank;
    /** Reused for every OTP prompt; the SMS launcher writes into its pin view. */
    final MyDialog otpDialog = new MyDialog(false);
    /**
     * Set in getOTP and cleared in onStop, so unregisterReceiver is only called on a registered
     * receiver; unregistering one that is not registered would throw.
     */
    private boolean isSmsReceiverRegistered;
    /**
     * registerForActivityResult must be called before the activity is started, which a field
     * initializer guarantees.
     */
    private final ActivityResultLauncher<Intent> smsResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BankTransferCallback(this, 4));
    /** Only the SUCCESS status opens the consent screen; otherwise the code is typed by hand. */
    private final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) && intent.getExtras() != null) {
                Status status = (Status) intent.getExtras().get(SmsRetriever.EXTRA_STATUS);
                if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    try {
                        // The consent intent opens the system screen that asks the user to share
                        // the received SMS; its result comes back through smsResultLauncher.
                        smsResultLauncher.launch(intent.getExtras().getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT));
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        }
    };

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBankTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // One factory builds all three view models, each scoped to this activity.
        ViewModelFactory factory = new ViewModelFactory(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(RedeemViewModel.class);
        schemeViewModel = new ViewModelProvider(this, factory).get(SelectSchemeViewModel.class);
        bankViewModel = new ViewModelProvider(this, factory).get(BankViewModel.class);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Bank Transfer");
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        String schemeName = String.valueOf(AppPreferences.INSTANCE.getString("scheme_name", ""));
        // Capitalize the first letter of the scheme name
        if (schemeName.length() > 0) {
            char firstChar = schemeName.charAt(0);
            // Only a lowercase first letter is changed, using ROOT locale title case, so "sampark"
            // becomes "Sampark" and "Gold" stays unchanged.
            String firstLetter = Character.isLowerCase(firstChar) ? CharsKt.titlecase(firstChar, Locale.ROOT) : String.valueOf(firstChar);
            schemeName = firstLetter + schemeName.substring(1);
        }
        binding.balanceHeader.schemeNameText.setText(schemeName + " " + getString(R.string.sampark_balance));
        schemeViewModel.getSchemeData().observe(this, new BankTransferCallback(this, 4));
        // Both the text field and the button open the same dropdown.
        binding.bankAutoText.setOnClickListener(new BankTransferClickListener(this, 2));
        binding.bankButton.setOnClickListener(new BankTransferClickListener(this, 0));
        binding.bankAutoText.setOnItemClickListener((adapterView, view, i, j) -> onBankSelected(this, i));
        // Bank name and IFSC stay hidden until an account is chosen in onBankSelected.
        binding.bankDetailsLayout.setVisibility(View.GONE);
        // The bank list is fetched once per creation, while the balance is fetched again on every
        // resume.
        getBankDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here means the balance is current each time the screen comes back to the
        // front.
        getSchemesBalance();
        binding.getOTPBtn.setOnClickListener(new BankTransferClickListener(this, 1));
    }

    @Override
    public void onStop() {
        super.onStop();
        // A receiver left from an OTP request is dropped when the screen stops; the next Get OTP
        // registers it again.
        if (isSmsReceiverRegistered) {
            unregisterReceiver(smsVerificationReceiver);
            isSmsReceiverRegistered = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * Caches the scheme code and balances, which isValid and the transfer read back.
     */
    public static void onSchemeDataChanged(BankTransferActivity activity, SelectSchemeData data) {
        // A null value leaves the previously cached balances and sync time untouched.
        if (data != null) {
            AppPreferences preferences = AppPreferences.INSTANCE;
            preferences.putString("scheme_code", data.getSchemeCode());
            preferences.putDouble("scheme_balance", data.getSchemeBalance());
            preferences.putDouble("total_balance", data.getTotalBalance());
            preferences.putString("sync_date_time", new CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss"));
            // Rounding mode 2 is ceiling, so 1234.561 shows as 1234.57 and 1234.5 shows as
            // 1234.50.
            activity.binding.balanceHeader.schemeBalance.setText(BigDecimal.valueOf(data.getSchemeBalance()).setScale(2, 2).toString());
            activity.binding.balanceHeader.totalBalance.setText(BigDecimal.valueOf(data.getTotalBalance()).setScale(2, 2).toString());
        }
    }

    private void getSchemesBalance() {
        if (isNetworkConnected(this)) {
            showLoader(this);
            schemeViewModel.getSchemesList(String.valueOf(AppPreferences.INSTANCE.getString("user_code", ""))).observe(this, new BankTransferCallback(this, 1));
            return;
        }
        showSnackBar(binding.getRoot(), getString(R.string.error_internet_connection));
    }

    public static void onSchemesBalanceResult(BankTransferActivity activity, DataModel.SchemeResponseModel response) {
        activity.stopLoader();
        // The server code "000" means success; any other code shows the server's own message.
        if (response == null) {
            activity.showSnackBar(activity.binding.getRoot(), activity.getString(R.string.error_api));
        } else if (!Objects.equals(response.getResponseCode(), "000")) {
            activity.showSnackBar(activity.binding.getRoot(), response.getResponseMessage());
        } else if (response.getResponseData().size() > 0) {
            activity.schemeViewModel.insertSchemeList(response.getResponseData(), String.valueOf(AppPreferences.INSTANCE.getString("scheme_name", "")));
        }
    }

    private void getBankDetails() {
        if (isNetworkConnected(this)) {
            showLoader(this);
            bankViewModel.getBankDetails(String.valueOf(AppPreferences.INSTANCE.getString("user_code", ""))).observe(this, new BankTransferCallback(this, 2));
            return;
        }
        showSnackBar(binding.getRoot(), getString(R.string.error_internet_connection));
    }

    public static void onBankDetailsResult(BankTransferActivity activity, DataModel.GetBankDetailsListResponse response) {
        activity.stopLoader();
        if (response == null) {
            activity.showSnackBar(activity.binding.getRoot(), activity.getString(R.string.error_api));
        } else if (!Objects.equals(response.getResponseCode(), "000")) {
            activity.showSnackBar(activity.binding.getRoot(), response.getResponseMessage());
        } else if (response.getResponseData() != null) {
            // Clearing first keeps a repeated result from adding the same accounts twice.
            activity.bankList.clear();
            for (DataModel.BankDetailsModel account : response.getResponseData()) {
                // The status is compared ignoring case, so "APPROVED" also counts, and any other
                // status is dropped from the list.
                if ("Approved".equalsIgnoreCase(account.getSAccountStatus())) {
                    activity.bankList.add(account);
                }
            }
            // Nothing can be transferred without an approved account.
            if (activity.bankList.isEmpty()) {
                activity.showAlertDialog(activity.getString(R.string.no_bank_account));
            }
        }
    }

    /** The bank field and the drop-down button. */
    public static void onBankFieldClick(BankTransferActivity activity, View view) {
        activity.setBankAdapter();
    }

    public static void onBankButtonClick(BankTransferActivity activity, View view) {
        activity.setBankAdapter();
    }

    private void setBankAdapter() {
        // The adapter is rebuilt over the current bankList on each tap, so accounts that arrived
        // after an earlier tap are shown.
        binding.bankAutoText.setAdapter(new BankAutoTextAdapter(this, R.layout.layout_division_auto_text_view, bankList));
        binding.bankAutoText.showDropDown();
    }

    private static void onBankSelected(BankTransferActivity activity, int position) {
        // The position indexes bankList directly, because setBankAdapter built the adapter over
        // that same list.
        DataModel.BankDetailsModel account = activity.bankList.get(position);
        activity.selectedBank = account;
        // Passing false sets the account number without filtering, so the dropdown does not reopen
        // on the text change.
        activity.binding.bankAutoText.setText(account.getSBankAccountNo(), false);
        activity.binding.bankName.setText(account.getBankName());
        activity.binding.ifscCode.setText(account.getSIFSCCode());
        activity.binding.bankDetailsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Checks in order: an account chosen, amount not blank and numeric, within the cached scheme balance,
     * and within 10 to 10000.
     */
    private boolean isValid() {
        LinearLayout root = binding.getRoot();
        String amount = binding.amount.getText().toString();
        if (selectedBank == null) {
            showSnackBar(root, getString(R.string.select_account_no));
        } else if (amount.length() == 0) {
            showSnackBar(root, getString(R.string.can_not_be_blank));
        } else if (!isNumeric(amount)) {
            showSnackBar(root, getString(R.string.enter_amount_between_10_10k));
        } else if (AppPreferences.INSTANCE.getDouble("scheme_balance", 0.0) < Double.parseDouble(amount)) {
            showSnackBar(root, getString(R.string.amount_should_less_scheme_balance));
        } else if (Double.parseDouble(amount) < 10.0d || Double.parseDouble(amount) > 10000.0d) {
            showSnackBar(root, getString(R.string.enter_amount_between_10_10k));
        } else {
            return true;
        }
        return false;
    }

    private static boolean isNumeric(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Get OTP: validation, then the device check; the OTP is requested only after it. */
    public static void onGetOtpClick(BankTransferActivity activity, View view) {
        // Nothing is sent when validation fails; isValid has already shown the reason.
        if (activity.isValid()) {
            if (activity.isNetworkConnected(activity)) {
                activity.checkIMEIApiCall();
                return;
            }
            activity.showSnackBar(activity.binding.getRoot(), activity.getString(R.string.error_internet_connection));
        }
    }

    private void checkIMEIApiCall() {
        showLoader(this);
        // The server compares the stored mobile number, device id and token; the empty argument is
        // sent as given.
        viewModel.getAppCredential(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), "CheckIMEI", "", String.valueOf(AppPreferences.INSTANCE.getString("imei", "")), String.valueOf(AppPreferences.INSTANCE.getString("auth_token", ""))).observe(this, new BankTransferCallback(this, 0));
    }

    public static void onImeiCheckResult(BankTransferActivity activity, DataModel.AppCredentialResponseModel response) {
        activity.stopLoader();
        if (response == null) {
            activity.showSnackBar(activity.binding.getRoot(), activity.getString(R.string.error_api));
        } else if (Objects.equals(response.getResponseCode(), "000")) {
            activity.checkUserValidation(response.getResponseData());
        } else {
            activity.showSnackBar(activity.binding.getRoot(), response.getResponseMessage());
        }
    }

    /**
     * As for adding a bank account: the device must match, and only active users of types
     * UTC0002, UTC0074, UTC0076 and UTC0080 may go on to the OTP, once verified.
     */
    private void checkUserValidation(DataModel.AppCredentialResponseModel.ResponseData responseData) {
        String usertype = responseData.getUsertype();
        // An empty user type means the server has no such user, which forces a logout.
        if (Objects.equals(usertype, "")) {
            showAlertDialogForLogout(getString(R.string.user_not_found));
        } else if (responseData.getImei().length() > 0 && !Objects.equals(responseData.getImei(), AppPreferences.INSTANCE.getString("imei", ""))) {
            showAlertDialogForLogout(getString(R.string.mobile_number_already_register_other_device));
        } else if (usertype != null) {
            switch (usertype) {
                case "UTC0002":
                case "UTC0074":
                case "UTC0076":
                case "UTC0080":
                    // Only an active and verified user reaches getOTP: inactive users are logged
                    // out, and unverified ones are sent home.
                    if (Objects.equals(responseData.getUserStatus(), "ACTIVE")) {
                        if (Objects.equals(responseData.isVerify(), "Y")) {
                            getOTP();
                        } else {
                            showAlertDialogForHome(getString(R.string.not_verified_ret));
                        }
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive));
                    }
                    break;
                case "UTC0001":
                    showAlertDialogForLogout(getString(R.string.you_re_registered_dealer));
                    break;
                case "UTC0003":
                    showAlertDialogForLogout(getString(R.string.you_are_regisered_electrician));
                    break;
                case "UTC0070":
                    showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_office));
                    break;
                case "UTC0072":
                    showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_warehouse));
                    break;
                case "UTC0073":
                    showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_headoffice));
                    break;
                default:
                    break;
            }
        }
    }

    private void getOTP() {
        if (isNetworkConnected(this)) {
            showLoader(this);
            // The receiver is registered before the request so the SMS cannot arrive unheard; the
            // permission limits which senders may deliver the broadcast.
            registerReceiver(smsVerificationReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null);
            isSmsReceiverRegistered = true;
            // "BANK_TRANSFER" is sent as the OTP purpose for the mobile number in preferences.
            viewModel.getOTP(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), "BANK_TRANSFER").observe(this, response -> onOtpResult(this, response));
            return;
        }
        showSnackBar(binding.getRoot(), getString(R.string.error_internet_connection));
    }

    private static void onOtpResult(BankTransferActivity activity, DataModel.CommonResponseModel response) {
        activity.stopLoader();
        if (response == null) {
            activity.showSnackBar(activity.binding.getRoot(), activity.getString(R.string.error_api));
        } else if (Objects.equals(response.getResponseCode(), "000")) {
            // A null sender lets an SMS from any number trigger the consent prompt.
            SmsRetriever.getClient(activity).startSmsUserConsent(null);
            activity.openOTPDialog();
        } else {
            activity.showSnackBar(activity.binding.getRoot(), response.getResponseMessage());
        }
    }

    private void openOTPDialog() {
        otpDialog.setTitle(getString(R.string.enter_otp));
        otpDialog.openPayTmOTPPopup(getSupportFragmentManager(), BankTransferActivity.class.getName(), new MyDialog.AssignEnterOTPCallback() {
            // The countdown ran out: a new OTP needs a fresh Get OTP.
            @Override
            public void onResendClick() {
                otpDialog.dismiss();
                showAlertDialog(getString(R.string.sesstion_has_expired));
            }

            @Override
            public void onSubmitClick(String otp) {
                // Codes shorter than five characters stay in the dialog with an error: "1234" is
                // refused and "12345" is sent.
                if (otp.length() < 5) {
                    showSnackBar(otpDialog.getBinding().llOuter.getRootView(), getString(R.string.wrong_otp));
                } else {
                    bankTransfer(otp);
                }
            }
        });
    }

    /** The consent screen's SMS: the code found in it fills the pin view and is sent at once. */
    public static void onSmsConsentResult(BankTransferActivity activity, ActivityResult result) {
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String message = result.getData().getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            // A missing SMS body gives a null code, which empties the pin view and sends nothing.
            String oneCode = message == null ? null : new CommonUtility().parseOneTimeCode(message);
            activity.otpDialog.getBinding().paytmOtpAlertDialog.firstPinView.setText(oneCode);
            if (oneCode != null) {
                // The code goes straight to bankTransfer, as if the user had pressed submit.
                activity.bankTransfer(activity.otpDialog.getBinding().paytmOtpAlertDialog.firstPinView.getText().toString());
            }
        }
    }

    private void bankTransfer(String otp) {
        if (isNetworkConnected(this)) {
            showLoader(this);
            // The scheme code comes from the cache written by onSchemeDataChanged, and the account
            // and IFSC come from selectedBank.
            viewModel.getBankTransfer(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), "BankTransfer", String.valueOf(AppPreferences.INSTANCE.getString("scheme_code", "")), otp, binding.amount.getText().toString(), selectedBank.getSBankAccountNo(), selectedBank.getSIFSCCode()).observe(this, new BankTransferCallback(this, 3));
            return;
        }
        showSnackBar(binding.getRoot(), getString(R.string.error_internet_connection));
    }

    /** The pin is cleared and the dialog closed whatever the outcome. */
    public static void onBankTransferResult(BankTransferActivity activity, DataModel.CommonResponseModel response) {
        activity.stopLoader();
        activity.otpDialog.getBinding().paytmOtpAlertDialog.firstPinView.setText("");
        activity.otpDialog.dismiss();
        if (response == null) {
            activity.showSnackBar(activity.binding.getRoot(), activity.getString(R.string.error_api));
        } else if (Objects.equals(response.getResponseCode(), "000")) {
            // The success message uses the closing alert, so OK leaves the screen.
            activity.showAlertDialog(response.getResponseMessage());
        } else {
            activity.showSnackBar(activity.binding.getRoot(), response.getResponseMessage());
        }
    }

    /** Cannot be cancelled; OK closes this screen. */
    private void showAlertDialog(String message) {
        // Because it cannot be cancelled, the back key cannot dismiss it; only OK, which finishes
        // the activity, can. It serves the no-account, expired-session and success cases.
        new AlertDialog.Builder(this).setMessage(message).setCancelable(false).setPositiveButton(R.string.ok, (dialogInterface, i) -> {
            dialogInterface.dismiss();
            finish();
        }).create().show();
    }

    /** An unverified user is sent home. */
    private void showAlertDialogForHome(String message) {
        MyDialog myDialog = new MyDialog(false);
        myDialog.setTitle(getString(R.string.app_name));
        myDialog.setTitleHint(message);
        myDialog.openAlertDialog(getSupportFragmentManager(), BankTransferActivity.class.getName(), () -> {
            myDialog.dismiss();
            Intent intent = new Intent(this, HomeActivity.class);
            // NEW_TASK with CLEAR_TASK empties the task, so back cannot return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        });
    }

    /** Clears the stored user and the task, and opens login. */
    private void showAlertDialogForLogout(String message) {
        MyDialog myDialog = new MyDialog(false);
        myDialog.setTitle(getString(R.string.app_name));
        myDialog.setTitleHint(message);
        myDialog.openAlertDialog(getSupportFragmentManager(), BankTransferActivity.class.getName(), () -> {
            myDialog.dismiss();
            // Every stored value, including the user code, device id and cached balances, is wiped
            // before login opens.
            AppPreferences.INSTANCE.clear();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
