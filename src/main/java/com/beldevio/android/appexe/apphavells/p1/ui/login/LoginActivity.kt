/*
 * Logs a user in with a mobile number and a one-time code sent by SMS. Typing ten digits validates
 * the number and reads a device identifier, asking for the phone-state permission first if needed.
 * checkIMEI then fetches the account record, and checkUserValidationForOTP uses its status, user
 * type and stored identifier to request a code, show a message or offer registration. getOTP
 * registers an SMS receiver and starts user consent. The approved message fills the five-digit
 * code field, which calls submitOTP, and submitOTP saves profile values to AppPreferences and
 * opens SetPasswordActivity. The steps share imei, responseData, isForOTP and
 * isSmsReceiverRegistered, and checkIMEI must succeed before submitOTP for responseData to be
 * filled.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.login

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.SamparkApplication
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityLoginBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.AppCredentialResponseModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.LanguageModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.ui.language.ChooseLanguageActivity
import com.beldevio.android.appexe.apphavells.p1.ui.language.viewmodel.LanguageViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.login.viewmodel.LoginViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility

class LoginActivity : BaseActivity() {

    /**
     * Set only by a successful checkIMEI response. submitOTP reads it to store profile fields, and
     * showAlertDialog2 changes its imei before validation runs again.
     */
    var responseData: AppCredentialResponseModel.ResponseData? = null
    /**
     * Empty until CommonUtility().getIMEI runs after the permission is confirmed. The mobile
     * watcher checks for emptiness to decide whether to go through checkPermission first or call
     * checkIMEI directly.
     */
    var imei = ""
    /**
     * Replaced by getLanguageList on a successful fetch; only its size affects the screen, through
     * the visibility of radioButton3.
     */
    private var languageList = ArrayList<LanguageModel>()
    lateinit var binding: ActivityLoginBinding
    private lateinit var viewModel: LoginViewModel
    private lateinit var languageViewModel: LanguageViewModel
    /**
     * The mobile watcher sets this to true just before checkPermission, so that reading the
     * identifier in either permission path goes on to checkIMEI. Once set, later permission
     * results also lead to checkIMEI.
     */
    private var isForOTP = false
    /**
     * Holds the latest resend timer so that onDestroy can cancel it.
     */
    var countDownTimer: CountDownTimer? = null

    companion object {
        private const val PHONE_STATE_PERMISSION_CODE = 100

        // The click handlers by name, for LoginClickListener
        @JvmStatic fun onResendClick(a: LoginActivity, v: View) = a.getOTP()
        @JvmStatic fun onFacebookClick(a: LoginActivity, v: View) = a.openLinks("https://www.facebook.com/examplebrand")
        @JvmStatic fun onYoutubeClick(a: LoginActivity, v: View) = a.openLinks("https://www.youtube.com/user/examplebrand")
        @JvmStatic fun onTwitterClick(a: LoginActivity, v: View) = a.openLinks("https://twitter.com/examplebrand")
        @JvmStatic fun onLinkedinClick(a: LoginActivity, v: View) = a.openLinks("https://www.linkedin.com/mwlite/company/examplebrand")
        @JvmStatic fun onLloydBrandClick(a: LoginActivity, v: View) = a.openLinks("https://brand-one.example/")
        @JvmStatic fun onCrabtreeBrandClick(a: LoginActivity, v: View) = a.openLinks("https://brand-two.example/")
        @JvmStatic fun onStandardBrandClick(a: LoginActivity, v: View) = a.openLinks("https://brand-three.example/")
        @JvmStatic fun onReoBrandClick(a: LoginActivity, v: View) = a.openLinks("https://reo.examplebrand.example/")
        @JvmStatic fun onEmailClick(a: LoginActivity, v: View) = a.openEmailClient(a.binding.about.emailText.text.toString())
    }

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity reaches STARTED. If the user grants the permission, the flow goes on as in
     * checkPermission. If the user denies it, only a snackbar appears, and login waits until the
     * number is typed again.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                imei = CommonUtility().getIMEI(this@LoginActivity)
                if (isForOTP)
                    checkIMEI(viewModel)
            } else {
                showSnackBar(binding.root, getString(R.string.permission_is_neccessary))
            }
        }

    /**
     * If the permission is already granted, this runs the same steps as the grant callback, at
     * once. Otherwise it launches the system request, and the answer arrives later in
     * requestPermissionLauncher.
     */
    private fun checkPermission(permission: String) {
        if (ContextCompat.checkSelfPermission(
                this@LoginActivity,
                permission
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            imei = CommonUtility().getIMEI(this@LoginActivity)
            if (isForOTP)
                checkIMEI(viewModel)
        } else {
            when {
                ActivityCompat.shouldShowRequestPermissionRationale(this, permission) -> {
                    requestPermissionLauncher.launch(permission)
                }
                else -> {
                    requestPermissionLauncher.launch(permission)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set before any listener or view model callback touches
        // binding.
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val factory = ViewModelFactory(application)
        // Both view models come from the same factory built on the application.
        viewModel = ViewModelProvider(this, factory)[LoginViewModel::class.java]
        languageViewModel = ViewModelProvider(this, factory)[LanguageViewModel::class.java]
        binding.about.appVersionText.text = getString(R.string.app_version_text) + " 7.7"
        // The resend link stays hidden and the code field stays disabled until a getOTP call
        // succeeds.
        binding.resendText.visibility = View.INVISIBLE
        binding.etOTP.isEnabled = false

        val commonUtility = CommonUtility()
        // Copy and paste are disabled on the mobile field and the code field, each through its own
        // CommonUtility instance.
        commonUtility.disableCopyPasteOption(binding.etMobile)
        val commonUtility1 = CommonUtility()
        commonUtility1.disableCopyPasteOption(binding.etOTP)

        // Starts the language fetch, whose result decides whether the third language option is
        // shown.
        getLanguageList()

        // Runs on every edit, but acts only when the text is exactly ten characters long. Typing
        // the tenth digit triggers the check, while an eleventh character or deleting back to nine
        // does nothing. Clearing the field with setText("") leaves length 0, so it does not
        // trigger.
        binding.etMobile.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (p0?.length == 10) {
                        hideKeyboard()
                        val commonUtility1 = CommonUtility()
                        // Length alone is not enough: CommonUtility also has to accept the number
                        // before any network call.
                        if (commonUtility1.isMobileNumberValid(binding.etMobile.text.toString())) {
                            if (isNetworkConnected(this@LoginActivity)) {
                                // When an identifier has already been read, the permission step is
                                // skipped and the account check runs at once.
                                if (imei.isNotEmpty())
                                    checkIMEI(viewModel)
                                else {
                                    isForOTP = true
                                    checkPermission(Manifest.permission.READ_PHONE_STATE)
                                }
                            } else
                                showSnackBar(
                                    binding.root,
                                    getString(R.string.error_internet_connection)
                                )
                        } else showSnackBar(
                            binding.root,
                            getString(R.string.invalid_mobile_number)
                        )
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }
            }
        )

        // Acts only at exactly five characters. setText from smsResultLauncher also fires this
        // watcher, so a code filled in from an SMS is submitted without a tap. A message whose
        // digits total seven, such as "Code 12345 valid 10 min" giving "1234510", is not
        // submitted.
        binding.etOTP.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    if (p0?.length == 5) {
                        hideKeyboard()
                        if (isNetworkConnected(this@LoginActivity)) {
                            submitOTP(binding.etOTP.text.toString())
                        } else showSnackBar(
                            binding.root,
                            getString(R.string.error_internet_connection)
                        )
                    }
                }

                override fun afterTextChanged(p0: Editable?) {

                }

            }
        )

        // The same resend action as onResendClick. Clicks have no effect while the countdown keeps
        // the link disabled.
        binding.resendText.setOnClickListener {
            getOTP()
        }

        // Each social and brand view opens a fixed address through openLinks from the base class.
        binding.about.facebook.setOnClickListener {
            openLinks("https://www.facebook.com/examplebrand")
        }

        binding.about.youtube.setOnClickListener {
            openLinks("https://www.youtube.com/user/examplebrand")
        }

        binding.about.twitter.setOnClickListener {
            openLinks("https://twitter.com/examplebrand")
        }

        binding.about.linkedin.setOnClickListener {
            openLinks("https://www.linkedin.com/mwlite/company/examplebrand")
        }

        binding.brands.lloydBrand.setOnClickListener {
            openLinks("https://brand-one.example/")
        }

        binding.brands.crabtreeBrand.setOnClickListener {
            openLinks("https://brand-two.example/")
        }

        binding.brands.standardBrand.setOnClickListener {
            openLinks("https://brand-three.example/")
        }

        binding.brands.reoBrand.setOnClickListener {
            openLinks("https://reo.examplebrand.example/")
        }

        binding.about.emailText.setOnClickListener {
            openEmailClient(binding.about.emailText.text.toString())
        }

        // radioButton2 saves "hi" under language_key and applies it through localeManager.
        // radioButton3 opens ChooseLanguageActivity with isHome false. Checking radioButton1 fits
        // neither branch, so nothing happens.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioButton2 -> {
                    AppPreferences.putString("language_key", "hi")
                    SamparkApplication.localeManager.setLocale(this@LoginActivity)
                }
                R.id.radioButton3 -> {
                    val intent = Intent(this@LoginActivity, ChooseLanguageActivity::class.java)
                    intent.putExtra("isHome", false)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Routes by view id. The about page opens in a browser only when a network is present, and any
     * of the three call views opens the dialer.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.aboutSampark -> {
                if (isNetworkConnected(this@LoginActivity))
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://portal.examplebrand.example/Authorize/AboutSampark"
                            )
                        )
                    )
                else
                    showSnackBar(binding.root, getString(R.string.need_internet_connectivity_about_sampark))
            }

            R.id.callImage, R.id.callText1, R.id.callText2 -> callForHelp()
        }
    }

    /**
     * ACTION_DIAL only fills in the help number in the dialer, so no call permission is needed.
     */
    private fun callForHelp() {
        startActivity(
            Intent(
                Intent.ACTION_DIAL, Uri.parse(
                    "tel:" + getString(R.string.for_any_help_number)
                )
            )
        )
    }

    /**
     * Sends the mobile number, the action "CheckIMEI", an empty third argument, the device
     * identifier and the saved auth_token, which is an empty string if none is saved. The observer
     * is bound to this activity's lifecycle. Only responseCode "000" counts as success, and
     * responseData is stored before validation so that later steps can read it.
     */
    fun checkIMEI(viewModel: LoginViewModel) {
        showLoader(this)
        viewModel.getAppCredential(
            binding.etMobile.text.toString(), "CheckIMEI",
            "", imei,
            AppPreferences.getString("auth_token", "").toString()
        )
            .observe(this) { model ->
                stopLoader()
                if (model != null) {
                    if (model.responseCode == "000") {
                        responseData = model.responseData
                        checkUserValidationForOTP(model.responseData)
                    } else {
                        showSnackBar(binding.root, model.responseMessage)
                    }
                } else {
                    showSnackBar(binding.root, getString(R.string.error_api))
                }
            }
    }

    /**
     * Splits on status. "Invalid MobileNumber/UserName" leads to the registration offer. "Invalid"
     * and every other status both branch on usertype, but only the final branch also compares the
     * stored device identifier. A user type outside the listed codes leads to no dialog and no
     * code request.
     */
    fun checkUserValidationForOTP(data: AppCredentialResponseModel.ResponseData) {
        if (data.status == "Invalid MobileNumber/UserName")
            showAlertDialogForNotRegisteredUser(data, getString(R.string.not_registered_retailer_register_now))
        else if (data.status == "Invalid") {
            when (data.usertype) {
                "UTC0002", "UTC0076", "UTC0080", "UTC0074" -> {
                    if (data.userStatus == "ACTIVE") {
                        // In the "Invalid" branch an ACTIVE user of the four listed types gets a
                        // code without any device check.
                        getOTP()
                    } else {
                        showAlertDialog(getString(R.string.your_current_status_inactive))
                    }
                }
                "UTC0003" -> {
                    showAlertDialog(getString(R.string.you_are_regisered_electrician))
                }
                "UTC0001" -> {
                    showAlertDialog(getString(R.string.you_re_registered_dealer))
                }
                "UTC0070" -> {
                    showAlertDialog(getString(R.string.you_are_already_registered_as_office))
                }
                "UTC0072" -> {
                    showAlertDialog(getString(R.string.you_are_already_registered_as_warehouse))
                }
                "UTC0073" -> {
                    showAlertDialog(getString(R.string.you_are_already_registered_as_headoffice))
                }
            }
        } else {
            when (data.usertype) {
                "UTC0080", "UTC0076", "UTC0002", "UTC0074" -> {
                    if (data.userStatus == "ACTIVE") {
                        // For example, a stored "A" with a current "B" shows the other-device
                        // prompt. A stored value that is empty or equal to the current one
                        // requests a code.
                        if (data.imei.isNotEmpty() && data.imei != imei) {
                            showAlertDialog2(getString(R.string.mobile_number_already_register_other_device))
                        } else if (data.imei == imei || data.imei.isEmpty()) {
                            getOTP()
                        }
                    } else {
                        showAlertDialog(getString(R.string.your_current_status_inactive))
                    }
                }
                "UTC0003" -> {
                    showAlertDialog(getString(R.string.you_are_regisered_electrician))
                }
                "UTC0001" -> {
                    showAlertDialog(getString(R.string.you_re_registered_dealer))
                }
                "UTC0070" -> {
                    showAlertDialog(getString(R.string.you_are_already_registered_as_office))
                }
                "UTC0072" -> {
                    showAlertDialog(getString(R.string.you_are_already_registered_as_warehouse))
                }
                "UTC0073" -> {
                    showAlertDialog(getString(R.string.you_are_already_registered_as_headoffice))
                }
            }
        }
    }

    /**
     * A non-cancelable dialog whose OK button asks for the permission through
     * ActivityCompat.requestPermissions. Its result goes to onRequestPermissionsResult with
     * permissionCode, not to requestPermissionLauncher.
     */
    private fun showDialog(msg: String, permission: String, permissionCode: Int) {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.permission_necessary)).
        setMessage(msg + getString(R.string.permission_necessary)).
        setPositiveButton(android.R.string.ok) { _, _ ->
            ActivityCompat.requestPermissions(this@LoginActivity, arrayOf(permission), permissionCode)
        }
        builder.create().show()
    }

    /**
     * Without a network, only a snackbar appears.
     */
    fun getOTP() {
        if (isNetworkConnected(this)) {
            showLoader(this)
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // The receiver is registered before the code is requested so that an early SMS is not
            // missed. The flag prevents a second registration on resend, and SEND_PERMISSION
            // limits broadcasts to senders that hold that permission.
            if (!isSmsReceiverRegistered) {
                registerReceiver(
                    smsVerificationReceiver,
                    intentFilter,
                    SmsRetriever.SEND_PERMISSION,
                    null
                )
                isSmsReceiverRegistered = true
            }
            viewModel.getOTP(binding.etMobile.text.toString(), "APP_LOGIN")
                .observe(this) { model ->
                    stopLoader()
                    if (model != null) {
                        // On success the number is locked, the code field is enabled, and a
                        // 61-second resend countdown starts. Passing null to startSmsUserConsent
                        // accepts a message from any sender.
                        if (model.responseCode == "000") {
                            binding.resendText.visibility = View.VISIBLE
                            binding.etOTP.isEnabled = true
                            binding.etMobile.isEnabled = false
                            resetButtonCountDownTimer(61000L)
                            SmsRetriever.getClient(this@LoginActivity).startSmsUserConsent(null)
                            showSnackBar(binding.root, model.responseMessage)
                        } else {
                            showSnackBar(binding.root, model.responseMessage)
                        }
                    } else {
                        showSnackBar(binding.root, getString(R.string.error_api))
                    }
                }
        } else
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
    }

    /**
     * Runs on every resume, including the return from ChooseLanguageActivity. It shows the saved
     * language name, defaulting to English, and checks radioButton1 again.
     */
    override fun onResume() {
        super.onResume()
        binding.radioButton1.text =
            AppPreferences.getString("language_name", "English").toString()
        binding.radioButton1.isChecked = true
    }

    /**
     * Tracks registration because unregistering a receiver that is not registered throws
     * IllegalArgumentException. After onStop clears it, the next getOTP registers the receiver
     * again.
     */
    private var isSmsReceiverRegistered = false
    override fun onStop() {
        super.onStop()
        if (isSmsReceiverRegistered) {
            unregisterReceiver(smsVerificationReceiver)
            isSmsReceiverRegistered = false
        }
    }

    /**
     * RESULT_OK means the user allowed the app to read the message. Its digits are written into
     * the code field, which sets off the five-digit watcher. A refusal changes nothing.
     */
    private val smsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                val codeOTP = message?.let { parseOneTimeCode(it) }
                binding.etOTP.setText(codeOTP)
            }
        }

    /**
     * Only a SUCCESS status carries the consent intent. Launching it shows the user the permission
     * dialog, and other status codes are ignored.
     */
    private val smsVerificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras = intent.extras
                val smsRetrieverStatus =
                    extras!![SmsRetriever.EXTRA_STATUS] as Status?

                when (smsRetrieverStatus!!.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Start activity to show consent dialog to user
                            smsResultLauncher.launch(consentIntent)
                        } catch (e: ActivityNotFoundException) {

                        }
                    }
                }
            }
        }
    }

    // Keeps only the digits of the received message
    private fun parseOneTimeCode(message: String): String {
        // Collects every digit in the message in order, including digits outside the code. For
        // example, "OTP 48213" gives "48213", and "Your 5 digit OTP 48213" gives "548213".
        val length = message.length
        var str = ""
        for (i in 0 until length) {
            if (Character.isDigit(message[i]))
                str += message[i]
        }
        return str
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from writing to binding after the activity is gone.
        countDownTimer?.cancel()
    }

    /**
     * Disables the resend link and replaces countDownTimer with a new timer that ticks each
     * second. The previous reference is overwritten here, not cancelled.
     */
    private fun resetButtonCountDownTimer(time: Long) {
        binding.resendText.isEnabled = false
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds round down, and single digits get a leading zero. For example,
                // 9500 ms gives 9 and "(0:09)", while 42000 ms gives "(0:42)".
                val timeLeft = millisUntilFinished / 1000
                if (timeLeft < 10)
                    binding.resendText.text = "${getString(R.string.wait)} (0:0$timeLeft)"
                else
                    binding.resendText.text = "${getString(R.string.wait)} (0:$timeLeft)"
            }

            override fun onFinish() {
                // When the countdown ends, the resend label comes back and clicks work again.
                binding.resendText.text = getString(R.string.resend_otp)
                binding.resendText.isEnabled = true
            }
        }.start()
    }

    fun submitOTP(otp: String) {
        showLoader(this)
        // Verifies the code against the number and the "APP_LOGIN" action, the same action getOTP
        // used.
        viewModel.getOTPVerify(binding.etMobile.text.toString(), otp, "APP_LOGIN")
            .observe(this) { model ->
                stopLoader()
                if (model != null) {
                    if (model.responseCode == "000") {
                        try {
                            AppPreferences.putString("mobile_no", binding.etMobile.text.toString())
                            AppPreferences.putString("imei", imei)
                            // The writes run in order. A missing profile field is stored as an
                            // empty string. A missing auth token throws, and the catch lets
                            // navigation continue.
                            // responseData is the result kept by checkIMEI.
                            AppPreferences.putString("user_code", responseData?.userCode.orEmpty())
                            AppPreferences.putString("user_name", responseData?.fullName.orEmpty())
                            AppPreferences.putString("business_name", responseData?.businessName.orEmpty())
                            AppPreferences.putString("user_type", responseData?.usertype.orEmpty())
                            AppPreferences.putString("user_sub_type", responseData?.userSubType.orEmpty())
                            AppPreferences.putString("auth_token", model.responseData?.s_AuthToken!!)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Opens password setup with isResetPassword false. finish() removes the
                        // login screen, so Back does not return to it.
                        val intent = Intent(this@LoginActivity, SetPasswordActivity::class.java)
                        intent.putExtra("isResetPassword", false)
                        startActivity(intent)
                        finish()
                    } else {
                        // Clearing the field leaves length 0, so the watcher does not send again,
                        // and the user types a new code.
                        binding.etOTP.setText("")
                        showSnackBar(binding.root, model.responseMessage)
                    }
                } else {
                    showSnackBar(binding.root, getString(R.string.error_api))
                }
            }
    }

    /**
     * Does not call super, so Back only leaves through the confirmation dialog.
     */
    override fun onBackPressed() {
        exitAlertDialog(getString(R.string.want_to_go_back))
    }

    /**
     * Cancel only closes the dialog, and submit closes the activity.
     */
    private fun exitAlertDialog(title: String) {
        val dialog = MyDialog(false)
        dialog.setTitleHint(title)
        dialog.openAlertDialog2(
            supportFragmentManager,
            LoginActivity::class.java.name,
            object : MyDialog.AlertDialogCallback1 {
                override fun OnCancelClick() {
                    dialog.dismiss()
                }

                override fun onSubmitClick() {
                    finish()
                }
            }
        )
    }

    private fun getLanguageList() {
        if (isNetworkConnected(this@LoginActivity)) {
            showLoader(this@LoginActivity)
            languageViewModel.getLanguageList().observe(this) { model ->
                stopLoader()
                // A null model, a code other than "000" or an empty list leaves radioButton3 as it
                // is. A list of exactly one language hides the option.
                if (model != null && model.responseCode == "000" && model.responseData.size > 0) {
                    languageList = model.responseData
                    if (languageList.size > 1)
                        binding.radioButton3.visibility = View.VISIBLE
                    else
                        binding.radioButton3.visibility = View.GONE
                }
            }
        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
        }
    }

    /**
     * A cancelable dialog with one button that only closes it.
     */
    fun showAlertDialog(message: String) {
        val dialog = MyDialog(true)
        dialog.setTitle(getString(R.string.app_name))
        dialog.setTitleHint(message)
        dialog.openAlertDialog(
            supportFragmentManager,
            LoginActivity::class.java.name,
            object : MyDialog.AlertDialogCallback {
                override fun onSubmitClick() {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * Cancel closes the login screen. Submit copies the current identifier into responseData and
     * runs validation again. The user type is listed and ACTIVE, since that is how this dialog was
     * reached, so the matching identifiers lead to getOTP.
     */
    private fun showAlertDialog2(heading: String) {
        val dialog = MyDialog(false)
        dialog.setTitle(getString(R.string.app_name))
        dialog.setTitleHint(heading)
        dialog.openAlertDialog2(
            supportFragmentManager,
            LoginActivity::class.java.name,
            object : MyDialog.AlertDialogCallback1 {
                override fun OnCancelClick() {
                    dialog.dismiss()
                    finish()
                }

                override fun onSubmitClick() {
                    dialog.dismiss()
                    responseData?.imei = imei
                    checkUserValidationForOTP(responseData!!)
                }
            }
        )
    }

    /**
     * Cancel clears the number, and the empty field does not set off the mobile watcher. Submit
     * offers a choice of user type only when registration is enabled and registerUsers is not
     * empty, and otherwise just closes.
     */
    private fun showAlertDialogForNotRegisteredUser(data: AppCredentialResponseModel.ResponseData, heading: String) {
        val dialog = MyDialog(false)
        dialog.setTitle(getString(R.string.app_name))
        dialog.setTitleHint(heading)
        dialog.openAlertDialogForregistration(
            supportFragmentManager,
            LoginActivity::class.java.name,
            object : MyDialog.AlertDialogCallback1 {
                override fun OnCancelClick() {
                    dialog.dismiss()
                    binding.etMobile.setText("")
                }

                override fun onSubmitClick() {
                    if (data.isRegistrationEnable && data.registerUsers.size > 0) {
                        showUserTypeRegistrationDialog(data, getString(R.string.register_type_text))
                        dialog.dismiss()
                    } else dialog.dismiss()
                }
            }
        )
    }

    /**
     * A valid choice saves user_type and mobile_no, marks the signup code as not verified and
     * opens SignupActivity, leaving this activity on the back stack. A choice with an empty type
     * or code keeps the dialog open and shows a snackbar on the dialog's root view.
     */
    fun showUserTypeRegistrationDialog(data: AppCredentialResponseModel.ResponseData, message: String) {
        val dialog = MyDialog(true)
        dialog.setTitle(message)
        dialog.openUserTypeAlertDialog(
            supportFragmentManager,
            LoginActivity::class.java.name,
            data.registerUsers,
            object : MyDialog.UserTypeDialogCallback {
                override fun onCrossImageClick() {
                    dialog.dismiss()
                    binding.etMobile.setText("")
                }

                override fun onSubmitClick(userType: String, userTypeCode: String) {
                    if (userType.isNotEmpty() && userTypeCode.isNotEmpty()) {
                        AppPreferences.putString("user_type", userTypeCode)
                        AppPreferences.putString("mobile_no", binding.etMobile.text.toString())
                        dialog.dismiss()
                        SignupActivity.setOtpVerified(false)
                        startActivity(Intent(this@LoginActivity, SignupActivity::class.java))
                    } else {
                        showSnackBar(dialog.binding.llOuter.rootView, getString(R.string.select_usertype))
                    }
                }
            }
        )
    }
}
