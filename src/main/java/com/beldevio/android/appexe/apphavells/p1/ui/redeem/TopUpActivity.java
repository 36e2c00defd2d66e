/*
 * Lets a signed-in user send a mobile top-up from a scheme balance. The balance header is filled
 * by an observer of the scheme view model, which writes the scheme code and balances to
 * AppPreferences. Each resume refetches the scheme list and hands it to that view model. Submit
 * runs a fixed chain: isValid, then checkIMEI, then checkUserValidation, then getTopUp, each step
 * starting only after the previous server callback reports code "000". Every request shows the
 * shared loader first, and every callback stops it before branching; failures show a snackbar or a
 * dialog that leads to Home or Login.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityTopupBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter.OperatorAutoTextAdapter;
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
 * Each listener and LiveData observer is a lambda that forwards to a private static helper taking
 * the activity as its first argument, so all per-screen state is read through that reference.
 */
public final class TopUpActivity extends BaseActivity {

    private ActivityTopupBinding binding;
    /**
     * Starts empty so the dropdown can open before the operator request returns; it is replaced
     * only by a successful, non-empty response.
     */
    private ArrayList<DataModel.MobileOperatorModel> operatorList;
    /**
     * Holds the text the field showed when a dropdown item was picked; isValid compares it with
     * the current field text, so it is set only through onOperatorSelected.
     */
    private String operatorName = "";
    private RedeemViewModel viewModel;
    private SelectSchemeViewModel schemeViewModel;

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTopupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // One factory serves both view models, and both are scoped to this activity through the
        // same ViewModelProvider owner.
        ViewModelFactory factory = new ViewModelFactory(getApplication());
        viewModel = new ViewModelProvider(this, factory).get(RedeemViewModel.class);
        schemeViewModel = new ViewModelProvider(this, factory).get(SelectSchemeViewModel.class);
        View findViewById = findViewById(R.id.toolbar);
        setSupportActionBar((Toolbar) findViewById);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Top Up");
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        this.operatorList = new ArrayList<>();
        // The mobile number is prefilled from preferences; getTopUp and checkIMEI send the stored
        // value, not this field's text.
        binding.mobileNo.setText(AppPreferences.INSTANCE.getString("mobile_no", ""));
        String schemeName = String.valueOf(AppPreferences.INSTANCE.getString("scheme_name", ""));
        // Capitalize the first letter of the scheme name
        if (schemeName.length() > 0) {
            char firstChar = schemeName.charAt(0);
            String firstLetter;
            if (Character.isLowerCase(firstChar)) {
                firstLetter = CharsKt.titlecase(firstChar, Locale.ROOT);
            } else {
                firstLetter = String.valueOf(firstChar);
            }
            schemeName = new StringBuilder().append(firstLetter).append(schemeName.substring(1)).toString();
        }
        // The header label is the capitalised scheme name followed by a fixed string resource, for
        // example "gold" becomes "Gold " plus that text.
        binding.balanceHeader.schemeNameText.setText(schemeName + " " + getString(R.string.sampark_balance));
        SelectSchemeViewModel selectSchemeViewModel = schemeViewModel;
        // Registered before any request so the header updates whenever the scheme view model
        // emits, including data emitted before this screen sent anything.
        selectSchemeViewModel.getSchemeData().observe(this, selectSchemeData -> onSchemeDataChanged(this, selectSchemeData));
        // Only the operator list is fetched here; the scheme balance is fetched in onResume, which
        // also runs right after the first onCreate.
        getMobileOperatorList();
        // Tapping the field and tapping the button both rebuild the adapter and open the dropdown,
        // so either control shows the current operatorList.
        binding.operatorAutoText.setOnClickListener(view -> onOperatorFieldClick(this, view));
        binding.operatorButton.setOnClickListener(view -> onOperatorButtonClick(this, view));
        binding.operatorAutoText.setOnItemClickListener((adapterView, view, i, j) -> onOperatorSelected(this, adapterView, view, i, j));
        binding.amount.addTextChangedListener(new TextWatcher() {
            // Clears the field when a lone "0" is entered
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The check uses the whole field, so only a lone "0" is cleared; "10" typed digit
                // by digit passes, because the field holds "1" when the first change fires.
                if (binding.amount.getText().length() == 1) {
                    if (Objects.equals(binding.amount.getText().toString(), "0")) {
                        binding.amount.setText("");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        binding.btnSubmit.setOnClickListener(view -> onSubmitButtonClick(this, view));
    }

    private static void onOperatorFieldClick(TopUpActivity topUpActivity, View view) {
        topUpActivity.setOperatorAdapter();
    }

    private static void onOperatorButtonClick(TopUpActivity topUpActivity, View view) {
        topUpActivity.setOperatorAdapter();
    }

    /**
     * The name is read back from the field after selection rather than from the list item, so it
     * matches exactly what isValid later compares against the field text.
     */
    private static void onOperatorSelected(TopUpActivity topUpActivity, AdapterView adapterView, View view, int i, long j) {
        ActivityTopupBinding activityTopupBinding = topUpActivity.binding;
        topUpActivity.operatorName = activityTopupBinding.operatorAutoText.getText().toString();
    }

    /**
     * Validation runs before the network check, so a snackbar about bad input appears even when
     * offline; the IMEI check is reached only when both pass.
     */
    private static void onSubmitButtonClick(TopUpActivity topUpActivity, View view) {
        if (topUpActivity.isValid()) {
            if (topUpActivity.isNetworkConnected(topUpActivity)) {
                topUpActivity.checkIMEI();
                return;
            }
            ActivityTopupBinding activityTopupBinding = topUpActivity.binding;
            LinearLayout root = activityTopupBinding.getRoot();
            String string = topUpActivity.getString(R.string.error_internet_connection);
            topUpActivity.showSnackBar(root, string);
        }
    }

    /**
     * Only the toolbar's up arrow is handled here, and it just closes this screen; every other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * With no network the loader is never shown, so no stopLoader call is needed; otherwise the
     * loader stays up until onMobileOperatorListResult runs.
     */
    private void getMobileOperatorList() {
        if (isNetworkConnected(this)) {
            showLoader(this);
            RedeemViewModel redeemViewModel = viewModel;
            redeemViewModel.getMobileOperators().observe(this, model -> onMobileOperatorListResult(this, model));
            return;
        }
        LinearLayout root = binding.getRoot();
        String string = getString(R.string.error_internet_connection);
        showSnackBar(root, string);
    }

    /**
     * The loader is stopped first so that every branch, including a null response, leaves the
     * screen usable.
     */
    private static void onMobileOperatorListResult(TopUpActivity topUpActivity, DataModel.MobileOperatorResponseModel mobileOperatorResponseModel) {
        topUpActivity.stopLoader();
        if (mobileOperatorResponseModel != null) {
            // Response code "000" is treated as success; any other code shows the server's own
            // message.
            if (Objects.equals(mobileOperatorResponseModel.getResponseCode(), "000")) {
                // A successful but empty list keeps the previous operatorList and shows nothing to
                // the user.
                if (mobileOperatorResponseModel.getResponseData().size() > 0) {
                    topUpActivity.operatorList = mobileOperatorResponseModel.getResponseData();
                }
            } else {
                ActivityTopupBinding activityTopupBinding = topUpActivity.binding;
                LinearLayout root = activityTopupBinding.getRoot();
                topUpActivity.showSnackBar(root, mobileOperatorResponseModel.getResponseMessage());
            }
        } else {
            ActivityTopupBinding activityTopupBinding2 = topUpActivity.binding;
            LinearLayout root2 = activityTopupBinding2.getRoot();
            String string = topUpActivity.getString(R.string.error_api);
            topUpActivity.showSnackBar(root2, string);
        }
    }

    /**
     * Runs on every resume, so the balance header and cached preferences are refreshed whenever
     * the user returns to this screen.
     */
    private void getSchemesBalance() {
        if (isNetworkConnected(this)) {
            showLoader(this);
            SelectSchemeViewModel selectSchemeViewModel = schemeViewModel;
            // The request is keyed by the stored user code; a missing value is sent as an empty
            // string.
            selectSchemeViewModel.getSchemesList(String.valueOf(AppPreferences.INSTANCE.getString("user_code", ""))).observe(this, model -> onSchemesBalanceResult(this, model));
            return;
        }
        LinearLayout root = binding.getRoot();
        String string = getString(R.string.error_internet_connection);
        showSnackBar(root, string);
    }

    private static void onSchemesBalanceResult(TopUpActivity topUpActivity, DataModel.SchemeResponseModel schemeResponseModel) {
        topUpActivity.stopLoader();
        if (schemeResponseModel != null) {
            if (Objects.equals(schemeResponseModel.getResponseCode(), "000")) {
                // On success the list is handed to the scheme view model together with the stored
                // scheme name; this method never updates the header itself, as onSchemeDataChanged
                // does that.
                if (schemeResponseModel.getResponseData().size() > 0) {
                    SelectSchemeViewModel selectSchemeViewModel = topUpActivity.schemeViewModel;
                    selectSchemeViewModel.insertSchemeList(schemeResponseModel.getResponseData(), String.valueOf(AppPreferences.INSTANCE.getString("scheme_name", "")));
                    return;
                }
                // A successful but empty scheme list ends silently, with no snackbar.
                return;
            }
            ActivityTopupBinding activityTopupBinding = topUpActivity.binding;
            LinearLayout root = activityTopupBinding.getRoot();
            topUpActivity.showSnackBar(root, schemeResponseModel.getResponseMessage());
            return;
        }
        ActivityTopupBinding activityTopupBinding2 = topUpActivity.binding;
        LinearLayout root2 = activityTopupBinding2.getRoot();
        String string = topUpActivity.getString(R.string.error_api);
        topUpActivity.showSnackBar(root2, string);
    }

    /**
     * No network check happens here, because the only caller, the submit handler, has already
     * checked.
     */
    private void checkIMEI() {
        showLoader(this);
        RedeemViewModel redeemViewModel = viewModel;
        // Sends the stored mobile number, IMEI and auth token with the fixed action "CheckIMEI"
        // and an empty third argument; the result goes to onImeiCheckResult.
        redeemViewModel.getAppCredential(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), "CheckIMEI", "", String.valueOf(AppPreferences.INSTANCE.getString("imei", "")), String.valueOf(AppPreferences.INSTANCE.getString("auth_token", ""))).observe(this, model -> onImeiCheckResult(this, model));
    }

    /**
     * Only a "000" response moves on to checkUserValidation; a server error or a null result stops
     * the submit chain here.
     */
    private static void onImeiCheckResult(TopUpActivity topUpActivity, DataModel.AppCredentialResponseModel appCredentialResponseModel) {
        topUpActivity.stopLoader();
        if (appCredentialResponseModel != null) {
            if (Objects.equals(appCredentialResponseModel.getResponseCode(), "000")) {
                topUpActivity.checkUserValidation(appCredentialResponseModel.getResponseData());
                return;
            }
            ActivityTopupBinding activityTopupBinding = topUpActivity.binding;
            LinearLayout root = activityTopupBinding.getRoot();
            topUpActivity.showSnackBar(root, appCredentialResponseModel.getResponseMessage());
            return;
        }
        ActivityTopupBinding activityTopupBinding2 = topUpActivity.binding;
        LinearLayout root2 = activityTopupBinding2.getRoot();
        String string = topUpActivity.getString(R.string.error_api);
        topUpActivity.showSnackBar(root2, string);
    }

    /**
     * Decides whether the top-up may go ahead. The user type, the device IMEI and, for some types,
     * the status and verify flag are checked in that order, and only one outcome happens per call.
     */
    private void checkUserValidation(DataModel.AppCredentialResponseModel.ResponseData responseData) {
        // An empty user type means the account was not found, and the user is sent to the logout
        // dialog.
        if (Objects.equals(responseData.getUsertype(), "")) {
            String string = getString(R.string.user_not_found);
            showAlertDialogForLogout(string);
        } else if (!(responseData.getImei().length() > 0) || Objects.equals(responseData.getImei(), AppPreferences.INSTANCE.getString("imei", ""))) {
            String usertype = responseData.getUsertype();
            if (usertype != null) {
                // The three codes grouped below are the only ones that can reach getTopUp. Each
                // other listed code shows its own logout message, and a null user type ends the
                // method silently.
                switch (usertype) {
                    case "UTC0001": {
                        String string2 = getString(R.string.you_re_registered_dealer);
                        showAlertDialogForLogout(string2);
                        return;
                    }
                    case "UTC0002":
                    case "UTC0074":
                    case "UTC0080": {
                        // An active user whose verify flag is not "Y" is sent to the Home dialog
                        // rather than logged out; an inactive user is logged out.
                        if (Objects.equals(responseData.getUserStatus(), "ACTIVE")) {
                            if (Objects.equals(responseData.isVerify(), "Y")) {
                                getTopUp();
                                return;
                            }
                            String string3 = getString(R.string.not_verified_ret);
                            showAlertDialogForHome(string3);
                            return;
                        }
                        String string4 = getString(R.string.your_current_status_inactive);
                        showAlertDialogForLogout(string4);
                        return;
                    }
                    case "UTC0003": {
                        String string5 = getString(R.string.you_are_regisered_electrician);
                        showAlertDialogForLogout(string5);
                        return;
                    }
                    case "UTC0070": {
                        String string6 = getString(R.string.you_are_already_registered_as_office);
                        showAlertDialogForLogout(string6);
                        return;
                    }
                    case "UTC0072": {
                        String string7 = getString(R.string.you_are_already_registered_as_warehouse);
                        showAlertDialogForLogout(string7);
                        return;
                    }
                    case "UTC0073": {
                        String string8 = getString(R.string.you_are_already_registered_as_headoffice);
                        showAlertDialogForLogout(string8);
                        return;
                    }
                    // Unlisted user types end with no dialog and no request; the loader was
                    // already stopped by the caller.
                    default:
                        return;
                }
            }
        } else {
            String string9 = getString(R.string.mobile_number_already_register_other_device);
            showAlertDialogForLogout(string9);
        }
    }

    /**
     * Network is checked again here, since the connection may have dropped during the IMEI round
     * trip.
     */
    private void getTopUp() {
        if (isNetworkConnected(this)) {
            showLoader(this);
            RedeemViewModel redeemViewModel = viewModel;
            // Sends the fixed pair "Recharge" and "Mobile Topup", the validated operatorName, the
            // cached scheme code and the raw amount text, for example "250". The amount is passed
            // as a string, not the parsed double.
            redeemViewModel.getTopUp(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), "Recharge", "Mobile Topup", this.operatorName, String.valueOf(AppPreferences.INSTANCE.getString("scheme_code", "")), binding.amount.getText().toString()).observe(this, model -> onTopUpResult(this, model));
            return;
        }
        LinearLayout root = binding.getRoot();
        String string = getString(R.string.error_internet_connection);
        showSnackBar(root, string);
    }

    /**
     * Success shows the server message in a dialog that cannot be cancelled; its OK button closes
     * this screen. A failure stays on screen with a snackbar, so the user can correct input and
     * resubmit.
     */
    private static void onTopUpResult(TopUpActivity topUpActivity, DataModel.CommonResponseModel commonResponseModel) {
        topUpActivity.stopLoader();
        if (commonResponseModel != null) {
            if (Objects.equals(commonResponseModel.getResponseCode(), "000")) {
                topUpActivity.showAlertDialog(commonResponseModel.getResponseMessage());
                return;
            }
            ActivityTopupBinding activityTopupBinding = topUpActivity.binding;
            LinearLayout root = activityTopupBinding.getRoot();
            topUpActivity.showSnackBar(root, commonResponseModel.getResponseMessage());
            return;
        }
        ActivityTopupBinding activityTopupBinding2 = topUpActivity.binding;
        LinearLayout root2 = activityTopupBinding2.getRoot();
        String string = topUpActivity.getString(R.string.error_api);
        topUpActivity.showSnackBar(root2, string);
    }

    /**
     * Null emissions are ignored, so the header keeps its previous values. Each non-null emission
     * overwrites the cached scheme code and both balances that isValid and getTopUp read later.
     */
    private static void onSchemeDataChanged(TopUpActivity topUpActivity, SelectSchemeData selectSchemeData) {
        if (selectSchemeData != null) {
            AppPreferences instance = AppPreferences.INSTANCE;
            instance.putString("scheme_code", selectSchemeData.getSchemeCode());
            instance.putDouble("scheme_balance", selectSchemeData.getSchemeBalance());
            instance.putDouble("total_balance", selectSchemeData.getTotalBalance());
            // The sync time is stored as formatted text, in a pattern such as 05-03-2024 14:07:09,
            // and not as a timestamp.
            String currentDate = new CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss");
            instance.putString("sync_date_time", currentDate);
            ActivityTopupBinding activityTopupBinding = topUpActivity.binding;
            // setScale(2, 2) uses rounding mode 2, which is ceiling, so 12.341 shows as "12.35"
            // and 12.3 shows as "12.30".
            activityTopupBinding.balanceHeader.schemeBalance.setText(BigDecimal.valueOf(selectSchemeData.getSchemeBalance()).setScale(2, 2).toString());
            ActivityTopupBinding activityTopupBinding2 = topUpActivity.binding;
            activityTopupBinding2.balanceHeader.totalBalance.setText(BigDecimal.valueOf(selectSchemeData.getTotalBalance()).setScale(2, 2).toString());
        }
    }

    /**
     * Checks in order, stopping at the first failure: operator chosen, amount not blank and
     * numeric, amount within the cached scheme balance, amount within 10 to 1000. Each failure
     * shows its own snackbar.
     */
    private boolean isValid() {
        // A stored name that no longer matches the field, for example after the user edits the
        // text by hand, counts as no selection.
        if (operatorName.length() == 0 || !Objects.equals(operatorName, binding.operatorAutoText.getText().toString())) {
            LinearLayout root = binding.getRoot();
            String string = getString(R.string.please_select_operator);
            showSnackBar(root, string);
            return false;
        }
        if (binding.amount.getText().toString().length() == 0) {
            LinearLayout root2 = binding.getRoot();
            String string2 = getString(R.string.can_not_be_blank);
            showSnackBar(root2, string2);
            return false;
        } else if (!isNumeric(binding.amount.getText().toString())) {
            showSnackBar(binding.getRoot(), getString(R.string.enter_amount_between_10_1k));
            return false;
        } else if (AppPreferences.INSTANCE.getDouble("scheme_balance", 0.0) < Double.parseDouble(binding.amount.getText().toString())) {
            LinearLayout root3 = binding.getRoot();
            String string3 = getString(R.string.amount_should_less_scheme_balance);
            showSnackBar(root3, string3);
            return false;
        } else {
            // The amount must lie between 10 and 1000
            if (Double.parseDouble(binding.amount.getText().toString()) < 10.0d
                    || Double.parseDouble(binding.amount.getText().toString()) > 1000.0d) {
                LinearLayout root4 = binding.getRoot();
                String string4 = getString(R.string.enter_amount_between_10_1k);
                showSnackBar(root4, string4);
                return false;
            }
            return true;
        }
    }

    /**
     * Relies on Double.parseDouble, so decimal input such as "99.5" counts as numeric and is then
     * range-checked as 99.5.
     */
    private static boolean isNumeric(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * A new adapter is built on every tap from the current operatorList, so operators loaded after
     * an earlier tap appear the next time the field is tapped.
     */
    private void setOperatorAdapter() {
        TopUpActivity topUpActivity = this;
        ArrayList<DataModel.MobileOperatorModel> arrayList = operatorList;
        OperatorAutoTextAdapter operatorAutoTextAdapter = new OperatorAutoTextAdapter(topUpActivity, R.layout.layout_division_auto_text_view, arrayList);
        binding.operatorAutoText.setAdapter(operatorAutoTextAdapter);
        binding.operatorAutoText.showDropDown();
    }

    /**
     * Used only for a successful top-up; setCancelable(false) makes the OK button the only way
     * out, and that button finishes the activity.
     */
    private void showAlertDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str).setCancelable(false).setPositiveButton(R.string.ok, (dialogInterface, i) -> onAlertOkClick(this, dialogInterface, i));
        builder.create().show();
    }

    private static void onAlertOkClick(TopUpActivity topUpActivity, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        topUpActivity.finish();
    }

    /**
     * The positive button opens Home in a new, cleared task, which also removes this screen
     * without an explicit finish.
     */
    private void showAlertDialogForHome(String str) {
        MyDialog myDialog = new MyDialog(false);
        String string = getString(R.string.app_name);
        myDialog.setTitle(string);
        myDialog.setTitleHint(str);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        myDialog.openAlertDialog(supportFragmentManager, PayTmActivity.class.getName(), new MyDialog.AlertDialogCallback() {
            @Override
            public void onSubmitClick() {
                myDialog.dismiss();
                Intent intent = new Intent(TopUpActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                TopUpActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Used for every blocking account or device outcome; the positive button opens Login in a
     * cleared task and also finishes this activity.
     */
    private void showAlertDialogForLogout(String str) {
        MyDialog myDialog = new MyDialog(false);
        String string = getString(R.string.app_name);
        myDialog.setTitle(string);
        myDialog.setTitleHint(str);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        myDialog.openAlertDialog(supportFragmentManager, PayTmActivity.class.getName(), new MyDialog.AlertDialogCallback() {
            @Override
            public void onSubmitClick() {
                myDialog.dismiss();
                Intent intent = new Intent(TopUpActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                TopUpActivity.this.startActivity(intent);
                TopUpActivity.this.finish();
            }
        });
    }

    /**
     * The balance fetch is tied to resume rather than create, so the header reflects spending done
     * elsewhere before the user submits again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSchemesBalance();
    }
}
