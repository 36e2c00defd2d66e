/*
 * Runs a multi-step sign-up: onCreate resets the shared registration state and asks the view model
 * for the field setup of the stored user type, and the observed response decides which of four
 * detail pages to build. For each category the server marks mandatory, checkIsVisible adds a
 * stepper label and getModule hands that category's settings to the matching page fragment, so
 * labels and pages are added in the same order. The request model, the OTP and Aadhaar flags, and
 * the firm type and location choices live in static fields, reachable through the Companion
 * accessors, so they outlive any single activity instance. Paging and the back key move the
 * ViewPager one step and record the new index in currentPage.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivitySignupBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.StepperIndicator;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.BankDetailsFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.BusinessDetailFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.LocationDetailFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.UploadDetailFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel.SignUpViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;

import kotlin.text.CharsKt;

public final class SignupActivity extends BaseActivity {

    /**
     * The single instance whose get and set pairs read and write the static fields below.
     */
    public static final Companion Companion = new Companion();
    /**
     * Index of the page shown, written after every step by setNextPage and setPreviousPage.
     */
    public static int currentPage;
    public static boolean isAadhaarDialog;
    public static boolean isOtpVerified;
    /**
     * Language and mobile number are read from preferences when the class loads, and again in
     * onCreate, which builds a fresh model from the current preferences.
     */
    public static DataModel.RegisterRequestModel datamodel = new DataModel.RegisterRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), "Insert", "", "", "User", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "InActive", false, "Branch", "", "", "", "", String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), "MOV", null, "", "", "", "", "", "1", false, false, false, false, true);
    /**
     * Selections kept beside datamodel; onCreate blanks each of firmType, state, city, district
     * and area.
     */
    public static String firmType = "";
    public static String state = "";
    public static String city = "";
    public static String district = "";
    public static String area = "";
    /**
     * fragmentList and labels grow together: the label at index i names the page at index i,
     * because each successful checkIsVisible call is followed by adding that category's fragment.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final ArrayList<String> labels = new ArrayList<>();
    /**
     * Replaced by the response data when the field setup arrives and empty until then, so
     * checkIsVisible and getModule find nothing before the response.
     */
    private ArrayList<DataModel.RegistrationFieldModel> moduleList;
    private ActivitySignupBinding binding;
    private SignUpViewModel viewModel;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivitySignupBinding signupBinding = ActivitySignupBinding.inflate(getLayoutInflater());
        this.binding = signupBinding;
        setContentView(signupBinding.getRoot());

        Application application = getApplication();
        ViewModelFactory viewModelFactory = new ViewModelFactory(application);
        this.viewModel = (SignUpViewModel) new ViewModelProvider(this, viewModelFactory).get(SignUpViewModel.class);
        this.moduleList = new ArrayList<>();
        // The static model survives the activity, so a new one is built and each field the pages
        // fill is blanked, giving every sign-up empty values; files go back to null and only the
        // profile flag ends up true.
        datamodel = new DataModel.RegisterRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), "Insert", "", "", "User", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "InActive", false, "Branch", "", "", "", "", String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), "MOV", null, "", "", "", "", "", "1", false, false, false, false, true);
        DataModel.RegisterRequestModel registerRequestModel = datamodel;
        registerRequestModel.setUserTypeCode("");
        registerRequestModel.setUserSubType("");
        registerRequestModel.setFirmType("");
        registerRequestModel.setFirmName("");
        registerRequestModel.setFullName("");
        registerRequestModel.setEmailId("");
        registerRequestModel.setAdhar("");
        registerRequestModel.setPanNo("");
        registerRequestModel.setAddress1("");
        registerRequestModel.setAddress2("");
        registerRequestModel.setState("");
        registerRequestModel.setDistrict("");
        registerRequestModel.setCity("");
        registerRequestModel.setArea("");
        registerRequestModel.setPincode("");
        registerRequestModel.setGSTOption("");
        registerRequestModel.setGSTNo("");
        registerRequestModel.setParentChildStatus("");
        registerRequestModel.setParentMobileNo("");
        registerRequestModel.setDateOfBirth("");
        registerRequestModel.setFiles(null);
        registerRequestModel.setBankAccNo("");
        registerRequestModel.setIFSCCode("");
        registerRequestModel.setBankName("");
        registerRequestModel.setBankAddress("");
        registerRequestModel.setNomeOf_AccHolder("");
        registerRequestModel.setIsGsteVerify(false);
        registerRequestModel.setIsAccounteVerify(false);
        registerRequestModel.setIsAadhaareVerify(false);
        registerRequestModel.setIsPaneVerify(false);
        registerRequestModel.setIsProfileEverify(true);
        // The flags and selections are static too and are cleared for the same reason.
        isOtpVerified = false;
        isAadhaarDialog = false;
        firmType = "";
        state = "";
        city = "";
        district = "";
        area = "";
        // Called last, once binding and viewModel exist, because the request and its callback use
        // both.
        getRegistrationFields();
    }

    // Adds the category name, first letter capitalised, as a stepper label when the module is mandatory.
    private final boolean checkIsVisible(String code) {
        DataModel.RegistrationFieldModel registrationFieldModel = null;
        for (DataModel.RegistrationFieldModel model : this.moduleList) {
            if (Objects.equals(model.getRegistrationCategoryCode(), code) && model.isCatMandatory()) {
                registrationFieldModel = model;
                break;
            }
        }
        // No mandatory entry with this code, so no label is added and the caller skips the page.
        if (registrationFieldModel == null) {
            return false;
        }
        ArrayList<String> labelList = this.labels;
        String registrationCategory = registrationFieldModel.getRegistrationCategory();
        String label = registrationCategory;
        // Example: "bank details" becomes "Bank details"; a first character that is not lower case
        // is kept, and an empty category is added as an empty label.
        if (registrationCategory.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char firstChar = registrationCategory.charAt(0);
            String first;
            if (Character.isLowerCase(firstChar)) {
                Locale locale = Locale.ROOT;
                // Title-casing with Locale.ROOT keeps the label the same whatever the device
                // language.
                first = CharsKt.titlecase(firstChar, locale);
            } else {
                first = String.valueOf(firstChar);
            }
            sb.append(first);
            String rest = registrationCategory.substring(1);
            sb.append(rest);
            label = sb.toString();
        }
        labelList.add(label);
        return true;
    }

    /**
     * Receives each value from the observer set up in getRegistrationFields, with the activity
     * passed in; the loader is stopped first so every outcome, errors included, clears it.
     */
    public static void onRegistrationFieldsResponse(SignupActivity signupActivity, DataModel.RegistrationFieldResponseModel registrationFieldResponseModel) {
        signupActivity.stopLoader();
        if (registrationFieldResponseModel == null) {
            String string = signupActivity.getString(R.string.error_api);
            signupActivity.showAlertDialog(string);
        } else if (Objects.equals(registrationFieldResponseModel.getResponseCode(), "000")) {
            // A successful but empty list means no fields are set up, which gets its own alert.
            if (registrationFieldResponseModel.getResponseData().size() > 0) {
                signupActivity.moduleList = registrationFieldResponseModel.getResponseData();
                // Pages appear in the fixed order business, location, bank, upload, each only when
                // mandatory; if only BUSINESSDETAILS and UPLOAD are, there are two pages, labelled
                // at indexes 0 and 1.
                if (signupActivity.checkIsVisible("BUSINESSDETAILS")) {
                    ArrayList<Fragment> businessFragments = signupActivity.fragmentList;
                    DataModel.RegistrationFieldModel businessModule = signupActivity.getModule("BUSINESSDETAILS");
                    businessFragments.add(new BusinessDetailFragment(businessModule));
                }
                if (signupActivity.checkIsVisible("LOCATIONDETAILS")) {
                    ArrayList<Fragment> locationFragments = signupActivity.fragmentList;
                    DataModel.RegistrationFieldModel locationModule = signupActivity.getModule("LOCATIONDETAILS");
                    locationFragments.add(new LocationDetailFragment(locationModule));
                }
                if (signupActivity.checkIsVisible("BANKDETAILS")) {
                    ArrayList<Fragment> bankFragments = signupActivity.fragmentList;
                    DataModel.RegistrationFieldModel bankModule = signupActivity.getModule("BANKDETAILS");
                    bankFragments.add(new BankDetailsFragment(bankModule));
                }
                if (signupActivity.checkIsVisible("UPLOAD")) {
                    ArrayList<Fragment> uploadFragments = signupActivity.fragmentList;
                    DataModel.RegistrationFieldModel uploadModule = signupActivity.getModule("UPLOAD");
                    uploadFragments.add(new UploadDetailFragment(uploadModule));
                }
                // A String[] can be used as a CharSequence[] because Java arrays are covariant, so
                // the cast succeeds.
                Object[] labelArray = signupActivity.labels.toArray(new String[0]);
                signupActivity.binding.stepperIndicator.setLabels((CharSequence[]) labelArray);
                ViewPager viewPager = signupActivity.binding.signupViewpager;
                FragmentManager supportFragmentManager = signupActivity.getSupportFragmentManager();
                ArrayList<Fragment> pages = signupActivity.fragmentList;
                // The pager is given the very list built above, so its page count equals the
                // number of labels.
                viewPager.setAdapter(new SignupPagerAdapter(signupActivity, supportFragmentManager, pages));
                StepperIndicator stepperIndicator = signupActivity.binding.stepperIndicator;
                stepperIndicator.setViewPager(signupActivity.binding.signupViewpager);
                return;
            }
            String notMappedMessage = signupActivity.getString(R.string.registration_field_not_mapped);
            signupActivity.showAlertDialog(notMappedMessage);
        } else {
            signupActivity.showAlertDialog(registrationFieldResponseModel.getResponseMessage());
        }
    }

    /**
     * Uses the same test as checkIsVisible, so it returns a module for any code that call accepted
     * and null otherwise; when several entries share a code, the first wins.
     */
    private final DataModel.RegistrationFieldModel getModule(String code) {
        DataModel.RegistrationFieldModel module = null;
        for (DataModel.RegistrationFieldModel model : this.moduleList) {
            if (Objects.equals(model.getRegistrationCategoryCode(), code) && model.isCatMandatory()) {
                module = model;
                break;
            }
        }
        return module;
    }

    private final void getRegistrationFields() {
        // Without a connection only a snackbar is shown, with no loader and no request, so no
        // pages are built.
        if (isNetworkConnected(this)) {
            showLoader(this);
            SignUpViewModel signUpViewModel = this.viewModel;
            // The observer is tied to this activity's lifecycle; the user type comes from
            // preferences and is "" when unset.
            signUpViewModel.getRegistrationFields(String.valueOf(AppPreferences.INSTANCE.getString("user_type", ""))).observe(this, model -> onRegistrationFieldsResponse(this, model));
            return;
        }
        LinearLayout root = this.binding.getRoot();
        String string = getString(R.string.error_internet_connection);
        showSnackBar(root, string);
    }

    /**
     * Every caller is the response handler, and submitting dismisses the dialog and finishes the
     * activity, so each failed or empty setup closes the sign-up screen.
     */
    private final void showAlertDialog(String message) {
        MyDialog myDialog = new MyDialog(false);
        String string = getString(R.string.alert_text);
        myDialog.setTitle(string);
        myDialog.setTitleHint(message);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        myDialog.openAlertDialog(supportFragmentManager, SignupActivity.class.getName(), new MyDialog.AlertDialogCallback() {
            @Override
            public void onSubmitClick() {
                myDialog.dismiss();
                SignupActivity.this.finish();
            }
        });
    }

    /** LoginActivity clears the mobile's OTP state through this before it opens a new sign-up. */
    public static void setOtpVerified(boolean otpVerified) {
        isOtpVerified = otpVerified;
    }

    public final void setNextPage() {
        ViewPager viewPager = this.binding.signupViewpager;
        // ViewPager keeps the index within its pages, so currentPage is read back rather than
        // computed: on the last of four pages (index 3) asking for 4 leaves the index at 3.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        currentPage = this.binding.signupViewpager.getCurrentItem();
    }

    public final void setPreviousPage() {
        ViewPager viewPager = this.binding.signupViewpager;
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        // Likewise on the first page asking for -1 keeps index 0.
        currentPage = this.binding.signupViewpager.getCurrentItem();
    }

    /**
     * Shows hintMandatory when the field is mandatory and hint otherwise; setAutoTextTextHint does
     * the same for auto-complete fields.
     */
    public final void setEditTextHint(boolean isMandatory, EditText editText, String hintMandatory, String hint) {
        if (isMandatory) {
            editText.setHint(hintMandatory);
        } else {
            editText.setHint(hint);
        }
    }

    public final void setAutoTextTextHint(boolean isMandatory, AutoCompleteTextView autoCompleteTextView, String hintMandatory, String hint) {
        if (isMandatory) {
            autoCompleteTextView.setHint(hintMandatory);
        } else {
            autoCompleteTextView.setHint(hint);
        }
    }

    // Key code 4 is the back key: step back through the pages before leaving the screen.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode != 4) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        if (this.binding.signupViewpager.getCurrentItem() > 0) {
            setPreviousPage();
            // Returning true consumes the key, so the activity stays open; on page 0 the key falls
            // through to the default handling.
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public static final class Companion {

        private Companion() {
        }

        public final int getCurrentPage() {
            return SignupActivity.currentPage;
        }

        public final void setCurrentPage(int page) {
            SignupActivity.currentPage = page;
        }

        public final DataModel.RegisterRequestModel getDatamodel() {
            return SignupActivity.datamodel;
        }

        public final void setDatamodel(DataModel.RegisterRequestModel registerRequestModel) {
            SignupActivity.datamodel = registerRequestModel;
        }

        public final boolean isAadhaarDialog() {
            return SignupActivity.isAadhaarDialog;
        }

        public final void setAadhaarDialog(boolean aadhaarDialog) {
            SignupActivity.isAadhaarDialog = aadhaarDialog;
        }

        public final boolean isOtpVerified() {
            return SignupActivity.isOtpVerified;
        }

        public final void setOtpVerified(boolean otpVerified) {
            SignupActivity.isOtpVerified = otpVerified;
        }

        public final String getFirmType() {
            return SignupActivity.firmType;
        }

        public final void setFirmType(String value) {
            SignupActivity.firmType = value;
        }

        public final String getState() {
            return SignupActivity.state;
        }

        public final void setState(String value) {
            SignupActivity.state = value;
        }

        public final String getCity() {
            return SignupActivity.city;
        }

        public final void setCity(String value) {
            SignupActivity.city = value;
        }

        public final String getDistrict() {
            return SignupActivity.district;
        }

        public final void setDistrict(String value) {
            SignupActivity.district = value;
        }

        public final String getArea() {
            return SignupActivity.area;
        }

        public final void setArea(String value) {
            SignupActivity.area = value;
        }
    }
}
