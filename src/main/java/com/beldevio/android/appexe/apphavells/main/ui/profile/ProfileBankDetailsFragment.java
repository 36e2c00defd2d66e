/*
 * Shows a profile page's bank account number, IFSC code and account holder name, checks them on
 * submit, and verifies the account through the sign-up view model before it moves the host profile
 * fragment to its next page. onCreateView copies the bank fields from the module's edit-field list
 * into bankDetailsArray and seeds the shared data model held by MyProfileFragment.Companion.
 * onResume reads that data model back to refill the fields and decide locked or editable state.
 * Submit runs isValidate, then either stores the values directly or goes through bank verification
 * and up to two name-verification calls. The host and module must be set before the view is
 * created, either by the two-argument constructor or, after recreation, by onCreate.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentProfileBankDetailsBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel.SignUpViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.beldevio.android.appexe.apphavells.p1.utils.Constants;
import com.google.gson.Gson;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProfileBankDetailsFragment extends BaseFragment{
    /**
     * Host page that owns the page flow: setEditTextHint, setPreviousPage and setNextPage are
     * called on it. It stays null after the no-argument constructor until onCreate resolves it.
     */
    private MyProfileFragment myProfileFragment;
    /**
     * Source of the field list. It is also written into the arguments as JSON so that a recreated
     * instance can rebuild it.
     */
    private DataModel.ProfileFieldResponse module;
    private
    final ArrayList<DataModel.ProfileFieldModel> bankDetailsArray;
    /**
     * Set in onCreateView and set to null in onDestroyView, so getBinding is only usable while the
     * view exists.
     */
    private FragmentProfileBankDetailsBinding binding;
    /**
     * Taken from the activity-scoped provider, so it is the same SignUpViewModel instance other
     * fragments of the activity get.
     */
    private SignUpViewModel signUpViewModel;

    public ProfileBankDetailsFragment(MyProfileFragment myProfileFragment, DataModel.ProfileFieldResponse module){
        this.myProfileFragment = myProfileFragment;
        this.module = module;
         bankDetailsArray= new ArrayList<>();
        Bundle args = new Bundle();
        // The module travels through the arguments Bundle so the no-argument constructor path in
        // onCreate can restore it with the same Gson mapping.
        args.putString("module", new Gson().toJson(module));
        setArguments(args);
    }

    /** For the system to recreate the page: the host is its parent fragment, the module is in its arguments. */
    public ProfileBankDetailsFragment(){
        bankDetailsArray= new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // module is null only when the system created the fragment through the no-argument
        // constructor. requireParentFragment throws if there is no parent, and the cast assumes
        // the parent is a MyProfileFragment.
        if (module == null) {
            myProfileFragment = (MyProfileFragment) requireParentFragment();
            module = new Gson().fromJson(requireArguments().getString("module"), DataModel.ProfileFieldResponse.class);
        }
    }

    /**
     * Returns true only if some collected field has this name and is marked mandatory. A field
     * that was never collected counts as optional, so isValidate skips its mandatory checks. For
     * example, with no IFSCCODE entry in the list, every IFSC branch in isValidate is skipped.
     */
    private boolean checkFieldMandatory(String value)
    {
        boolean isMandatory= false;
        for (DataModel.ProfileFieldModel profileFieldModel : bankDetailsArray) {

            if (Intrinsics.areEqual(value, profileFieldModel.getField()) && profileFieldModel.isMandatory()) {
                isMandatory= true;
                break;
            }
        }
        return isMandatory;
    }

    private FragmentProfileBankDetailsBinding getBinding() {
        return binding;
    }

    /**
     * Appends every entry of the module's edit fields whose name equals value, keeping the
     * module's order. A name with no match adds nothing, and repeated matches are all added.
     */
    private void getProfileField(String value)
    {
        for (DataModel.ProfileFieldModel field : module.getRegistrationEditFields()) {
            if (Intrinsics.areEqual(field.getField(), value))
            {
                bankDetailsArray.add(field);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                                      ViewGroup container,
                                      Bundle savedInstanceState) {
        binding = FragmentProfileBankDetailsBinding.inflate(inflater, container, false);
        ViewModelFactory viewModelFactory = new ViewModelFactory(requireActivity().getApplication());
       // Uses the activity as the store owner so the view model outlives this fragment's view and
       // is shared across the profile pages.
       signUpViewModel = new ViewModelProvider(requireActivity(), viewModelFactory).get(SignUpViewModel.class);

        // These three calls fix the list order as account number, IFSC code, then holder name.
        // That is the order in which the loop below writes into the shared data model.
        getProfileField("BANKACCNO");
        getProfileField("IFSCCODE");
        getProfileField("NOMEOF_ACCHOLDER");

        // For each collected field, sets the on-screen text and hint from the server value. It
        // copies that value into the shared data model only while the isAccounteVerifyEdit flag is
        // still false.
        for (DataModel.ProfileFieldModel module :bankDetailsArray){

            if (Intrinsics.areEqual(module.getField(),"BANKACCNO")) {
                getBinding().bankAccLayout.setVisibility(View.VISIBLE);
                getBinding().bankAccNumber.setText(module.getValue());
                // The flag is raised only in the NOMEOF_ACCHOLDER branch below. Within one pass,
                // the account number and IFSC are copied before it flips, and later view creations
                // leave user edits in the data model alone. If no holder-name field exists, the
                // flag stays false and server values are copied on every view creation.
                if (!MyProfileFragment.Companion.isAccounteVerifyEdit()) {
                    MyProfileFragment.Companion.getDatamodel().setBankAccNo(module.getValue());
                    MyProfileFragment.Companion.getDatamodel().setIsAccounteVerify(module.isEVerify());
                }

                myProfileFragment.setEditTextHint(module.isMandatory(), binding.bankAccNumber, getString(R.string.bank_account_number_mandatory), getString(R.string.bank_account_number));


            }

            else if (Intrinsics.areEqual(module.getField(),"IFSCCODE")){
                getBinding().ifscCode.setVisibility(View.VISIBLE);
                getBinding().ifscCode.setText(module.getValue());
                if (!MyProfileFragment.Companion.isAccounteVerifyEdit())
                    MyProfileFragment.Companion.getDatamodel().setIFSCCode(module.getValue());
                myProfileFragment.setEditTextHint(module.isMandatory(), binding.ifscCode,getString(R.string.enter_ifsc_code_mandatory),getString(R.string.enter_ifsc_code));

            }

            else if (Intrinsics.areEqual(module.getField(),"NOMEOF_ACCHOLDER")){
                // Raising the flag here marks the server values as already loaded, so returning to
                // this page keeps whatever the data model holds now.
                if (!MyProfileFragment.Companion.isAccounteVerifyEdit()) {
                    MyProfileFragment.Companion.setAccounteVerifyEdit(true);
                    MyProfileFragment.Companion.getDatamodel().setNomeOf_AccHolder(module.getValue());
                }
                getBinding().nameAsPerBankAcc.setText(module.getValue());
                myProfileFragment.setEditTextHint(module.isMandatory(), binding.nameAsPerBankAcc,getString(R.string.name_as_per_bank_account_mandatory),getString(R.string.name_as_per_bank_account));



            }


        }
        // The holder-name field is made visible whether or not it was in the field list. onResume
        // may hide it again when the account is not verified.
        getBinding().nameAsPerBankAcc.setVisibility( View.VISIBLE);

        // Both listeners forward to static helpers that take the fragment explicitly.
        binding.btnBack.setOnClickListener(view -> onBackClick(this, view));

        binding.btnSubmit.setOnClickListener(view -> onSubmitClick(this, view));


        LinearLayout root = binding.getRootLayout();

        return root;
    }

    /**
     * Returns to the host's previous page without validating or saving anything typed here.
     */
    static
    final void onBackClick(ProfileBankDetailsFragment this$0, View it) {
        this$0.myProfileFragment.setPreviousPage();
    }

    /**
     * Does nothing unless isValidate passes. If the data model already says the account is
     * verified, it stores the trimmed field texts and advances without a network call. Otherwise
     * it starts bank verification, and the page only advances from the result callbacks.
     */
    static
    final void onSubmitClick(ProfileBankDetailsFragment this$0, View it) {

        if (this$0.isValidate()) {
            if (MyProfileFragment.Companion.getDatamodel().getIsAccounteVerify()) {

                MyProfileFragment.Companion.getDatamodel().setIsAccounteVerify(true);
                MyProfileFragment.Companion.getDatamodel().setBankAccNo( StringsKt.trim(this$0.getBinding().bankAccNumber.getText().toString()).toString());
                MyProfileFragment.Companion.getDatamodel().setIFSCCode( StringsKt.trim(this$0.getBinding().ifscCode.getText().toString()).toString());
                MyProfileFragment.Companion.getDatamodel().setNomeOf_AccHolder( StringsKt.trim(this$0.getBinding().nameAsPerBankAcc.getText().toString()).toString());


                this$0.myProfileFragment.setNextPage();
            }
            else{
                this$0.getBankVerification();
            }




        }

    }


    /**
     * Runs the checks in a fixed order and stops at the first failure. Each failure shows a
     * snackbar on the window's decor view, focuses the bad field and returns false. An empty
     * account number fails only if the field is mandatory, and so does one shorter than 10
     * characters. Any trimmed account number longer than 25 characters fails whether or not the
     * field is mandatory. For example, 9 digits fail when mandatory, and 30 digits fail even when
     * optional.
     */
    private boolean isValidate() {
        // validate edit text


        if (checkFieldMandatory("BANKACCNO") && StringsKt.trim(getBinding().bankAccNumber.getText().toString()).toString().length() == 0) {

            // The snackbar needs an attached activity with a window, but the focus request and the
            // false result happen even when the fragment is detached.
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View it = window.getDecorView();

                    String string = getString(R.string.bank_ac_number_should_not_empty);
                    showSnackBar(it, string);

                }
            }
                 getBinding().bankAccNumber.requestFocus();
                 return false;


        } else if ((checkFieldMandatory("BANKACCNO") && StringsKt.trim(getBinding().bankAccNumber.getText().toString()).toString().length() <10) || StringsKt.trim(getBinding().bankAccNumber.getText().toString()).toString().length() >25) {

            // Reached when a mandatory account number is 1 to 9 characters after trimming, or when
            // any account number exceeds 25 characters.
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View it = window.getDecorView();

                    String string = getString(R.string.enter_10_20_bank_ac_number);
                    showSnackBar(it, string);

                }
            }
            getBinding().bankAccNumber.requestFocus();
            return false;




        } else if (checkFieldMandatory("IFSCCODE") && StringsKt.trim(getBinding().ifscCode.getText().toString()).toString().length() == 0) {

            // All IFSC checks below apply only when IFSCCODE is mandatory. An optional IFSC code
            // is never length- or format-checked.
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View it = window.getDecorView();

                    String string = getString(R.string.ifsc_should_not_empty);
                    showSnackBar(it, string);

                }
            }

            getBinding().ifscCode.requestFocus();
            return false;


        } else if (checkFieldMandatory("IFSCCODE") && StringsKt.trim(getBinding().ifscCode.getText().toString()).toString().length() < 11) {

            // Reached for a mandatory IFSC code of 1 to 10 characters after trimming.
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View it = window.getDecorView();

                    String string = getString(R.string.ifsc_code_should_11);
                    showSnackBar(it, string);

                }
            }

          getBinding().ifscCode.requestFocus();

            return false;


        }
        else if (checkFieldMandatory("IFSCCODE") && StringsKt.trim(getBinding().ifscCode.getText().toString()).toString().length() == 11)
        {
            // The format check runs only when the trimmed code is exactly 11 characters, and only
            // this branch can fail on content rather than length.
            String ifsctext = StringsKt.trim(getBinding().ifscCode.getText().toString()).toString();

           // The pattern comes from Constants and is matched against the whole trimmed string.
           if (!Constants.Companion.getIFSC_REGEX().matches(ifsctext))
            {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View it = window.getDecorView();

                        String string = getString(R.string.invalid_ifsc_format);
                        showSnackBar(it, string);

                    }
                }

                getBinding().ifscCode.requestFocus();

                return false;
            }

        }

        // Also reached when a branch's condition held but its inner format check passed.
        return true;

    }

    private
    final void getBankVerification() {
        // When offline, only the snackbar is shown; no loader starts and no request is sent.
        if (isNetworkConnected(requireActivity())) {
            // The loader stays up until onBankVerificationResult calls stopLoader. The stored
            // mobile number defaults to an empty string when absent from preferences.
            showLoader(requireActivity());

            // The observer is tied to the fragment view lifecycle.
            signUpViewModel.bankVerification(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), StringsKt.trim(getBinding().bankAccNumber.getText().toString()).toString(), StringsKt.trim(getBinding().ifscCode.getText().toString()).toString()).observe(getViewLifecycleOwner(), model -> onBankVerificationResult(this, model));
        } else {
            {
                Activity activity = getActivity();

                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View it = window.getDecorView();

                        String string = getString(R.string.error_internet_connection);
                        showSnackBar(it, string);

                    }
                }
            }


        }
    }

    /**
     * Handles the bank check result. If the bank reports the account as verified, the bank-side
     * name is placed in the holder field and compared with the firm name and the full name. The
     * comparison ignores case, spaces and special characters via
     * getStringAfterRemoveSpcaeAndSpecialChars. A direct match saves and advances; otherwise the
     * name verification service decides.
     */
    private static
    final void onBankVerificationResult(ProfileBankDetailsFragment this$0,
                                             DataModel.BankVerificationResponseModel it) {
        this$0.stopLoader();
        if (it != null) {
            // Only the response code "000" is treated as a successful call. Any other code shows
            // the response message.
            if (Intrinsics.areEqual(it.getResponseCode(),"000")) {

                // Both the numeric status 1 and the message status "Verified" are required. In any
                // other case the message status text itself is shown as the snackbar message.
                if (it.getResponseData().getStatus() == 1 && Intrinsics.areEqual(it.getResponseData().getMsg().getStatus(),"Verified")) {
                    this$0.getBinding().nameAsPerBankAcc.setVisibility(View.VISIBLE);
                    this$0.getBinding().nameAsPerBankAcc.setText(StringsKt.trim(it.getResponseData().getMsg().getName()).toString());

                    // For firm types COMPANY or Partnership/LLP, compared case-insensitively, the
                    // bank name must equal the firm name. For example, bank name "ABC Traders"
                    // against firm name "ABC Trading" skips the direct path here. Name
                    // verification then runs against the firm name alone with isFirm false, so a
                    // failure shows the firm mismatch message with no second attempt.
                    if ((StringsKt.equals(MyProfileFragment.Companion.getFirmType(), "COMPANY", true) || StringsKt.equals(MyProfileFragment.Companion.getFirmType(), "Partnership/LLP", true))&& !StringsKt.equals(new CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(this$0.getBinding().nameAsPerBankAcc.getText().toString()), new CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(MyProfileFragment.Companion.getDatamodel().getFirmName()), true)) {

                        this$0.getNameVerification(this$0.getBinding().nameAsPerBankAcc.getText().toString(), MyProfileFragment.Companion.getDatamodel().getFirmName(), "", this$0.getString(R.string.bank_account_name_not_match_firm_msg), false);
                    }

                    else if (StringsKt.equals(new CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(this$0.getBinding().nameAsPerBankAcc.getText().toString()), new CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(MyProfileFragment.Companion.getDatamodel().getFirmName()), true)
                            || StringsKt.equals(new CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(this$0.getBinding().nameAsPerBankAcc.getText().toString()), new CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(MyProfileFragment.Companion.getDatamodel().getFullName()), true))

                    {

                            // Reached when the normalized bank name equals the normalized firm
                            // name or full name. The trimmed field texts become the data model
                            // values and the account is marked verified, which lets a later submit
                            // skip the network.
                            MyProfileFragment.Companion.getDatamodel().setBankAccNo(StringsKt.trim(this$0.getBinding().bankAccNumber.getText().toString()).toString());
                        MyProfileFragment.Companion.getDatamodel().setIFSCCode(StringsKt.trim(this$0.getBinding().ifscCode.getText().toString()).toString());
                        MyProfileFragment.Companion.getDatamodel().setNomeOf_AccHolder(StringsKt.trim(this$0.getBinding().nameAsPerBankAcc.getText().toString()).toString());


                        MyProfileFragment.Companion.getDatamodel().setIsAccounteVerify(true);


                        this$0.getBinding().bankEverify.setVisibility(View.VISIBLE);
                        this$0.getBinding().bankEverify.setText(this$0.getString(R.string.everifed_text));
                        this$0.getBinding().bankEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0);

                        // Turning off focus stops further editing, so the saved values cannot
                        // drift from what was verified. onResume applies the same lock while the
                        // data model stays verified.
                        this$0.getBinding().bankAccNumber.setFocusable(false);
                        this$0.getBinding().ifscCode.setFocusable(false);
                        this$0.getBinding().nameAsPerBankAcc.setFocusable(false);

                        this$0.getBinding().nameAsPerBankAcc.setVisibility(View.VISIBLE);

                        // The page advances only after the data model has been updated, so the
                        // next page sees the verified values.
                        this$0.myProfileFragment.setNextPage();
                        }
                        else {
                        // Asks the service to match the bank name with the firm name first. The
                        // full name is carried along, and isFirm true lets
                        // onNameVerificationResult retry once against it.
                        this$0.getNameVerification(this$0.getBinding().nameAsPerBankAcc.getText().toString(), MyProfileFragment.Companion.getDatamodel().getFirmName(), MyProfileFragment.Companion.getDatamodel().getFullName(), this$0.getString(R.string.bank_account_name_not_match_msg), true);

                    }
                        }
                else {
                    {
                        // The snackbar text is the message status the bank check returned.
                        Activity activity = this$0.getActivity();

                        if (activity != null) {
                            Window window = activity.getWindow();
                            if (window != null) {
                                View it1 = window.getDecorView();

                                this$0.showSnackBar(it1, it.getResponseData().getMsg().getStatus());

                            }
                        }
                    }

                }


            } else {
                {
                    // A non-"000" code shows the service's own response message.
                    Activity activity = this$0.getActivity();

                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            View it1 = window.getDecorView();

                            this$0.showSnackBar(it1, it.getResponseMessage());

                        }
                    }
                }


            }
        } else {
            {
                // A null result, which the observer receives when the call yields no model, shows
                // the generic API error.
                Activity activity = this$0.getActivity();

                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View it1 = window.getDecorView();

                        String string = this$0.getString(R.string.error_api);
                        this$0.showSnackBar(it1, string);

                    }
                }
            }


        }
    }

    /**
     * Sends firstName and thirdName to the service for comparison. secondName is not sent; it is
     * passed to the callback as the fallback name for a retry. For example, a call with bank name,
     * firm name and full name compares bank name with firm name, and on failure retries comparing
     * bank name with full name.
     */
    private
    final void getNameVerification(String firstName, String thirdName, String secondName, String msg,
                                   boolean isFirm) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity());
            // The observer is bound to the view lifecycle, and the callback receives secondName in
            // its $thirdName slot.
            signUpViewModel.getNameVerification(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), firstName, thirdName).observe(getViewLifecycleOwner(),
                    model -> onNameVerificationResult(this, isFirm, firstName, secondName, msg, model));
        } else {
            {
                Activity activity = getActivity();

                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View it = window.getDecorView();

                        String string = getString(R.string.error_internet_connection);
                        showSnackBar(it, string);

                    }
                }
            }


        }
    }

    /**
     * On a match, saves the trimmed fields, marks the account verified, shows the badge, locks the
     * fields and advances, the same as the direct-match path. On any failure, whether no match,
     * missing data, a non-"000" code or a null response, isFirm true triggers exactly one retry
     * with isFirm false. With isFirm false, failure shows a message instead.
     */
    private static
    final void onNameVerificationResult(ProfileBankDetailsFragment this$0, boolean
    $isFirm, String $firstName, String $thirdName, String $msg, DataModel.NameVerificationResponseModel it) {
        this$0.stopLoader();
        if (null != it) {
            if (Intrinsics.areEqual(it.getResponseCode(),"000")) {
                if (it.getResponseData() != null) {
                    if (it.getResponseData().isMatch()) {

                            MyProfileFragment.Companion.getDatamodel().setBankAccNo( StringsKt.trim(this$0.getBinding().bankAccNumber.getText().toString()).toString());
                        MyProfileFragment.Companion.getDatamodel().setIFSCCode(StringsKt.trim(this$0.getBinding().ifscCode.getText().toString()).toString());
                        MyProfileFragment.Companion.getDatamodel().setNomeOf_AccHolder(StringsKt.trim(this$0.getBinding().nameAsPerBankAcc.getText().toString()).toString());


                        MyProfileFragment.Companion.getDatamodel().setIsAccounteVerify(true);

                        this$0.getBinding().bankEverify.setVisibility(View.VISIBLE);
                        this$0.getBinding().bankEverify.setText(this$0.getString(R.string.everifed_text));
                        this$0.getBinding().bankEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0);

                        this$0.getBinding().bankAccNumber.setFocusable(false);
                        this$0.getBinding().ifscCode.setFocusable(false);
                        this$0.getBinding().nameAsPerBankAcc.setFocusable(false);

                        this$0.getBinding().nameAsPerBankAcc.setVisibility(View.VISIBLE);

                        this$0.myProfileFragment.setNextPage();
                    }
                    else if ($isFirm)

                    {
                        // The retry compares the same bank name with the carried fallback name and
                        // passes an empty fallback and isFirm false, so the chain ends after this
                        // second call.
                        this$0.getNameVerification($firstName, $thirdName, "", $msg, false);
                    } else {
                        {
                            // A clean no-match shows the mismatch message chosen by the caller,
                            // not the server's text.
                            Activity activity = this$0.getActivity();

                            if (activity != null) {
                                Window window = activity.getWindow();
                                if (window != null) {
                                    View it1 = window.getDecorView();

                                    String string = $msg;
                                    this$0.showSnackBar(it1, string);

                                }
                            }
                        }


                    }


                } else if ($isFirm) {
                    this$0.getNameVerification($firstName, $thirdName, "", $msg, false);
                } else {
                    {
                        Activity activity = this$0.getActivity();

                        if (activity != null) {
                            Window window = activity.getWindow();
                            if (window != null) {
                                View it1 = window.getDecorView();

                                // Data was missing from a "000" response, so the server's response
                                // message is shown.
                                this$0.showSnackBar(it1, it.getResponseMessage());

                            }
                        }
                    }


                }
            } else if ($isFirm) {
                this$0.getNameVerification($firstName, $thirdName, "", $msg, false);
            } else {
                {
                    Activity activity = this$0.getActivity();

                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            View it1 = window.getDecorView();

                            this$0.showSnackBar(it1, it.getResponseMessage());

                        }
                    }
                }


            }
        } else if ($isFirm) {
            this$0.getNameVerification($firstName, $thirdName, "", $msg, false);
        } else {
            {
                Activity activity = this$0.getActivity();

                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View it2 = window.getDecorView();

                        // A null response with no retry left shows the generic API error.
                        String string = this$0.getString(R.string.error_api);
                        this$0.showSnackBar(it2, string);

                    }
                }
            }


        }
    }

    /**
     * Enables the text view and its button only when the profile response's isEditEnable is the
     * string "true", the profile is in edit mode, and the field's own flag o is "true". Any other
     * combination disables both.
     */
    private
    final void setViews(AutoCompleteTextView editText, ImageButton imgBtn, String o) {
        if(Intrinsics.areEqual(MyProfileFragment.Companion.getProfileResonse().isEditEnable(),"true")&&MyProfileFragment.Companion.isProfileEdit())
        {
            if (Intrinsics.areEqual(o, "true"))
                setAutoCompleteTextView(editText, imgBtn, true);
            else setAutoCompleteTextView(editText, imgBtn, false);

        } else setAutoCompleteTextView(editText,imgBtn,false);
    }
    private
    final void setAutoCompleteTextView(AutoCompleteTextView editText, ImageButton imgBtn,
                                       boolean b) {
        // Enabled state is set on both views together, so the button never stays active for a
        // disabled field.
        editText.setEnabled(b);
        imgBtn.setEnabled(b);
    }

    private
    final void setViews(EditText editText, String o) {
        // Same three-way rule as the other overload, applied through focusability instead of
        // enabled state.
        if(Intrinsics.areEqual(MyProfileFragment.Companion.getProfileResonse().isEditEnable(),"true")&&MyProfileFragment.Companion.isProfileEdit())
        {
            if (Intrinsics.areEqual(o, "true"))
                setEditTextView(editText, true);
            else setEditTextView(editText,false);

        } else setEditTextView(editText,false);
    }
    private
    final void setEditTextView(EditText editText, boolean b) {

        editText.setFocusable(b);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the fragment holds no views after they are destroyed.
        // getBinding returns null until the next onCreateView.
        binding = null;
    }

    /**
     * Runs each time the page becomes visible. It first applies per-field editability, then either
     * refills the fields from the shared data model in edit mode or shows a read-only view. That
     * way, values saved on other pages or by verification are what the user sees.
     */
    @Override
    public void onResume() {

        super.onResume();
        // Applies each collected field's own editable flag. A field missing from the list keeps
        // its current state.
        for (DataModel.ProfileFieldModel module :bankDetailsArray){

            if (Intrinsics.areEqual(module.getField(),"BANKACCNO")) {
                setViews(binding.bankAccNumber, module.isEditable());

            }

            else if (Intrinsics.areEqual(module.getField(),"IFSCCODE")){

                setViews(binding.ifscCode, module.isEditable());

            }

            else if (Intrinsics.areEqual(module.getField(),"NOMEOF_ACCHOLDER")){

                setViews(binding.nameAsPerBankAcc, module.isEditable());

            }


        }


        // Edit mode needs both the server's isEditEnable set to "true" and the host's profile-edit
        // flag.
        if (Intrinsics.areEqual(MyProfileFragment.Companion.getProfileResonse().isEditEnable(), "true") && MyProfileFragment.Companion.isProfileEdit()) {
            binding.btnSubmit.setVisibility(View.VISIBLE);
            binding.btnBack.setVisibility(View.VISIBLE);
            // Overwrites the server values set in onCreateView with the data model's current
            // values, so edits and verified names survive navigation between pages.
            getBinding().bankAccNumber.setText(MyProfileFragment.Companion.getDatamodel().getBankAccNo());
            getBinding().ifscCode.setText(MyProfileFragment.Companion.getDatamodel().getIFSCCode());
            getBinding().nameAsPerBankAcc.setText(MyProfileFragment.Companion.getDatamodel().getNomeOf_AccHolder());


            // After the refill, the field text comes from the data model account number, so in
            // practice both operands test the same value.
            if ( MyProfileFragment.Companion.getDatamodel().getBankAccNo().length() > 0 || StringsKt.trim(getBinding().bankAccNumber.getText().toString()).toString().length()>0) {


                // A verified account shows the e-verified badge and locks all three fields.
                if (MyProfileFragment.Companion.getDatamodel().getIsAccounteVerify()) {

                    getBinding().bankEverify.setVisibility(View.VISIBLE);
                    getBinding().bankEverify.setText(getString(R.string.everifed_text));
                    getBinding().bankEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0);

                    getBinding().bankAccNumber.setFocusable(false);
                    getBinding().ifscCode.setFocusable(false);
                    getBinding().nameAsPerBankAcc.setFocusable(false);

                    getBinding().nameAsPerBankAcc.setVisibility(View.VISIBLE);

                }

                else if (!MyProfileFragment.Companion.getDatamodel().getIsAccounteVerify())
                {
                    // An unverified account reopens the account number and IFSC for editing, while
                    // the holder name stays unfocusable and hidden because only verification fills
                    // it.
                    MyProfileFragment.Companion.getDatamodel().setIsAccounteVerify(false);
                    getBinding().bankAccNumber.setFocusable(true);
                    getBinding().ifscCode.setFocusable(true);
                    getBinding().nameAsPerBankAcc.setFocusable(false);
                    getBinding().nameAsPerBankAcc.setVisibility(View.GONE);
                    getBinding().bankEverify.setVisibility(View.GONE);
                }

            }

            else {
                    // With no account number at all, the verified flag is reset to false, so a
                    // later submit must go through bank verification.
                    MyProfileFragment.Companion.getDatamodel().setIsAccounteVerify(false);
                    getBinding().bankAccNumber.setFocusable(true);
                    getBinding().ifscCode.setFocusable(true);
                    getBinding().nameAsPerBankAcc.setFocusable(false);
                    getBinding().nameAsPerBankAcc.setVisibility(View.GONE);
                    getBinding().bankEverify.setVisibility(View.GONE);
            }

        } else {
            // In read-only mode the badge appears only when an account number is shown and the
            // data model says it is verified. Fields are left as set by the setViews pass above.
            if(StringsKt.trim(getBinding().bankAccNumber.getText().toString()).toString().length()>0&& MyProfileFragment.Companion.getDatamodel().getIsAccounteVerify()) {

                getBinding().bankEverify.setVisibility(View.VISIBLE);
                getBinding().bankEverify.setText(getString(R.string.everifed_text));
                getBinding().bankEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0);

            }


            // Hiding both buttons removes the only routes to submit or go back from this page in
            // read-only mode.
            binding.btnSubmit.setVisibility(View.GONE);
            binding.btnBack.setVisibility(View.GONE);
        }


    }

}
