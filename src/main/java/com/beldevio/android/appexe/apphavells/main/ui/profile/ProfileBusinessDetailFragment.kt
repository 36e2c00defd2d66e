/*
 * Shows and edits the business and identity part of a user profile, built from field descriptors
 * in a ProfileFieldResponse and from state held in MyProfileFragment's class-level members
 * (profileResonse, datamodel and the edit flags). onCreateView copies the matching descriptors
 * into businessDetailsArray, reveals and fills only those fields, and wires the listeners.
 * onResume then applies editability and, in edit mode, restores values and verification badges
 * from MyProfileFragment.datamodel, which outlives this view. Aadhaar, PAN and GST numbers usually
 * pass a duplicate check and then a verification call through the activity-scoped SignUpViewModel;
 * a verified Aadhaar unlocks PAN and a verified PAN unlocks GST. Submitting runs isValid, copies
 * every field into the datamodel and asks the host to show the next page.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.Gson
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentProfileBusinessDetailsBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.FirmModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.ParentChildStatusModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.ProfileFieldModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.ProfileFieldResponse
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity
import com.beldevio.android.appexe.apphavells.p1.ui.signup.adapter.FirmTypeAutoTextAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.signup.adapter.ParentChildAutoTextAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.BusinessDetailFragment
import com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel.SignUpViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import com.beldevio.android.appexe.apphavells.p1.utils.Constants
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Android recreates fragments through the no-argument constructor, so in that case both lateinit
 * fields below stay unset until onCreate restores them from the parent fragment and the arguments.
 */
class ProfileBusinessDetailFragment() : BaseFragment() {
    /**
     * Host page that supplies the hint helpers and setNextPage; its class-level members hold the
     * datamodel that every field here is read from and written to.
     */
    private lateinit var myProfileFragment: MyProfileFragment
    /**
     * Holds registrationEditFields, the descriptor list that getProfileField filters to decide
     * which fields this page shows.
     */
    private lateinit var module: ProfileFieldResponse

    constructor(myProfileFragment: MyProfileFragment, module: ProfileFieldResponse) : this() {
        this.myProfileFragment = myProfileFragment
        this.module = module
        // The host reference cannot go into a Bundle, so only the module is serialized to JSON;
        // after recreation onCreate parses it back and takes the host from requireParentFragment.
        arguments = Bundle().apply { putString("module", Gson().toJson(module)) }
    }

    // A page the system recreated has its host as parent fragment and its module in its arguments.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An initialized module means the secondary constructor ran; an uninitialized one means
        // the framework built this instance with no arguments.
        if (!::module.isInitialized) {
            myProfileFragment = requireParentFragment() as MyProfileFragment
            module = Gson().fromJson(requireArguments().getString("module"), ProfileFieldResponse::class.java)
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * span, so code that touches views must only run while the view exists.
     */
    private var _binding: FragmentProfileBusinessDetailsBinding? = null
    private val binding: FragmentProfileBusinessDetailsBinding get() = _binding!!
    /**
     * Descriptors this page handles, in the order of the getProfileField calls; the onCreateView
     * loop, onResume and checkFieldMandatory all read it.
     */
    private val businessDetailsArray = ArrayList<ProfileFieldModel>()
    /**
     * Starts empty and is replaced only when getFirmType receives a non-empty list, so setFirmType
     * and setFirmTypeByPAN find no name before that response arrives.
     */
    private lateinit var firmTypeList: ArrayList<FirmModel>
    private lateinit var signUpViewModel: SignUpViewModel
    /**
     * Copied from the GSTNO descriptor; when true, picking the GST type placeholder keeps the
     * mandatory hint on the GST number.
     */
    var isGSTMandatory: Boolean = false;
    /**
     * String flag compared with "true"; the Aadhaar watcher acts only while it is "true", and it
     * is lowered around programmatic setText calls so they do not start another verification.
     */
    private var isAdharEditable: String = ""
    /**
     * Same role as isAdharEditable for the PAN watcher; it starts from the descriptor's isEditable
     * and is switched back to "true" after Aadhaar verification.
     */
    private var isPANEditable: String = ""
    /**
     * Firm type code, first from the FIRMTYPE descriptor and later derived from the PAN by
     * setFirmTypeByPAN; submit stores this code in datamodel.firmType while the visible text holds
     * the name.
     */
    var firmTypeCode: String = ""
    /**
     * Guards onStop, because unregisterReceiver throws for a receiver that is not registered.
     */
    private var isSmsReceiverRegistered = false
    /**
     * Transaction id from the Aadhaar OTP response; it must be sent back with the OTP in
     * submitAadhaarOtp.
     */
    private var transID: String = ""
    /**
     * Same role as the other editable flags for the GST watcher; it becomes "true" after PAN
     * verification.
     */
    private var isGSTNoEditable: String = ""
    /**
     * The first entry is a placeholder with an empty code; its display text "Select GST Type" is
     * matched literally by submit and isValid, so changing it here means changing those
     * comparisons too.
     */
    private val gstTypeList = listOf(
        FirmModel("", "Select GST Type"),
        FirmModel("NORMAL", "NORMAL"),
        FirmModel("COMPOSITE", "COMPOSITE")
    )

    /**
     * Choices for the parent/child drop-down; the item listener compares their codes against
     * "CHILD".
     */
    private val parentChildStatusList = listOf(
        ParentChildStatusModel("PARENT", "PARENT"),
        ParentChildStatusModel("CHILD", "CHILD")
    )

    /**
     * Builds the view from the descriptors and wires all listeners; it reads
     * MyProfileFragment.profileResonse with !!, so the host must have loaded the profile before
     * this page creates its view.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProfileBusinessDetailsBinding.inflate(inflater, container, false)
        val application = requireActivity().application
        // Scoped to the activity, so this page shares one SignUpViewModel instance with the other
        // fragments of the same activity.
        signUpViewModel = ViewModelProvider(requireActivity(), ViewModelFactory(application))[SignUpViewModel::class.java]
        firmTypeList = ArrayList()
        // An empty kamName shows the no_kam_name_allocated string; otherwise the kam_name_lable
        // text and the name are joined with " : ".
        if (MyProfileFragment.profileResonse!!.kamName.isEmpty()) binding.kamNameText.text =
            getString(R.string.no_kam_name_allocated) else binding.kamNameText.text =
            getString(R.string.kam_name_lable) + " : " + MyProfileFragment.profileResonse!!.kamName
        binding.profileVerifiedText.text =
            getString(R.string.profile_verified) + " : " + MyProfileFragment.profileResonse!!.isProfileVerified
        // Each call appends the matching descriptors, so the order here is the order of
        // businessDetailsArray; a field with no descriptor is never made visible or filled by the
        // loop below.
        getProfileField("MOBILENO")
        getProfileField("FIRMNAME")
        getProfileField("FIRMTYPE")
        getProfileField("FullName")
        getProfileField("EMAILID")
        getProfileField("Adhar")
        getProfileField("PANNO")
        getProfileField("GSTTYPE")
        getProfileField("GSTNO")
        getProfileField("PARENTCHILDSTATUS")
        getProfileField("PARENTMOBILENO")
        getProfileField("DATEOFBIRTH")
        getProfileField("SUBTYPE")
        getProfileField("STATUS")
        getProfileField("CURRENTSTATUS")
        getProfileField("LASTACTDATE")
        getProfileField("REGDATE")
        getProfileField("MDMCODE")
        // Field names are matched case-sensitively, so descriptors must arrive exactly as
        // "FullName", "Adhar" and so on.
        for (model in businessDetailsArray) {
            when (model.field) {
                "MOBILENO" -> {
                    binding.mobileNo.visibility = View.VISIBLE
                    binding.mobileNo.setText(model.value)
                    // The host picks between the mandatory and the plain hint from isMandatory;
                    // the same pattern repeats for the other text fields.
                    myProfileFragment.setEditTextHint(model.isMandatory, binding.mobileNo, getString(R.string.mobile_number_mandatory), getString(R.string.mobile_number))
                }

                "FIRMNAME" -> {
                    binding.firmName.visibility = View.VISIBLE
                    binding.firmName.setText(model.value)
                    myProfileFragment.setEditTextHint(model.isMandatory, binding.firmName, getString(R.string.firm_name_mandatory), getString(R.string.firm_name))
                }

                "FIRMTYPE" -> {
                    binding.firmTypeLayout.visibility = View.VISIBLE
                    // Only the code is known here; the visible name is filled once getFirmType
                    // resolves it through setFirmType.
                    firmTypeCode = model.value
                    myProfileFragment.setAutoTextTextHint(model.isMandatory,
                        binding.firmTypeAutoText,
                        getString(R.string.firm_type_mandatory),
                        getString(R.string.firm_type))
                    // Quiet load: with load false, errors and a missing network show nothing, and
                    // success only runs setFirmType.
                    getFirmType(false)
                }

                "FullName" -> {
                    binding.ownerName.visibility = View.VISIBLE
                    binding.ownerName.setText(model.value)
                    myProfileFragment.setEditTextHint(model.isMandatory, binding.ownerName, getString(R.string.owner_name_mandatory), getString(R.string.owner_name))
                }

                "EMAILID" -> {
                    binding.emailID.visibility = View.VISIBLE
                    binding.emailID.setText(model.value)
                    myProfileFragment.setEditTextHint(model.isMandatory, binding.emailID, getString(R.string.email_mandatory), getString(R.string.email))
                }

                "Adhar" -> {
                    binding.aadhaarLayout.visibility = View.VISIBLE
                    binding.aadharNo.setText(model.value)
                    myProfileFragment.setEditTextHint(model.isMandatory, binding.aadharNo, getString(R.string.aadhar_number_mandatory), getString(R.string.aadhar_number))
                    isAdharEditable = model.isEditable
                    // The first-loaded value is kept so the watcher can skip the duplicate check
                    // when the user retypes this same number.
                    MyProfileFragment.setAadhaarValue(model.value)
                    // Seeds the datamodel from the descriptor only while the flag is false; when
                    // the view is rebuilt later, a verification already recorded in the datamodel
                    // is not overwritten by the stored value.
                    if (!MyProfileFragment.isAadhaareVerifyEdit) {
                        MyProfileFragment.isAadhaareVerifyEdit = true
                        MyProfileFragment.datamodel.adhar = model.value
                        MyProfileFragment.datamodel.isAadhaareVerify = model.isEVerify!!
                    }
                }

                "PANNO" -> {
                    binding.panLayout.visibility = View.VISIBLE
                    binding.panNo.setText(model.value)
                    myProfileFragment.setEditTextHint(model.isMandatory, binding.panNo, getString(R.string.pan_number_mandatory), getString(R.string.pan_number))
                    isPANEditable = model.isEditable
                    MyProfileFragment.setPanValue(model.value)
                    if (!MyProfileFragment.isPaneVerifyEdit) {
                        MyProfileFragment.isPaneVerifyEdit = true
                        MyProfileFragment.datamodel.panNo = model.value
                        MyProfileFragment.datamodel.isPaneVerify = model.isEVerify!!
                    }
                }

                "GSTTYPE" -> {
                    binding.gstTypeLayout.visibility = View.VISIBLE
                    // The stored GST type text is shown as it is, with no lookup in gstTypeList.
                    binding.gstTypeAutoText.setText(model.value)
                    myProfileFragment.setAutoTextTextHint(model.isMandatory, binding.gstTypeAutoText, getString(R.string.select_gst_type_mandatory), getString(R.string.select_gst_type))
                }

                "GSTNO" -> {
                    binding.gstLayout.visibility = View.VISIBLE
                    binding.gstNo.setText(model.value)
                    myProfileFragment.setEditTextHint(model.isMandatory, binding.gstNo, getString(R.string.gst_number_mandatory), getString(R.string.gst_number))
                    isGSTNoEditable = model.isEditable
                    MyProfileFragment.setGstNoValue(model.value)
                    // Feeds the GST type listener, which keeps the mandatory hint when this is
                    // true.
                    isGSTMandatory = model.isMandatory
                    if (!MyProfileFragment.isGsteVerifyEdit) {
                        MyProfileFragment.isGsteVerifyEdit = true
                        MyProfileFragment.datamodel.gstNo = model.value
                        MyProfileFragment.datamodel.isGsteVerify = model.isEVerify!!
                    }
                }

                "PARENTCHILDSTATUS" -> {
                    binding.parentChildStatusLayout.visibility = View.VISIBLE
                    binding.parentStatusAutoText.setText(model.value)
                    myProfileFragment.setAutoTextTextHint(model.isMandatory,
                        binding.parentStatusAutoText,
                        getString(R.string.parent_child_status_mandatory),
                        getString(R.string.parent_child_status))
                }

                "PARENTMOBILENO" -> {
                    binding.parentMobileNo.visibility = View.VISIBLE
                    binding.parentMobileNo.setText(model.value)
                    myProfileFragment.setEditTextHint(model.isMandatory, binding.parentMobileNo, getString(R.string.parent_mobile_number_mandatory), getString(R.string.parent_mobile_number))
                }

                "DATEOFBIRTH" -> {
                    binding.dob.visibility = View.VISIBLE
                    binding.dob.setText(model.value)
                    myProfileFragment.setEditTextHint(model.isMandatory, binding.dob, getString(R.string.date_of_birth_madatory), getString(R.string.date_of_birth))
                }

                "SUBTYPE" -> {
                    binding.subType.visibility = View.VISIBLE
                    // Unlike most fields, the subtype goes into the datamodel at once rather than
                    // at submit.
                    MyProfileFragment.datamodel.userSubType = model.value
                    binding.subType.setText(model.value)
                }

                "STATUS" -> {
                    binding.status.visibility = View.VISIBLE
                    binding.status.setText(model.value)
                }

                "CURRENTSTATUS" -> {
                    binding.currentStatus.visibility = View.VISIBLE
                    binding.currentStatus.setText(model.value)
                }

                "LASTACTDATE" -> {
                    binding.lastActDate.visibility = View.VISIBLE
                    binding.lastActDate.setText(model.value)
                }

                "REGDATE" -> {
                    binding.regDate.visibility = View.VISIBLE
                    binding.regDate.setText(model.value)
                }

                "MDMCODE" -> {
                    binding.havellsID.visibility = View.VISIBLE
                    // Starts as display-only; onResume's setViews turns focus back on when the
                    // MDMCODE descriptor is editable in edit mode.
                    binding.havellsID.isFocusable = false
                    binding.havellsID.setText(model.value)
                    myProfileFragment.setEditTextHint(model.isMandatory, binding.havellsID, getString(R.string.havells_id_mandatory), getString(R.string.havells_id))
                }
            }
        }
        // The firm type starts disabled; onResume re-enables the text and its button only when the
        // FIRMTYPE descriptor is editable in edit mode.
        binding.firmTypeAutoText.isFocusable = false
        binding.firmTypeAutoText.isEnabled = false
        binding.firmTypeButton.isEnabled = false
        // The text and the arrow button open the same list, and the adapter is rebuilt on every
        // tap.
        binding.parentStatusAutoText.setOnClickListener { setParentChildStatusAdapter() }
        binding.parentStatusButton.setOnClickListener { setParentChildStatusAdapter() }
        // Choosing CHILD shows the parent mobile number with the mandatory hint; PARENT hides it.
        // Either way the old number is cleared, so a stale parent number is not submitted.
        binding.parentStatusAutoText.setOnItemClickListener { _, _, position, _ ->
            if (parentChildStatusList[position].codes == "CHILD") {
                binding.parentMobileNo.visibility = View.VISIBLE
                binding.parentMobileNo.setText("")
                binding.parentMobileNo.hint = getString(R.string.parent_mobile_number_mandatory)
            } else {
                binding.parentMobileNo.visibility = View.GONE
                binding.parentMobileNo.setText("")
                binding.parentMobileNo.hint = getString(R.string.parent_mobile_number)
            }
        }
        // The date field opens a picker instead of taking typed text.
        binding.dob.setOnClickListener { dateOfBirthPicker() }
        // This path requests the OTP directly, without the duplicate check that the watcher runs
        // for a changed number.
        binding.aahaarEverify.setOnClickListener { getAadhaarOTP(binding.aadharNo.text.toString().trim { it <= ' ' }) }
        binding.panEverify.setOnClickListener {
            // The PAN is upper-cased before the format check, so ten characters typed in lower
            // case can pass.
            if (binding.panNo.text.length == 10 && CommonUtility().isPanNumberValid(binding.panNo.text.toString().uppercase(Locale.ROOT))) {
                // With isEverify false only firmTypeCode is set, which getPANVerification then
                // reads to choose its branch.
                setFirmTypeByPAN(binding.panNo.text.toString(), false)
                getPANVerification(binding.panNo.text.toString())
            } else {
                // Invalid input hides the button; the watcher shows it again once ten valid
                // characters are entered.
                binding.panEverify.visibility = View.GONE
                activity?.window?.decorView?.let { it1 -> showSnackBar(it1, getString(R.string.enter_valid_pan_number)) }
            }
        }
        binding.gstTypeAutoText.setOnClickListener { setGSTTypeAdapter() }
        binding.gstTypeButton.setOnClickListener { setGSTTypeAdapter() }
        binding.gstTypeAutoText.setOnItemClickListener { parent, _, position, _ ->
            // The drop-down filters on typed text, so the placeholder is matched by entry.
            if (parent.getItemAtPosition(position) == gstTypeList[0]) {
                // With a non-mandatory GST number the placeholder brings back the optional hint; a
                // mandatory one keeps its mandatory hint.
                if (!isGSTMandatory)
                    binding.gstNo.hint = getString(R.string.gst_number)
            } else {
                // Any real GST type makes the number required, matching the isValid rule that a
                // chosen type needs a number.
                binding.gstNo.hint = getString(R.string.gst_number_mandatory)
            }
        }
        binding.gstEverify.setOnClickListener {
            if (binding.gstNo.text.length == 15 && CommonUtility().isGstNumberValid(binding.gstNo.text.toString().uppercase(Locale.ROOT))) {
                // A GSTIN carries the PAN in its third to twelfth characters, so substring(2, 12)
                // extracts it; for 27ABCDE1234F1Z5 that gives ABCDE1234F.
                val enterPan = binding.gstNo.text.toString().trim { it <= ' ' }.substring(2, 12)
                // The GST number is verified only when the embedded PAN equals the PAN field
                // exactly, case included.
                if (enterPan == binding.panNo.text.toString().trim { it <= ' ' }) {
                    getGSTVerification(binding.gstNo.text.toString().trim { it <= ' ' }, binding.gstNo)
                } else {
                    activity?.window?.decorView?.let { it1 -> showSnackBar(it1, getString(R.string.enter_gst_not_match_pan_number)) }
                }
            } else {
                // As with the PAN button, invalid input hides the button until the watcher shows
                // it again.
                binding.gstEverify.visibility = View.GONE
                activity?.window?.decorView?.let { it1 -> showSnackBar(it1, getString(R.string.enter_valid_gst_number)) }
            }
        }
        // Values go into the shared datamodel only after isValid passes; a failed check shows one
        // message and stays on the page.
        binding.btnSubmit.setOnClickListener {
            if (isValid()) {
                // The placeholder is stored as an empty GST option.
                if (binding.gstTypeAutoText.text.toString() == "Select GST Type") MyProfileFragment.datamodel.gstOption =
                    "" else MyProfileFragment.datamodel.gstOption =
                    binding.gstTypeAutoText.text.toString().trim { it <= ' ' }
                MyProfileFragment.datamodel.gstNo = binding.gstNo.text.toString().trim { it <= ' ' }
                MyProfileFragment.datamodel.firmType = firmTypeCode
                MyProfileFragment.firmType = binding.firmTypeAutoText.text.toString().trim { it <= ' ' }
                MyProfileFragment.datamodel.firmName = binding.firmName.text.toString().trim { it <= ' ' }
                MyProfileFragment.datamodel.fullName = binding.ownerName.text.toString().trim { it <= ' ' }
                MyProfileFragment.datamodel.emailId = binding.emailID.text.toString().trim { it <= ' ' }
                MyProfileFragment.datamodel.adhar = binding.aadharNo.text.toString().trim { it <= ' ' }
                MyProfileFragment.datamodel.panNo = binding.panNo.text.toString().trim { it <= ' ' }
                MyProfileFragment.datamodel.mobileNo = binding.mobileNo.text.toString().trim { it <= ' ' }
                // The user type comes from preferences, not from any field on this page.
                MyProfileFragment.datamodel.userTypeCode = AppPreferences.getString("user_type", "").toString()
                MyProfileFragment.datamodel.parentChildStatus = binding.parentStatusAutoText.text.toString().trim { it <= ' ' }
                MyProfileFragment.datamodel.parentMobileNo = binding.parentMobileNo.text.toString().trim { it <= ' ' }
                MyProfileFragment.datamodel.dateOfBirth = binding.dob.text.toString()
                // Must run after all the assignments above, because the next page reads the
                // datamodel.
                myProfileFragment.setNextPage()
            }
        }
        // Runs on every text change, including setText calls from code, which is why the editable
        // flag is lowered around those calls.
        binding.aadharNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                // All three must hold: editing enabled on the profile, the host in edit mode and
                // this field editable.
                if (MyProfileFragment.profileResonse!!.isEditEnable == "true" && MyProfileFragment.isProfileEdit && isAdharEditable == "true") {
                    // Reaching exactly 12 characters on an unverified Aadhaar shows the button and
                    // starts verification at once; any other length hides it.
                    if (binding.aadharNo.text.length == 12 && !MyProfileFragment.datamodel.isAadhaareVerify) {
                        binding.aahaarEverify.visibility = View.VISIBLE
                        binding.aahaarEverify.text = getString(R.string.everify_text)
                        binding.aahaarEverify.isEnabled = true
                        binding.aahaarEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        // Retyping the number first loaded from the server goes straight to the
                        // OTP; a different number is first checked for duplicates, and that check
                        // requests the OTP when it passes.
                        if (binding.aadharNo.text.toString().equals(MyProfileFragment.getAadhaarValue(), ignoreCase = true))
                            getAadhaarOTP(binding.aadharNo.text.toString().trim { it <= ' ' })
                        else checkDuplicate(binding.aadharNo.text.toString(), "AdharNo", AppPreferences.getString("user_code", "").toString(), binding.aadharNo)
                    } else binding.aahaarEverify.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // Same pattern as the Aadhaar watcher, with a ten-character length and an added format
        // check.
        binding.panNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                if (MyProfileFragment.profileResonse!!.isEditEnable == "true" && MyProfileFragment.isProfileEdit && isPANEditable == "true") {
                    if (binding.panNo.text.length == 10 && !MyProfileFragment.datamodel.isPaneVerify) {
                        if (CommonUtility().isPanNumberValid(binding.panNo.text.toString().uppercase(Locale.ROOT))) {
                            binding.panEverify.visibility = View.VISIBLE
                            binding.panEverify.text = getString(R.string.everify_text)
                            binding.panEverify.isEnabled = true
                            binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            // firmTypeCode must be set before verification, because
                            // getPANVerification branches on it.
                            setFirmTypeByPAN(binding.panNo.text.toString().trim { it <= ' ' }, false)
                            // The stored original is compared ignoring case; a new number is
                            // upper-cased before the duplicate check.
                            if (binding.panNo.text.toString().equals(MyProfileFragment.getPanValue(), ignoreCase = true)) getPANVerification(binding.panNo.text.toString().trim { it <= ' ' }) else checkDuplicate(binding.panNo.text.toString().trim { it <= ' ' }.uppercase(Locale.ROOT), "PanNo", AppPreferences.getString("user_code", "").toString(), binding.panNo)
                        } else {
                            binding.panEverify.visibility = View.GONE
                            activity?.window?.decorView?.let { it1 -> showSnackBar(it1, getString(R.string.enter_valid_pan_number)) }
                        }
                    } else binding.panEverify.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        // At 15 valid characters, verification starts only if the embedded PAN matches the PAN
        // field; a mismatch shows a message and leaves the button as it was.
        binding.gstNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {
                if (MyProfileFragment.profileResonse!!.isEditEnable == "true" && MyProfileFragment.isProfileEdit && isGSTNoEditable == "true") {
                    if (binding.gstNo.text.length == 15 && !MyProfileFragment.datamodel.isGsteVerify) {
                        if (CommonUtility().isGstNumberValid(binding.gstNo.text.toString().uppercase(Locale.ROOT))) {
                            val enterPan = binding.gstNo.text.toString().trim { it <= ' ' }.substring(2, 12)
                            if (enterPan == binding.panNo.text.toString().trim { it <= ' ' }) {
                                binding.gstEverify.visibility = View.VISIBLE
                                binding.gstEverify.text = getString(R.string.everify_text)
                                binding.gstEverify.isEnabled = true
                                binding.gstEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                // Matching the first-loaded GST number skips the duplicate check,
                                // as in the other watchers.
                                if (binding.gstNo.text.toString().equals(MyProfileFragment.getGstNoValue(), ignoreCase = true)) {
                                    getGSTVerification(binding.gstNo.text.toString().trim { it <= ' ' }
                                        .uppercase(Locale.ROOT), binding.gstNo)
                                } else {
                                    checkDuplicate(binding.gstNo.text.toString().trim { it <= ' ' }.uppercase(Locale.ROOT), "GstNo", AppPreferences.getString("user_code", "").toString(), binding.gstNo)
                                }
                            } else {
                                activity?.window?.decorView?.let { it1 -> showSnackBar(it1, getString(R.string.enter_gst_not_match_pan_number)) }
                            }
                        } else {
                            binding.gstEverify.visibility = View.GONE
                            activity?.window?.decorView?.let { it1 -> showSnackBar(it1, getString(R.string.enter_valid_gst_number)) }
                        }
                    } else binding.gstEverify.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view tree while the fragment instance itself lives on.
        _binding = null
    }

    /**
     * Re-applies editability from the descriptors on every resume, then either restores edit-mode
     * values and badges from the datamodel or, in view mode, only shows badges and hides submit.
     * The datamodel holds values across pages, so returning here shows what was entered or
     * verified earlier.
     */
    override fun onResume() {
        super.onResume()
        for (model in businessDetailsArray) {
            when (model.field) {
                "FIRMNAME" -> setViews(binding.firmName, model.isEditable)
                "FIRMTYPE" -> setViews(binding.firmTypeAutoText, binding.firmTypeButton, model.isEditable)
                "FullName" -> setViews(binding.ownerName, model.isEditable)
                "EMAILID" -> setViews(binding.emailID, model.isEditable)
                "Adhar" -> setViews(binding.aadharNo, model.isEditable)
                "PANNO" -> {
                    setViews(binding.panNo, model.isEditable)
                    // The e-verify buttons start disabled; the edit-mode block below enables them
                    // only once the earlier number in the chain is verified.
                    binding.panEverify.isEnabled = false
                }

                "GSTTYPE" -> setViews(binding.gstTypeAutoText, binding.gstTypeButton, model.isEditable)
                "GSTNO" -> {
                    setViews(binding.gstNo, model.isEditable)
                    binding.gstEverify.isEnabled = false
                }

                "SUBTYPE" -> setViews(binding.subType, model.isEditable)
                "STATUS" -> setViews(binding.status, model.isEditable)
                "CURRENTSTATUS" -> setViews(binding.currentStatus, model.isEditable)
                "LASTACTDATE" -> setViews(binding.lastActDate, model.isEditable)
                "REGDATE" -> setViews(binding.regDate, model.isEditable)
                "PARENTCHILDSTATUS" -> setViews(binding.parentStatusAutoText, binding.parentStatusButton, model.isEditable)
                "PARENTMOBILENO" -> setViews(binding.parentMobileNo, model.isEditable)
                "DATEOFBIRTH" -> binding.dob.isEnabled = MyProfileFragment.profileResonse!!.isEditEnable == "true" && MyProfileFragment.isProfileEdit && model.isEditable == "true"
                "MDMCODE" -> setViews(binding.havellsID, model.isEditable)
            }
        }
        // Edit mode needs both profile editing enabled and the host in edit mode.
        if (MyProfileFragment.profileResonse!!.isEditEnable == "true" && MyProfileFragment.isProfileEdit) {
            val module = MyProfileFragment.datamodel
            binding.btnSubmit.visibility = View.VISIBLE
            // PAN and GST start locked; the branches below unlock PAN once Aadhaar is verified and
            // GST once PAN is verified.
            binding.panNo.isFocusable = false
            binding.panEverify.isEnabled = false
            binding.gstEverify.isEnabled = false
            binding.gstNo.isFocusable = false
            // Unless Constants.profileNotEverify is true, the firm name cannot be edited here.
            if (!Constants.profileNotEverify) binding.firmName.isFocusable = false
            // Shows the firm type name saved at submit; datamodel.firmType holds the code and
            // MyProfileFragment.firmType the name.
            if (module.firmType.isNotEmpty()) binding.firmTypeAutoText.setText(MyProfileFragment.firmType)
            if (module.fullName.isNotEmpty()) binding.ownerName.setText(module.fullName)
            if (module.emailId.isNotEmpty()) binding.emailID.setText(module.emailId)
            // A verified Aadhaar locks the number and owner name, shows the verified badge and
            // opens PAN for entry.
            if ((module.adhar.isNotEmpty() || binding.aadharNo.text.toString().isNotEmpty()) && module.isAadhaareVerify) {
                binding.aadharNo.setText(module.adhar)
                binding.aahaarEverify.visibility = View.VISIBLE
                binding.aahaarEverify.text = getString(R.string.everifed_text)
                binding.aahaarEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                binding.aadharNo.isFocusable = false
                binding.aahaarEverify.isEnabled = false
                binding.ownerName.isFocusable = false
                binding.panNo.isFocusable = true
                // Setting isFocusable to false also turns off focus in touch mode, and setting it
                // back to true does not restore that, so touch-mode focus is switched on
                // explicitly.
                binding.panNo.isFocusableInTouchMode = true
                binding.panEverify.isEnabled = true
            }
            if ((module.adhar.isNotEmpty() || binding.aadharNo.text.toString().isNotEmpty()) && !module.isAadhaareVerify) {
                // Lowering the flag stops the watcher from treating the setText below as user
                // input and requesting an OTP; it is raised again at the end of this block.
                isAdharEditable = "false"
                binding.aadharNo.setText(module.adhar)
                binding.aahaarEverify.visibility = View.VISIBLE
                binding.aahaarEverify.text = getString(R.string.everify_text)
                binding.aahaarEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                binding.aadharNo.isFocusable = true
                binding.aahaarEverify.isEnabled = true
                isAdharEditable = "true"
            }
            // A verified PAN locks the PAN field and owner name and opens GST for entry.
            if ((module.panNo.isNotEmpty() || binding.panNo.text.toString().isNotEmpty()) && module.isPaneVerify) {
                binding.panNo.setText(module.panNo)
                binding.panEverify.visibility = View.VISIBLE
                binding.panEverify.text = getString(R.string.everifed_text)
                binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                binding.panNo.isFocusable = false
                binding.panEverify.isEnabled = false
                binding.ownerName.isFocusable = false
                binding.gstNo.isFocusable = true
                binding.gstNo.isFocusableInTouchMode = true
                binding.gstEverify.isEnabled = true
            }
            if ((module.panNo.isNotEmpty() || binding.panNo.text.toString().isNotEmpty()) && !module.isPaneVerify) {
                // Same guard as for Aadhaar; the flag goes back to "true" only when Aadhaar is
                // verified, so an unverified PAN stays locked until then.
                isPANEditable = "false"
                binding.panNo.setText(module.panNo)
                binding.panEverify.visibility = View.VISIBLE
                binding.panEverify.text = getString(R.string.everify_text)
                binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                // Example: Aadhaar verified but PAN not gives a focusable PAN with its button
                // enabled; with neither verified, PAN stays locked from the defaults above.
                if (module.isAadhaareVerify) {
                    binding.panNo.isFocusable = true
                    binding.panNo.isFocusableInTouchMode = true
                    binding.panEverify.isEnabled = true
                    isPANEditable = "true"
                }
            }
            if (module.gstOption.isNotEmpty()) binding.gstTypeAutoText.setText(module.gstOption)
            // A verified GST shows the badge and locks the number; an unverified one stays locked
            // unless PAN is verified.
            if ((module.gstNo.isNotEmpty() || binding.gstNo.text.toString().isNotEmpty()) && module.isGsteVerify) {
                binding.gstNo.setText(module.gstNo)
                binding.gstEverify.visibility = View.VISIBLE
                binding.gstEverify.text = getString(R.string.everifed_text)
                binding.gstEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                binding.gstEverify.isEnabled = false
                binding.gstNo.isFocusable = false
            } else if ((module.gstNo.isNotEmpty() || binding.gstNo.text.toString().isNotEmpty()) && !module.isGsteVerify) {
                // Suppresses the GST watcher during the setText below, as for Aadhaar and PAN.
                isGSTNoEditable = "false"
                binding.gstNo.setText(module.gstNo)
                binding.gstEverify.visibility = View.VISIBLE
                binding.gstEverify.text = getString(R.string.everify_text)
                binding.gstEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                if (module.isPaneVerify) {
                    binding.gstNo.isFocusable = true
                    binding.gstNo.isFocusableInTouchMode = true
                    binding.gstEverify.isEnabled = true
                    isGSTNoEditable = "true"
                }
            }
            // Saved drop-down and date values are restored only when non-empty, so a blank
            // datamodel leaves the descriptor values shown.
            if (module.parentChildStatus.isNotEmpty()) binding.parentStatusAutoText.setText(module.parentChildStatus)
            if (module.parentMobileNo.isNotEmpty()) binding.parentMobileNo.setText(module.parentMobileNo)
            if (module.dateOfBirth.isNotEmpty()) binding.dob.setText(module.dateOfBirth)
        } else {
            // View mode restores nothing from the datamodel; it only shows badges for numbers that
            // are present and verified, and hides submit.
            if (binding.aadharNo.text.toString().isNotEmpty() && MyProfileFragment.datamodel.isAadhaareVerify) {
                binding.aahaarEverify.visibility = View.VISIBLE
                binding.aahaarEverify.text = getString(R.string.everifed_text)
                binding.aahaarEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                binding.aadharNo.isFocusable = false
                binding.aahaarEverify.isEnabled = false
            }
            if (binding.panNo.text.toString().isNotEmpty() && MyProfileFragment.datamodel.isPaneVerify) {
                binding.panEverify.visibility = View.VISIBLE
                binding.panEverify.text = getString(R.string.everifed_text)
                binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                binding.panNo.isFocusable = false
                binding.panEverify.isEnabled = false
            }
            if (binding.gstNo.text.toString().isNotEmpty() && MyProfileFragment.datamodel.isGsteVerify) {
                binding.gstEverify.visibility = View.VISIBLE
                binding.gstEverify.text = getString(R.string.everifed_text)
                binding.gstEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                binding.gstEverify.isEnabled = false
            }
            binding.btnSubmit.visibility = View.GONE
        }
    }

    /**
     * Registration happens in getAadhaarOTP; stopping the page undoes it so the receiver does not
     * outlive the visible page.
     */
    override fun onStop() {
        super.onStop()
        if (isSmsReceiverRegistered) {
            requireActivity().unregisterReceiver(smsVerificationReceiver)
            isSmsReceiverRegistered = false
        }
    }

    /**
     * Registered as a property initializer, which meets the rule that activity result launchers be
     * registered before the fragment is started. It receives the result of the SMS consent screen
     * launched by smsVerificationReceiver.
     */
    private val smsResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val intent = result.data
            // A successful result without data is ignored.
            if (intent == null) return@registerForActivityResult
            val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            // The code is parsed from the full SMS text; a missing message gives a null code.
            val code: String? = message?.let { CommonUtility().parseAadhaarOneTimeCode(it) }
            // A null code leaves the PIN box empty for manual entry.
            otpDialog.binding.aadhaarOtpAlertOtpBlockId.aadhaarfirstPinView.setText(code)
            // Only a parsed code is submitted automatically, using transID saved from the OTP
            // response.
            if (code != null) {
                submitAadhaarOtp(binding.aadharNo.text.toString(),
                    transID, otpDialog.binding.aadhaarOtpAlertOtpBlockId.aadhaarfirstPinView.text.toString())
            }
        }
    }

    /**
     * Sends the OTP with the Aadhaar number and transaction id. Response code "000" with status 1
     * marks Aadhaar verified, fills the owner name from the response and unlocks PAN; any other
     * status clears the PIN and keeps the dialog open for another try; any other response closes
     * the dialog and clears the Aadhaar field.
     */
    fun submitAadhaarOtp(aadhaarNo: String, tsTransID: String, otpToSubmit: String) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            // Observes with the fragment itself as lifecycle owner, unlike most calls here, which
            // use viewLifecycleOwner.
            signUpViewModel.getAadhaarVerification(AppPreferences.getString("mobile_no", "").toString(), aadhaarNo, tsTransID, otpToSubmit).observe(this) { aadhaarVerificationResponse ->
                stopLoader()
                if (aadhaarVerificationResponse != null) {
                    if (aadhaarVerificationResponse.responseCode == "000" && aadhaarVerificationResponse.responseData != null) {
                        if (aadhaarVerificationResponse.responseData.status == 1) {
                            otpDialog.dismiss()
                            // Lowered before the setText below so the Aadhaar watcher does not
                            // start a new OTP for the same number.
                            isAdharEditable = "false"
                            binding.ownerName.setText(aadhaarVerificationResponse.responseData.msg.name.trim { it <= ' ' })
                            MyProfileFragment.datamodel.adhar = aadhaarNo
                            binding.aadharNo.setText(aadhaarNo)
                            MyProfileFragment.datamodel.fullName = binding.ownerName.text.toString()
                            MyProfileFragment.datamodel.isAadhaareVerify = true
                            binding.ownerName.isFocusable = false
                            binding.aahaarEverify.visibility = View.VISIBLE
                            binding.aahaarEverify.text = getString(R.string.everifed_text)
                            binding.aahaarEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                            binding.aadharNo.isFocusable = false
                            binding.aahaarEverify.isEnabled = false
                            binding.panNo.isFocusable = true
                            binding.panEverify.isEnabled = true
                            binding.panNo.isFocusableInTouchMode = true
                            isPANEditable = "true"
                        } else {
                            // A wrong OTP clears only the PIN; the dialog stays open.
                            otpDialog.binding.aadhaarOtpAlertOtpBlockId.aadhaarfirstPinView.setText("")
                            activity?.window?.decorView?.let {
                                showSnackBar(it,
                                    getString(R.string.entered_otp_is_wrong))
                            }
                        }
                    } else {
                        // A server refusal closes the dialog and clears the Aadhaar field, so the
                        // number must be entered again to retry.
                        otpDialog.dismiss()
                        binding.aadharNo.setText("")
                        activity?.window?.decorView?.let { view ->
                            aadhaarVerificationResponse.responseMessage.let { responseMessage ->
                                showSnackBar(view,
                                    responseMessage)
                            }
                        }
                    }
                } else {
                    // No response at all is handled like a refusal, with the generic API error
                    // message.
                    otpDialog.dismiss()
                    binding.aadharNo.setText("")
                    activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_api)) }
                }
            }
        } else {
            activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_internet_connection)) }
        }
    }

    /**
     * Listens for the SMS Retriever broadcast; on success it starts the consent screen carried in
     * EXTRA_CONSENT_INTENT, but only while the OTP dialog is showing.
     */
    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts with any other action are ignored.
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status?
                if (smsRetrieverStatus!!.statusCode == CommonStatusCodes.SUCCESS) {
                    // The consent intent asks the user to let the app read that one SMS; its
                    // result arrives in smsResultLauncher.
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    try {
                        // otpDialog is opened right after startSmsUserConsent, so it exists by the
                        // time a consent broadcast arrives.
                        if (otpDialog.isVisible) smsResultLauncher.launch(consentIntent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
    /**
     * Created in openAadhaarOTPDialog; reading it earlier throws
     * UninitializedPropertyAccessException, so the receiver, the launcher and the submit path rely
     * on a dialog having been opened.
     */
    lateinit var otpDialog: MyDialog
    /**
     * Requests an Aadhaar OTP. The receiver is registered first, so listening starts before any
     * SMS can arrive; on status 1 the transaction id is saved, SMS user consent is started and the
     * OTP dialog opens, while other outcomes only show a message.
     */
    fun getAadhaarOTP(aadhaarNo: String) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // SEND_PERMISSION limits senders to holders of the SMS Retriever permission, which
            // Google Play services holds.
            requireActivity().registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            isSmsReceiverRegistered = true
            // The same stored mobile number is sent with every verification call on this page.
            val mobileNo = AppPreferences.getString("mobile_no", "")
            mobileNo?.let {
                signUpViewModel.getAadhaarOtp(mobileNo, aadhaarNo).observe(viewLifecycleOwner) { aadhaarOtpResponse ->
                    stopLoader()
                    if (aadhaarOtpResponse != null) {
                        if (aadhaarOtpResponse.responseCode == "000" && aadhaarOtpResponse.responseData != null) {
                            if (aadhaarOtpResponse.responseData.status == 1) {
                                // Kept for the automatic submit path in smsResultLauncher; the
                                // dialog callback also gets it as a parameter.
                                transID = aadhaarOtpResponse.responseData.tsTransID
                                val client = SmsRetriever.getClient(requireActivity())
                                // A null sender means a message from any number may be offered for
                                // consent.
                                client.startSmsUserConsent(null)
                                openAadhaarOTPDialog(aadhaarNo, transID)
                            } else {
                                activity?.window?.decorView?.let { view ->
                                    showSnackBar(view,
                                        aadhaarOtpResponse.responseData.msg)
                                }
                            }
                        } else {
                            activity?.window?.decorView?.let { view ->
                                aadhaarOtpResponse.responseMessage.let { responseMessage ->
                                    showSnackBar(view,
                                        responseMessage)
                                }
                            }
                        }
                    } else {
                        activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_api)) }
                    }
                }
            }
        } else {
            activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_internet_connection)) }
        }
    }

    /**
     * Opens the OTP entry dialog. Submit sends a non-empty OTP through submitAadhaarOtp; resend
     * closes the dialog and clears the Aadhaar field, so a new OTP is requested only when the
     * number is typed again.
     */
    private fun openAadhaarOTPDialog(aadhaarNo: String, tsTransID: String) {
        otpDialog = MyDialog(false)
        otpDialog.setTitle(getString(R.string.enter_otp))
        // The dialog is tagged with BusinessDetailFragment's class name, not this class's.
        otpDialog.openEnterAadhaarOTPPopup(requireActivity().supportFragmentManager,
            BusinessDetailFragment::class.java.name, object : MyDialog.AssignEnterOTPCallback {
                override fun onSubmitClick(otpToSubmit: String) {
                    if (otpToSubmit.isNotEmpty()) submitAadhaarOtp(aadhaarNo, tsTransID, otpToSubmit) else
                        activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_otp)) }
                }

                override fun onResendClick() {
                    otpDialog.dismiss()
                    binding.aadharNo.setText("")
                }
            })
    }

    /**
     * Asks the server whether two names match. In the PAN case a match marks PAN verified, unlocks
     * GST and shows the PAN-derived firm type; otherwise it marks Aadhaar verified, fills the
     * owner name from secondName and closes the OTP dialog. A mismatch or failure clears the given
     * field.
     */
    private fun getNameVerification(firstName: String,
                                    secondName: String,
                                    type: String,
                                    docNumber: String,
                                    editText: EditText) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            // firstName and secondName are the two names compared; the PAN caller sends the owner
            // name typed here and the name on the PAN card.
            signUpViewModel.getNameVerification(AppPreferences.getString("mobile_no", "").toString(), firstName, secondName).observe(viewLifecycleOwner) { nameVerificationResponse ->
                stopLoader()
                if (nameVerificationResponse != null) {
                    if (nameVerificationResponse.responseCode == "000" && nameVerificationResponse.responseData != null) {
                        if (nameVerificationResponse.responseData.isMatch) {
                            // Any type other than "PAN" takes the Aadhaar branch, which needs
                            // otpDialog to exist.
                            if (type == "PAN") {
                                MyProfileFragment.datamodel.panNo = docNumber
                                MyProfileFragment.datamodel.isPaneVerify = true
                                binding.panEverify.visibility = View.VISIBLE
                                binding.panEverify.text = getString(R.string.everifed_text)
                                binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                                binding.panNo.isFocusable = false
                                binding.panEverify.isEnabled = false
                                binding.gstNo.isFocusable = true
                                binding.gstNo.isFocusableInTouchMode = true
                                binding.gstEverify.isEnabled = true
                                isGSTNoEditable = "true"
                                // isEverify true also writes the firm type name into the field.
                                setFirmTypeByPAN(binding.panNo.text.toString(), true)
                            } else {
                                isAdharEditable = "false"
                                binding.ownerName.setText(secondName)
                                MyProfileFragment.datamodel.adhar = docNumber
                                binding.aadharNo.setText(docNumber)
                                MyProfileFragment.datamodel.fullName = binding.ownerName.text.toString()
                                MyProfileFragment.datamodel.isAadhaareVerify = true
                                binding.ownerName.isFocusable = false
                                binding.aahaarEverify.visibility = View.VISIBLE
                                binding.aahaarEverify.text = getString(R.string.everifed_text)
                                binding.aahaarEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                                binding.aadharNo.isFocusable = false
                                binding.aahaarEverify.isEnabled = false
                                otpDialog.dismiss()
                            }
                        } else {
                            // A name mismatch clears the document field, so the number must be
                            // entered and verified again.
                            editText.setText("")
                            activity?.window?.decorView?.let {
                                showSnackBar(it,
                                    getString(R.string.aadhar_pan_name_not_match))
                            }
                        }
                    } else {
                        editText.setText("")
                        activity?.window?.decorView?.let { view ->
                            nameVerificationResponse.responseMessage.let { responseMessage ->
                                showSnackBar(view,
                                    responseMessage)
                            }
                        }
                    }
                } else {
                    editText.setText("")
                    activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_api)) }
                }
            }
        } else {
            activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_internet_connection)) }
        }
    }

    /**
     * Verifies a GSTIN. Only an "Active" status counts: the trade name becomes the locked firm
     * name and the datamodel stores the GSTIN as the server returned it. Every other outcome
     * clears the GST field and shows either a fixed message or the server's.
     */
    private fun getGSTVerification(gstNo: String, editText: EditText) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            signUpViewModel.GSTVerification(AppPreferences.getString("mobile_no", "").toString(), gstNo).observe(viewLifecycleOwner) { gstVerificationResponse ->
                stopLoader()
                if (gstVerificationResponse != null) {
                    if (gstVerificationResponse.responseCode == "000") {
                        if (gstVerificationResponse.responseData != null) {
                            if (gstVerificationResponse.responseData.msg != null) {
                                if (gstVerificationResponse.responseData.msg.gstinuinStatus == "Active") {
                                    binding.firmName.setText(gstVerificationResponse.responseData.msg.tradeName.trim { it <= ' ' })
                                    binding.firmName.isFocusable = false
                                    MyProfileFragment.datamodel.firmName = gstVerificationResponse.responseData.msg.tradeName.trim { it <= ' ' }
                                    // The stored number is the server's gstinuin, not the typed
                                    // text.
                                    MyProfileFragment.datamodel.gstNo = gstVerificationResponse.responseData.msg.gstinuin
                                    MyProfileFragment.datamodel.isGsteVerify = true
                                    binding.gstEverify.visibility = View.VISIBLE
                                    binding.gstEverify.text = getString(R.string.everifed_text)
                                    binding.gstEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                                    binding.gstEverify.isEnabled = false
                                    binding.gstNo.isFocusable = false
                                } else {
                                    binding.gstNo.setText("")
                                    activity?.window?.decorView?.let {
                                        showSnackBar(it,
                                            getString(R.string.gst_verification_not_verified_msg))
                                    }
                                }
                            } else {
                                binding.gstNo.setText("")
                                activity?.window?.decorView?.let {
                                    showSnackBar(it,
                                        gstVerificationResponse.responseMessage)
                                }
                            }
                        } else {
                            binding.gstNo.setText("")
                            activity?.window?.decorView?.let { showSnackBar(it, gstVerificationResponse.responseMessage) }
                        }
                    } else {
                        binding.gstNo.setText("")
                        activity?.window?.decorView?.let { view ->
                            gstVerificationResponse.responseMessage.let { responseMessage ->
                                showSnackBar(view,
                                    responseMessage)
                            }
                        }
                    }
                } else {
                    binding.gstNo.setText("")
                    activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_api)) }
                }
            }
        } else {
            activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_internet_connection)) }
        }
    }

    /**
     * Opens a date picker starting at today and writes the chosen date as MM/dd/yyyy.
     */
    private fun dateOfBirthPicker() {
        val calendar: Calendar = Calendar.getInstance()

        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)

        val dpd = DatePickerDialog(requireActivity(), OnDateSetListener { _, _year, _month, _day ->
            val day1 = if (_day.toString().length == 1) "0$_day" else "$_day"
            // The picker's month is zero-based, so MONTHS maps 2 to "03"; picking 5 March 1990
            // gives "03/05/1990".
            val date = "" + MONTHS[_month] + "/" + day1 + "/" + _year
            binding.dob.setText(date)
        }, year, month, day)

        // Future dates cannot be picked
        dpd.datePicker.maxDate = System.currentTimeMillis()

        dpd.show()
    }

    /**
     * Indexes 0 to 11 match Calendar's zero-based months.
     */
    private val MONTHS = listOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")

    /**
     * Verifies a PAN. With status 1 and "Active", the branch depends on firmTypeCode: FIRM0003
     * needs Aadhaar seeding "Successful" and then either a local name match or a server name
     * check, while every other code takes the name on the card as the firm name. Every failure
     * clears the PAN field and hides the firm type.
     */
    private fun getPANVerification(pan: String) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            signUpViewModel.panVerification(AppPreferences.getString("mobile_no", "").toString(), pan).observe(viewLifecycleOwner) { panVerificationResponse ->
                stopLoader()
                if (panVerificationResponse != null) {
                    if (panVerificationResponse.responseCode == "000") {
                        if (panVerificationResponse.responseData != null) {
                            if (panVerificationResponse.responseData.status == 1 && panVerificationResponse.responseData.msg.status == "Active") {
                                // firmTypeCode was set from the PAN's fourth character just before
                                // this call, e.g. 'P' gives FIRM0003.
                                if (firmTypeCode == "FIRM0003") {
                                    if (panVerificationResponse.responseData.msg.aadharSeedingStatus.equals("Successful", ignoreCase = true)) {
                                        // Fast path: a verified Aadhaar plus an owner name equal
                                        // to the name on the card, ignoring case, verifies the PAN
                                        // without the extra name check.
                                        if (MyProfileFragment.datamodel.adhar.isNotEmpty() && MyProfileFragment.datamodel.isAadhaareVerify && binding.ownerName.text.toString().equals(panVerificationResponse.responseData.msg.nameOnTheCard.trim { it <= ' ' },
                                                ignoreCase = true)) {
                                            binding.ownerName.setText(panVerificationResponse.responseData.msg.nameOnTheCard.trim { it <= ' ' })
                                            MyProfileFragment.datamodel.panNo = panVerificationResponse.responseData.msg.panNumber
                                            MyProfileFragment.datamodel.isPaneVerify = true
                                            binding.panEverify.visibility = View.VISIBLE
                                            binding.panEverify.text = getString(R.string.everifed_text)
                                            binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                                            binding.panNo.isFocusable = false
                                            binding.panEverify.isEnabled = false
                                            binding.gstNo.isFocusable = true
                                            binding.gstNo.isFocusableInTouchMode = true
                                            binding.gstEverify.isEnabled = true
                                            isGSTNoEditable = "true"
                                            setFirmTypeByPAN(binding.panNo.text.toString(), true)
                                        } else {
                                            // Otherwise the server compares the owner name with
                                            // the card name, and getNameVerification then
                                            // completes or clears the PAN.
                                            val firstName = binding.ownerName.text.toString()
                                            val secondName = panVerificationResponse.responseData.msg.nameOnTheCard
                                            val type = "PAN"
                                            val docNumber = panVerificationResponse.responseData.msg.panNumber
                                            getNameVerification(firstName,
                                                secondName,
                                                type,
                                                docNumber,
                                                binding.panNo)
                                        }
                                    } else {
                                        binding.panNo.setText("")
                                        binding.firmTypeLayout.visibility = View.GONE
                                        activity?.window?.decorView?.let {
                                            showSnackBar(it,
                                                getString(R.string.pan_no_not_linked_with_aadhar))
                                        }
                                    }
                                } else {
                                    // For these firm types the card name becomes the firm name,
                                    // which is then locked.
                                    binding.firmName.setText(panVerificationResponse.responseData.msg.nameOnTheCard.trim { it <= ' ' })
                                    MyProfileFragment.datamodel.panNo = panVerificationResponse.responseData.msg.panNumber
                                    MyProfileFragment.datamodel.isPaneVerify = true
                                    binding.panEverify.visibility = View.VISIBLE
                                    binding.panEverify.text = getString(R.string.everifed_text)
                                    binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                                    binding.firmName.isFocusable = false
                                    binding.panNo.isFocusable = false
                                    binding.panEverify.isEnabled = false
                                    binding.gstNo.isFocusable = true
                                    binding.gstNo.isFocusableInTouchMode = true
                                    binding.gstEverify.isEnabled = true
                                    isGSTNoEditable = "true"
                                    setFirmTypeByPAN(binding.panNo.text.toString(), true)
                                }
                            } else {
                                // Covers a status other than 1 or other than "Active"; the
                                // server's status description is shown.
                                binding.panNo.setText("")
                                binding.firmTypeLayout.visibility = View.GONE
                                activity?.window?.decorView?.let {
                                    showSnackBar(it,
                                        panVerificationResponse.responseData.msg.statusDescription)
                                }
                            }
                        } else {
                            binding.panNo.setText("")
                            binding.firmTypeLayout.visibility = View.GONE
                            activity?.window?.decorView?.let { showSnackBar(it, panVerificationResponse.responseMessage) }
                        }
                    } else {
                        binding.panNo.setText("")
                        binding.firmTypeLayout.visibility = View.GONE
                        activity?.window?.decorView?.let { view ->
                            panVerificationResponse.responseMessage.let { responseMessage ->
                                showSnackBar(view,
                                    responseMessage)
                            }
                        }
                    }
                } else {
                    binding.panNo.setText("")
                    binding.firmTypeLayout.visibility = View.GONE
                    activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_api)) }
                }
            }
        } else {
            activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_internet_connection)) }
        }
    }

    /**
     * Appends every descriptor whose field equals fieldName exactly, repeats included; a name
     * absent from the module adds nothing.
     */
    private fun getProfileField(fieldName: String) {
        for (item in module.registrationEditFields) {
            if (item.field == fieldName) {
                businessDetailsArray.add(item)
            }
        }
    }

    /**
     * Loads firm types. With load true the list is shown as a drop-down and errors are reported;
     * with load false errors stay silent and only the current code is turned into its name. An
     * empty list leaves firmTypeList unchanged.
     */
    private fun getFirmType(load: Boolean) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            // Observed with the activity as lifecycle owner, so delivery follows the activity's
            // lifecycle rather than this view's.
            signUpViewModel.getFirmType().observe(requireActivity()) { divisionResponses ->
                stopLoader()
                if (divisionResponses != null) {
                    if (divisionResponses.responseCode == "000") {
                        if (divisionResponses.responseData.size > 0) {
                            firmTypeList = divisionResponses.responseData
                            if (load) setFirmTypeAdapter() else setFirmType(firmTypeCode)
                        }
                    } else {
                        if (load) {
                            activity?.window?.decorView?.let { view ->
                                divisionResponses.responseMessage.let { responseMessage ->
                                    showSnackBar(view,
                                        responseMessage)
                                }
                            }
                        }
                    }
                } else {
                    if (load) {
                        activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_api)) }
                    }
                }
            }
        } else {
            if (load) {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_internet_connection)) }
            }
        }
    }

    /**
     * Shows the name of the first entry whose code equals firmCode; no match leaves the text
     * unchanged.
     */
    private fun setFirmType(firmCode: String) {
        for (fDetails in firmTypeList) {
            if (firmCode == fDetails.codes) {
                binding.firmTypeAutoText.setText(fDetails.names)
                break
            }
        }
    }

    /**
     * Sets firmTypeCode from the PAN: ABCPE1234F has 'P' at index 3 and gives FIRM0003, and any
     * letter not listed gives FIRM0005, so the input needs at least four characters. With
     * isEverify true the matching name is also shown and the firm type row made visible, provided
     * firmTypeList has loaded.
     */
    private fun setFirmTypeByPAN(firmTypeCodePAN: String, isEverify: Boolean) {
        // The firm type follows from the fourth character of the PAN
        when (firmTypeCodePAN[3].uppercaseChar()) {
            'P' -> firmTypeCode = "FIRM0003"
            'F' -> firmTypeCode = "FIRM0002"
            'C' -> firmTypeCode = "FIRM0004"
            else -> firmTypeCode = "FIRM0005"
        }
        if (isEverify) {
            for (fDetails in firmTypeList) {
                if (firmTypeCode == fDetails.codes) {
                    binding.firmTypeAutoText.setText(fDetails.names)
                    binding.firmTypeLayout.visibility = View.VISIBLE
                    break
                }
            }
        }
    }

    /**
     * Builds a fresh adapter over the loaded firm types and opens the list at once.
     */
    private fun setFirmTypeAdapter() {
        val adapter = FirmTypeAutoTextAdapter(requireActivity(), R.layout.layout_division_auto_text_view, firmTypeList)
        binding.firmTypeAutoText.setAdapter(adapter)
        binding.firmTypeAutoText.showDropDown()
    }

    /**
     * Reuses the firm type adapter for GST types, since both lists hold FirmModel entries.
     */
    private fun setGSTTypeAdapter() {
        val adapter = FirmTypeAutoTextAdapter(requireActivity(), R.layout.layout_division_auto_text_view, gstTypeList)
        binding.gstTypeAutoText.setAdapter(adapter)
        binding.gstTypeAutoText.showDropDown()
    }

    private fun setParentChildStatusAdapter() {
        val adapter = ParentChildAutoTextAdapter(requireActivity(), R.layout.layout_division_auto_text_view, parentChildStatusList)
        binding.parentStatusAutoText.setAdapter(adapter)
        binding.parentStatusAutoText.showDropDown()
    }

    /**
     * Checks rules in a fixed order and stops at the first failure, showing one message. Besides
     * the mandatory checks, a filled Aadhaar, PAN or GST number must also be verified even when
     * that field is optional.
     */
    private fun isValid(): Boolean {
        when {
            // checkFieldMandatory is false for fields with no descriptor, so a hidden field never
            // blocks submit through these rules.
            checkFieldMandatory("FIRMNAME") && (binding.firmName.text.isEmpty()) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_firm_name)) }
                return false
            }

            checkFieldMandatory("FullName") && (binding.ownerName.text.isEmpty()) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_owner_name)) }
                return false
            }

            // For the COMPANY and Partnership/LLP firm type names, the owner name may not equal
            // the firm name.
            binding.ownerName.text.isNotEmpty() && binding.firmName.text.isNotEmpty() && binding.firmTypeAutoText.text.isNotEmpty() &&
                    (binding.firmTypeAutoText.text.toString().trim { it <= ' ' }.equals("COMPANY", ignoreCase = true) ||
                            binding.firmTypeAutoText.text.toString().trim { it <= ' ' }.equals("Partnership/LLP", ignoreCase = true)) &&
                    (binding.ownerName.text.toString() == binding.firmName.text.toString().trim { it <= ' ' }) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.firm_name_can_notbe_same)) }
                return false
            }

            checkFieldMandatory("EMAILID") && (binding.emailID.text.isEmpty()) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_email_id)) }
                return false
            }

            // The email format is checked only when email is mandatory.
            checkFieldMandatory("EMAILID") && !CommonUtility().isEmailValid(binding.emailID.text.toString().trim { it <= ' ' }) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_valid_email_id)) }
                return false
            }

            checkFieldMandatory("Adhar") && (binding.aadharNo.text.isEmpty()) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_aadhar_number)) }
                return false
            }

            // Any Aadhaar text must be at least 12 characters and verified; 12 digits typed but
            // never verified still fail here.
            binding.aadharNo.text.isNotEmpty() && (binding.aadharNo.text.length < 12 || !MyProfileFragment.datamodel.isAadhaareVerify) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_valid_aadhar_number)) }
                return false
            }

            checkFieldMandatory("PANNO") && (binding.panNo.text.isEmpty()) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_pan_number)) }
                return false
            }

            // Any PAN must pass the upper-cased format check and be verified.
            binding.panNo.text.isNotEmpty() && (!CommonUtility().isPanNumberValid(binding.panNo.text.toString().uppercase(Locale.ROOT)) || !MyProfileFragment.datamodel.isPaneVerify) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_valid_pan_number)) }
                return false
            }

            // The placeholder counts as no selection.
            checkFieldMandatory("GSTTYPE") && ((binding.gstTypeAutoText.text.isEmpty()) || binding.gstTypeAutoText.text.toString() == "Select GST Type") -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.select_gst_type)) }
                return false
            }

            checkFieldMandatory("GSTNO") && (binding.gstNo.text.isEmpty()) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_gst_number)) }
                return false
            }

            // Choosing a real GST type makes a GST number required even when GSTNO is optional.
            binding.gstTypeAutoText.text.isNotEmpty() && binding.gstTypeAutoText.text.toString()
                .trim { it <= ' ' } != "Select GST Type" && binding.gstNo.text.isEmpty() -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_gst_number)) }
                return false
            }

            binding.gstTypeAutoText.text.isNotEmpty() && binding.gstTypeAutoText.text.toString()
                .trim { it <= ' ' } != "Select GST Type" && binding.gstNo.text.isNotEmpty() && !CommonUtility().isGstNumberValid(
                binding.gstNo.text.toString().uppercase(Locale.ROOT)
            ) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_valid_gst_number)) }
                return false
            }

            // Any GST number, with or without a type, must be valid and verified.
            binding.gstNo.text.isNotEmpty() && (!CommonUtility().isGstNumberValid(
                binding.gstNo.text.toString().uppercase(Locale.ROOT)
            ) || !MyProfileFragment.datamodel.isGsteVerify) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_valid_gst_number)) }
                return false
            }

            // A verified GST number also needs a real GST type.
            binding.gstNo.text.isNotEmpty() && MyProfileFragment.datamodel.isGsteVerify && ((binding.gstTypeAutoText.text.isEmpty()) || binding.gstTypeAutoText.text.toString() == "Select GST Type") -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.select_gst_type)) }
                return false
            }

            checkFieldMandatory("DATEOFBIRTH") && (binding.dob.text.isEmpty()) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.select_dob)) }
                return false
            }

            checkFieldMandatory("MDMCODE") && (binding.havellsID.text.isEmpty()) -> {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.enter_havells_id)) }
                return false
            }

            else -> {
                return true
            }
        }
    }

    /**
     * Enables or disables a drop-down and its arrow button together.
     */
    private fun setAutoCompleteTextView(
        autoCompleteTextView: AutoCompleteTextView,
        imgButton: ImageButton,
        enable: Boolean,
    ) {
        autoCompleteTextView.isEnabled = enable
        imgButton.isEnabled = enable
    }

    /**
     * Only focusability changes, so a read-only field still shows its text.
     */
    private fun setEditTextView(editText: EditText, enable: Boolean) {
        editText.isFocusable = enable
    }

    /**
     * Asks the server whether duplicateNo is a duplicate, passing the user's code. Response code
     * "000" lets it continue, and the type chooses the next step: AdharNo requests an OTP, PanNo
     * verifies the PAN and GstNo verifies the GSTIN. Any other code clears the field and shows the
     * server's message; an unknown type does nothing on success.
     */
    private fun checkDuplicate(
        duplicateNo: String,
        type: String,
        userCode: String,
        editText: EditText,
    ) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            signUpViewModel.checkDuplicate(duplicateNo, type, userCode).observe(viewLifecycleOwner) { divisionResponse ->
                stopLoader()
                if (divisionResponse != null) {
                    if (divisionResponse.responseCode == "000") {
                        when (type) {
                            "AdharNo" -> {
                                getAadhaarOTP(duplicateNo)
                            }

                            "PanNo" -> {
                                getPANVerification(duplicateNo)
                            }

                            "GstNo" -> {
                                getGSTVerification(duplicateNo, editText)
                            }
                        }
                    } else {
                        editText.setText("")
                        activity?.window?.decorView?.let { view ->
                            divisionResponse.responseMessage.let { responseMessage ->
                                showSnackBar(view,
                                    responseMessage)
                            }
                        }
                    }
                } else {
                    activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_api)) }
                }
            }
        } else {
            activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_internet_connection)) }
        }
    }

    /**
     * True when any descriptor for the field is mandatory; false for fields this page does not
     * show.
     */
    private fun checkFieldMandatory(field: String): Boolean {
        for (item in businessDetailsArray) {
            if (field == item.field && item.isMandatory) {
                return true
            }
        }
        return false
    }

    /**
     * A field is editable only when profile editing is enabled, the host is in edit mode and its
     * descriptor says "true"; otherwise it is made unfocusable.
     */
    private fun setViews(editText: EditText, edit: String) {
        if (MyProfileFragment.profileResonse!!.isEditEnable == "true" && MyProfileFragment.isProfileEdit && edit == "true") setEditTextView(editText, true) else setEditTextView(editText, false)
    }

    /**
     * Same rule for a drop-down, applied through isEnabled on the text and its button.
     */
    private fun setViews(autoCompleteTextView: AutoCompleteTextView, imgButton: ImageButton, edit: String) {
        if (MyProfileFragment.profileResonse!!.isEditEnable == "true" && MyProfileFragment.isProfileEdit && edit == "true") setAutoCompleteTextView(autoCompleteTextView,
            imgButton, true) else setAutoCompleteTextView(autoCompleteTextView, imgButton, false)
    }
}
