/*
 * Shows the user's profile as a swipeable ViewPager of step pages with a stepper indicator, built
 * from profile field data fetched through ProfileViewModel. onCreateView resets the static request
 * model and the shared static values, then (if online) calls getProfileEditDetails, whose observer
 * hands the response to handleProfileEditResponse. That handler stores the module list and upload
 * data, shows or hides the edit toggle and the under-edit text, and calls setData to rebuild the
 * pages. Static fields, also reachable through Companion and the static accessors, outlive any one
 * fragment instance. setData needs moduleList and profileUploadData filled first, and getBinding
 * works only between onCreateView and onDestroyView.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentMyProfileBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.profile.adapter.ProfilePagerAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.profile.viewmodel.ProfileViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import kotlin.text.CharsKt;

public final class MyProfileFragment extends BaseFragment {
    /**
     * Non-null only from onCreateView until onDestroyView; getBinding throws outside that window.
     */
    private FragmentMyProfileBinding _binding;
    /**
     * Single holder of accessors; every accessor reads or writes the outer static fields, so both
     * paths share the same storage.
     */
    public static final Companion Companion = new Companion();
    /**
     * Set by the edit toggle's listener and forced to false by handleProfileEditResponse whenever
     * the user status is not "Approved"; being static, it survives the fragment being recreated.
     */
    public static boolean isProfileEdit = false;
    /**
     * Last successful response data, stored on each "000" response even when it carries no profile
     * fields.
     */
    public static DataModel.ProfileResponseData profileResonse;
    /**
     * This is rebuilt on every view creation, so the language, user code and mobile number are
     * read again from AppPreferences each time.
     */
    public static DataModel.RegisterRequestModel datamodel = newRegisterRequestModel();

    /**
     * The many empty strings and flags are positional, so their meaning follows the constructor's
     * parameter order in DataModel; any added or reordered argument must match it. Language falls
     * back to "en" when no preference is saved.
     */
    private static DataModel.RegisterRequestModel newRegisterRequestModel() {
        return new DataModel.RegisterRequestModel(
            String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
            "Retailer",
             "MOV",
             "Android",
             String.valueOf(Build.VERSION.SDK_INT),
             "Edit User",
             "",
             "",
             "User",
            "", "", "", "", "", "", "", "",
            "", "", "", "",
            "", "", "", "",
            "Active",
            true,
             "EditBranch",
             "",
             "",
             "",
             String.valueOf(AppPreferences.INSTANCE.getString("user_code","")),
             String.valueOf(AppPreferences.INSTANCE.getString("mobile_no","")),
             "MOV",
             null,
            "",
            "",
            "",
            "",
            "",
            "1",
            false,
            false,
            false,
            false,true);
    }
    /**
     * These static strings are cleared to empty in onCreateView, so values left over from an
     * earlier visit do not carry into a new view.
     */
    public static String firmType = "";
    private static String state = "";
    private static String city = "";
    private static String district = "";
    private static String areaCode = "";
    private static String aadhaarValue = "";
    private static String panValue = "";
    private static String gstNoValue = "";
    /**
     * The four verify-edit flags are cleared in onCreateView and again on every toggle change.
     */
    public static boolean isGsteVerifyEdit = false;
    public static boolean isAadhaareVerifyEdit = false;
    private static boolean isAccounteVerifyEdit = false;
    public static boolean isPaneVerifyEdit = false;
    /**
     * Rebuilt by setData; index i here is the page whose stepper label sits at index i of labels.
     */
    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Filled as a side effect of checkIsVisible plus the fixed upload label, in the same order
     * that pages are added to fragmentList.
     */
    private final ArrayList<String> labels = new ArrayList<>();
    private ProfileViewModel viewModel;
    /**
     * Empty until a successful response arrives, so checkIsVisible returns false for every code
     * before then.
     */
    private ArrayList<DataModel.ProfileFieldResponse> moduleList;
    private ArrayList<DataModel.ProfileUploadDocumentModel> profileUploadData;

    /**
     * Throws NullPointerException if reached after onDestroyView, for example from a callback that
     * arrives late.
     */
    private final FragmentMyProfileBinding getBinding() {
        FragmentMyProfileBinding binding = this._binding;
        Objects.requireNonNull(binding);
        return binding;
    }

    /**
     * Returns the first module whose category code matches, or null when none matches; setData
     * calls it only after checkIsVisible has found a match, so its non-null checks hold.
     */
    private final DataModel.ProfileFieldResponse getModule(String registrationCategoryCode) {
        DataModel.ProfileFieldResponse found = null;
        for (DataModel.ProfileFieldResponse it : this.moduleList) {
            if (Objects.equals(it.getRegistrationCategoryCode(), registrationCategoryCode)) {
                found = it;
                break;
            }
        }

        return found;
    }

    /**
     * Rebuilds the stepper labels and pager pages from the current module list. The flag only
     * controls swiping: callers pass false while the edit toggle is checked and true otherwise.
     */
    private final void setData(boolean editable) {
        // Clearing both lists is needed because setData runs on every response and every toggle
        // change; without it, pages and labels would pile up as duplicates.
        this.fragmentList.clear();
        this.labels.clear();
        // Page order is fixed as business, location, bank, then upload. Example: a response with
        // only LOCATIONDETAILS and BANKDETAILS plus two upload items gives three labels (the two
        // category names and "UPLOAD IMAGES") and three pages.
        if (this.checkIsVisible("BUSINESSDETAILS")) {
            DataModel.ProfileFieldResponse module = this.getModule("BUSINESSDETAILS");
            Objects.requireNonNull(module);
            this.fragmentList.add(new ProfileBusinessDetailFragment(this, module));
        }

        if (this.checkIsVisible("LOCATIONDETAILS")) {
            DataModel.ProfileFieldResponse module = this.getModule("LOCATIONDETAILS");
            Objects.requireNonNull(module);
            this.fragmentList.add(new ProfileLocationDetailFragment(this, module));
        }

        if (this.checkIsVisible("BANKDETAILS")) {
            DataModel.ProfileFieldResponse module = this.getModule("BANKDETAILS");
            Objects.requireNonNull(module);
            this.fragmentList.add(new ProfileBankDetailsFragment(this, module));
        }

        if (this.profileUploadData.size() > 0) {
            this.labels.add("UPLOAD IMAGES");
            this.fragmentList.add(new ProfileUploadDetailFragment(this, this.profileUploadData));
        }

        // The stepper takes an array, so the label list is copied into a CharSequence array of the
        // same length.
        int size = this.labels.size();
        CharSequence[] stepLabels = new CharSequence[size];
        for (int i = 0; i < size; i++) {
            stepLabels[i] = this.labels.get(i);
        }
        this.getBinding().stepperIndicator.setLabels(stepLabels);
        ViewPager profileViewpager = this.getBinding().profileViewpager;
        FragmentActivity activity = this.requireActivity();
        FragmentManager fragmentManager = this.getChildFragmentManager();
        // A new adapter and new page fragments are made on each call, attached through the child
        // fragment manager so they belong to this fragment.
        profileViewpager.setAdapter(new ProfilePagerAdapter(activity, fragmentManager, this.fragmentList));
        // The stepper is bound only after the pager has its new adapter, so it picks up the
        // current page count.
        this.getBinding().stepperIndicator.setViewPager(this.getBinding().profileViewpager);
        this.getBinding().profileViewpager.setSwipePagingEnabled(editable);
    }

    /**
     * Handles three outcomes: a null response shows the generic API error, response code "000"
     * applies the data, and any other code shows the server's message. A "000" response with an
     * empty profile list changes nothing on screen.
     */
    private static void handleProfileEditResponse(MyProfileFragment fragment, DataModel.ProfileFieldResponseModel profileText) {
        // Runs first so the loader is dismissed on every path, including errors.
        fragment.stopLoader();
        if (profileText != null) {
            if (Objects.equals(profileText.getResponseCode(), "000")) {
                profileResonse = profileText.getResponseData();
                if (profileText.getResponseData().getProfileData().size() > 0) {
                    fragment.moduleList = profileText.getResponseData().getProfileData();
                    fragment.profileUploadData = profileText.getResponseData().getProfileUploadData();
                    // The toggle shows only when isEditEnable is exactly "true" and the status
                    // equals "Approved" ignoring case; any other combination hides it.
                    if ("true".equals(profileResonse.isEditEnable())) {
                        if ("Approved".equalsIgnoreCase(profileResonse.getUserCurrentStatus())) {
                            fragment.getBinding().editProfile.setVisibility(View.VISIBLE);
                        } else {
                            fragment.getBinding().editProfile.setVisibility(View.GONE);
                        }
                    } else {
                        fragment.getBinding().editProfile.setVisibility(View.GONE);
                    }

                    if ("Approved".equalsIgnoreCase(profileResonse.getUserCurrentStatus())) {
                        fragment.getBinding().underEditProfileText.setVisibility(View.GONE);
                    } else {
                        fragment.getBinding().underEditProfileText.setVisibility(View.VISIBLE);
                        // Leaving edit mode for a non-approved user sends control into the
                        // read-only branch below.
                        isProfileEdit = false;
                    }

                    // Edit mode restored from the static flag re-checks the toggle and builds
                    // pages with swiping off. setChecked fires the listener set in onCreateView
                    // when the checked state changes, which also resets the verify flags, pincode
                    // and area and rebuilds the pages.
                    if (isProfileEdit) {
                        if ("Approved".equalsIgnoreCase(profileResonse.getUserCurrentStatus())) {
                            profileResonse.setEditEnable("true");
                            fragment.getBinding().editProfile.setChecked(true);
                            fragment.setData(false);
                        } else {
                            fragment.getBinding().editProfile.setChecked(false);
                            fragment.setData(true);
                        }
                    } else {
                        fragment.getBinding().editProfile.setChecked(false);
                        fragment.setData(true);
                    }

                    // Each rebuild starts the stepper back at the first step.
                    fragment.getBinding().stepperIndicator.setCurrentStep(0);
                }
            } else {
                // Shows the server's message on the activity's decor view; nothing is shown if the
                // fragment is already detached or has no window.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        fragment.showSnackBar(decorView, profileText.getResponseMessage());
                    }
                }

            }
        } else {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    String message = fragment.getString(R.string.error_api);
                    fragment.showSnackBar(decorView, message);
                }
            }
        }

    }

    /**
     * Shows the loader before the request. handleProfileEditResponse stops it when a response, or
     * null, arrives.
     */
    public final void getProfileEditDetails() {
        FragmentActivity activity = this.requireActivity();
        this.showLoader(activity);
        // The observer is tied to this view's lifecycle, so it is removed at onDestroyView.
        this.viewModel.getProfileEditDetails(String.valueOf(AppPreferences.INSTANCE.getString("user_code", "")))
                .observe(this.getViewLifecycleOwner(), response -> handleProfileEditResponse(this, response));
    }

    @Override
    public void onDestroyView() {
        // Only the binding is released; the static fields keep their values until the next
        // onCreateView resets them.
        super.onDestroyView();
        this._binding = null;
    }

    /**
     * Picks the mandatory-style hint when editing and the plain hint otherwise.
     */
    public final void setEditTextHint(boolean edit, EditText editText, String hintMendatory, String hint) {
        if (edit) {
            editText.setHint(hintMendatory);
        } else {
            editText.setHint(hint);
        }

    }

    /**
     * Same choice as setEditTextHint, for AutoCompleteTextView fields.
     */
    public final void setAutoTextTextHint(boolean edit, AutoCompleteTextView editText, String hintMendatory, String hint) {
        if (edit) {
            editText.setHint(hintMendatory);
        } else {
            editText.setHint(hint);
        }

    }

    /**
     * ViewPager clamps the index to the page range, so calling this on the last page leaves the
     * pager where it is.
     */
    public final void setNextPage() {
        ViewPager profileViewpager = this.getBinding().profileViewpager;
        profileViewpager.setCurrentItem(this.getBinding().profileViewpager.getCurrentItem() + 1);
    }

    /**
     * ViewPager clamps negative indexes to 0, so calling this on the first page has no effect.
     */
    public final void setPreviousPage() {
        ViewPager profileViewpager = this.getBinding().profileViewpager;
        profileViewpager.setCurrentItem(this.getBinding().profileViewpager.getCurrentItem() - 1);
    }

    /**
     * Returns true when a module with this code exists, and as a side effect appends that module's
     * category name to labels. Example: "business details" becomes "Business details". Only the
     * first character changes, and an empty name is added as an empty label.
     */
    private final boolean checkIsVisible(String registrationCategoryCode) {
        for (DataModel.ProfileFieldResponse it : this.moduleList) {
            if (Objects.equals(it.getRegistrationCategoryCode(), registrationCategoryCode)) {
                String registrationCategory = it.getRegistrationCategory();
                // Capitalise the first letter for the stepper label
                if (registrationCategory.length() > 0) {
                    char first = registrationCategory.charAt(0);
                    String firstLetter;
                    if (Character.isLowerCase(first)) {
                        firstLetter = CharsKt.titlecase(first, Locale.ROOT);
                    } else {
                        firstLetter = String.valueOf(first);
                    }
                    registrationCategory = firstLetter + registrationCategory.substring(1);
                }
                this.labels.add(registrationCategory);
                return true;
            }
        }
        return false;
    }

    /**
     * Order matters here: the binding is inflated before anything touches it, and the lists are
     * set empty before the request so that the response handler and checkIsVisible never see null
     * lists.
     */
    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = FragmentMyProfileBinding.inflate(inflater, container, false);
        Application application = this.requireActivity().getApplication();
        ViewModelFactory factory = new ViewModelFactory(application);
        FragmentActivity activity = this.requireActivity();
        // Scoped to the activity, so this fragment shares one ProfileViewModel instance with the
        // activity and with any other fragment that asks for it the same way.
        this.viewModel = (ProfileViewModel)(new ViewModelProvider(activity, factory)).get(ProfileViewModel.class);
        this.moduleList = new ArrayList<>();
        this.profileUploadData = new ArrayList<>();
        // The setters below put each listed field to empty, null or false, and profile-verify to
        // true, whatever the constructor's positional arguments held.
        datamodel = newRegisterRequestModel();
        datamodel.setUserTypeCode("");
        datamodel.setUserSubType("");
        datamodel.setFirmType("");
        datamodel.setFirmName("");
        datamodel.setFullName("");
        datamodel.setEmailId("");
        datamodel.setAdhar("");
        datamodel.setPanNo("");
        datamodel.setAddress1("");
        datamodel.setAddress2("");
        datamodel.setState("");
        datamodel.setDistrict("");
        datamodel.setCity("");
        datamodel.setArea("");
        datamodel.setPincode("");
        datamodel.setGSTOption("");
        datamodel.setGSTNo("");
        datamodel.setParentChildStatus("");
        datamodel.setParentMobileNo("");
        datamodel.setDateOfBirth("");
        datamodel.setFiles(null);
        datamodel.setBankAccNo("");
        datamodel.setIFSCCode("");
        datamodel.setBankName("");
        datamodel.setBankAddress("");
        datamodel.setNomeOf_AccHolder("");
        datamodel.setIsGsteVerify(false);
        datamodel.setIsAccounteVerify(false);
        datamodel.setIsAadhaareVerify(false);
        datamodel.setIsPaneVerify(false);
        datamodel.setIsProfileEverify(true);
        firmType = "";
        state = "";
        city = "";
        district = "";
        areaCode = "";
        aadhaarValue = "";
        panValue = "";
        gstNoValue = "";
        isAadhaareVerifyEdit = false;
        isPaneVerifyEdit = false;
        isGsteVerifyEdit = false;
        isAccounteVerifyEdit = false;
        // When offline, no request is sent and the pager stays without pages until the view is
        // created again.
        if (this.isNetworkConnected(this.requireActivity())) {
            this.getProfileEditDetails();
        } else {
            Activity currentActivity = this.getActivity();
            if (currentActivity != null) {
                Window window = currentActivity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    String message = this.getString(R.string.error_internet_connection);
                    this.showSnackBar(decorView, message);
                }
            }

        }

        // On every change, the listener clears the verify flags, pincode and area. Checking the
        // toggle enters edit mode with swiping off; unchecking leaves edit mode with swiping on.
        // Both paths rebuild the pages and return to the first step.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean editEnable) {
                int pagerPosition = MyProfileFragment.this.getBinding().profileViewpager.getCurrentItem();
                MyProfileFragment.Companion.setAadhaareVerifyEdit(false);
                MyProfileFragment.Companion.setPaneVerifyEdit(false);
                MyProfileFragment.Companion.setGsteVerifyEdit(false);
                MyProfileFragment.Companion.setAccounteVerifyEdit(false);
                MyProfileFragment.Companion.getDatamodel().setPincode("");
                MyProfileFragment.Companion.getDatamodel().setArea("");
                if (editEnable) {
                    MyProfileFragment.Companion.setProfileEdit(true);
                    MyProfileFragment.this.setData(false);
                    MyProfileFragment.this.getBinding().stepperIndicator.setCurrentStep(0);
                } else {
                    MyProfileFragment.Companion.setProfileEdit(false);
                    MyProfileFragment.this.setData(true);
                    MyProfileFragment.this.getBinding().stepperIndicator.setCurrentStep(0);
                }

            }
        };
        this.getBinding().editProfile.setOnCheckedChangeListener(listener);
        FrameLayout root = this.getBinding().getRootLayout();
        return root;
    }

    /** Static forms of the Companion accessors, as the Kotlin callers name them. */
    public static void setProfileEdit(boolean value) { Companion.setProfileEdit(value); }

    /**
     * Each static accessor forwards to the matching Companion method, so both paths reach the same
     * static field.
     */
    public static String getAadhaarValue() { return Companion.getAadhaarValue(); }

    public static void setAadhaarValue(String value) { Companion.setAadhaarValue(value); }

    public static String getPanValue() { return Companion.getPanValue(); }

    public static void setPanValue(String value) { Companion.setPanValue(value); }

    public static String getGstNoValue() { return Companion.getGstNoValue(); }

    public static void setGstNoValue(String value) { Companion.setGstNoValue(value); }

    /**
     * A plain holder with a private constructor; the one instance is the static Companion field
     * above.
     */
    public static final class Companion {
        private Companion() {}

        public final DataModel.RegisterRequestModel getDatamodel() {
            return MyProfileFragment.datamodel;
        }

        public final void setDatamodel(DataModel.RegisterRequestModel value) {
            MyProfileFragment.datamodel = value;
        }

        public final boolean isProfileEdit() {
            return MyProfileFragment.isProfileEdit;
        }

        public final void setProfileEdit(boolean value) {
            MyProfileFragment.isProfileEdit = value;
        }

        public final DataModel.ProfileResponseData getProfileResonse() {
            return MyProfileFragment.profileResonse;
        }

        public final void setProfileResonse(DataModel.ProfileResponseData value) {
            MyProfileFragment.profileResonse = value;
        }

        public final String getFirmType() {
            return MyProfileFragment.firmType;
        }

        public final void setFirmType(String value) {
            MyProfileFragment.firmType = value;
        }

        public final String getState() {
            return MyProfileFragment.state;
        }

        public final void setState(String value) {
            MyProfileFragment.state = value;
        }

        public final String getCity() {
            return MyProfileFragment.city;
        }

        public final void setCity(String value) {
            MyProfileFragment.city = value;
        }

        public final String getDistrict() {
            return MyProfileFragment.district;
        }

        public final void setDistrict(String value) {
            MyProfileFragment.district = value;
        }

        public final String getAreaCode() {
            return MyProfileFragment.areaCode;
        }

        public final void setAreaCode(String value) {
            MyProfileFragment.areaCode = value;
        }

        public final String getAadhaarValue() {
            return MyProfileFragment.aadhaarValue;
        }

        public final void setAadhaarValue(String value) {
            MyProfileFragment.aadhaarValue = value;
        }

        public final String getPanValue() {
            return MyProfileFragment.panValue;
        }

        public final void setPanValue(String value) {
            MyProfileFragment.panValue = value;
        }

        public final String getGstNoValue() {
            return MyProfileFragment.gstNoValue;
        }

        public final void setGstNoValue(String value) {
            MyProfileFragment.gstNoValue = value;
        }

        public final boolean isGsteVerifyEdit() {
            return MyProfileFragment.isGsteVerifyEdit;
        }

        public final void setGsteVerifyEdit(boolean value) {
            MyProfileFragment.isGsteVerifyEdit = value;
        }

        public final boolean isAadhaareVerifyEdit() {
            return MyProfileFragment.isAadhaareVerifyEdit;
        }

        public final void setAadhaareVerifyEdit(boolean value) {
            MyProfileFragment.isAadhaareVerifyEdit = value;
        }

        public final boolean isAccounteVerifyEdit() {
            return MyProfileFragment.isAccounteVerifyEdit;
        }

        public final void setAccounteVerifyEdit(boolean value) {
            MyProfileFragment.isAccounteVerifyEdit = value;
        }

        public final boolean isPaneVerifyEdit() {
            return MyProfileFragment.isPaneVerifyEdit;
        }

        public final void setPaneVerifyEdit(boolean value) {
            MyProfileFragment.isPaneVerifyEdit = value;
        }
    }
}
