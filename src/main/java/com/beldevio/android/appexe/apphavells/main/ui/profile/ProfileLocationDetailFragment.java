/*
 * Shows and edits the address part of a profile: two address lines, a state, district, city and
 * area chain, a pin code and a branch, each shown only when the module's field list holds it.
 * onResume fills the views from those fields and, in edit mode, from MyProfileFragment's shared
 * data model. Setting the pin code text runs a text watcher, which looks up state, district, city
 * and areas for any six-character pin. Tapping a level fetches its options through SignUpViewModel
 * using the code picked one level up, and picking such an area fetches its pin codes. The flags
 * isAreabypin, isDataSet and isDataSetForEdit, changed by the watcher and the responses, decide
 * whether a response restores saved values or offers fresh choices; submit runs isValid and writes
 * the result into the shared model.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentProfileLocationDetailsBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.adapter.GeoAutoTextAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.adapter.PinCodeAutoTextAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel.SignUpViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Needs a MyProfileFragment host, whose companion holds the profile response, the profile-edit
 * switch and the data model that this page reads in onResume and writes on submit.
 */
public final class ProfileLocationDetailFragment extends BaseFragment {
    /**
     * Set in onCreateView and nulled in onDestroyView; every view access goes through getBinding,
     * which fails while it is null.
     */
    private FragmentProfileLocationDetailsBinding _binding;
    /**
     * Area code picked or restored; the area-by-pin response looks it up in areaList to show its
     * name again.
     */
    private String areaCode;
    /**
     * Area choices, filled either by the area lookup under cityCode or from the rows of an
     * area-by-pin lookup.
     */
    private ArrayList<DataModel.GeoLocationModel> areaList;
    /**
     * An empty city code makes area taps do nothing, as empty state and district codes do for the
     * levels below them.
     */
    private String cityCode;
    private ArrayList<DataModel.GeoLocationModel> cityList;
    private String districtCode;
    private ArrayList<DataModel.GeoLocationModel> districtList;
    /**
     * GST state code of the picked state or of the last pin lookup; isValid compares it with the
     * start of the GST number.
     */
    private String gststateCode;
    /**
     * True means a six-character pin should look up its area and an area pick should look up its
     * pin codes; false while the lists on screen came from the opposite lookup.
     */
    private boolean isAreabypin;
    /**
     * True while onResume is restoring saved values: the pin lookup then shows no loader and the
     * response restores the saved area instead of offering the list.
     */
    private boolean isDataSet;
    /**
     * Set in edit mode by onResume; while true, an area-by-pin response restores the saved area
     * even after isDataSet has been cleared.
     */
    private boolean isDataSetForEdit;
    /**
     * This page's fields taken from the module in the fixed order used by onCreateView, at most
     * one entry per name per pass.
     */
    private final ArrayList<DataModel.ProfileFieldModel> locationDetailsArray;
    /**
     * Host that supplies the hint helpers and the previous and next page moves.
     */
    private MyProfileFragment myProfileFragment;
    /**
     * Field description whose registration edit fields decide which views appear, their hints,
     * editability and starting values.
     */
    private DataModel.ProfileFieldResponse module;
    /**
     * Pin codes returned for the picked area; more than one entry lets a tap on the pin field
     * reopen the drop-down.
     */
    private ArrayList<DataModel.PincodeAreaModel> pincodeList;
    /**
     * Source of the geo, area-by-pin and pin-by-area lookups, taken in onCreateView.
     */
    private SignUpViewModel signUpViewModel;
    private String stateCode;
    /**
     * Cached after the first state lookup, so later state taps reuse it without a request.
     */
    private ArrayList<DataModel.GeoLocationModel> stateList;

    /**
     * Keeps direct references for this instance and also stores the module as JSON in the
     * arguments, so onCreate can rebuild it when a new instance is made through the no-argument
     * constructor.
     */
    public ProfileLocationDetailFragment(MyProfileFragment myProfileFragment, DataModel.ProfileFieldResponse module) {
        // this() sets the flags and empty lists first, so both constructors start from the same
        // state.
        this();
        this.myProfileFragment = myProfileFragment;
        this.module = module;
        Bundle args = new Bundle();
        args.putString("module", new Gson().toJson(module));
        setArguments(args);
    }

    /** For the system to recreate the page: the host is its parent fragment, the module is in its arguments. */
    public ProfileLocationDetailFragment() {
        super();
        // Both start true: the first pin text set in onResume counts as a restore, and a
        // six-character pin may start a lookup.
        this.isDataSet = true;
        this.isAreabypin = true;
        this.locationDetailsArray = new ArrayList<>();
        this.stateList = new ArrayList<>();
        this.districtList = new ArrayList<>();
        this.cityList = new ArrayList<>();
        this.areaList = new ArrayList<>();
        this.pincodeList = new ArrayList<>();
        // Codes start empty, so no district, city or area lookup can run before a state code is
        // known.
        this.stateCode = "";
        this.gststateCode = "";
        this.districtCode = "";
        this.cityCode = "";
        this.areaCode = "";
    }

    /**
     * True as soon as any entry for the field is marked mandatory; a field absent from the
     * module's list is never mandatory, so isValid skips its empty check.
     */
    private final boolean checkFieldMandatory(String field) {
        for (DataModel.ProfileFieldModel profileFieldModel : this.locationDetailsArray) {
            if (Intrinsics.areEqual(field, profileFieldModel.getField()) && profileFieldModel.isMandatory()) {
                return true;
            }
        }
        return false;
    }

    /**
     * type is carried into the observer so processGeoResponse knows which list and view to fill;
     * geoType and parentCode are what the view model sends, for example "District" with the picked
     * stateCode.
     */
    private final void getAllGeo(String type, String geoType, String parentCode) {
        FragmentActivity requireActivity = requireActivity();
        if (isNetworkConnected(requireActivity)) {
            showLoader(requireActivity);
            signUpViewModel.getGeoLocation(geoType, parentCode).observe(getViewLifecycleOwner(), model -> processGeoResponse(type, model));
        } else {
            // Offline, no request is made and no loader is shown, so there is nothing for a
            // response handler to stop.
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    String string = getString(R.string.error_internet_connection);
                    showSnackBar(decorView, string);
                }
            }
        }
    }

    /**
     * Reads the pin text as it stands at call time; the text watcher calls this only when that
     * text has six characters and isAreabypin is true.
     */
    private final void getAreaByPinCode() {
        FragmentActivity requireActivity = requireActivity();
        if (isNetworkConnected(requireActivity)) {
            // No loader during a restore; processAreaByPinResponse stops the loader under the same
            // test, so the flag should hold the same value when the response arrives.
            if (!this.isDataSet) {
                showLoader(requireActivity);
            }
            signUpViewModel.getAreaByPincode(getBinding().pincodeAutoText.getText().toString()).observe(this, model -> processAreaByPinResponse(model));
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    String string = getString(R.string.error_internet_connection);
                    showSnackBar(decorView, string);
                }
            }
        }
    }

    /**
     * Every view access in this class goes through here, so any call before onCreateView or after
     * onDestroyView fails at the null check.
     */
    private final FragmentProfileLocationDetailsBinding getBinding() {
        FragmentProfileLocationDetailsBinding fragmentProfileLocationDetailsBinding = this._binding;
        Intrinsics.checkNotNull(fragmentProfileLocationDetailsBinding);
        return fragmentProfileLocationDetailsBinding;
    }

    /**
     * Sends all four codes, so state, district and city must be set as well as areaCode; the area
     * pick listener calls this only while isAreabypin is true.
     */
    private final void getPincodeByArea() {
        FragmentActivity requireActivity = requireActivity();
        if (isNetworkConnected(requireActivity)) {
            showLoader(requireActivity);
            signUpViewModel.getPincodeByArea(this.stateCode, this.districtCode, this.cityCode, this.areaCode).observe(getViewLifecycleOwner(), model -> processPincodeByAreaResponse(model));
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    String string = getString(R.string.error_internet_connection);
                    showSnackBar(decorView, string);
                }
            }
        }
    }

    /**
     * Adds only the first entry with that name and nothing when the name is absent; onResume then
     * leaves the views of absent fields untouched.
     */
    private final void getProfileField(String fieldName) {
        for (DataModel.ProfileFieldModel profileFieldModel : this.module.getRegistrationEditFields()) {
            if (Intrinsics.areEqual(profileFieldModel.getField(), fieldName)) {
                this.locationDetailsArray.add(profileFieldModel);
                return;
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one message for it.
     * Example: an empty, optional ADDRESS1 passes its empty check but still goes through the
     * special-character check below.
     */
    private final boolean isValid() {
        if (checkFieldMandatory("ADDRESS1")) {
            if (StringsKt.trim(getBinding().address1.getText().toString()).length() == 0) {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        String string = getString(R.string.enter_address);
                        showSnackBar(decorView, string);
                    }
                }
                return false;
            }
        }
        // The special-character test applies whether or not the field is mandatory, as it does for
        // ADDRESS2.
        if (new CommonUtility().isAddressContainsSpecialChars(StringsKt.trim(getBinding().address1.getText().toString()).toString())) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    String string = getString(R.string.not_allowed_special_char);
                    showSnackBar(decorView, string);
                }
            }
            return false;
        }
        if (checkFieldMandatory("ADDRESS2")) {
            if (StringsKt.trim(getBinding().address2.getText().toString()).length() == 0) {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        String string = getString(R.string.enter_address2);
                        showSnackBar(decorView, string);
                    }
                }
                return false;
            }
        }
        if (new CommonUtility().isAddressContainsSpecialChars(StringsKt.trim(getBinding().address2.getText().toString()).toString())) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    String string = getString(R.string.not_allowed_special_char);
                    showSnackBar(decorView, string);
                }
            }
            return false;
        }
        // The state, district, city and area fields are checked for text only; the codes behind
        // them are not tested here.
        if (checkFieldMandatory("STATE")) {
            if (StringsKt.trim(getBinding().stateAutoText.getText().toString()).length() == 0) {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        String string = getString(R.string.select_state);
                        showSnackBar(decorView, string);
                    }
                }
                return false;
            }
        }
        if (checkFieldMandatory("DISTRICT")) {
            if (StringsKt.trim(getBinding().districtAutoText.getText().toString()).length() == 0) {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        String string = getString(R.string.select_district);
                        showSnackBar(decorView, string);
                    }
                }
                return false;
            }
        }
        if (checkFieldMandatory("CITY")) {
            if (StringsKt.trim(getBinding().cityAutoText.getText().toString()).length() == 0) {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        String string = getString(R.string.select_city);
                        showSnackBar(decorView, string);
                    }
                }
                return false;
            }
        }
        if (checkFieldMandatory("AREA")) {
            if (StringsKt.trim(getBinding().areaAutoText.getText().toString()).length() == 0) {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        String string = getString(R.string.select_area);
                        showSnackBar(decorView, string);
                    }
                }
                return false;
            }
        }
        if (checkFieldMandatory("PINCODE")) {
            if (StringsKt.trim(getBinding().pincodeAutoText.getText().toString()).length() == 0) {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        String string = getString(R.string.enter_pin_code);
                        showSnackBar(decorView, string);
                    }
                }
                return false;
            }
        }
        // With no GST number there is nothing to compare, so the address passes.
        if (!(MyProfileFragment.Companion.getDatamodel().getGSTNo().length() > 0)) {
            return true;
        }
        // The first two characters of a GST number are the state's GST code.
        String substring = MyProfileFragment.Companion.getDatamodel().getGSTNo().substring(0, 2);
        // Example: a GST number starting "12" passes only when gststateCode is "12"; gststateCode
        // stays empty until a state pick or a pin lookup sets it, so a non-empty GST number fails
        // before then.
        if (Intrinsics.areEqual(substring, this.gststateCode)) {
            return true;
        }
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                String string = getString(R.string.gst_no_not_match_with_state);
                showSnackBar(decorView, string);
            }
        }
        return false;
    }

    /**
     * A successful lookup fills the state, district and city codes and names and rebuilds
     * areaList; the mode flags then decide what happens to the area field. Every failure clears
     * the pin text, which through the watcher re-arms the lookup and ends a pending restore.
     */
    private final void processAreaByPinResponse(DataModel.AreaByPinResponseModel areaByPinResponseModel) {
        if (!this.isDataSet) {
            stopLoader();
        }
        if (areaByPinResponseModel != null) {
            if (Intrinsics.areEqual(areaByPinResponseModel.getResponseCode(), "000")) {
                if (areaByPinResponseModel.getResponseData().size() > 0) {
                    // Set false before the list changes, so picking one of these areas does not
                    // start a pin-by-area lookup for a pin that is already known.
                    this.isAreabypin = false;
                    this.areaList.clear();
                    // Each row overwrites the state, district and city values, so the last row's
                    // values stay, while every row adds one area.
                    for (DataModel.AreaByPinModel areaByPinModel : areaByPinResponseModel.getResponseData()) {
                        this.stateCode = areaByPinModel.getStateCode();
                        this.gststateCode = areaByPinModel.getGstStateCode();
                        this.districtCode = areaByPinModel.getDistrictCode();
                        this.cityCode = areaByPinModel.getCityCode();
                        getBinding().stateAutoText.setText(areaByPinModel.getStateName());
                        getBinding().districtAutoText.setText(areaByPinModel.getDistrictName());
                        getBinding().cityAutoText.setText(areaByPinModel.getCityName());
                        this.areaList.add(new DataModel.GeoLocationModel(areaByPinModel.getAreaCode(), areaByPinModel.getGstStateCode(), areaByPinModel.getAreaName()));
                    }
                    // Only a lookup outside a restore (isDataSet false) can reach the list offer;
                    // a restore goes straight to showing the saved area.
                    if (!this.isDataSet) {
                        DataModel.ProfileResponseData profileResonse = MyProfileFragment.Companion.getProfileResonse();
                        Intrinsics.checkNotNull(profileResonse);
                        // Enters when the profile has editing off or profile edit is on; with
                        // editing allowed but profile edit off, control falls through to the
                        // restore below.
                        if (!Intrinsics.areEqual(profileResonse.isEditEnable(), "true") || MyProfileFragment.Companion.isProfileEdit()) {
                            DataModel.ProfileResponseData profileResonse2 = MyProfileFragment.Companion.getProfileResonse();
                            Intrinsics.checkNotNull(profileResonse2);
                            // In edit mode, while isDataSetForEdit is still true, the saved area
                            // is restored instead of offered; if no area matches areaCode the area
                            // text is left as it was.
                            if (Intrinsics.areEqual(profileResonse2.isEditEnable(), "true") && MyProfileFragment.Companion.isProfileEdit() && this.isDataSetForEdit) {
                                Iterator<DataModel.GeoLocationModel> iterator = this.areaList.iterator();
                                while (iterator.hasNext()) {
                                    DataModel.GeoLocationModel geoLocationModel = iterator.next();
                                    if (Intrinsics.areEqual(geoLocationModel.getCodes(), this.areaCode)) {
                                        getBinding().areaAutoText.setText(geoLocationModel.getNames());
                                        return;
                                    }
                                }
                                return;
                            }
                            // Otherwise the area text is cleared and the new list is offered in a
                            // drop-down, so an area has to be picked for this pin.
                            getBinding().areaAutoText.setText("");
                            AutoCompleteTextView autoCompleteTextView = getBinding().areaAutoText;
                            setGeoAdapter(autoCompleteTextView, this.areaList);
                            return;
                        }
                    }
                    // Ends the restore, so the next lookup shows the loader and can offer the
                    // list.
                    this.isDataSet = false;
                    // Shows the name of the area whose code matches areaCode; with no match the
                    // area text stays unchanged.
                    Iterator<DataModel.GeoLocationModel> iterator = this.areaList.iterator();
                    while (iterator.hasNext()) {
                        DataModel.GeoLocationModel geoLocationModel = iterator.next();
                        if (Intrinsics.areEqual(geoLocationModel.getCodes(), this.areaCode)) {
                            getBinding().areaAutoText.setText(geoLocationModel.getNames());
                            return;
                        }
                    }
                    return;
                }
                // Code "000" but no rows: the pin text is cleared and the server's message shown.
                getBinding().pincodeAutoText.setText("");
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        showSnackBar(decorView, areaByPinResponseModel.getResponseMessage());
                    }
                }
            } else {
                // Any other response code is reported with the server's message after clearing the
                // pin text.
                getBinding().pincodeAutoText.setText("");
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        showSnackBar(decorView, areaByPinResponseModel.getResponseMessage());
                    }
                }
            }
        } else {
            // A null model means no usable response, so the generic API error is shown.
            getBinding().pincodeAutoText.setText("");
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    String string = getString(R.string.error_api);
                    showSnackBar(decorView, string);
                }
            }
        }
    }

    /**
     * type picks which list and view receive the rows; each case also clears the lists of the
     * levels below, dropping stale lower choices. A "000" answer with no rows, or an unknown type,
     * changes nothing and shows no message.
     */
    private final void processGeoResponse(String type, DataModel.GeoLocationResponseModel geoLocationResponseModel) {
        // Stopped first on every path, matching the unconditional showLoader in getAllGeo.
        stopLoader();
        if (geoLocationResponseModel != null) {
            if (Intrinsics.areEqual(geoLocationResponseModel.getResponseCode(), "000")) {
                if (geoLocationResponseModel.getResponseData().size() > 0) {
                    switch (type) {
                        case "area": {
                            // Areas from this lookup have no pin yet, so isAreabypin goes true and
                            // picking one fetches its pin codes.
                            this.isAreabypin = true;
                            this.areaList.clear();
                            // The field now points at the response's list; the clear above empties
                            // the previous list object before it is replaced.
                            this.areaList = geoLocationResponseModel.getResponseData();
                            AutoCompleteTextView autoCompleteTextView = getBinding().areaAutoText;
                            setGeoAdapter(autoCompleteTextView, this.areaList);
                            break;
                        }
                        case "city": {
                            this.cityList.clear();
                            this.areaList.clear();
                            this.cityList = geoLocationResponseModel.getResponseData();
                            AutoCompleteTextView autoCompleteTextView = getBinding().cityAutoText;
                            setGeoAdapter(autoCompleteTextView, this.cityList);
                            break;
                        }
                        case "state": {
                            this.stateList.clear();
                            this.districtList.clear();
                            this.cityList.clear();
                            this.areaList.clear();
                            this.stateList = geoLocationResponseModel.getResponseData();
                            AutoCompleteTextView autoCompleteTextView = getBinding().stateAutoText;
                            setGeoAdapter(autoCompleteTextView, this.stateList);
                            break;
                        }
                        case "district": {
                            this.districtList.clear();
                            this.cityList.clear();
                            this.areaList.clear();
                            this.districtList = geoLocationResponseModel.getResponseData();
                            AutoCompleteTextView autoCompleteTextView = getBinding().districtAutoText;
                            setGeoAdapter(autoCompleteTextView, this.districtList);
                            break;
                        }
                        default:
                            break;
                    }
                }
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        showSnackBar(decorView, geoLocationResponseModel.getResponseMessage());
                    }
                }
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    String string = getString(R.string.error_api);
                    showSnackBar(decorView, string);
                }
            }
        }
    }

    /**
     * One pin code is written straight into the pin field, while several are offered in a
     * drop-down and kept for later taps on the field. Either way the pin field stops taking focus
     * until the refresh button restores it, so the pin comes from this result.
     */
    private final void processPincodeByAreaResponse(DataModel.PincodeByAreaResponseModel pincodeByAreaResponseModel) {
        stopLoader();
        if (pincodeByAreaResponseModel != null) {
            if (Intrinsics.areEqual(pincodeByAreaResponseModel.getResponseCode(), "000")) {
                if (pincodeByAreaResponseModel.getResponseData().size() > 0) {
                    // Set false before the pin text is set, so the watcher seeing six characters
                    // does not start an area-by-pin lookup that would overwrite the chosen area;
                    // the watcher's else branch then sets it true again.
                    this.isAreabypin = false;
                    this.pincodeList.clear();
                    this.pincodeList = pincodeByAreaResponseModel.getResponseData();
                    // Example: one row fills the pin at once; two or more rows open the drop-down
                    // instead; no rows changes nothing.
                    if (this.pincodeList.size() == 1) {
                        getBinding().pincodeAutoText.setText(pincodeByAreaResponseModel.getResponseData().get(0).getPinCode());
                        getBinding().pincodeAutoText.setFocusable(false);
                    } else if (this.pincodeList.size() > 1) {
                        getBinding().pincodeAutoText.setFocusable(false);
                        FragmentActivity requireActivity = requireActivity();
                        ArrayList<DataModel.PincodeAreaModel> arrayList = this.pincodeList;
                        PinCodeAutoTextAdapter pinCodeAutoTextAdapter = new PinCodeAutoTextAdapter(requireActivity, R.layout.layout_division_auto_text_view, arrayList);
                        getBinding().pincodeAutoText.setAdapter(pinCodeAutoTextAdapter);
                        getBinding().pincodeAutoText.showDropDown();
                    }
                }
            } else {
                Activity activity = getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.getDecorView();
                        showSnackBar(decorView, pincodeByAreaResponseModel.getResponseMessage());
                    }
                }
            }
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    String string = getString(R.string.error_api);
                    showSnackBar(decorView, string);
                }
            }
        }
    }

    /**
     * A non-editable field is disabled together with its button, yet stays focusable.
     */
    private final void setAutoCompleteTextView(AutoCompleteTextView autoCompleteTextView, ImageButton imageButton, boolean enabled) {
        autoCompleteTextView.setEnabled(enabled);
        autoCompleteTextView.setFocusable(true);
        imageButton.setEnabled(enabled);
    }

    /**
     * The EditText stays enabled; editing is allowed or blocked through focus alone.
     */
    private final void setEditTextView(EditText editText, boolean focusable) {
        editText.setFocusable(focusable);
        editText.setEnabled(true);
    }

    /**
     * A new adapter is built each call, so the drop-down always reflects the list passed in, and
     * showDropDown opens it at once.
     */
    private final void setGeoAdapter(AutoCompleteTextView autoCompleteTextView, ArrayList<DataModel.GeoLocationModel> arrayList) {
        FragmentActivity requireActivity = requireActivity();
        autoCompleteTextView.setAdapter(new GeoAutoTextAdapter(requireActivity, R.layout.layout_division_auto_text_view, arrayList));
        autoCompleteTextView.showDropDown();
    }

    /**
     * Editable only when three strings match: the profile's edit flag equals "true", profile edit
     * is on, and the field's isEditable equals "true". Example: isEditable "false", or a flag of
     * "True", leaves the field and its button disabled, as the comparisons are exact.
     */
    private final void setViews(AutoCompleteTextView autoCompleteTextView, ImageButton imageButton, String isEditable) {
        DataModel.ProfileResponseData profileResonse = MyProfileFragment.Companion.getProfileResonse();
        Intrinsics.checkNotNull(profileResonse);
        if (Intrinsics.areEqual(profileResonse.isEditEnable(), "true") && MyProfileFragment.Companion.isProfileEdit() && Intrinsics.areEqual(isEditable, "true")) {
            setAutoCompleteTextView(autoCompleteTextView, imageButton, true);
        } else {
            setAutoCompleteTextView(autoCompleteTextView, imageButton, false);
        }
    }

    /**
     * Same three-way test as the auto-complete version, applied to a plain EditText.
     */
    private final void setViews(EditText editText, String isEditable) {
        DataModel.ProfileResponseData profileResonse = MyProfileFragment.Companion.getProfileResonse();
        Intrinsics.checkNotNull(profileResonse);
        if (Intrinsics.areEqual(profileResonse.isEditEnable(), "true") && MyProfileFragment.Companion.isProfileEdit() && Intrinsics.areEqual(isEditable, "true")) {
            setEditTextView(editText, true);
        } else {
            setEditTextView(editText, false);
        }
    }

    /**
     * Public so code outside this class can read the restore flags; setDataSet and
     * setDataSetForEdit are the matching setters.
     */
    public final boolean isDataSet() {
        return this.isDataSet;
    }

    public final boolean isDataSetForEdit() {
        return this.isDataSetForEdit;
    }

    /**
     * A null module means the instance came from the no-argument constructor, so both references
     * must be rebuilt here before onCreateView uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (module == null) {
            // The host is taken from the parent fragment, so the cast fails unless this page sits
            // inside a MyProfileFragment.
            myProfileFragment = (MyProfileFragment) requireParentFragment();
            module = new Gson().fromJson(requireArguments().getString("module"), DataModel.ProfileFieldResponse.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding is created first because every listener below is attached through
        // getBinding.
        this._binding = FragmentProfileLocationDetailsBinding.inflate(layoutInflater, viewGroup, false);
        Application application = requireActivity().getApplication();
        ViewModelFactory viewModelFactory = new ViewModelFactory(application);
        FragmentActivity requireActivity = requireActivity();
        // Scoped to the activity, so fragments of the same activity share one SignUpViewModel
        // instance.
        this.signUpViewModel = (SignUpViewModel) new ViewModelProvider(requireActivity, viewModelFactory).get(SignUpViewModel.class);
        // The fixed order here is the order onResume fills the views; AREA comes before PINCODE,
        // so areaCode is set before the pin text that starts the restore lookup.
        getProfileField("ADDRESS1");
        getProfileField("ADDRESS2");
        getProfileField("STATE");
        getProfileField("DISTRICT");
        getProfileField("CITY");
        getProfileField("AREA");
        getProfileField("PINCODE");
        getProfileField("BRANCHNAME");
        // The drop-downs filter on typed text, so the picked row is read from the adapter, not by
        // its position in the full list. Picking a state clears the texts and codes of every level below it and sets gststateCode
        // for the GST check in isValid.
        getBinding().stateAutoText.setOnItemClickListener((adapterView, itemView, position, id) -> {
            DataModel.GeoLocationModel picked = (DataModel.GeoLocationModel) adapterView.getItemAtPosition(position);
            this.stateCode = picked.getCodes();
            this.gststateCode = picked.getGstStateCode();
            this.districtCode = "";
            this.cityCode = "";
            this.areaCode = "";
            getBinding().districtAutoText.setText("");
            getBinding().cityAutoText.setText("");
            getBinding().areaAutoText.setText("");
            getBinding().pincodeAutoText.setText("");
        });
        // Picking a district keeps the state but clears the codes and texts below it; clearing the
        // pin text also runs the watcher, which re-arms the pin lookup.
        getBinding().districtAutoText.setOnItemClickListener((adapterView, itemView, position, id) -> {
            this.districtCode = ((DataModel.GeoLocationModel) adapterView.getItemAtPosition(position)).getCodes();
            this.cityCode = "";
            this.areaCode = "";
            getBinding().cityAutoText.setText("");
            getBinding().areaAutoText.setText("");
            getBinding().pincodeAutoText.setText("");
        });
        // Picking a city clears only the area and the pin below it.
        getBinding().cityAutoText.setOnItemClickListener((adapterView, itemView, position, id) -> {
            this.cityCode = ((DataModel.GeoLocationModel) adapterView.getItemAtPosition(position)).getCodes();
            this.areaCode = "";
            getBinding().areaAutoText.setText("");
            getBinding().pincodeAutoText.setText("");
        });
        // Picking an area stops the pin field taking focus; pin codes are fetched only for areas
        // from the area lookup, because areas from a pin lookup already belong to that pin.
        getBinding().areaAutoText.setOnItemClickListener((adapterView, itemView, position, id) -> {
            this.areaCode = ((DataModel.GeoLocationModel) adapterView.getItemAtPosition(position)).getCodes();
            getBinding().pincodeAutoText.setFocusable(false);
            if (this.isAreabypin) {
                getPincodeByArea();
            }
        });
        // The state list is fetched once and then reused from stateList; the refresh button
        // empties it so the next tap fetches again.
        getBinding().stateAutoText.setOnClickListener(v -> {
            if (this.stateList.size() == 0) {
                getAllGeo("state", "State", "");
            } else {
                AutoCompleteTextView autoCompleteTextView = getBinding().stateAutoText;
                setGeoAdapter(autoCompleteTextView, this.stateList);
            }
        });
        // The button repeats the field's own tap behaviour.
        getBinding().stateButton.setOnClickListener(v -> {
            if (this.stateList.size() == 0) {
                getAllGeo("state", "State", "");
            } else {
                AutoCompleteTextView autoCompleteTextView = getBinding().stateAutoText;
                setGeoAdapter(autoCompleteTextView, this.stateList);
            }
        });
        // District, city and area options are fetched again on every tap, and only when the parent
        // code is set; with it empty the tap does nothing and shows no message.
        getBinding().districtAutoText.setOnClickListener(v -> {
            if (this.stateCode.length() > 0) {
                getAllGeo("district", "District", this.stateCode);
            }
        });
        getBinding().districtButton.setOnClickListener(v -> {
            if (this.stateCode.length() > 0) {
                getAllGeo("district", "District", this.stateCode);
            }
        });
        getBinding().cityAutoText.setOnClickListener(v -> {
            if (this.districtCode.length() > 0) {
                getAllGeo("city", "City", this.districtCode);
            }
        });
        getBinding().cityButton.setOnClickListener(v -> {
            if (this.districtCode.length() > 0) {
                getAllGeo("city", "City", this.districtCode);
            }
        });
        getBinding().areaAutoText.setOnClickListener(v -> {
            if (this.cityCode.length() > 0) {
                getAllGeo("area", "Area", this.cityCode);
            }
        });
        getBinding().areaButton.setOnClickListener(v -> {
            if (this.cityCode.length() > 0) {
                getAllGeo("area", "Area", this.cityCode);
            }
        });
        // Reopens the pin drop-down only when the pin-by-area lookup returned more than one pin.
        getBinding().pincodeAutoText.setOnClickListener(v -> {
            if (this.pincodeList.size() > 1) {
                FragmentActivity activity = requireActivity();
                ArrayList<DataModel.PincodeAreaModel> arrayList = this.pincodeList;
                PinCodeAutoTextAdapter pinCodeAutoTextAdapter = new PinCodeAutoTextAdapter(activity, R.layout.layout_division_auto_text_view, arrayList);
                getBinding().pincodeAutoText.setAdapter(pinCodeAutoTextAdapter);
                getBinding().pincodeAutoText.showDropDown();
            }
        });
        // Clears every location field so the user can start again from the pin code.
        getBinding().pincodeRefreshButton.setOnClickListener(v -> {
            // Undoes the non-focusable state set by an area pick or a pin-by-area result, so a pin
            // can be typed again.
            getBinding().pincodeAutoText.setEnabled(true);
            getBinding().pincodeAutoText.setFocusable(true);
            getBinding().pincodeAutoText.setFocusableInTouchMode(true);
            this.isAreabypin = true;
            this.stateCode = "";
            this.gststateCode = "";
            this.districtCode = "";
            this.cityCode = "";
            this.areaCode = "";
            // Emptying stateList makes the next state tap fetch from the server.
            this.stateList.clear();
            this.districtList.clear();
            this.cityList.clear();
            this.areaList.clear();
            this.pincodeList.clear();
            getBinding().stateAutoText.setText("");
            getBinding().districtAutoText.setText("");
            getBinding().cityAutoText.setText("");
            getBinding().areaAutoText.setText("");
            // Clearing the pin text also fires the watcher's else branch, which resets isDataSet.
            getBinding().pincodeAutoText.setText("");
        });
        // Runs on every change, including setText calls made by this class, so the restores in
        // onResume and the clears in the listeners all pass through it.
        getBinding().pincodeAutoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                if (sequence != null) {
                    // A six-digit pin code is complete, so look up its location.
                    if (sequence.length() == 6 && ProfileLocationDetailFragment.this.isAreabypin) {
                        ProfileLocationDetailFragment.this.getAreaByPinCode();
                    } else {
                        // Any other change re-arms the pin lookup and ends any pending restore, so
                        // the next lookup shows the loader and offers areas. In edit mode it also drops
                        // isDataSetForEdit, so the next lookup offers the area list instead of
                        // restoring the saved area.
                        ProfileLocationDetailFragment.this.isAreabypin = true;
                        ProfileLocationDetailFragment.this.isDataSet = false;
                        DataModel.ProfileResponseData profileResonse = MyProfileFragment.Companion.getProfileResonse();
                        Intrinsics.checkNotNull(profileResonse);
                        if (Intrinsics.areEqual(profileResonse.isEditEnable(), "true") && MyProfileFragment.Companion.isProfileEdit()) {
                            ProfileLocationDetailFragment.this.setDataSetForEdit(false);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }
        });
        // Going back leaves the shared data model as it is; only submit writes to it.
        getBinding().btnBack.setOnClickListener(v -> this.myProfileFragment.setPreviousPage());
        // Nothing is saved unless isValid passes; on failure its message is shown and the page
        // stays.
        getBinding().btnSubmit.setOnClickListener(v -> {
            if (isValid()) {
                // Codes, not names, go into the data model for state, district, city and area.
                MyProfileFragment.Companion.getDatamodel().setAddress1(StringsKt.trim(getBinding().address1.getText().toString()).toString());
                MyProfileFragment.Companion.getDatamodel().setAddress2(StringsKt.trim(getBinding().address2.getText().toString()).toString());
                MyProfileFragment.Companion.getDatamodel().setState(this.stateCode);
                MyProfileFragment.Companion.getDatamodel().setDistrict(this.districtCode);
                MyProfileFragment.Companion.getDatamodel().setCity(this.cityCode);
                MyProfileFragment.Companion.getDatamodel().setArea(this.areaCode);
                // The state, district and city names go into separate companion fields next to the
                // codes.
                MyProfileFragment.Companion.setState(getBinding().stateAutoText.getText().toString());
                MyProfileFragment.Companion.setDistrict(getBinding().districtAutoText.getText().toString());
                MyProfileFragment.Companion.setCity(getBinding().cityAutoText.getText().toString());
                MyProfileFragment.Companion.getDatamodel().setPincode(StringsKt.trim(getBinding().pincodeAutoText.getText().toString()).toString());
                // Saving before moving on is what lets onResume restore these values when the page
                // is shown again in edit mode.
                this.myProfileFragment.setNextPage();
            }
        });
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the binding makes any later getBinding call fail instead of reaching a view that
        // is gone.
        this._binding = null;
    }

    /**
     * Runs each time the page comes back to the front: it rebuilds visibility, hints, editability
     * and values from the module's fields, then applies the edit-mode values.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Marks what follows as a restore, so a pin lookup started by the pin text below shows no
        // loader and restores the saved area.
        this.isDataSet = true;
        for (DataModel.ProfileFieldModel profileFieldModel : this.locationDetailsArray) {
            if (Intrinsics.areEqual(profileFieldModel.getField(), "ADDRESS1")) {
                // setVisibility(0) is View.VISIBLE; only fields the module lists are shown.
                getBinding().address1.setVisibility(0);
                getBinding().address1.setText(profileFieldModel.getValue());
                boolean isMandatory = profileFieldModel.isMandatory();
                String mandatoryHint = getString(R.string.address1_mandatory);
                String hint = getString(R.string.address1);
                this.myProfileFragment.setEditTextHint(isMandatory, getBinding().address1, mandatoryHint, hint);
                setViews(getBinding().address1, profileFieldModel.isEditable());
            } else if (Intrinsics.areEqual(profileFieldModel.getField(), "ADDRESS2")) {
                getBinding().address2.setVisibility(0);
                getBinding().address2.setText(profileFieldModel.getValue());
                boolean isMandatory = profileFieldModel.isMandatory();
                String mandatoryHint = getString(R.string.address2_mandatory);
                String hint = getString(R.string.address2);
                this.myProfileFragment.setEditTextHint(isMandatory, getBinding().address2, mandatoryHint, hint);
                setViews(getBinding().address2, profileFieldModel.isEditable());
            } else if (Intrinsics.areEqual(profileFieldModel.getField(), "STATE")) {
                getBinding().stateLayout.setVisibility(0);
                boolean isMandatory = profileFieldModel.isMandatory();
                String mandatoryHint = getString(R.string.state_mandatory);
                String hint = getString(R.string.state);
                this.myProfileFragment.setAutoTextTextHint(isMandatory, getBinding().stateAutoText, mandatoryHint, hint);
                setViews(getBinding().stateAutoText, getBinding().stateButton, profileFieldModel.isEditable());
                // The field value is kept as the state code; the state name is not shown here but
                // comes back through the pin lookup, as do district and city.
                this.stateCode = profileFieldModel.getValue();
            } else if (Intrinsics.areEqual(profileFieldModel.getField(), "DISTRICT")) {
                getBinding().districtLayout.setVisibility(0);
                boolean isMandatory = profileFieldModel.isMandatory();
                String mandatoryHint = getString(R.string.district_mandatory);
                String hint = getString(R.string.district);
                this.myProfileFragment.setAutoTextTextHint(isMandatory, getBinding().districtAutoText, mandatoryHint, hint);
                setViews(getBinding().districtAutoText, getBinding().districtButton, profileFieldModel.isEditable());
                this.districtCode = profileFieldModel.getValue();
            } else if (Intrinsics.areEqual(profileFieldModel.getField(), "CITY")) {
                getBinding().cityLayout.setVisibility(0);
                boolean isMandatory = profileFieldModel.isMandatory();
                String mandatoryHint = getString(R.string.city_mandatory);
                String hint = getString(R.string.city);
                this.myProfileFragment.setAutoTextTextHint(isMandatory, getBinding().cityAutoText, mandatoryHint, hint);
                setViews(getBinding().cityAutoText, getBinding().cityButton, profileFieldModel.isEditable());
                this.cityCode = profileFieldModel.getValue();
            } else if (Intrinsics.areEqual(profileFieldModel.getField(), "AREA")) {
                getBinding().areaLayout.setVisibility(0);
                boolean isMandatory = profileFieldModel.isMandatory();
                String mandatoryHint = getString(R.string.area_mandatory);
                String hint = getString(R.string.area);
                this.myProfileFragment.setAutoTextTextHint(isMandatory, getBinding().areaAutoText, mandatoryHint, hint);
                setViews(getBinding().areaAutoText, getBinding().areaButton, profileFieldModel.isEditable());
                this.areaCode = profileFieldModel.getValue();
            } else if (Intrinsics.areEqual(profileFieldModel.getField(), "BRANCHNAME")) {
                getBinding().branch.setVisibility(0);
                setViews(getBinding().branch, profileFieldModel.isEditable());
                getBinding().branch.setText(profileFieldModel.getValue());
            } else if (Intrinsics.areEqual(profileFieldModel.getField(), "PINCODE")) {
                getBinding().pincodeLayout.setVisibility(0);
                // Setting the pin runs the watcher: six characters start a quiet lookup, while any
                // other length ends the restore at once.
                getBinding().pincodeAutoText.setText(profileFieldModel.getValue());
                boolean isMandatory = profileFieldModel.isMandatory();
                String mandatoryHint = getString(R.string.pincode_mandatory);
                String hint = getString(R.string.pincode);
                this.myProfileFragment.setAutoTextTextHint(isMandatory, getBinding().pincodeAutoText, mandatoryHint, hint);
                setViews(getBinding().pincodeAutoText, getBinding().pincodeRefreshButton, profileFieldModel.isEditable());
            }
        }
        DataModel.ProfileResponseData profileResonse = MyProfileFragment.Companion.getProfileResonse();
        Intrinsics.checkNotNull(profileResonse);
        // Submit and back are hidden (8 is View.GONE) unless the profile allows edits and profile
        // edit is on.
        if (!Intrinsics.areEqual(profileResonse.isEditEnable(), "true") || !MyProfileFragment.Companion.isProfileEdit()) {
            getBinding().btnSubmit.setVisibility(8);
            getBinding().btnBack.setVisibility(8);
        } else {
            getBinding().btnSubmit.setVisibility(0);
            getBinding().btnBack.setVisibility(0);
            // Lets the area-by-pin response restore the saved area in edit mode instead of
            // offering the area list.
            this.isDataSetForEdit = true;
            // Values saved earlier by this page's submit replace the module values; empty ones are
            // skipped, leaving the module values in place.
            if (MyProfileFragment.Companion.getDatamodel().getAddress1().length() > 0) {
                getBinding().address1.setText(MyProfileFragment.Companion.getDatamodel().getAddress1());
            }
            if (MyProfileFragment.Companion.getDatamodel().getAddress2().length() > 0) {
                getBinding().address2.setText(MyProfileFragment.Companion.getDatamodel().getAddress2());
            }
            if (MyProfileFragment.Companion.getDatamodel().getArea().length() > 0) {
                this.areaCode = MyProfileFragment.Companion.getDatamodel().getArea();
            }
            if (MyProfileFragment.Companion.getDatamodel().getPincode().length() > 0) {
                // Setting the pin again runs the watcher again, so a six-character pin starts
                // another lookup; its response restores the saved area whether isDataSet is still
                // true or was cleared by the first response.
                getBinding().pincodeAutoText.setText(MyProfileFragment.Companion.getDatamodel().getPincode());
            }
        }
    }

    /**
     * false makes the next pin lookup show the loader and, outside edit restore, offer the area
     * list.
     */
    public final void setDataSet(boolean isDataSet) {
        this.isDataSet = isDataSet;
    }

    public final void setDataSetForEdit(boolean isDataSetForEdit) {
        this.isDataSetForEdit = isDataSetForEdit;
    }
}
