/*
 * Collects the business part of a signup: builds the form from a server-supplied field list,
 * checks the mobile number by SMS OTP, and verifies Aadhaar, PAN and GST through remote calls
 * before copying everything into the shared SignupActivity.datamodel and moving to the next page.
 * Typing a complete Aadhaar, PAN or GST number starts checkDuplicate, which on success chains into
 * getAadhaarOTP, getPANVerification or getGSTVerification. The verified flags these calls set in
 * SignupActivity.datamodel unlock the next field in order (Aadhaar, then PAN, then GST). The same
 * flags gate isValid, and onResume uses them to restore the screen. The SMS receiver is registered
 * by each OTP request and unregistered in onStop, and the consent result is routed to whichever
 * OTP dialog was opened last.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments

import android.app.Activity
import android.app.DatePickerDialog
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
import android.widget.AdapterView
import android.widget.EditText
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.gson.Gson
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentBusinessDetailsBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.FirmModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.ParentChildStatusModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.RegistrationFieldModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.RegistrationFields
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity
import com.beldevio.android.appexe.apphavells.p1.ui.signup.adapter.FirmTypeAutoTextAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.signup.adapter.ParentChildAutoTextAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel.SignUpViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import java.util.Calendar

/**
 * The framework recreates fragments through this no-argument constructor, so all input must come
 * from the arguments bundle rather than constructor fields.
 */
class BusinessDetailFragment() :
    BaseFragment() {
    /** The module travels in the arguments as JSON, so a fragment the system recreates has it too. */
    constructor(registrationModule: RegistrationFieldModel) : this() {
        // The key "registrationModule" must stay identical to the one read by the lazy property
        // below, or decoding finds no string.
        arguments = Bundle().apply { putString("registrationModule", Gson().toJson(registrationModule)) }
    }
    /**
     * Decoded on first access, which is the first getRegistrationField call in onCreateView;
     * requireArguments throws IllegalStateException if the fragment was created without the
     * secondary constructor and no bundle was set.
     */
    private val registrationModule: RegistrationFieldModel by lazy {
        Gson().fromJson(requireArguments().getString("registrationModule"), RegistrationFieldModel::class.java)
    }

    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()), so this fragment gets
     * the same SignUpViewModel instance as anything else that asks with the activity as owner.
     */
    private lateinit var signUpViewModel: SignUpViewModel

    /**
     * Starts empty in onCreateView and is replaced only when getFirmType returns a non-empty list;
     * setFirmTypeByPAN looks labels up here, so before that response arrives no firm type label
     * can be shown.
     */
    private lateinit var firmTypeList: ArrayList<FirmModel>

    /**
     * Holds the chosen RegistrationFields in the order the codes are requested in onCreateView;
     * checkFieldMandatory and the visibility loop both read it, and it is appended to on every
     * onCreateView call without being cleared.
     */
    private val businessDetailsArray = ArrayList<RegistrationFields>()

    /**
     * Set only by setFirmTypeByPAN and empty until a PAN has been entered; getPANVerification
     * branches on it and the submit handler copies it into datamodel.firmType.
     */
    var firmTypeCode: String = ""

    /**
     * Copied from the GSTNO field's mandatory flag so the GST type listener does not downgrade the
     * hint to optional when the placeholder type is picked.
     */
    var isGSTMandatory = false
    /**
     * Code and label are the same string, so isValid can compare the displayed text with "CHILD";
     * the item click listener indexes this list by position.
     */
    private val parentChildStatusList = listOf(
        ParentChildStatusModel("PARENT", "PARENT"),
        ParentChildStatusModel("CHILD", "CHILD")
    )

    /**
     * The first entry is a placeholder with an empty code; the submit handler and isValid compare
     * the field text with the literal "Select GST Type", so that label and those literals have to
     * stay equal.
     */
    private val gstTypeList = listOf(
        FirmModel("", "Select GST Type"),
        FirmModel("NORMAL", "NORMAL"),
        FirmModel("COMPOSITE", "COMPOSITE")
    )

    /**
     * Maps the zero-based month index from DatePickerDialog to a two-digit string, for example
     * index 0 to "01" and index 11 to "12".
     */
    private val MONTHS = listOf(
        "01",
        "02",
        "03",
        "04",
        "05",
        "06",
        "07",
        "08",
        "09",
        "10",
        "11",
        "12"
    )

    /**
     * Reassigned by both openOTPDialog and openAadhaarOTPDialog, so the SMS handler and every OTP
     * response act on whichever dialog was opened last; reading it before either has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var otpDialog: MyDialog
    private var _binding: FragmentBusinessDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the getter throws NullPointerException
     * outside that window.
     */
    private val binding get() = _binding!!
    /**
     * Filled from the Aadhaar OTP response and needed again when an auto-read Aadhaar OTP is
     * submitted from the consent result below.
     */
    private var transID = ""
    /**
     * Lets onStop unregister only after a registration; unregistering a receiver that is not
     * registered makes Android throw IllegalArgumentException.
     */
    private var isSmsReceiverRegistered = false

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is started. It receives the result of the SMS User Consent
     * screen, and RESULT_OK means the user allowed this one message to be read.
     */
    private val smsResultLauncher =

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                if (data != null) {
                    // Get SMS message content
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // This class-level flag picks both the parser and the pin view: getAadhaarOTP
                    // sets it true when its request succeeds, and getOTP sets it false when its
                    // request succeeds.
                    if (SignupActivity.isAadhaarDialog) {
                        // If the message is null or has no code, aadhaarOTP is null;
                        // TextView.setText(null) leaves the pin view empty and the let below skips
                        // submission.
                        val aadhaarOTP = message?.let { CommonUtility().parseAadhaarOneTimeCode(it) }
                        otpDialog.binding.aadhaarOtpAlertOtpBlockId.aadhaarfirstPinView.setText(aadhaarOTP)
                        aadhaarOTP?.let {
                            // Submits the text read back from the pin view rather than the parsed
                            // value, together with the current Aadhaar field text and the transID
                            // stored by getAadhaarOTP.
                            submitAadhaarOtp(
                                binding.aadharNo.text.toString().trim(),
                                transID,
                                otpDialog.binding.aadhaarOtpAlertOtpBlockId.aadhaarfirstPinView.text.toString()
                            )
                        }
                    } else {
                        // Mobile-number path: the parsed code is shown in the pin view and then
                        // goes through submitOtp, which rejects it unless isOTPLength5 accepts it.
                        val otp = message?.let { CommonUtility().parseOneTimeCode(it) }
                        otpDialog.binding.otpAlertOtpBlockId.firstPinView.setText(otp)

                        otp?.let { submitOtp(otpDialog.binding.otpAlertOtpBlockId.firstPinView.text.toString()) }
                    }
                }
            }
        }

    /**
     * Play services sends SMS_RETRIEVED_ACTION after startSmsUserConsent when a matching SMS
     * arrives; only the SUCCESS status leads anywhere, and every other status code is ignored.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // The cast expects EXTRA_STATUS to be present in the broadcast extras.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Only show the consent dialog while the OTP dialog is on screen
                            if (otpDialog.isVisible)
                                // Starts the system consent screen, and its result comes back
                                // through smsResultLauncher.
                                smsResultLauncher.launch(consentIntent)
                        } catch (e: ActivityNotFoundException) {
                            // When no activity can handle the consent intent, the error is only
                            // logged and the user can still type the OTP by hand.
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * The order inside matters: binding must be inflated before any view access, the view model
     * must exist before getFirmType and getOTP, and businessDetailsArray must be filled before the
     * visibility loop reads it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentBusinessDetailsBinding.inflate(inflater, container, false)
        // ViewModelFactory is given the application so the view model does not keep a reference to
        // the activity.
        signUpViewModel = ViewModelProvider(requireActivity(),ViewModelFactory(requireActivity().application)).get(SignUpViewModel::class.java)
        firmTypeList = ArrayList()
        // Codes are compared case-sensitively with the server's codes, so mixed-case entries such
        // as "FullName" and "Adhar" must match exactly; PARENTMOBILENO is collected but has no
        // branch below, because its visibility follows the parent/child choice.
        getRegistrationField("MOBILENO")
        getRegistrationField("FIRMNAME")
        getRegistrationField("FIRMTYPE")
        getRegistrationField("FullName")
        getRegistrationField("EMAILID")
        getRegistrationField("Adhar")
        getRegistrationField("PANNO")
        getRegistrationField("GSTTYPE")
        getRegistrationField("GSTNO")
        getRegistrationField("PARENTCHILDSTATUS")
        getRegistrationField("PARENTMOBILENO")
        getRegistrationField("DATEOFBIRTH")
        getRegistrationField("MDMCODE")

        // Each visible field gets its view shown and a hint from SignupActivity, which picks the
        // mandatory or optional text from isMandatory; a field that is hidden or missing from the
        // module matches no branch and its views keep the layout's default visibility.
        businessDetailsArray.forEach {
            when {
                (it.code == "MOBILENO") and it.isVisiable -> {
                    // The `and` infix does not short-circuit, but both sides are plain Boolean
                    // reads, so the result is the same as with &&.
                    binding.mobileNo.visibility = View.VISIBLE
                    (activity as SignupActivity).setEditTextHint(
                        it.isMandatory,
                        binding.mobileNo,
                        getString(R.string.mobile_number_mandatory),
                        getString(R.string.mobile_number)
                    )
                }

                (it.code == "FIRMNAME") and it.isVisiable -> {
                    binding.firmName.visibility = View.VISIBLE
                    (activity as SignupActivity).setEditTextHint(
                        it.isMandatory,
                        binding.firmName,
                        getString(R.string.firm_name_mandatory),
                        getString(R.string.firm_name)
                    )
                }

                (it.code == "FIRMTYPE") and it.isVisiable -> {
                    // The firm type row stays hidden even when the field is visible; it appears
                    // only after setFirmTypeByPAN finds a label for a verified PAN, or when
                    // onResume restores a saved firm type.
                    binding.firmTypeLayout.visibility = View.GONE
                    (activity as SignupActivity).setAutoTextTextHint(
                        it.isMandatory,
                        binding.firmTypeAutoText,
                        getString(R.string.firm_type_mandatory),
                        getString(R.string.firm_type)
                    )
                }

                (it.code == "FullName") and it.isVisiable -> {
                    binding.ownerName.visibility = View.VISIBLE
                    (activity as SignupActivity).setEditTextHint(
                        it.isMandatory,
                        binding.ownerName,
                        getString(R.string.owner_name_mandatory),
                        getString(R.string.owner_name)
                    )
                }

                (it.code == "EMAILID") and it.isVisiable -> {
                    binding.emailID.visibility = View.VISIBLE
                    (activity as SignupActivity).setEditTextHint(
                        it.isMandatory,
                        binding.emailID,
                        getString(R.string.email_mandatory),
                        getString(R.string.email)
                    )
                }

                (it.code == "Adhar") and it.isVisiable -> {
                    binding.aadhaarLayout.visibility = View.VISIBLE
                    (activity as SignupActivity).setEditTextHint(
                        it.isMandatory,
                        binding.aadharNo,
                        getString(R.string.aadhar_number_mandatory),
                        getString(R.string.aadhar_number)
                    )
                }

                (it.code == "PANNO") and it.isVisiable -> {
                    binding.panLayout.visibility = View.VISIBLE
                    (activity as SignupActivity).setEditTextHint(
                        it.isMandatory,
                        binding.panNo,
                        getString(R.string.pan_number_mandatory),
                        getString(R.string.pan_number)
                    )
                }

                (it.code == "GSTTYPE") and it.isVisiable -> {
                    binding.gstTypeLayout.visibility = View.VISIBLE
                    (activity as SignupActivity).setAutoTextTextHint(
                        it.isMandatory,
                        binding.gstTypeAutoText,
                        getString(R.string.select_gst_type_mandatory),
                        getString(R.string.select_gst_type)
                    )
                }

                (it.code == "GSTNO") and it.isVisiable -> {
                    binding.gstLayout.visibility = View.VISIBLE
                    // Remembered for the GST type listener, which leaves the mandatory hint in
                    // place when the placeholder type is chosen.
                    isGSTMandatory = it.isMandatory
                    (activity as SignupActivity).setEditTextHint(
                        it.isMandatory,
                        binding.gstNo,
                        getString(R.string.gst_number_mandatory),
                        getString(R.string.gst_number)
                    )
                }

                (it.code == "PARENTCHILDSTATUS") and it.isVisiable -> {
                    binding.parentChildStatusLayout.visibility = View.VISIBLE
                    (activity as SignupActivity).setAutoTextTextHint(
                        it.isMandatory,
                        binding.parentStatusAutoText,
                        getString(R.string.parent_child_status_mandatory),
                        getString(R.string.parent_child_status)
                    )
                }

                (it.code == "DATEOFBIRTH") and it.isVisiable -> {
                    binding.dob.visibility = View.VISIBLE
                    (activity as SignupActivity).setEditTextHint(
                        it.isMandatory,
                        binding.dob,
                        getString(R.string.date_of_birth_madatory),
                        getString(R.string.date_of_birth)
                    )
                }

                (it.code == "MDMCODE") and it.isVisiable -> {
                    binding.havellsID.visibility = View.VISIBLE
                    (activity as SignupActivity).setEditTextHint(
                        it.isMandatory,
                        binding.havellsID,
                        getString(R.string.havells_id_mandatory),
                        getString(R.string.havells_id)
                    )
                }
            }
        }

        // The mobile number comes from preferences and is made read-only; onResume sets it again
        // every time the fragment resumes.
        binding.mobileNo.setText(AppPreferences.getString("mobile_no", "").toString())
        binding.mobileNo.isFocusable = false

        // PAN and GST start locked and are unlocked in sequence: a verified Aadhaar makes PAN
        // editable, and a verified PAN makes GST editable.
        binding.panNo.isFocusable = false
        binding.panEverify.isEnabled = false
        binding.gstEverify.isEnabled = false
        binding.gstNo.isFocusable = false


        // Loads the firm type list asynchronously; setFirmTypeByPAN can only show a label once
        // this list has arrived.
        getFirmType()
        // isOtpVerified is class-level state on SignupActivity, so a recreated view skips sending
        // another mobile OTP once verification has succeeded.
        if (!SignupActivity.isOtpVerified) {
            getOTP(false)
        }
        // The firm type cannot be picked by hand; it is derived only from the PAN through
        // setFirmTypeByPAN.
        binding.firmTypeAutoText.isFocusable = false
        binding.firmTypeAutoText.isEnabled = false
        binding.firmTypeButton.isEnabled = false

        // Both the text field and its button rebuild the adapter and open the drop-down, so the
        // full list appears each time.
        binding.parentStatusAutoText.setOnClickListener {
            setParentChildStatusAdapter()
        }

        binding.parentStatusButton.setOnClickListener {
            setParentChildStatusAdapter()
        }

        binding.parentStatusAutoText.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->

                if (parentChildStatusList[position].codes == "CHILD") {
                    // Choosing CHILD shows the parent mobile field with a mandatory hint, and
                    // PARENT hides it; both branches clear the text so no value from the earlier
                    // choice is kept.
                    binding.parentMobileNo.visibility = View.VISIBLE
                    binding.parentMobileNo.setText("")
                    binding.parentMobileNo.hint = getString(R.string.parent_mobile_number_mandatory)
                } else {
                    binding.parentMobileNo.visibility = View.GONE
                    binding.parentMobileNo.setText("")
                    binding.parentMobileNo.hint = getString(R.string.parent_mobile_number)
                }

            }

        // Runs on every edit but acts only when the trimmed text is exactly 15 characters and GST
        // is not yet verified; any other length hides the e-verify button.
        binding.gstNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if ((binding.gstNo.text.toString().trim().length == 15) && (!SignupActivity.datamodel.IsGsteVerify)) {
                    // The format is checked on the uppercased text, but the PAN slice below is
                    // taken from the text as typed, so the comparison with the PAN field is
                    // case-sensitive.
                    if (CommonUtility().isGstNumberValid(binding.gstNo.text.toString().trim()
                            .uppercase())
                    ) {
                        // Characters 3-12 of a GSTIN hold the PAN
                        val gstPanNo = binding.gstNo.text.toString().trim().substring(2, 12)
                        // Example: for a GST number starting "27" followed by "ABCDE1234F",
                        // substring(2, 12) yields "ABCDE1234F", which must equal the trimmed PAN
                        // field exactly.
                        if (gstPanNo == binding.panNo.text.toString().trim()) {
                            binding.gstEverify.visibility = View.VISIBLE
                            binding.gstEverify.text = getString(R.string.everify_text)
                            binding.gstEverify.isEnabled = true
                            binding.gstEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            // On a clean duplicate check, checkDuplicate goes straight on to
                            // getGSTVerification, so a valid GST number is verified without the
                            // button being pressed.
                            checkDuplicate(
                                binding.gstNo.text.toString().trim().uppercase(), "GstNo", "",
                                binding.gstNo
                            )

                        } else {
                            // On a mismatch only a message is shown and the entered GST number
                            // stays in the field.
                            activity?.window?.let {
                                showSnackBar(
                                    it.decorView, getString(R.string.enter_gst_not_match_pan_number)
                                )
                            }
                        }
                    } else {
                        // An invalid 15-character number hides the e-verify button so verification
                        // cannot be started by hand.
                        binding.gstEverify.visibility = View.GONE
                        activity?.window?.let {
                            showSnackBar(
                                it.decorView,
                                getString(R.string.enter_valid_gst_number)
                            )
                        }
                    }
                } else {
                    // Also reached when GST is already verified, so setting the text
                    // programmatically hides the button; onResume and getGSTVerification set the
                    // button state after setting the text.
                    binding.gstEverify.visibility = View.GONE
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        binding.gstTypeAutoText.setOnClickListener {
            setGSTTypeAdapter()
        }

        binding.gstTypeButton.setOnClickListener {
            setGSTTypeAdapter()
        }

        binding.gstTypeAutoText.onItemClickListener =
            AdapterView.OnItemClickListener { parent, _, i, _ ->
                // The drop-down filters on typed text, so the placeholder is matched by entry,
                // not by position.
                if (parent.getItemAtPosition(i) == gstTypeList[0]) {
                    // The placeholder keeps a mandatory hint when GSTNO is mandatory; picking a
                    // real type always makes the GST number hint mandatory, matching the isValid
                    // rule that a chosen type needs a GST number.
                    if (!isGSTMandatory) {
                        binding.gstNo.hint = getString(R.string.gst_number)
                    }
                } else {
                    binding.gstNo.hint = getString(R.string.gst_number_mandatory)
                }
            }

        // Manual retry that goes straight to GST verification without another duplicate check.
        binding.gstEverify.setOnClickListener {
            getGSTVerification(binding.gstNo.text.toString().trim(), binding.gstNo)
        }

        binding.dob.setOnClickListener {
            dateOfBirthPicker()
        }

        // Manual retry that requests a new Aadhaar OTP without another duplicate check.
        binding.aahaarEverify.setOnClickListener {
            getAadhaarOTP(binding.aadharNo.text.toString().trim())
        }

        binding.panEverify.setOnClickListener {
            // firmTypeCode must be set before getPANVerification, because that response branches
            // on it; false means no firm type label is shown yet.
            setFirmTypeByPAN(binding.panNo.text.toString().trim(), false)
            getPANVerification(binding.panNo.text.toString().trim())
        }


        // Acts only at exactly 12 trimmed characters while Aadhaar is unverified, with no digit
        // check here; the duplicate check that follows requests the Aadhaar OTP on success.
        binding.aadharNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                if ((binding.aadharNo.text.toString().trim().length == 12) && (!SignupActivity.datamodel.IsAadhaareVerify)) {
                    binding.aahaarEverify.visibility = View.VISIBLE
                    binding.aahaarEverify.text = getString(R.string.everify_text)
                    binding.aahaarEverify.isEnabled = true
                    binding.aahaarEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    checkDuplicate(
                        binding.aadharNo.text.toString().trim(), "AdharNo", "", binding.aadharNo
                    )
                } else {
                    // Clearing the field after a failed check runs this watcher again with length
                    // 0, which hides the button.
                    binding.aahaarEverify.visibility = View.GONE
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        binding.panNo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Acts only at exactly 10 trimmed characters while PAN is unverified; the format
                // is checked on the uppercased text.
                if ((binding.panNo.text.toString().trim().length == 10) && (!SignupActivity.datamodel.IsPaneVerify)) {
                    if (CommonUtility().isPanNumberValid(
                            binding.panNo.text.toString().trim().uppercase()
                        )
                    ) {
                        binding.panEverify.visibility = View.VISIBLE
                        binding.panEverify.text = getString(R.string.everify_text)
                        binding.panEverify.isEnabled = true
                        binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        // Sets firmTypeCode before the duplicate check chains into
                        // getPANVerification; the PAN here is ten characters long, so
                        // setFirmTypeByPAN can read its fourth character.
                        setFirmTypeByPAN(binding.panNo.text.toString().trim(), false)
                        checkDuplicate(
                            binding.panNo.text.toString().trim().uppercase(), "PanNo", "",
                            binding.panNo
                        )
                    } else {
                        binding.panEverify.visibility = View.GONE
                        activity?.window?.let {
                            showSnackBar(
                                it.decorView, getString(R.string.enter_valid_pan_number)
                            )
                        }
                    }
                } else {
                    binding.panEverify.visibility = View.GONE
                }
            }

            override fun afterTextChanged(p0: Editable?) {}
        })

        // Validates first; only then are all field values copied into the shared datamodel and the
        // activity asked to show the next page, so a failed check leaves the datamodel unchanged.
        binding.btnSubmit.setOnClickListener {

            if (isValid()) {
                // The placeholder is stored as an empty GST option, so onResume does not restore
                // it.
                if (binding.gstTypeAutoText.text.toString() == "Select GST Type") {
                    SignupActivity.datamodel.GSTOption = ""
                } else {
                    SignupActivity.datamodel.GSTOption = binding.gstTypeAutoText.text.toString().trim()
                }

                // The code goes to datamodel.firmType and the displayed label to
                // SignupActivity.firmType; onResume needs both to redisplay the choice.
                SignupActivity.datamodel.firmType = firmTypeCode
                SignupActivity.firmType = binding.firmTypeAutoText.text.toString().trim()
                SignupActivity.datamodel.firmName = binding.firmName.text.toString().trim()
                SignupActivity.datamodel.fullName = binding.ownerName.text.toString().trim()
                SignupActivity.datamodel.emailId = binding.emailID.text.toString().trim()
                SignupActivity.datamodel.adhar = binding.aadharNo.text.toString().trim()
                SignupActivity.datamodel.panNo = binding.panNo.text.toString().trim()
                SignupActivity.datamodel.GSTNo = binding.gstNo.text.toString().trim()

                SignupActivity.datamodel.mobileNo = binding.mobileNo.text.toString().trim()
                // The user type comes from preferences, not from this form.
                SignupActivity.datamodel.userTypeCode = AppPreferences.getString("user_type", "").toString()
                SignupActivity.datamodel.parentChildStatus = binding.parentStatusAutoText.text.toString().trim()
                SignupActivity.datamodel.parentMobileNo = binding.parentMobileNo.text.toString().trim()
                // Stored untrimmed in the month/day/year format produced by dateOfBirthPicker.
                SignupActivity.datamodel.dateOfBirth = binding.dob.text.toString()
                (activity as SignupActivity).setNextPage()
            }

        }

        return binding.root
    }

    /**
     * Linear search that adds only the first field with the given code; if the module has no such
     * code, nothing is added, the related views keep their layout visibility, and
     * checkFieldMandatory returns false for that code.
     */
    private fun getRegistrationField(code: String) {
        for (field in registrationModule.registrationFields) {
            if (field.code == code) {
                businessDetailsArray.add(field)
                break
            }
        }
    }

    /**
     * Checks the rules in a fixed order, shows the message of the first rule that fails and
     * returns false. Fields that are optional but filled in are still checked: a filled email must
     * be well formed, and a filled Aadhaar, PAN or GST number must also be verified. A user who
     * types an optional number without verifying it therefore cannot continue.
     */
    private fun isValid(): Boolean {
        if (checkFieldMandatory("FIRMNAME") && binding.firmName.text.toString().trim().isEmpty()) {
            activity?.window?.let { showSnackBar(it.decorView, getString(R.string.enter_firm_name)) }
            return false
        } else if (checkFieldMandatory("FullName") && binding.ownerName.text.toString().trim().isEmpty()) {
            // The firm name check comes first, so when both fields are empty only the firm name
            // message is shown.
            activity?.window?.let { showSnackBar(it.decorView, getString(R.string.enter_owner_name)) }
            return false
        } else if (((binding.ownerName.text.toString().trim().isNotEmpty()) and (binding.firmName.text.toString().trim().isNotEmpty())) and (binding.firmTypeAutoText.text.toString().trim().isNotEmpty())
            and ((binding.firmTypeAutoText.text.toString().trim().equals("COMPANY", true)) or
                    (binding.firmTypeAutoText.text.toString().trim()
                        .equals("Partnership/LLP", true)))
            and (binding.ownerName.text.toString().trim() == binding.firmName.text.toString().trim())
        ) {
            // Example: owner and firm both "ABC Traders" with firm type "company" fails, because
            // the firm type is compared ignoring case while the two names are compared exactly;
            // with firm type "PROPRIETOR" the same names pass.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.firm_name_can_notbe_same)
                )
            }
            return false
        } else if (checkFieldMandatory("EMAILID") && binding.emailID.text.toString().trim().isEmpty()) {
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_email_id)
                )
            }
            return false
        } else if (binding.emailID.text.toString().trim().isNotEmpty() && !CommonUtility().isEmailValid(binding.emailID.text.toString().trim())) {
            // Format is checked only when an email is present, so an optional empty email passes.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_valid_email_id)
                )
            }
            return false
        } else if (checkFieldMandatory("Adhar") && binding.aadharNo.text.toString().trim().isEmpty()) {
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_aadhar_number)
                )
            }
            return false
        } else if ((binding.aadharNo.text.toString().trim().isNotEmpty()) && ((binding.aadharNo.text.toString().trim().length < 12) || (!SignupActivity.datamodel.IsAadhaareVerify))) {
            // Any entered Aadhaar must be at least 12 characters and have IsAadhaareVerify set; a
            // verified number always passes because verification only starts at 12 characters.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_valid_aadhar_number)
                )
            }
            return false
        } else if (checkFieldMandatory("PANNO") && binding.panNo.text.toString().trim().isEmpty()) {
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_pan_number)
                )
            }
            return false
        } else if ((binding.panNo.text.toString().trim().isNotEmpty()) && ((!CommonUtility().isPanNumberValid(
                binding.panNo.text.toString().trim().uppercase()
            )) || (!SignupActivity.datamodel.IsPaneVerify))
        ) {
            // A filled PAN must pass the format check on its uppercased form and also be verified.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_valid_pan_number)
                )
            }
            return false
        } else if (checkFieldMandatory("GSTTYPE") && ((binding.gstTypeAutoText.text.toString().trim().isEmpty()) || (binding.gstTypeAutoText.text.toString() == "Select GST Type"))) {
            // A mandatory GST type fails both when empty and when still showing the placeholder
            // label.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.select_gst_type)
                )
            }
            return false
        }else if (checkFieldMandatory("GSTNO") && binding.gstNo.text.toString().trim().isEmpty()) {
            // Mandatory GST number: only emptiness is checked here; format and verification are
            // checked by the later rules.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_gst_number)
                )
            }
            return false
        }else if ((binding.gstTypeAutoText.text.toString().trim().isNotEmpty()) && (binding.gstTypeAutoText.text.toString().trim() != "Select GST Type") && (binding.gstNo.text.toString().trim().isEmpty())) {
            // Even when GSTNO is optional, choosing a real GST type makes the number required.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_gst_number)
                )
            }
            return false
        } else if (((binding.gstTypeAutoText.text.toString().trim().isNotEmpty()) && (binding.gstTypeAutoText.text.toString()
                .trim() != "Select GST Type")) && ((binding.gstNo.text.toString().trim().isNotEmpty()) && (!CommonUtility().isGstNumberValid(
                binding.gstNo.text.toString().trim().uppercase()
            )))
        ) {
            // A chosen type with a malformed number gets this message before the verification rule
            // below runs.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_valid_gst_number)
                )
            }
            return false
        } else if ((binding.gstNo.text.toString().trim().isNotEmpty()) && ((!CommonUtility().isGstNumberValid(
                binding.gstNo.text.toString().trim().uppercase()
            )) || (!SignupActivity.datamodel.IsGsteVerify))
        ) {
            // Any GST number, with or without a type, must be well formed and verified.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_valid_gst_number)
                )
            }
            return false
        }else if (binding.gstNo.text.toString().trim().isNotEmpty() && SignupActivity.datamodel.IsGsteVerify && ((binding.gstTypeAutoText.text.toString().trim().isEmpty()) || (binding.gstTypeAutoText.text.toString() == "Select GST Type"))){
            // A verified GST number still needs a real GST type, so the two are always submitted
            // together.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.select_gst_type)
                )
            }
            return false
        } else if (checkFieldMandatory("PARENTCHILDSTATUS") && (binding.parentStatusAutoText.text.toString().trim().isEmpty())) {
            // Only emptiness is checked, because the value can only come from the drop-down.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.select_parentchild_status)
                )
            }
            return false
        } else if ((binding.parentStatusAutoText.text.toString().trim() == "CHILD") && (binding.parentMobileNo.text.toString().trim().isEmpty())) {

            // Compares the displayed text with "CHILD", which works because the codes and labels
            // in parentChildStatusList are the same.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_parent_mobileNo)
                )
            }
            return false
        } else if (checkFieldMandatory("DATEOFBIRTH") && (binding.dob.text.toString().trim().isEmpty())) {
            // The date can only be set through the picker, so only emptiness is checked.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.select_dob)
                )
            }
            return false
        }else if (checkFieldMandatory("MDMCODE") && binding.havellsID.text.toString().trim().isEmpty()) {
            // Last rule; the value is copied nowhere in the submit handler shown here, and only
            // its presence is checked.
            activity?.window?.let {
                showSnackBar(
                    it.decorView, getString(R.string.enter_havells_id)
                )
            }
            return false
        }else{
            return true
        }
    }

    /**
     * Returns true only when a field with this code was collected and is both visible and
     * mandatory; a missing code returns false, so such a field is treated as optional.
     */
    private fun checkFieldMandatory(key: String): Boolean {
        businessDetailsArray.forEach {
            if (key == it.code) {
                if (it.isVisiable and it.isMandatory) {
                    return true
                }
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any loader started by a request still in flight, so the spinner does not outlive
        // the view whose observers are being removed.
        stopLoader()
        _binding = null
    }

    /**
     * Redraws the form from the shared datamodel each time the fragment resumes, for example when
     * the user comes back from a later page; verified values are shown locked with the verified
     * icon.
     */
    override fun onResume() {
        super.onResume()
        binding.mobileNo.setText(AppPreferences.getString("mobile_no", "").toString())
        binding.mobileNo.isFocusable = false
        // The firm name is locked only by GST verification here, because getGSTVerification is the
        // step that fills it from the trade name.
        if (SignupActivity.datamodel.firmName.isNotEmpty()) {
            binding.firmName.setText(SignupActivity.datamodel.firmName)
            if (SignupActivity.datamodel.IsGsteVerify) {
                binding.firmName.isFocusable = false
            }
        }
        if (SignupActivity.datamodel.firmType.isNotEmpty()) {
            // A saved code makes the firm type row visible, and its label is taken from
            // SignupActivity.firmType, which the submit handler saves together with the code.
            binding.firmTypeLayout.visibility = View.VISIBLE
            binding.firmTypeAutoText.setText(SignupActivity.firmType)
        }
        if (SignupActivity.datamodel.fullName.isNotEmpty()) {
            binding.ownerName.setText(SignupActivity.datamodel.fullName)
            // The owner name was filled from a verified Aadhaar or PAN, so either flag makes it
            // read-only.
            if (SignupActivity.datamodel.IsAadhaareVerify or SignupActivity.datamodel.IsPaneVerify) {
                binding.ownerName.isFocusable = false
            }
        }
        if (SignupActivity.datamodel.emailId.isNotEmpty()) {
            binding.emailID.setText(SignupActivity.datamodel.emailId)
        }
        if ((SignupActivity.datamodel.adhar.isNotEmpty() and SignupActivity.datamodel.IsAadhaareVerify)) {
            // setText runs the Aadhaar watcher first; since the number is verified, the watcher
            // hides the button, and the lines after it make it visible again with the verified
            // label.
            binding.aadharNo.setText(SignupActivity.datamodel.adhar)
            binding.aahaarEverify.visibility = View.VISIBLE
            binding.aahaarEverify.text = getString(R.string.everifed_text)
            binding.aahaarEverify.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_comfirm_password_match,
                0
            )
            binding.aadharNo.isFocusable = false
            binding.aahaarEverify.isEnabled = false
            binding.panNo.isFocusable = true
            binding.panNo.isFocusableInTouchMode = true
            // A verified Aadhaar is what unlocks PAN entry, so restoring it restores that unlock
            // as well.
            binding.panEverify.isEnabled = true
        }
        if (SignupActivity.datamodel.adhar.isNotEmpty() and !SignupActivity.datamodel.IsAadhaareVerify) {
            // Restoring an unverified 12-digit number also runs the watcher, which starts a
            // duplicate check and, if it passes, a new Aadhaar OTP request.
            binding.aadharNo.setText(SignupActivity.datamodel.adhar)
            binding.aahaarEverify.visibility = View.VISIBLE
            binding.aahaarEverify.text = getString(R.string.everify_text)
            binding.aahaarEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.aadharNo.isFocusable = true
            binding.aadharNo.isFocusableInTouchMode = true
            binding.aahaarEverify.isEnabled = true
        }
        if ((SignupActivity.datamodel.panNo.isNotEmpty()) and (SignupActivity.datamodel.IsPaneVerify)) {
            // Same ordering as for Aadhaar: the watcher hides the button during setText, and the
            // following lines show it again as verified.
            binding.panNo.setText(SignupActivity.datamodel.panNo)
            binding.panEverify.visibility = View.VISIBLE
            binding.panEverify.text = getString(R.string.everifed_text)
            binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_comfirm_password_match,
                0
            )
            binding.panNo.isFocusable = false
            binding.panEverify.isEnabled = false
            binding.gstNo.isFocusable = true
            binding.gstNo.isFocusableInTouchMode = true
            // A verified PAN unlocks GST entry, as it does after getPANVerification.
            binding.gstEverify.isEnabled = true
        }
        if ((SignupActivity.datamodel.panNo.isNotEmpty()) and (!SignupActivity.datamodel.IsPaneVerify)) {
            // An unverified 10-character PAN runs the PAN watcher again, which repeats the firm
            // type derivation and the duplicate check.
            binding.panNo.setText(SignupActivity.datamodel.panNo)
            binding.panEverify.visibility = View.VISIBLE
            binding.panEverify.text = getString(R.string.everify_text)
            binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.panNo.isFocusable = true
            binding.panNo.isFocusableInTouchMode = true
            binding.panEverify.isEnabled = true
        }
        if (SignupActivity.datamodel.GSTOption.isNotEmpty()) {
            // Only a real type is restored, because the submit handler saves the placeholder as an
            // empty string.
            binding.gstTypeAutoText.setText(SignupActivity.datamodel.GSTOption)
        }
        if ((SignupActivity.datamodel.GSTNo.isNotEmpty()) and (SignupActivity.datamodel.IsGsteVerify)) {
            // The watcher runs during setText and hides the button because GST is verified; the
            // lines after it show it again with the verified icon.
            binding.gstNo.setText(SignupActivity.datamodel.GSTNo)
            binding.gstEverify.visibility = View.VISIBLE
            binding.gstEverify.text = getString(R.string.everifed_text)
            binding.gstEverify.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.ic_comfirm_password_match,
                0
            )
            binding.gstEverify.isEnabled = false
            binding.gstNo.isFocusable = false
        }
        if ((SignupActivity.datamodel.GSTNo.isNotEmpty()) and (!SignupActivity.datamodel.IsGsteVerify)) {
            // An unverified 15-character number runs the GST watcher again, which repeats the PAN
            // match and duplicate check before enabling the button.
            binding.gstNo.setText(SignupActivity.datamodel.GSTNo)
            binding.gstEverify.visibility = View.VISIBLE
            binding.gstEverify.text = getString(R.string.everify_text)
            binding.gstEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            binding.gstEverify.isEnabled = true
            binding.gstNo.isFocusable = true
            binding.gstNo.isFocusableInTouchMode = true
        }
        if (SignupActivity.datamodel.parentChildStatus.isNotEmpty()) {
            // Restores the saved choice without the item click listener, so the parent mobile
            // field's visibility is not updated by this line.
            binding.parentStatusAutoText.setText(SignupActivity.datamodel.parentChildStatus)
        }
        if (SignupActivity.datamodel.parentMobileNo.isNotEmpty()) {
            binding.parentMobileNo.setText(SignupActivity.datamodel.parentMobileNo)
        }
        if (SignupActivity.datamodel.dateOfBirth.isNotEmpty()) {
            binding.dob.setText(SignupActivity.datamodel.dateOfBirth)
        }

    }

    override fun onStop() {
        super.onStop()
        // Once unregistered here, auto-reading stays off until getOTP or getAadhaarOTP registers
        // the receiver again.
        if (isSmsReceiverRegistered) {
            requireActivity().unregisterReceiver(smsVerificationReceiver)
            isSmsReceiverRegistered = false
        }
    }

    /**
     * Creates a new dialog each time and stores it in otpDialog, replacing any earlier Aadhaar
     * dialog as the target of SMS auto-fill.
     */
    private fun openOTPDialog() {
        otpDialog = MyDialog(false)
        otpDialog.setTitle(getString(R.string.enter_otp))
        otpDialog.openEnterOTPPopup(
            requireActivity().supportFragmentManager,
            BusinessDetailFragment::class.java.name,
            object : MyDialog.AssignEnterOTPCallback {
                override fun onSubmitClick(otpToSubmit: String) {
                    submitOtp(otpToSubmit)
                }

                override fun onResendClick() {
                    if (requireActivity().let { isNetworkConnected(it) }) {
                        // Resend passes true so the request does not open a second dialog over the
                        // one already shown.
                        getOTP(true)

                    } else {
                        activity?.window?.let {
                            showSnackBar(
                                it.decorView,
                                getString(R.string.error_internet_connection)
                            )
                        }
                    }
                }
            })
    }

    /**
     * Shared by the dialog's submit button and the SMS auto-fill path; the request is sent only
     * when the text is non-empty and accepted by isOTPLength5.
     */
    fun submitOtp(otpToSubmit: String) {
        if (otpToSubmit.isNotEmpty()) {
            if (isOTPLength5(otpToSubmit)) {
                submitOTPApi(otpToSubmit)
            } else {
                activity?.window?.let { showSnackBar(it.decorView, getString(R.string.entered_otp_is_wrong)) }
            }
        } else {
            activity?.window?.let { showSnackBar(it.decorView, getString(R.string.enter_otp)) }
        }
    }

    /**
     * Verifies the mobile OTP under the "USER_REG" purpose, observing with the fragment itself as
     * lifecycle owner; a responseCode of "000" is the only success case.
     */
    private fun submitOTPApi(otpToSubmit: String) {

        if (requireActivity().let { isNetworkConnected(it) }) {
            showLoader(requireActivity())
            AppPreferences.getString("mobile_no", "")?.let {
                signUpViewModel.getOTPVerify(
                    it,
                    otpToSubmit,
                    "USER_REG"
                ).observe(this, Observer { response ->

                    stopLoader()
                    if (response != null) {
                        if (response.responseCode == "000") {
                            // The class-level flag makes later onCreateView calls skip sending a
                            // new mobile OTP.
                            SignupActivity.isOtpVerified = true
                            otpDialog.dismiss()
                        } else {
                            // A wrong code only clears the pin view, so the dialog stays open for
                            // another try.
                            otpDialog.binding.otpAlertOtpBlockId.firstPinView.setText("")
                            activity?.window?.let {
                                showSnackBar(
                                    it.decorView,
                                    getString(R.string.entered_otp_is_wrong)
                                )
                            }
                        }
                    } else {
                        activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
                    }
                })
            }
        } else {
            activity?.window?.let {
                showSnackBar(
                    it.decorView,
                    getString(R.string.error_internet_connection)
                )
            }
        }

    }

    /**
     * Registers the SMS receiver before the request so the consent broadcast cannot arrive
     * unheard. The broadcast permission means only senders holding the Play services send
     * permission can deliver it. isResend decides whether a dialog is opened.
     */
    fun getOTP(isResend: Boolean) {

        if (requireActivity().let { isNetworkConnected(it) }) {
            showLoader(requireActivity())

            requireActivity().registerReceiver(
                smsVerificationReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null
            )
            // Set even when the request itself later fails, so onStop still unregisters.
            isSmsReceiverRegistered = true

            AppPreferences.getString("mobile_no", "")?.let {
                signUpViewModel.getOTP(
                    it, "USER_REG"
                ).observe(viewLifecycleOwner, Observer { response ->

                    stopLoader()
                    if (response != null) {
                        if (response.responseCode == "000") {
                            SignupActivity.isAadhaarDialog = false
                            // Passing null starts SMS User Consent without a sender filter, so an
                            // SMS from any number can trigger the consent broadcast.
                            SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)
                            if (!isResend) {
                                openOTPDialog()
                            }
                        } else {
                            activity?.window?.let { showSnackBar(it.decorView, response.responseMessage) }
                        }
                    } else {
                        activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
                    }
                })
            }

        } else {
            activity?.window?.let {
                showSnackBar(
                    it.decorView,
                    getString(R.string.error_internet_connection)
                )
            }
        }
    }

    /**
     * Runs without a loader; an empty successful list leaves firmTypeList empty and no adapter is
     * attached.
     */
    private fun getFirmType() {
        if (requireActivity().let { isNetworkConnected(it) }) {
            signUpViewModel.getFirmType()
                .observe(viewLifecycleOwner, Observer { response ->
                    if (response != null) {
                        if (response.responseCode == "000") {

                            if (response.responseData.size > 0) {
                                firmTypeList = response.responseData
                                setFirmTypeAdapter()
                            }

                        } else {
                            activity?.window?.let { showSnackBar(it.decorView, response.responseMessage) }
                        }
                    } else {
                        activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
                    }
                })
        } else {
            activity?.window?.let {
                showSnackBar(
                    it.decorView,
                    getString(R.string.error_internet_connection)
                )
            }
        }

    }

    /**
     * Attaches the fetched list and opens the drop-down straight away when the response arrives.
     */
    private fun setFirmTypeAdapter() {
        //Define items of AutoCompleteTextView
        val adapter =
            FirmTypeAutoTextAdapter(
                requireActivity(),
                R.layout.layout_division_auto_text_view,
                firmTypeList
            )

        //set adapter to AutoCompleteTextView
        binding.firmTypeAutoText.setAdapter(adapter)

        binding.firmTypeAutoText.showDropDown()

    }

    /**
     * Rebuilt on every click so the drop-down always shows all three entries, including the
     * placeholder.
     */
    private fun setGSTTypeAdapter() {
        //Define items of AutoCompleteTextView
        val adapter =
            FirmTypeAutoTextAdapter(
                requireActivity(),
                R.layout.layout_division_auto_text_view,
                gstTypeList
            )

        //set adapter to AutoCompleteTextView
        binding.gstTypeAutoText.setAdapter(adapter)

        binding.gstTypeAutoText.showDropDown()

    }

    /**
     * Rebuilt on every click, in the same way as the GST type adapter.
     */
    private fun setParentChildStatusAdapter() {
        //Define items of AutoCompleteTextView
        val adapter =
            ParentChildAutoTextAdapter(
                requireActivity(),
                R.layout.layout_division_auto_text_view,
                parentChildStatusList
            )

        //set adapter to AutoCompleteTextView
        binding.parentStatusAutoText.setAdapter(adapter)

        binding.parentStatusAutoText.showDropDown()

    }

    /**
     * source picks which verification runs after a clean duplicate check ("AdharNo", "PanNo" or
     * "GstNo"); an unknown source does nothing on success. transId is forwarded to the view model
     * unchanged, and every call here passes "".
     */
    private fun checkDuplicate(
        data: String, source: String, transId: String, editText: EditText
    ) {

        if (requireActivity().let { isNetworkConnected(it) }) {
            showLoader(requireActivity())
            signUpViewModel.checkDuplicate(data, source, transId).observe(viewLifecycleOwner,
                Observer { response ->
                    stopLoader()
                    if (response != null) {
                        if (response.responseCode == "000") {
                            when (source) {
                                "AdharNo" -> {
                                    getAadhaarOTP(data)
                                }

                                "PanNo" -> {
                                    getPANVerification(data)
                                }

                                "GstNo" -> {
                                    getGSTVerification(data, editText)
                                }
                            }

                        } else {
                            // Clearing the field runs that field's watcher again with a short
                            // length, which hides its e-verify button.
                            editText.setText("")
                            activity?.window?.let {
                                showSnackBar(
                                    it.decorView,
                                    response.responseMessage
                                )
                            }
                        }
                    } else {
                        activity?.window?.let {
                            showSnackBar(
                                it.decorView,
                                getString(R.string.error_api)
                            )
                        }
                    }
                })
        } else {
            activity?.window?.let {
                showSnackBar(
                    it.decorView,
                    getString(R.string.error_internet_connection)
                )
            }
        }
    }

    /**
     * Registers the SMS receiver, then asks for an Aadhaar OTP linked to the stored mobile number;
     * the OTP is treated as sent only when responseCode is "000" and responseData.status is 1.
     */
    private fun getAadhaarOTP(data: String) {
        if (requireActivity().let { isNetworkConnected(it) }) {
            showLoader(requireActivity())
            requireActivity().registerReceiver(
                smsVerificationReceiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null
            )
            isSmsReceiverRegistered = true

            AppPreferences.getString("mobile_no", "")?.let {
                signUpViewModel.getAadhaarOtp(
                    it, data
                ).observe(viewLifecycleOwner, Observer { response ->

                    stopLoader()
                    if (response != null) {
                        if (response.responseCode == "000" && response.responseData != null) {
                            if (response.responseData.status == 1) {
                                SignupActivity.isAadhaarDialog = true
                                // Kept in the field so the SMS auto-fill path can submit without
                                // the dialog's captured values.
                                transID = response.responseData.tsTransID

                                SmsRetriever.getClient(requireActivity()).startSmsUserConsent(null)

                                openAadhaarOTPDialog(data, transID)
                            } else {
                                // Each failure branch clears the Aadhaar field, which hides the
                                // e-verify button through the watcher and forces the number to be
                                // entered again.
                                binding.aadharNo.setText("")
                                activity?.window?.let {
                                    showSnackBar(
                                        it.decorView,
                                        response.responseData.msg
                                    )
                                }
                            }
                        } else {
                            binding.aadharNo.setText("")
                            activity?.window?.let {
                                showSnackBar(
                                    it.decorView,
                                    response.responseMessage
                                )
                            }
                        }
                    } else {
                        binding.aadharNo.setText("")
                        activity?.window?.let {
                            showSnackBar(
                                it.decorView,
                                getString(R.string.error_api)
                            )
                        }
                    }
                })
            }
        } else {
            activity?.window?.let {
                showSnackBar(
                    it.decorView,
                    getString(R.string.error_internet_connection)
                )
            }
        }
    }

    /**
     * The Aadhaar number and transaction id are captured when the dialog opens, so a manual submit
     * uses those values even if the fields change later.
     */
    private fun openAadhaarOTPDialog(aadhaarNo: String, transID: String) {
        otpDialog = MyDialog(false)
        otpDialog.setTitle(getString(R.string.enter_otp))
        otpDialog.openEnterAadhaarOTPPopup(
            requireActivity().supportFragmentManager,
            BusinessDetailFragment::class.java.name,
            object : MyDialog.AssignEnterOTPCallback {
                override fun onSubmitClick(otpToSubmit: String) {
                    if (otpToSubmit.isNotEmpty()) {
                        submitAadhaarOtp(aadhaarNo, transID, otpToSubmit)

                    } else {
                        activity?.window?.let { showSnackBar(it.decorView, getString(R.string.enter_otp)) }
                    }
                }

                override fun onResendClick() {
                    // Resend does not request a new code: it closes the dialog and clears the
                    // number, and retyping a 12-digit number repeats the duplicate check and the
                    // OTP request.
                    otpDialog.dismiss()
                    binding.aadharNo.setText("")

                }
            })
    }

    /**
     * Verifies an Aadhaar OTP; status 1 marks Aadhaar verified, fills and locks the owner name
     * from the returned name and unlocks PAN. Any other status keeps the dialog open and clears
     * the pin. A failed call or a missing response closes the dialog and clears the number.
     */
    fun submitAadhaarOtp(aadhaarNo: String, tsTransID: String, otpToSubmit: String) {

        if (requireActivity().let { isNetworkConnected(it) }) {
            showLoader(requireActivity())
            signUpViewModel.getAadhaarVerification(
                AppPreferences.getString("mobile_no", "").toString(), aadhaarNo, tsTransID, otpToSubmit
            ).observe(this, Observer { response ->

                stopLoader()
                if (response != null) {
                    if (response.responseCode == "000" && response.responseData != null) {
                        if (response.responseData.status == 1) {
                            otpDialog.dismiss()
                            binding.ownerName.setText(response.responseData.msg.name.toString().trim())
                            // Stores the text currently in the Aadhaar field, not the aadhaarNo
                            // argument.
                            SignupActivity.datamodel.adhar = binding.aadharNo.text.toString()
                            SignupActivity.datamodel.fullName = binding.ownerName.text.toString()
                            SignupActivity.datamodel.IsAadhaareVerify = true
                            binding.ownerName.isFocusable = false
                            binding.aahaarEverify.visibility = View.VISIBLE
                            binding.aahaarEverify.text = getString(R.string.everifed_text)
                            binding.aahaarEverify.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.mipmap.ic_comfirm_password_match,
                                0
                            )
                            binding.aadharNo.isFocusable = false
                            binding.aahaarEverify.isEnabled = false
                            // A verified Aadhaar unlocks PAN entry, the next step in the
                            // verification order.
                            binding.panNo.isFocusable = true
                            binding.panEverify.isEnabled = true
                            binding.panNo.isFocusableInTouchMode = true
                        } else {
                            // A wrong OTP clears only the pin view, so the same transaction can be
                            // retried.
                            otpDialog.binding.aadhaarOtpAlertOtpBlockId.aadhaarfirstPinView.setText(
                                ""
                            )
                            activity?.window?.let {
                                showSnackBar(
                                    it.decorView, getString(R.string.entered_otp_is_wrong)
                                )
                            }
                        }

                    } else {
                        otpDialog.dismiss()
                        binding.aadharNo.setText("")
                        activity?.window?.let {
                            showSnackBar(
                                it.decorView,
                                response.responseMessage
                            )
                        }

                    }
                } else {
                    otpDialog.dismiss()
                    binding.aadharNo.setText("")
                    activity?.window?.let {
                        showSnackBar(
                            it.decorView,
                            getString(R.string.error_api)
                        )
                    }
                }
            })
        } else {
            activity?.window?.let {
                showSnackBar(
                    it.decorView,
                    getString(R.string.error_internet_connection)
                )
            }
        }
    }

    /**
     * Opens on today's date and sets maxDate to now, so no future date can be chosen.
     */
    private fun dateOfBirthPicker() {
        val c = Calendar.getInstance()
        val mYear = c.get(Calendar.YEAR)
        val mMonth = c.get(Calendar.MONTH)
        val mDay = c.get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog(
            requireActivity(),
            { _, year, monthOfYear, dayOfMonth ->
                val day = if (dayOfMonth.toString().length == 1) {
                    "0${dayOfMonth}"
                } else {
                    // Pads the day to two digits; the year is used as given.
                    dayOfMonth.toString()
                }
                // Example: 5 March 1990 arrives as monthOfYear 2 and dayOfMonth 5 and becomes
                // "03/05/1990".
                val date = MONTHS[monthOfYear] + "/" + day + "/" + year
                binding.dob.setText(date)
            },
            mYear,
            mMonth,
            mDay
        )
        dpd.datePicker.maxDate = System.currentTimeMillis()
        dpd.show()
    }

    /**
     * Verifies a GST number against the stored mobile number and accepts it only when the returned
     * status equals "Active" exactly (case-sensitive). On success the firm name is filled from the
     * trade name and locked. Every failure path clears the GST field.
     */
    private fun getGSTVerification(data: String, editText: EditText) {

        if (requireActivity().let { isNetworkConnected(it) }) {
            showLoader(requireActivity())

            signUpViewModel.GSTVerification(
                AppPreferences.getString("mobile_no", "").toString(), data
            ).observe(viewLifecycleOwner, Observer { response ->

                stopLoader()
                if (response != null) {
                    if (response.responseCode == "000" && response.responseData != null) {
                        if (response.responseData.msg != null) {
                            if (response.responseData.msg.gstinuinStatus.equals("Active")) {
                                binding.firmName.setText(
                                    response.responseData.msg.tradeName.toString().trim()
                                )
                                binding.firmName.setFocusable(false)
                                SignupActivity.datamodel.firmName =
                                    response.responseData.msg.tradeName.toString().trim()
                                // Stores the number returned by the server, not the typed text.
                                SignupActivity.datamodel.GSTNo =
                                    response.responseData.msg.gstinuin
                                SignupActivity.datamodel.IsGsteVerify = true
                                binding.gstEverify.visibility = View.VISIBLE
                                binding.gstEverify.text = getString(R.string.everifed_text)
                                binding.gstEverify.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.mipmap.ic_comfirm_password_match,
                                    0
                                )
                                binding.gstEverify.isEnabled = false
                                // GST is the last step in the sequence, so nothing further is
                                // unlocked here.
                                binding.gstNo.isFocusable = false
                            } else {
                                binding.gstNo.setText("")
                                activity?.window?.let {
                                    showSnackBar(
                                        it.decorView,
                                        getString(R.string.gst_verification_not_verified_msg)
                                    )
                                }
                            }
                        } else {
                            binding.gstNo.setText("")
                            activity?.window?.let {
                                showSnackBar(
                                    it.decorView,
                                    response.responseMessage
                                )
                            }
                        }
                    } else {
                        binding.gstNo.setText("")
                        activity?.window?.let {
                            showSnackBar(
                                it.decorView,
                                response.responseMessage
                            )
                        }
                    }
                } else {
                    binding.gstNo.setText("")
                    activity?.window?.let {
                        showSnackBar(
                            it.decorView,
                            getString(R.string.error_api)
                        )
                    }
                }
            })
        } else {

            activity?.window?.let {
                showSnackBar(
                    it.decorView,
                    getString(R.string.error_internet_connection)
                )
            }
        }
    }

    /**
     * Verifies a PAN in nested steps: responseCode "000" with data, then status 1, then a returned
     * status equal to "Active" exactly, and finally a branch on firmTypeCode. Each failure clears
     * the PAN field and hides the firm type row again.
     */
    private fun getPANVerification(data: String) {

        if (requireActivity().let { isNetworkConnected(it) }) {
            showLoader(requireActivity())

            signUpViewModel.panVerification(
                AppPreferences.getString("mobile_no", "").toString(), data
            ).observe(viewLifecycleOwner, Observer { response ->

                stopLoader()
                if (response != null) {
                    if (response.responseCode == "000" && response.responseData != null) {
                        if (response.responseData.status == 1) {
                            if (response.responseData.msg.status.equals("Active")) {

                                // Individual PANs must be seeded with Aadhaar and match the owner name
                                if (firmTypeCode == "FIRM0003") {
                                    // Aadhaar seeding must read "Successful", compared ignoring
                                    // case.
                                    if (response.responseData.msg.aadharSeedingStatus.equals(
                                            "Successful",
                                            true
                                        )
                                    ) {
                                        // Names are compared ignoring case, and Aadhaar must
                                        // already be verified; if either part fails, the server
                                        // name check below decides instead.
                                        if ((binding.ownerName.text.toString()
                                                .equals(
                                                    response.responseData.msg.nameOnTheCard.toString()
                                                        .trim(), true
                                                )) && SignupActivity.datamodel.IsAadhaareVerify
                                        ) {
                                            // Overwrites the owner name with the name on the PAN
                                            // card, trimmed, which differs from the typed text at
                                            // most in case and surrounding spaces.
                                            binding.ownerName.setText(
                                                response.responseData.msg.nameOnTheCard.toString()
                                                    .trim()
                                            )
                                            SignupActivity.datamodel.panNo =
                                                response.responseData.msg.panNumber
                                            SignupActivity.datamodel.IsPaneVerify = true
                                            binding.panEverify.visibility = View.VISIBLE
                                            binding.panEverify.text =
                                                getString(R.string.everifed_text)
                                            binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(
                                                0,
                                                0,
                                                R.mipmap.ic_comfirm_password_match,
                                                0
                                            )
                                            binding.panNo.isFocusable = false
                                            binding.panEverify.isEnabled = false
                                            binding.gstNo.isFocusable = true
                                            binding.gstNo.isFocusableInTouchMode = true
                                            binding.gstEverify.isEnabled = true
                                            // true makes setFirmTypeByPAN show the firm type label
                                            // once the PAN is verified.
                                            setFirmTypeByPAN(
                                                binding.panNo.text.toString().trim(),
                                                true
                                            )
                                        } else {
                                            // Reached both when the names differ and when they
                                            // match but Aadhaar is unverified; the server decides
                                            // whether the owner name and the card name match.
                                            getNameVerification(
                                                binding.ownerName.text.toString(),
                                                response.responseData.msg.nameOnTheCard,
                                                "PAN",
                                                response.responseData.msg.panNumber,
                                                binding.panNo
                                            )
                                        }
                                    } else {
                                        binding.panNo.setText("")
                                        binding.firmTypeLayout.visibility = View.GONE
                                        activity?.window?.let {
                                            showSnackBar(
                                                it.decorView,
                                                getString(R.string.pan_no_not_linked_with_aadhar)
                                            )
                                        }
                                    }
                                } else {
                                    // For every other firm type code, the name on the PAN card
                                    // becomes the firm name and is locked, with no Aadhaar
                                    // requirement.
                                    binding.firmName.setText(
                                        response.responseData.msg.nameOnTheCard.toString().trim()
                                    )

                                    SignupActivity.datamodel.panNo =
                                        response.responseData.msg.panNumber
                                    SignupActivity.datamodel.IsPaneVerify = true
                                    binding.panEverify.visibility = View.VISIBLE
                                    binding.panEverify.text = getString(R.string.everifed_text)
                                    binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(
                                        0, 0, R.mipmap.ic_comfirm_password_match, 0
                                    )
                                    binding.firmName.isFocusable = false
                                    binding.panNo.isFocusable = false
                                    binding.panEverify.isEnabled = false
                                    binding.gstNo.isFocusable = true
                                    binding.gstNo.isFocusableInTouchMode = true
                                    binding.gstEverify.isEnabled = true
                                    setFirmTypeByPAN(binding.panNo.text.toString().trim(), true)
                                }

                            } else {
                                binding.panNo.setText("")
                                binding.firmTypeLayout.visibility = View.GONE
                                activity?.window?.let {
                                    showSnackBar(
                                        it.decorView,
                                        response.responseData.msg.statusDescription
                                    )
                                }
                            }


                        } else {
                            binding.panNo.setText("")
                            binding.firmTypeLayout.visibility = View.GONE
                            activity?.window?.let {
                                showSnackBar(
                                    it.decorView,
                                    response.responseData.msg.statusDescription
                                )
                            }
                        }
                    } else {
                        binding.panNo.setText("")
                        binding.firmTypeLayout.visibility = View.GONE
                        activity?.window?.let {
                            showSnackBar(
                                it.decorView,
                                response.responseMessage
                            )
                        }
                    }
                } else {
                    binding.panNo.setText("")
                    binding.firmTypeLayout.visibility = View.GONE
                    activity?.window?.let {
                        showSnackBar(
                            it.decorView,
                            getString(R.string.error_api)
                        )
                    }
                }
            })
        } else {
            activity?.window?.let {
                showSnackBar(
                    it.decorView,
                    getString(R.string.error_internet_connection)
                )
            }
        }
    }

    /**
     * Asks the server whether two names match. With a match, source "PAN" marks PAN verified and
     * unlocks GST; any other source marks Aadhaar verified and takes panName as the owner name.
     * docNumber is what gets stored in either case. A mismatch or failure clears the given
     * editText.
     */
    private fun getNameVerification(
        businessName: String,
        panName: String,
        source: String,
        docNumber: String,
        editText: EditText
    ) {
        if (requireActivity().let { isNetworkConnected(it) }) {
            showLoader(requireActivity())

            signUpViewModel.getNameVerification(
                AppPreferences.getString("mobile_no", "").toString(),
                businessName,
                panName
            ).observe(viewLifecycleOwner, Observer { response ->
                stopLoader()
                if (response != null) {
                    if (response.responseCode == "000" && response.responseData != null) {
                        if (response.responseData.isMatch) {
                            if (source == "PAN") {
                                SignupActivity.datamodel.panNo = docNumber
                                SignupActivity.datamodel.IsPaneVerify = true
                                binding.panEverify.visibility = View.VISIBLE
                                binding.panEverify.text = getString(R.string.everifed_text)
                                binding.panEverify.setCompoundDrawablesWithIntrinsicBounds(
                                    0, 0, R.mipmap.ic_comfirm_password_match, 0
                                )
                                binding.panNo.isFocusable = false
                                binding.panEverify.isEnabled = false
                                binding.gstNo.isFocusable = true
                                binding.gstNo.isFocusableInTouchMode = true
                                binding.gstEverify.isEnabled = true
                                // true makes setFirmTypeByPAN show the firm type label now that
                                // the PAN counts as verified.
                                setFirmTypeByPAN(binding.panNo.text.toString().trim(), true)
                            } else {

                                binding.ownerName.setText(panName)
                                SignupActivity.datamodel.adhar = docNumber
                                SignupActivity.datamodel.fullName = binding.ownerName.text.toString()
                                SignupActivity.datamodel.IsAadhaareVerify = true
                                binding.ownerName.isFocusable = false
                                binding.aahaarEverify.visibility = View.VISIBLE
                                binding.aahaarEverify.text = getString(R.string.everifed_text)
                                binding.aahaarEverify.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.mipmap.ic_comfirm_password_match,
                                    0
                                )
                                binding.aadharNo.isFocusable = false
                                // Both focus flags are cleared, so the Aadhaar field cannot regain
                                // focus by touch either.
                                binding.aadharNo.isFocusableInTouchMode = false
                                binding.aahaarEverify.isEnabled = false
                                binding.panNo.isFocusable = true
                                binding.panEverify.isEnabled = true
                            }

                        } else {
                            // Clearing the passed field runs its watcher, which hides the matching
                            // e-verify button.
                            editText.setText("")
                            activity?.window?.let {
                                showSnackBar(
                                    it.decorView,
                                    getString(R.string.aadhar_pan_name_not_match)
                                )
                            }
                        }
                    } else {
                        editText.setText("")
                        activity?.window?.let {
                            showSnackBar(
                                it.decorView,
                                response.responseMessage
                            )
                        }
                    }
                } else {
                    editText.setText("")
                    activity?.window?.let {
                        showSnackBar(
                            it.decorView,
                            getString(R.string.error_api)
                        )
                    }
                }
            })
        } else {
            activity?.window?.let {
                showSnackBar(
                    it.decorView,
                    getString(R.string.error_internet_connection)
                )
            }
        }

    }

    // The fourth PAN character encodes the holder type
    private fun setFirmTypeByPAN(panNo: String, isVerifiedPAN: Boolean) {
        // Reads index 3, so callers must pass at least four characters; the watchers pass exactly
        // ten. Example: "ABCPE1234F" has 'P' there and gives "FIRM0003", and any letter other than
        // F, C or P gives "FIRM0005".
        firmTypeCode = when (panNo[3].uppercaseChar()) {
            'F' -> {
                "FIRM0002"
            }

            'C' -> {
                "FIRM0004"
            }

            'P' -> {
                "FIRM0003"
            }

            else -> {
                "FIRM0005"
            }
        }


        // The label is shown only for a verified PAN whose code appears in the fetched list;
        // return leaves at the first match, and with no match the row keeps its current
        // visibility.
        if (isVerifiedPAN) {
            firmTypeList.forEach {
                if (firmTypeCode == it.codes) {
                    binding.firmTypeAutoText.setText(it.names)
                    binding.firmTypeLayout.visibility = View.VISIBLE
                    return
                }
            }
        }

    }

}
