/*
 * Shows the voucher cart for the current scheme and sends the whole cart for redemption after a
 * chain of checks. On creation it binds the layout, gets the two view models, asks for the stored
 * voucher list and point total, and observes the LiveData they expose. Each resume fetches scheme
 * balances from the server, and the scheme data that comes back is written to AppPreferences and
 * into the balance header. The Redeem Now button runs isValid, then a network check, then
 * checkIMEI, whose reply goes through checkUserValidation and, for an accepted user, into
 * redeemVouchers. A successful redemption clears the voucher table and closes the screen, while
 * each failure shows a snack bar or a dialog that leads home, to login, or out of the screen.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityVouchersCartBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.ProductCartActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter.VoucherCartAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.viewmodel.VoucherViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.CharsKt;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class VoucherCartActivity extends BaseActivity {
    /**
     * View binding inflated in onCreate; every handler reads its views through it, so no handler
     * may run before onCreate assigns it.
     */
    private ActivityVouchersCartBinding binding;
    /**
     * Built only when a non-empty voucher list arrives, so it stays null while the cart is empty.
     */
    private VoucherCartAdapter cartAdapter;
    private SelectSchemeViewModel schemeViewModel;
    private VoucherViewModel viewModel;
    /**
     * Starts empty in onCreate and is replaced by the observed list only when that list has at
     * least one item; redeemVouchers turns each entry into one request.
     */
    private ArrayList<DataModel.VoucherModel> voucherList;

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be inflated and set before any line below reads binding.
        ActivityVouchersCartBinding inflate = ActivityVouchersCartBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        Application application = getApplication();
        // Both view models come from one factory built on the Application, and the providers are
        // scoped to this activity.
        ViewModelFactory viewModelFactory = new ViewModelFactory(application);
        this.viewModel = (VoucherViewModel) new ViewModelProvider(this, viewModelFactory).get(VoucherViewModel.class);
        this.schemeViewModel = (SelectSchemeViewModel) new ViewModelProvider(this, viewModelFactory).get(SelectSchemeViewModel.class);
        // The layout's toolbar becomes the action bar so the title and up arrow set below appear
        // on it; the up arrow is handled in onOptionsItemSelected.
        View findViewById = findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) findViewById;
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Cart");
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        this.voucherList = new ArrayList<>();
        // The fetch starts here and its result is delivered through getVoucherList, which is
        // observed further down.
        this.viewModel.fetchVoucherList();
        TextView textView = this.binding.balanceHeader.schemeNameText;
        String obj = String.valueOf(AppPreferences.INSTANCE.getString("scheme_name", ""));
        // Capitalise the first letter of the scheme name
        if (obj.length() > 0) {
            // Example: a stored name "gold" starts with a lower-case 'g', which is title-cased
            // with Locale.ROOT to "G" and joined to "old", giving "Gold". An empty name skips this
            // block, and the header then shows a leading space before the balance label.
            char charAt = obj.charAt(0);
            StringBuilder sb = new StringBuilder();
            String first;
            if (Character.isLowerCase(charAt)) {
                Locale locale = Locale.ROOT;
                first = CharsKt.titlecase(charAt, locale);
            } else {
                first = String.valueOf(charAt);
            }
            String substring = obj.substring(1);
            sb.append(first).append(substring);
            obj = sb.toString();
        }
        textView.setText(obj + " " + getString(R.string.sampark_balance));
        // Each scheme data update is saved to preferences and shown in the header by
        // onSchemeDataChanged.
        this.schemeViewModel.getSchemeData().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj2) {
                VoucherCartActivity.onSchemeDataChanged(VoucherCartActivity.this, (SelectSchemeData) obj2);
            }
        });
        // The loader started here is stopped by onVoucherListChanged when the list arrives.
        showLoader(this);
        this.viewModel.getVoucherList().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj2) {
                VoucherCartActivity.onVoucherListChanged(VoucherCartActivity.this, (ArrayList) obj2);
            }
        });
        // A count of exactly zero reopens the empty-cart dialog, whose OK button closes the
        // screen.
        this.viewModel.getVoucherCount().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj2) {
                VoucherCartActivity.onVoucherCountChanged(VoucherCartActivity.this, (Integer) obj2);
            }
        });
        // The point total is written into totalPoints, and isValid later parses that text, so this
        // must arrive before redemption is tried.
        this.viewModel.fetchTotalVoucherPoints();
        this.viewModel.getTotalVoucherPoints().observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj2) {
                VoucherCartActivity.onTotalPointsChanged(VoucherCartActivity.this, (Long) obj2);
            }
        });
        // The button goes through onRedeemNowClick, which checks amounts before any network call.
        this.binding.redeemNowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VoucherCartActivity.onRedeemNowClick(VoucherCartActivity.this, view);
            }
        });
    }

    /**
     * Runs on each resume. Offline it only shows a snack bar with no loader; online it shows the
     * loader and requests the schemes for the stored user code, with the reply handled by
     * onSchemesBalanceResponse. Each call registers a new observer on the LiveData returned by
     * getSchemesList.
     */
    private final void getSchemesBalance() {
        if (isNetworkConnected(this)) {
            showLoader(this);
            this.schemeViewModel.getSchemesList(String.valueOf(AppPreferences.INSTANCE.getString("user_code", ""))).observe(this, new Observer() {
                @Override
                public final void onChanged(Object obj) {
                    VoucherCartActivity.onSchemesBalanceResponse(VoucherCartActivity.this, (DataModel.SchemeResponseModel) obj);
                }
            });
            return;
        }
        LinearLayout root = this.binding.getRoot();
        String string = getString(R.string.error_internet_connection);
        showSnackBar(root, string);
    }

    /**
     * Sends the stored mobile number, the action "CheckIMEI", an empty third argument, the stored
     * IMEI and the stored auth token. It does no network check itself, because its only caller,
     * onRedeemNowClick, has already done one.
     */
    private final void checkIMEI() {
        showLoader(this);
        this.viewModel.getAppCredential(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), "CheckIMEI", "", String.valueOf(AppPreferences.INSTANCE.getString("imei", "")), String.valueOf(AppPreferences.INSTANCE.getString("auth_token", ""))).observe(this, new Observer() {
            @Override
            public final void onChanged(Object obj) {
                VoucherCartActivity.onCheckImeiResponse(VoucherCartActivity.this, (DataModel.AppCredentialResponseModel) obj);
            }
        });
    }

    /**
     * A null update is ignored. Otherwise the scheme code, both balances and the sync time are
     * saved first; isValid reads scheme_balance and redeemVouchers reads scheme_code from these
     * values. Both balances are shown with two decimal places, so 1234.5 appears as "1234.50".
     */
    private static void onSchemeDataChanged(VoucherCartActivity voucherCartActivity, SelectSchemeData selectSchemeData) {
        if (selectSchemeData != null) {
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            appPreferences.putString("scheme_code", selectSchemeData.getSchemeCode());
            appPreferences.putDouble("scheme_balance", selectSchemeData.getSchemeBalance());
            appPreferences.putDouble("total_balance", selectSchemeData.getTotalBalance());
            // The sync time is stored as day-month-year with a 24-hour clock, for example
            // "05-03-2024 14:07:09".
            String currentDate = new CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss");
            appPreferences.putString("sync_date_time", currentDate);
            voucherCartActivity.binding.balanceHeader.schemeBalance.setText(BigDecimal.valueOf(selectSchemeData.getSchemeBalance()).setScale(2, 2).toString());
            voucherCartActivity.binding.balanceHeader.totalBalance.setText(BigDecimal.valueOf(selectSchemeData.getTotalBalance()).setScale(2, 2).toString());
        }
    }

    /**
     * Always stops the loader first. A non-empty list becomes the cart and gets an adapter that
     * also holds the view model; an empty list shows the empty-cart dialog, which finishes the
     * activity on OK.
     */
    private static void onVoucherListChanged(VoucherCartActivity voucherCartActivity, ArrayList arrayList) {
        voucherCartActivity.stopLoader();
        if (arrayList.size() > 0) {
            voucherCartActivity.voucherList = arrayList;
            voucherCartActivity.cartAdapter = new VoucherCartAdapter(voucherCartActivity, arrayList, voucherCartActivity.viewModel);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(voucherCartActivity);
            voucherCartActivity.binding.recyclerView.setLayoutManager(linearLayoutManager);
            voucherCartActivity.binding.recyclerView.setHasFixedSize(true);
            voucherCartActivity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            voucherCartActivity.binding.recyclerView.setAdapter(voucherCartActivity.cartAdapter);
        } else {
            String string = voucherCartActivity.getString(R.string.empty_voucher_cart_msg);
            voucherCartActivity.showAlertDialog(string);
        }
    }

    /**
     * Stops the loader, then takes one of three paths: code "000" saves the scheme list, any other
     * code shows the server message, and a null reply shows the generic API error.
     */
    private static void onSchemesBalanceResponse(VoucherCartActivity voucherCartActivity, DataModel.SchemeResponseModel schemeResponseModel) {
        voucherCartActivity.stopLoader();
        if (schemeResponseModel != null) {
            if (Objects.equals(schemeResponseModel.getResponseCode(), "000")) {
                // A success reply with an empty list changes nothing on screen.
                if (schemeResponseModel.getResponseData().size() > 0) {
                    // The list is saved together with the stored scheme name.
                    voucherCartActivity.schemeViewModel.insertSchemeList(schemeResponseModel.getResponseData(), String.valueOf(AppPreferences.INSTANCE.getString("scheme_name", "")));
                }
            } else {
                LinearLayout root = voucherCartActivity.binding.getRoot();
                voucherCartActivity.showSnackBar(root, schemeResponseModel.getResponseMessage());
            }
        } else {
            LinearLayout root2 = voucherCartActivity.binding.getRoot();
            String string = voucherCartActivity.getString(R.string.error_api);
            voucherCartActivity.showSnackBar(root2, string);
        }
    }

    /**
     * Stops the loader, then passes the response data on to checkUserValidation only when the code
     * is "000". Any other code shows the server message, and a null reply shows the generic API
     * error; in both cases the redemption stops there.
     */
    private static void onCheckImeiResponse(VoucherCartActivity voucherCartActivity, DataModel.AppCredentialResponseModel appCredentialResponseModel) {
        voucherCartActivity.stopLoader();
        if (appCredentialResponseModel != null) {
            if (Objects.equals(appCredentialResponseModel.getResponseCode(), "000")) {
                voucherCartActivity.checkUserValidation(appCredentialResponseModel.getResponseData());
                return;
            }
            LinearLayout root = voucherCartActivity.binding.getRoot();
            voucherCartActivity.showSnackBar(root, appCredentialResponseModel.getResponseMessage());
            return;
        }
        LinearLayout root2 = voucherCartActivity.binding.getRoot();
        String string = voucherCartActivity.getString(R.string.error_api);
        voucherCartActivity.showSnackBar(root2, string);
    }

    /**
     * Checks run in a fixed order: an empty user type ends in the logout dialog, then an IMEI
     * mismatch ends in the logout dialog, and only after both does the user type choose the
     * outcome. Only UTC0002, UTC0074 and UTC0080 can lead to redeemVouchers, and only when the
     * status is "ACTIVE" and the verify flag is "Y".
     */
    private final void checkUserValidation(DataModel.AppCredentialResponseModel.ResponseData responseData) {
        if (Objects.equals(responseData.getUsertype(), "")) {
            String string = getString(R.string.user_not_found);
            showAlertDialogForLogout(string);
        } else if (responseData.getImei().length() > 0
                && !Objects.equals(responseData.getImei(), AppPreferences.INSTANCE.getString("imei", ""))) {
            String string2 = getString(R.string.mobile_number_already_register_other_device);
            showAlertDialogForLogout(string2);
        } else {
            String str = responseData.getUsertype();
            if (str != null) {
                // The other listed type codes each show their own message in the logout dialog.
                switch (str) {
                    case "UTC0001": {
                        String string10 = getString(R.string.you_re_registered_dealer);
                        showAlertDialogForLogout(string10);
                        break;
                    }
                    case "UTC0002": {
                        // For this type, an active but unverified user gets the home dialog, and a
                        // user who is not active gets the logout dialog.
                        if (Objects.equals(responseData.getUserStatus(), "ACTIVE")) {
                            if (Objects.equals(responseData.isVerify(), "Y")) {
                                redeemVouchers();
                                break;
                            }
                            String string12 = getString(R.string.not_verified_ret);
                            showAlertDialogForHome(string12);
                            break;
                        }
                        String string11 = getString(R.string.your_current_status_inactive);
                        showAlertDialogForLogout(string11);
                        break;
                    }
                    case "UTC0003": {
                        String string13 = getString(R.string.you_are_regisered_electrician);
                        showAlertDialogForLogout(string13);
                        break;
                    }
                    case "UTC0070": {
                        String string9 = getString(R.string.you_are_already_registered_as_office);
                        showAlertDialogForLogout(string9);
                        break;
                    }
                    case "UTC0072": {
                        String string3 = getString(R.string.you_are_already_registered_as_warehouse);
                        showAlertDialogForLogout(string3);
                        break;
                    }
                    case "UTC0073": {
                        String string4 = getString(R.string.you_are_already_registered_as_headoffice);
                        showAlertDialogForLogout(string4);
                        break;
                    }
                    case "UTC0074": {
                        // Same rules as UTC0002: active and verified redeems, unverified goes
                        // home, inactive logs out.
                        if (Objects.equals(responseData.getUserStatus(), "ACTIVE")) {
                            if (Objects.equals(responseData.isVerify(), "Y")) {
                                redeemVouchers();
                                break;
                            }
                            String string6 = getString(R.string.not_verified_ret);
                            showAlertDialogForHome(string6);
                            break;
                        }
                        String string5 = getString(R.string.your_current_status_inactive);
                        showAlertDialogForLogout(string5);
                        break;
                    }
                    case "UTC0080": {
                        // Same rules as UTC0002: active and verified redeems, unverified goes
                        // home, inactive logs out.
                        if (Objects.equals(responseData.getUserStatus(), "ACTIVE")) {
                            if (Objects.equals(responseData.isVerify(), "Y")) {
                                redeemVouchers();
                                break;
                            }
                            String string8 = getString(R.string.not_verified_ret);
                            showAlertDialogForHome(string8);
                            break;
                        }
                        String string7 = getString(R.string.your_current_status_inactive);
                        showAlertDialogForLogout(string7);
                        break;
                    }
                    // An unlisted type code, like a null type, shows nothing; the loader is
                    // already stopped, so the cart simply stays open.
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Compares the total shown in totalPoints with the saved scheme balance, which reads as 0.0 if
     * no scheme data has been saved yet. Examples: balance 500 and total 600 fail the first check;
     * balance 500 and total 5 fail the range check; balance 500 and total 250 pass. Both range
     * limits are inclusive, so totals of 10 and 10000 pass.
     */
    private final boolean isValid() {
        if (AppPreferences.INSTANCE.getDouble("scheme_balance", 0.0d) < Double.parseDouble(this.binding.totalPoints.getText().toString())) {
            LinearLayout root = this.binding.getRoot();
            String string = getString(R.string.voucher_amount_should_less_scheme_balance);
            showSnackBar(root, string);
            return false;
        } else if (Double.parseDouble(this.binding.totalPoints.getText().toString()) < 10.0d || Double.parseDouble(this.binding.totalPoints.getText().toString()) > 10000.0d) {
            LinearLayout root2 = this.binding.getRoot();
            String string2 = getString(R.string.voucher_amount_between_10_10k);
            showSnackBar(root2, string2);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Forwards to the same handler the Redeem Now button uses.
     */
    public static void onRedeemClick(VoucherCartActivity voucherCartActivity, View view) {
        onRedeemNowClick(voucherCartActivity, view);
    }

    /**
     * Order: amount validation, then connectivity, then the IMEI check. A failed validation has
     * already shown its own snack bar, so nothing more is shown here.
     */
    private static void onRedeemNowClick(VoucherCartActivity voucherCartActivity, View view) {
        if (voucherCartActivity.isValid()) {
            if (voucherCartActivity.isNetworkConnected(voucherCartActivity)) {
                voucherCartActivity.checkIMEI();
                return;
            }
            LinearLayout root = voucherCartActivity.binding.getRoot();
            String string = voucherCartActivity.getString(R.string.error_internet_connection);
            voucherCartActivity.showSnackBar(root, string);
        }
    }

    /**
     * Needs the network. It maps every cart entry to a VoucherRequest holding the product code,
     * product name, stored scheme code, and the quantity and points as strings. The list is then
     * sent with the stored mobile number, the action "Details" and the scheme code, and the reply
     * goes to onRedeemVouchersResponse.
     */
    private final void redeemVouchers() {
        if (isNetworkConnected(this)) {
            showLoader(this);
            ArrayList<DataModel.VoucherRequest> arrayList = new ArrayList<>();
            ArrayList<DataModel.VoucherModel> arrayList2 = this.voucherList;
            for (DataModel.VoucherModel voucherModel : arrayList2) {
                arrayList.add(new DataModel.VoucherRequest(voucherModel.getRedProductCode(), voucherModel.getRedProductName(), String.valueOf(AppPreferences.INSTANCE.getString("scheme_code", "")), String.valueOf(voucherModel.getQty()), String.valueOf(voucherModel.getPoints())));
            }
            this.viewModel.getRedeemVouchers(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), "Details", String.valueOf(AppPreferences.INSTANCE.getString("scheme_code", "")), arrayList).observe(this, new Observer() {
                @Override
                public final void onChanged(Object obj) {
                    VoucherCartActivity.onRedeemVouchersResponse(VoucherCartActivity.this, (DataModel.CommonResponseModel) obj);
                }
            });
            return;
        }
        LinearLayout root = this.binding.getRoot();
        String string = getString(R.string.error_internet_connection);
        showSnackBar(root, string);
    }

    /**
     * Stops the loader. On code "000" it clears the voucher table before showing the server
     * message, and that message's OK button closes the screen. Any other code shows the server
     * message and leaves the cart as it is, and a null reply shows the generic API error.
     */
    private static void onRedeemVouchersResponse(VoucherCartActivity voucherCartActivity, DataModel.CommonResponseModel commonResponseModel) {
        voucherCartActivity.stopLoader();
        if (commonResponseModel != null) {
            if (Objects.equals(commonResponseModel.getResponseCode(), "000")) {
                voucherCartActivity.viewModel.clearVoucherTable();
                voucherCartActivity.showAlert(commonResponseModel.getResponseMessage());
                return;
            }
            LinearLayout root = voucherCartActivity.binding.getRoot();
            voucherCartActivity.showSnackBar(root, commonResponseModel.getResponseMessage());
            return;
        }
        LinearLayout root2 = voucherCartActivity.binding.getRoot();
        String string = voucherCartActivity.getString(R.string.error_api);
        voucherCartActivity.showSnackBar(root2, string);
    }

    /**
     * The dialog cannot be cancelled, so the user can only leave it through OK, which dismisses it
     * and finishes the activity.
     */
    private final void showAlert(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str).setCancelable(false).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                VoucherCartActivity.onAlertOkClick(VoucherCartActivity.this, dialogInterface, i);
            }
        });
        builder.create().show();
    }

    private static void onAlertOkClick(VoucherCartActivity voucherCartActivity, DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        voucherCartActivity.finish();
    }

    /**
     * Only a non-null count of exactly zero triggers the dialog; a null count or any positive
     * count does nothing.
     */
    private static void onVoucherCountChanged(VoucherCartActivity voucherCartActivity, Integer num) {
        if (num != null && num.intValue() == 0) {
            String string = voucherCartActivity.getString(R.string.empty_voucher_cart_msg);
            voucherCartActivity.showAlertDialog(string);
        }
    }

    /**
     * Writes the total as plain digits, because isValid parses this text back with
     * Double.parseDouble.
     */
    private static void onTotalPointsChanged(VoucherCartActivity voucherCartActivity, Long l) {
        voucherCartActivity.binding.totalPoints.setText(String.valueOf(l));
    }

    /**
     * Shows the message under the empty-cart title; OK dismisses the dialog and finishes the
     * activity, returning to the previous screen.
     */
    private final void showAlertDialog(String str) {
        final MyDialog myDialog = new MyDialog(false);
        String string = getString(R.string.empty_cart);
        myDialog.setTitle(string);
        myDialog.setTitleHint(str);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        myDialog.openAlertDialog(supportFragmentManager, ProductCartActivity.class.getName(), new MyDialog.AlertDialogCallback() {
            @Override
            public void onSubmitClick() {
                myDialog.dismiss();
                VoucherCartActivity.this.finish();
            }
        });
    }

    /**
     * OK dismisses the dialog and starts HomeActivity with the given flags; this method does not
     * call finish itself.
     */
    private final void showAlertDialogForHome(String str) {
        final MyDialog myDialog = new MyDialog(false);
        String string = getString(R.string.app_name);
        myDialog.setTitle(string);
        myDialog.setTitleHint(str);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        myDialog.openAlertDialog(supportFragmentManager, VoucherCartActivity.class.getName(), new MyDialog.AlertDialogCallback() {
            @Override
            public void onSubmitClick() {
                myDialog.dismiss();
                Intent intent = new Intent(VoucherCartActivity.this, HomeActivity.class);
                intent.setFlags(268468224);
                VoucherCartActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * OK dismisses the dialog, clears every saved preference, including the session values read in
     * this class, then opens LoginActivity and finishes this screen.
     */
    private final void showAlertDialogForLogout(String str) {
        final MyDialog myDialog = new MyDialog(false);
        String string = getString(R.string.app_name);
        myDialog.setTitle(string);
        myDialog.setTitleHint(str);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        myDialog.openAlertDialog(supportFragmentManager, VoucherCartActivity.class.getName(), new MyDialog.AlertDialogCallback() {
            @Override
            public void onSubmitClick() {
                myDialog.dismiss();
                AppPreferences.INSTANCE.clear();
                Intent intent = new Intent(VoucherCartActivity.this, LoginActivity.class);
                intent.setFlags(268468224);
                VoucherCartActivity.this.startActivity(intent);
                VoucherCartActivity.this.finish();
            }
        });
    }

    /**
     * Only the up arrow is handled here, and it just finishes the activity; any other item goes to
     * the superclass.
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
     * Refreshes scheme balances every time the screen comes to the foreground, including right
     * after onCreate, so the balance that isValid checks is fetched again.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSchemesBalance();
    }
}
