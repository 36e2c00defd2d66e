/*
 * Collects a bank account number and IFSC code, checks them locally, and then runs a chain of
 * server calls before saving them. A submit tap validates the fields, confirms the device and user
 * type through an app-credential call, verifies the account with the bank, compares the returned
 * holder name with the stored business or user name, and only then posts the details. Each step is
 * started from the LiveData observer of the step before it, so the order is fixed, and every
 * network call is preceded by showLoader, which its response handler stops. The user's identity
 * (mobile number, IMEI, auth token, user code, firm type and names) is read from AppPreferences
 * rather than passed in. Success leads to the home screen, while a refusal based on device or
 * account state clears preferences and returns to login.
 */
package com.beldevio.android.appexe.apphavells.app.ui.bankdetails;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityAddBankDetailsBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.bankdetails.viewmodel.BankViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel.SignUpViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.beldevio.android.appexe.apphavells.p1.utils.Constants;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class AddBankDetailsActivity extends BaseActivity {
   /**
    * Set in onCreate and used throughout for field text and as the anchor view for every snackbar.
    */
   private ActivityAddBankDetailsBinding binding;
   /**
    * Supplies the app-credential (device check) call and the final save call.
    */
   private BankViewModel viewModel;
   /**
    * Also used here for the bank-account verification and name verification calls.
    */
   private SignUpViewModel signUpViewModel;

   /**
    * Last step of the chain: reached only after bank verification succeeds, and after a server
    * name match when the names differ. It reads nameAsPerBankAcc, which onBankVerificationResponse
    * has already filled with the holder name the bank returned, so the saved name is the bank's
    * rather than typed input.
    */
   private final void addBankDetails() {
      this.showLoader(this);
      String accountNumber = this.binding.bankAccNumber.getText().toString();
      String ifscCode = this.binding.ifscCode.getText().toString();
      String bankName = this.binding.bankName.getText().toString();
      String bankAddress = this.binding.bankAddress.getText().toString();
      this.viewModel.addBankDetails(accountNumber, ifscCode, bankName, bankAddress, this.binding.nameAsPerBankAcc.getText().toString(),
         String.valueOf(AppPreferences.INSTANCE.getString("user_code", "")))
         .observe(this, response -> onAddBankDetailsResponse(this, response));
   }

   /**
    * A response code of "000" counts as success and opens the dialog that leads to home; any other
    * code shows the server message. A null response only stops the loader and shows nothing.
    */
   private static final void onAddBankDetailsResponse(AddBankDetailsActivity activity, DataModel.AddBankDetailResponse dataModel) {
      activity.stopLoader();
      if (dataModel != null) {
         if (Objects.equals(dataModel.getResponseCode(), "000")) {
            activity.showAlertDialog(dataModel.getResponseMessage());
         } else {
            LinearLayout vb = activity.binding.getRoot();
            activity.showSnackBar(vb, dataModel.getResponseMessage());
         }
      }
   }

   /**
    * Starts the server chain after local validation. It sends the stored mobile number and IMEI
    * with the fixed action "CheckIMEI" and the stored auth token. The reply then decides, in
    * checkUserValidation, whether this device and user may go on.
    */
   private final void checkIMEI() {
      this.showLoader(this);
      String imei = AppPreferences.INSTANCE.getString("imei", "");
      if (imei != null) {
         String mobileNo = AppPreferences.INSTANCE.getString("mobile_no", "");
         if (mobileNo != null) {
            this.viewModel.getAppCredential(mobileNo, "CheckIMEI", "", imei, String.valueOf(AppPreferences.INSTANCE.getString("auth_token", "")))
               .observe(this, dataModel -> onAppCredentialResponse(this, dataModel));
         }
      }
   }

   /**
    * On "000" the response data goes to checkUserValidation. Otherwise the chain stops and shows
    * the server message, or the generic API error for a null response.
    */
   private static final void onAppCredentialResponse(AddBankDetailsActivity activity, DataModel.AppCredentialResponseModel dataModel) {
      activity.stopLoader();
      if (dataModel != null) {
         if (Objects.equals(dataModel.getResponseCode(), "000")) {
            activity.checkUserValidation(dataModel.getResponseData());
         } else {
            LinearLayout vb = activity.binding.getRoot();
            activity.showSnackBar(vb, dataModel.getResponseMessage());
         }
      } else {
         LinearLayout vb = activity.binding.getRoot();
         String message = activity.getString(R.string.error_api);
         activity.showSnackBar(vb, message);
      }
   }

   // Only active users of the allowed types may continue to bank verification; everyone else is logged out.
   private final void checkUserValidation(DataModel.AppCredentialResponseModel.ResponseData dataModel) {
      // A server IMEI that is non-empty and differs from the stored one means the number is held
      // on another device. An empty server IMEI passes, so a server value of "" with a stored
      // "123" goes on to the user-type check.
      if (dataModel.getImei().length() > 0 && !Objects.equals(dataModel.getImei(), AppPreferences.INSTANCE.getString("imei", ""))) {
         String message = this.getString(R.string.mobile_number_already_register_other_device);
         this.showAlertDialogForLogout(message);
      } else {
         String userType = dataModel.getUsertype();
         if (userType != null) {
            String message;
            // Four codes (UTC0002, UTC0074, UTC0076, UTC0080) continue to bank verification when
            // the status is exactly "ACTIVE", compared case-sensitively. Five other codes each get
            // their own message and the logout dialog. A null type or any unlisted code does
            // nothing further and leaves the form as it is.
            switch (userType) {
               case "UTC0001":
                  message = this.getString(R.string.you_re_registered_dealer);
                  this.showAlertDialogForLogout(message);
                  break;
               case "UTC0002":
                  if (Objects.equals(dataModel.getUserStatus(), "ACTIVE")) {
                     this.getBankVerification();
                  } else {
                     message = this.getString(R.string.your_current_status_inactive);
                     this.showAlertDialogForLogout(message);
                  }
                  break;
               case "UTC0003":
                  message = this.getString(R.string.you_are_regisered_electrician);
                  this.showAlertDialogForLogout(message);
                  break;
               case "UTC0070":
                  message = this.getString(R.string.you_are_already_registered_as_office);
                  this.showAlertDialogForLogout(message);
                  break;
               case "UTC0072":
                  message = this.getString(R.string.you_are_already_registered_as_warehouse);
                  this.showAlertDialogForLogout(message);
                  break;
               case "UTC0073":
                  message = this.getString(R.string.you_are_already_registered_as_headoffice);
                  this.showAlertDialogForLogout(message);
                  break;
               case "UTC0074":
                  if (Objects.equals(dataModel.getUserStatus(), "ACTIVE")) {
                     this.getBankVerification();
                  } else {
                     message = this.getString(R.string.your_current_status_inactive);
                     this.showAlertDialogForLogout(message);
                  }
                  break;
               case "UTC0076":
                  if (Objects.equals(dataModel.getUserStatus(), "ACTIVE")) {
                     this.getBankVerification();
                  } else {
                     message = this.getString(R.string.your_current_status_inactive);
                     this.showAlertDialogForLogout(message);
                  }
                  break;
               case "UTC0080":
                  if (Objects.equals(dataModel.getUserStatus(), "ACTIVE")) {
                     this.getBankVerification();
                  } else {
                     message = this.getString(R.string.your_current_status_inactive);
                     this.showAlertDialogForLogout(message);
                  }
                  break;
               default:
                  break;
            }
         }
      }
   }

   /**
    * Needs a connection; without one it shows a snackbar and the chain ends. The account number
    * and IFSC are read from the form again here, so the values verified are whatever the fields
    * hold at this moment.
    */
   private final void getBankVerification() {
      if (this.isNetworkConnected(this)) {
         this.showLoader(this);
         String mobileNo = String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", ""));
         String accountNumber = this.binding.bankAccNumber.getText().toString();
         // Only the IFSC is trimmed here before sending. The account number comes from getText().toString(), as
         // in addBankDetails.
         this.signUpViewModel.bankVerification(mobileNo, accountNumber, StringsKt.trim((CharSequence) this.binding.ifscCode.getText().toString()).toString())
            .observe(this, dataModel -> onBankVerificationResponse(this, dataModel));
      } else {
         LinearLayout vb = this.binding.getRoot();
         String message = this.getString(R.string.error_internet_connection);
         this.showSnackBar(vb, message);
      }
   }

   /**
    * Success needs three things: response code "000", data status 1 and message status "Verified".
    * A status other than verified is shown as the message text, a non-"000" code shows the server
    * message, and a null response shows the generic API error.
    */
   private static final void onBankVerificationResponse(AddBankDetailsActivity activity, DataModel.BankVerificationResponseModel dataModel) {
      activity.stopLoader();
      if (dataModel != null) {
         if (Objects.equals(dataModel.getResponseCode(), "000")) {
            if (dataModel.getResponseData().getStatus() == 1 && Objects.equals(dataModel.getResponseData().getMsg().getStatus(), "Verified")) {
               // Shows the holder name the bank returned and locks the field against editing,
               // since addBankDetails later saves this field's text.
               activity.binding.nameAsPerBankAcc.setVisibility(0);
               activity.binding.nameAsPerBankAcc.setText(StringsKt.trim((CharSequence) dataModel.getResponseData().getMsg().getName()).toString());
               activity.binding.nameAsPerBankAcc.setFocusable(false);
               // Companies and partnerships must hold the account in the firm's name; others may also use the user's name.
               if (!StringsKt.equals(String.valueOf(AppPreferences.INSTANCE.getString("firm_type", "")), "COMPANY", true)
                  && !StringsKt.equals(String.valueOf(AppPreferences.INSTANCE.getString("firm_type", "")), "Partnership/LLP", true)
                  || StringsKt.equals(
                     new CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(dataModel.getResponseData().getMsg().getName()),
                     new CommonUtility()
                        .getStringAfterRemoveSpcaeAndSpecialChars(String.valueOf(AppPreferences.INSTANCE.getString("business_name", ""))),
                     true
                  )) {
                  // Reached when the firm type allows personal names or the bank name already
                  // equals the business name. If the normalized bank name matches neither the
                  // stored business name nor the user name, the server is asked to compare names,
                  // with the business name first and the user name as fallback. Otherwise the
                  // details are saved directly. For example, a firm type other than COMPANY or
                  // Partnership/LLP whose bank name normalizes equal to user_name goes straight to
                  // addBankDetails.
                  if (!StringsKt.equals(
                        new CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(dataModel.getResponseData().getMsg().getName()),
                        new CommonUtility()
                           .getStringAfterRemoveSpcaeAndSpecialChars(String.valueOf(AppPreferences.INSTANCE.getString("business_name", ""))),
                        true
                     )
                     && !StringsKt.equals(
                        new CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(dataModel.getResponseData().getMsg().getName()),
                        new CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(String.valueOf(AppPreferences.INSTANCE.getString("user_name", ""))),
                        true
                     )) {
                     activity.getNameVerification(
                        dataModel.getResponseData().getMsg().getName(),
                        String.valueOf(AppPreferences.INSTANCE.getString("business_name", "")),
                        String.valueOf(AppPreferences.INSTANCE.getString("user_name", "")),
                        activity.getString(R.string.bank_account_name_not_match_msg),
                        true
                     );
                  } else {
                     activity.addBankDetails();
                  }
               } else {
                  // A company or partnership whose bank name does not match the business name gets
                  // one server comparison against the business name only, with no user-name
                  // fallback, and the firm-specific mismatch message on failure.
                  activity.getNameVerification(
                     dataModel.getResponseData().getMsg().getName(),
                     String.valueOf(AppPreferences.INSTANCE.getString("business_name", "")),
                     "",
                     activity.getString(R.string.bank_account_name_not_match_firm_msg),
                     false
                  );
               }
            } else {
               LinearLayout vb = activity.binding.getRoot();
               activity.showSnackBar(vb, dataModel.getResponseData().getMsg().getStatus());
            }
         } else {
            LinearLayout vb = activity.binding.getRoot();
            activity.showSnackBar(vb, dataModel.getResponseMessage());
         }
      } else {
         LinearLayout vb = activity.binding.getRoot();
         String message = activity.getString(R.string.error_api);
         activity.showSnackBar(vb, message);
      }
   }

   // Compares firstName with secondName; on a mismatch with isForCheckUserName set, retries once against thirdName.
   private final void getNameVerification(String firstName, String secondName, String thirdName, String msg, boolean isForCheckUserName) {
      // The server compares firstName with secondName. thirdName, msg and isForCheckUserName
      // travel through the observer lambda so the response handler can decide whether to retry.
      if (this.isNetworkConnected(this)) {
         this.showLoader(this);
         this.signUpViewModel.getNameVerification(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), firstName, secondName)
            .observe(this, dataModel -> onNameVerificationResponse(this, isForCheckUserName, firstName, thirdName, msg, dataModel));
      } else {
         LinearLayout vb = this.binding.getRoot();
         String message = this.getString(R.string.error_internet_connection);
         this.showSnackBar(vb, message);
      }
   }

   /**
    * A match on a "000" response with data saves the details. Any other outcome (no match, a bad
    * code, missing data or null) retries once against thirdName when isForCheckUserName is set.
    * The retry passes false, so at most two calls run. After the last failure, a no-match shows
    * msg, a bad code or missing data shows the server message, and null shows the generic API
    * error.
    */
   private static final void onNameVerificationResponse(AddBankDetailsActivity activity, boolean isForCheckUserName, String firstName, String thirdName, String msg, DataModel.NameVerificationResponseModel dataModel) {
      activity.stopLoader();
      if (dataModel != null) {
         if (Objects.equals(dataModel.getResponseCode(), "000") && dataModel.getResponseData() != null) {
            if (dataModel.getResponseData().isMatch()) {
               activity.addBankDetails();
            } else if (isForCheckUserName) {
               activity.getNameVerification(firstName, thirdName, "", msg, false);
            } else {
               LinearLayout vb = activity.binding.getRoot();
               activity.showSnackBar(vb, msg);
            }
         } else if (isForCheckUserName) {
            activity.getNameVerification(firstName, thirdName, "", msg, false);
         } else {
            LinearLayout vb = activity.binding.getRoot();
            activity.showSnackBar(vb, dataModel.getResponseMessage());
         }
      } else if (isForCheckUserName) {
         activity.getNameVerification(firstName, thirdName, "", msg, false);
      } else {
         LinearLayout vb = activity.binding.getRoot();
         String message = activity.getString(R.string.error_api);
         activity.showSnackBar(vb, message);
      }
   }

   private final boolean isBankAccountHolderNameValid(String bankAccHolderName) {
      if (StringsKt.trim((CharSequence) bankAccHolderName).toString().length() == 0) {
         LinearLayout vb = this.binding.getRoot();
         String message = this.getString(R.string.ac_holder_name_not_empty);
         this.showSnackBar(vb, message);
         this.binding.nameAsPerBankAcc.requestFocus();
         return false;
      }

      String trimmedName = StringsKt.trim((CharSequence) bankAccHolderName).toString();
      if (!Objects.equals(trimmedName, AppPreferences.INSTANCE.getString("business_name", ""))) {
         if (!Objects.equals(this.binding.nameAsPerBankAcc.getText().toString(), AppPreferences.INSTANCE.getString("user_name", ""))) {
            LinearLayout vb = this.binding.getRoot();
            String message = this.getString(R.string.cheque_should_be_in_name);
            this.showSnackBar(vb, message);
            this.binding.nameAsPerBankAcc.requestFocus();
            return false;
         }
      }
      return true;
   }

   /**
    * Returns false on the first rule that fails, showing its message and focusing that field. The
    * account-number rules run before the IFSC rules.
    */
   private final boolean isValidate() {
      LinearLayout vb;
      String message;
      // Zero is checked first so an empty field gets its own message. Account-number values from
      // a text length of 10 through 25 pass.
      if (this.binding.bankAccNumber.getText().length() == 0) {
         vb = this.binding.getRoot();
         message = this.getString(R.string.bank_ac_number_should_not_empty);
         this.showSnackBar(vb, message);
         this.binding.bankAccNumber.requestFocus();
         return false;
      } else if (this.binding.bankAccNumber.getText().length() < 10) {
         vb = this.binding.getRoot();
         message = this.getString(R.string.enter_10_20_bank_ac_number);
         this.showSnackBar(vb, message);
         this.binding.bankAccNumber.requestFocus();
         return false;
      } else if (this.binding.bankAccNumber.getText().length() > 25) {
         vb = this.binding.getRoot();
         message = this.getString(R.string.enter_10_20_bank_ac_number);
         this.showSnackBar(vb, message);
         this.binding.bankAccNumber.requestFocus();
         return false;
      } else if (this.binding.ifscCode.getText().length() == 0) {
         vb = this.binding.getRoot();
         message = this.getString(R.string.ifsc_should_not_empty);
         this.showSnackBar(vb, message);
         this.binding.ifscCode.requestFocus();
         return false;
      } else if (this.binding.ifscCode.getText().length() < 11) {
         vb = this.binding.getRoot();
         message = this.getString(R.string.ifsc_code_should_11);
         this.showSnackBar(vb, message);
         this.binding.ifscCode.requestFocus();
         return false;
      } else {
         // An 11-character code must also match Constants' IFSC_REGEX across the whole string,
         // since Regex.matches needs the entire input to match.
         if (this.binding.ifscCode.getText().length() == 11) {
            String ifscCode = this.binding.ifscCode.getText().toString();
            if (!Constants.Companion.getIFSC_REGEX().matches(ifscCode)) {
               vb = this.binding.getRoot();
               message = this.getString(R.string.invalid_ifsc_format);
               this.showSnackBar(vb, message);
               this.binding.ifscCode.requestFocus();
               return false;
            }
         }
         return true;
      }
   }

   /**
    * The binding must be inflated before setContentView and before any handler runs, since all of
    * them read it. Both view models come from one factory built on the Application and are scoped
    * to this activity through ViewModelProvider(this).
    */
   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityAddBankDetailsBinding inflatedBinding = ActivityAddBankDetailsBinding.inflate(this.getLayoutInflater());
      this.binding = inflatedBinding;
      this.setContentView(inflatedBinding.getRoot());
      Application application = this.getApplication();
      ViewModelFactory viewModelFactory = new ViewModelFactory(application);
      this.viewModel = new ViewModelProvider(this, viewModelFactory).get(BankViewModel.class);
      this.signUpViewModel = new ViewModelProvider(this, viewModelFactory).get(SignUpViewModel.class);
      View toolbarView = this.findViewById(R.id.toolbar);
      Toolbar toolbar = (Toolbar) toolbarView;
      this.setSupportActionBar(toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle("Add New Bank Details");
      }

      // The action bar is fetched again here. The up button it enables is handled in
      // onOptionsItemSelected.
      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // Submit is the only entry from the UI into the validation and server chain.
      this.binding.btnSubmit.setOnClickListener(view -> onSubmitClicked(this, view));
   }

   /**
    * A public static entry that runs the same submit path as the button listener.
    */
   public static void onSubmitButtonClick(AddBankDetailsActivity activity, View view) {
      onSubmitClicked(activity, view);
   }

   /**
    * Runs local validation first, then a connectivity check, then checkIMEI. A failed validation
    * has already shown its own message, so only the offline case adds one here.
    */
   private static final void onSubmitClicked(AddBankDetailsActivity activity, View view) {
      if (activity.isValidate()) {
         if (activity.isNetworkConnected(activity)) {
            activity.checkIMEI();
         } else {
            LinearLayout vb = activity.binding.getRoot();
            String message = activity.getString(R.string.need_internet_connectivity_add_bank_details);
            activity.showSnackBar(vb, message);
         }
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The toolbar's up arrow closes this screen.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * Shown after a successful save. Confirming dismisses the dialog, opens HomeActivity with the
    * given intent flags and finishes this activity.
    */
   public final void showAlertDialog(String message) {
      MyDialog dialog = new MyDialog(false);
      String title = this.getString(R.string.app_name);
      dialog.setTitle(title);
      dialog.setTitleHint(message);
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      dialog.openAlertDialog(fragmentManager, AddBankDetailsActivity.class.getName(), new MyDialog.AlertDialogCallback() {
         @Override
         public void onSubmitClick() {
            dialog.dismiss();
            Intent intent = new Intent(AddBankDetailsActivity.this, HomeActivity.class);
            intent.setFlags(268468224);
            AddBankDetailsActivity.this.startActivity(intent);
            AddBankDetailsActivity.this.finish();
         }
      });
   }

   /**
    * Used when the device or account state is refused. Confirming calls AppPreferences.clear()
    * before opening LoginActivity with the given flags and finishing this activity, so the stored
    * mobile number, IMEI and token read by this chain are cleared along with everything else.
    */
   private final void showAlertDialogForLogout(String message) {
      MyDialog dialog = new MyDialog(false);
      String title = this.getString(R.string.app_name);
      dialog.setTitle(title);
      dialog.setTitleHint(message);
      FragmentManager fragmentManager = this.getSupportFragmentManager();
      dialog.openAlertDialog(fragmentManager, AddBankDetailsActivity.class.getName(), new MyDialog.AlertDialogCallback() {
         @Override
         public void onSubmitClick() {
            dialog.dismiss();
            AppPreferences.INSTANCE.clear();
            Intent intent = new Intent(AddBankDetailsActivity.this, LoginActivity.class);
            intent.setFlags(268468224);
            AddBankDetailsActivity.this.startActivity(intent);
            AddBankDetailsActivity.this.finish();
         }
      });
   }
}
