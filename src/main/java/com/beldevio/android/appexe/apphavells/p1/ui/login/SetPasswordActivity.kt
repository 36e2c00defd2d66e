/*
 * Lets the user create a password, or reset it when the launching intent asks for a reset, and
 * then moves them on to the signed-in screens. The two entry fields drive the flow. Once the
 * confirm field matches the password, a new password is saved directly through setUserPassword. A
 * reset first runs checkIMEI, checkUserValidationForOTP, getOTP and the OTP dialog, whose verified
 * code stores a fresh auth token before setUserPassword(true). After saving, getDefaultScheme
 * opens either SchemeDetailsActivity or HomeActivity and finishes this screen. Every network call
 * reads the values stored in AppPreferences under mobile_no, imei and auth_token, and during OTP
 * entry an SMS receiver and a consent launcher can fill in and submit the code.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.login

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivitySetpasswordBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.ui.login.viewmodel.LoginViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.SchemeDetailsActivity
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility

/**
 * Network steps are chained through LiveData observers tied to this activity, so each next call
 * starts only from inside the previous observer. A responseCode other than "000" stops the chain
 * with a snackbar, except in getDefaultScheme, where it still goes home.
 */
class SetPasswordActivity : BaseActivity() {

    private lateinit var viewModel: LoginViewModel
    lateinit var binding : ActivitySetpasswordBinding
    /**
     * Set to true by getOTP after it registers smsVerificationReceiver and cleared by onStop, so
     * unregisterReceiver runs only while a registration is outstanding; unregistering a receiver
     * that is not registered throws.
     */
    private var isSmsReceiverRegistered = false
    /**
     * Read once in onCreate from the isResetPassword extra, which defaults to false when absent.
     * It picks the title and decides whether a matching confirmation runs the OTP path or saves
     * the password directly.
     */
    var isResetPassword: Boolean = false
    // At least 8 letters or digits, containing at least one letter and one digit
    val PASSWORD_REGEX: Regex = "^(?=.*[A-Za-z])(?=.*\\d)[A-Za-z\\d]{8,}$".toRegex()
    /**
     * One dialog instance is shared by openOTPDialog, the SMS consent result, submitOtp and the
     * verify and save error paths, all of which write to its binding to show messages or the
     * received code.
     */
    var otpDialog: MyDialog = MyDialog(false)

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetpasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val factory = ViewModelFactory(application)
        // The ViewModel is scoped to this activity through the factory, so it survives
        // configuration changes, and each observe(this) below delivers results only while this
        // activity's lifecycle is active.
        viewModel = ViewModelProvider(this, factory).get(LoginViewModel::class.java)

        isResetPassword = intent.getBooleanExtra("isResetPassword", false)

        if (isResetPassword) {
            binding.passwordTitleText.text = getString(R.string.reset_password)
        } else {
            binding.passwordTitleText.text = getString(R.string.create_password)
        }

        binding.about.appVersionText.text = getString(R.string.app_version_text) + " 7.7"

        // Confirmation stays disabled and the match icon hidden until the password field has text;
        // the etPassword watcher below turns confirmation on.
        binding.etConfirmPassword.isEnabled = false
        binding.imageConfirm.visibility = View.INVISIBLE

        (CommonUtility()).disableCopyPasteOption(binding.etPassword)
        (CommonUtility()).disableCopyPasteOption(binding.etConfirmPassword)

        // Toggles between masked and plain text and does nothing while the field is empty. The
        // label text, Show or Hide, holds the state, and the cursor is put back at the old
        // selection end after the transformation changes.
        binding.showPasswordText.setOnClickListener {

            val text :String = binding.etPassword.text.toString()
            if (text.isNotEmpty()){
                val start: Int = binding.etPassword.selectionStart
                val end: Int = binding.etPassword.selectionEnd
                if (binding.showPasswordText.text.equals("Show")) {
                    binding.showPasswordText.setText("Hide")
                    binding.etPassword.setTransformationMethod(null)
                    binding.etPassword.setSelection(end)
                } else {
                    binding.showPasswordText.setText("Show")
                    binding.etPassword.setTransformationMethod(PasswordTransformationMethod())
                    binding.etPassword.setSelection(end)
                }
            }
        }

        // Keeps the confirm field tied to the password: emptying the password wipes and disables
        // the confirmation, so an old confirmation can never match a new password. Clearing it
        // here fires the confirm watcher with empty text, which that watcher ignores.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isEmpty()) {
                        binding.etConfirmPassword.setText("")
                        binding.etConfirmPassword.isEnabled = false
                    } else {
                        binding.etConfirmPassword.isEnabled = true

                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // Acts only when the confirmation reaches the password's length. For example, with
        // password abc12345 (8 chars) the comparison runs on the eighth typed character. Shorter
        // input waits, a mismatch at equal length hides the tick and shows a snackbar, and a match
        // submits at once with no button.
        binding.etConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    if (s.isNotEmpty() && s.length == binding.etPassword.text.length) {
                        hideKeyboard()

                        if (binding.etPassword.text.toString() == binding.etConfirmPassword.text.toString()) {
                            binding.imageConfirm.visibility = View.VISIBLE
                            binding.imageConfirm.setImageResource(R.mipmap.ic_comfirm_password_match)

                            // A reset goes through the device and user checks and an OTP before
                            // saving, while a first-time set saves straight away with the auth
                            // token already stored.
                            if (isResetPassword) {
                                checkIMEI()
                            } else {
                                setUserPassword(false)
                            }
                        } else {
                            binding.imageConfirm.visibility = View.INVISIBLE
                            showSnackBar(binding.root, getString(R.string.password_does_not_match))
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        // Password rules are checked only when focus leaves a non-empty field. A failing password
        // clears and disables the confirmation and shows the policy snackbar through
        // isValidPassword.
        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (binding.etPassword.text.toString().isNotEmpty()) {
                        isValidPassword(binding.etPassword.text.toString())
                    }
                }
            }

        // Footer and brand views each open a fixed address through openLinks, the same addresses
        // the companion object's handlers use.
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
            openLinks("https://www.brand-one.example/")
        }

        binding.brands.crabtreeBrand.setOnClickListener {
            openLinks("https://www.brand-two.example/")
        }

        binding.brands.standardBrand.setOnClickListener {
            openLinks("https://brand-three.example/")
        }

        binding.brands.reoBrand.setOnClickListener {
            openLinks("https://brand-four.example/")
        }
        binding.about.emailText.setOnClickListener {
            openEmailClient(binding.about.emailText.text.toString())
        }
    }

    /**
     * Routes clicks by view id: all three call views dial the help number, the about view opens
     * the program page only when online, and any other id is ignored.
     */
    fun onClick(v: View) {
        when (v.id) {
            R.id.callImage -> {
                callForHelp()
            }

            R.id.callText1 -> {
                callForHelp()
            }

            R.id.callText2 -> {
                callForHelp()
            }

            R.id.aboutSampark -> {
                if (isNetworkConnected(this)) {
                    val aboutSamparkUrl = "https://portal.example/Authorize/AboutProgram"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(aboutSamparkUrl))
                    startActivity(intent)
                } else {
                    showSnackBar(binding.root,getString(R.string.need_internet_connectivity_about_sampark))
                }
            }
        }
    }

    private fun callForHelp() {
        // ACTION_DIAL only pre-fills the dialer with the number from resources; the user still
        // places the call, so no call permission is needed.
        val dialUri: Uri = Uri.parse("tel:" + getString(R.string.for_any_help_number))
        startActivity(Intent(Intent.ACTION_DIAL, dialUri))
    }

    /**
     * First step of the reset path: asks the server for the credential record of the stored mobile
     * number with action CheckIMEI and an empty password, passing the stored imei and auth_token.
     * It proceeds only when both stored strings are non-null; a "000" reply hands responseData to
     * checkUserValidationForOTP, and anything else shows a snackbar.
     */
    fun checkIMEI() {
        if (isNetworkConnected(this)) {
            showLoader(this)
            AppPreferences.getString("imei", "")?.let {
                AppPreferences.getString("mobile_no", "")?.let { it1 ->
                    viewModel.getAppCredential(
                        it1, "CheckIMEI", "", it, AppPreferences.getString("auth_token", "").toString()
                    ).observe(this) { model ->
                        stopLoader()
                        if (model != null) {
                            if (model.responseCode == "000") {
                                checkUserValidationForOTP(model.responseData)
                            } else {
                                showSnackBar(binding.root, model.responseMessage)
                            }
                        } else {
                            showSnackBar(binding.root, getString(R.string.error_api))
                        }
                    }
                }
            }
        } else {
            showSnackBar(binding.root, getString(R.string.need_internet_connectivity_save_password))
        }
    }

    /**
     * Decides whether this user may reset here. A non-empty server imei that differs from the
     * stored one ends in the logout dialog; a matching or empty imei falls to the same user-type
     * switch. Five types get a type-specific logout dialog, four get an OTP only when userStatus
     * is exactly ACTIVE (otherwise the inactive dialog), and any other type does nothing.
     */
    private fun checkUserValidationForOTP(data: DataModel.AppCredentialResponseModel.ResponseData) {
        if (data.imei.isNotEmpty()){
            if (data.imei != AppPreferences.getString("imei", "")){
                showAlertDialogForLogout(getString(R.string.mobile_number_already_register_other_device))
            }else{
                when (data.usertype) {
                    "UTC0001" -> {
                        showAlertDialogForLogout(getString(R.string.you_re_registered_dealer))
                    }

                    "UTC0070" -> {
                        showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_office))
                    }

                    "UTC0072" -> {
                        showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_warehouse))
                    }

                    "UTC0073" -> {
                        showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_headoffice))
                    }

                    "UTC0003" -> {
                        showAlertDialogForLogout(getString(R.string.you_are_regisered_electrician))
                    }

                    "UTC0002" -> {
                        if (data.userStatus == "ACTIVE") {
                            getOTP(false)
                        } else {
                            showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                        }
                    }

                    "UTC0074" -> {
                        if (data.userStatus == "ACTIVE") {
                            getOTP(false)
                        } else {
                            showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                        }
                    }

                    "UTC0076" -> {
                        if (data.userStatus == "ACTIVE") {
                            getOTP(false)
                        } else {
                            showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                        }
                    }

                    "UTC0080" -> {
                        if (data.userStatus == "ACTIVE") {
                            getOTP(false)
                        } else {
                            showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                        }
                    }
                }
            }
        }else{
            // Same outcome table as the matching-imei branch above, applied when the server
            // returns no imei.
            when (data.usertype) {
                "UTC0001" -> {
                    showAlertDialogForLogout(getString(R.string.you_re_registered_dealer))
                }

                "UTC0070" -> {
                    showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_office))
                }

                "UTC0072" -> {
                    showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_warehouse))
                }

                "UTC0073" -> {
                    showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_headoffice))
                }

                "UTC0003" -> {
                    showAlertDialogForLogout(getString(R.string.you_are_regisered_electrician))
                }

                "UTC0002" -> {
                    if (data.userStatus == "ACTIVE") {
                        getOTP(false)
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                    }
                }

                "UTC0074" -> {
                    if (data.userStatus == "ACTIVE") {
                        getOTP(false)
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                    }
                }

                "UTC0076" -> {
                    if (data.userStatus == "ACTIVE") {
                        getOTP(false)
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                    }
                }

                "UTC0080" -> {
                    if (data.userStatus == "ACTIVE") {
                        getOTP(false)
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                    }
                }
            }
        }
    }

    /**
     * Registers the SMS receiver, then requests an OTP for the stored mobile number with purpose
     * PASSWORD_RESET. On "000" it starts SMS User Consent with a null sender, so a message from
     * any sender can trigger the consent prompt, and it opens the OTP dialog unless this is a
     * resend. When isResetAlert is true the dialog is already showing, so errors appear on the
     * dialog's view instead of the activity root.
     */
    fun getOTP(isResetAlert: Boolean) {
        if (isNetworkConnected(this)) {
            showLoader(this)
            // Register the broadcast receiver to listen for SMS
            val intentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
            // The broadcast is accepted only from senders holding the Play services SEND
            // permission.
            registerReceiver(smsVerificationReceiver, intentFilter,"com.google.android.gms.auth.api.phone.permission.SEND",null)
            isSmsReceiverRegistered= true
            AppPreferences.getString("mobile_no", "")?.let {
                viewModel.getOTP(it, "PASSWORD_RESET").observe(this) { model ->
                        stopLoader()
                        if (model != null) {
                            if (model.responseCode == "000") {
                                val client = SmsRetriever.getClient(this)
                                client.startSmsUserConsent(null)

                                if (!isResetAlert) {
                                    openOTPDialog()
                                }
                            } else {
                                if (isResetAlert) {
                                    showSnackBar(otpDialog.binding.llOuter.rootView, model.responseMessage)
                                } else {
                                    showSnackBar(binding.root, model.responseMessage)
                                }
                            }
                        } else {
                            if (isResetAlert) {
                                showSnackBar(
                                    otpDialog.binding.llOuter.rootView,
                                    getString(R.string.error_api)
                                )
                            } else {
                                showSnackBar(
                                    binding.root,
                                    getString(R.string.error_api)
                                )
                            }
                        }
                    }
            }

        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
        }
    }

    /**
     * Opens the shared otpDialog. Resend re-runs getOTP(true) so the open dialog is reused, and
     * submit passes the typed code to submitOtp.
     */
    private fun openOTPDialog() {
        val title = getString(R.string.enter_otp)
        otpDialog.setTitle(title)
        otpDialog.openEnterOTPPopup(
            supportFragmentManager,
            LoginActivity::class.java.name,
            object : MyDialog.AssignEnterOTPCallback {
                override fun onResendClick() {
                    if (isNetworkConnected(this@SetPasswordActivity)) {
                        getOTP(true)
                    } else {
                        showSnackBar(binding.root, getString(R.string.error_internet_connection))
                    }
                }

                override fun onSubmitClick(otp: String) {
                    submitOtp(otp)
                }
            })
    }

    /**
     * Pairs with the registration in getOTP; after the screen stops, no consent prompt can start
     * until getOTP runs again.
     */
    override fun onStop() {
        super.onStop()
        // Unregister the receiver when activity is stopped
        if (isSmsReceiverRegistered) {
            unregisterReceiver(smsVerificationReceiver)
            isSmsReceiverRegistered= false
        }
    }

    // BroadcastReceiver to handle incoming SMS
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        // Handles SMS_RETRIEVED from SMS User Consent. On a SUCCESS status it launches the consent
        // intent from the extras, and the user's choice comes back to smsResultLauncher; other
        // statuses, such as a timeout, are dropped.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") {
                val extras = intent.extras
                val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Ask the user for consent to read the message
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)

                        try {
                            smsResultLauncher.launch(consentIntent)
                        } catch (e: ActivityNotFoundException) {
                            // No activity can show the consent prompt; ignore
                        }
                    }
                }
            }
        }
    }

    /**
     * Registered in a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. When the user allows reading the message, the code
     * extracted by parseOneTimeCode is written into the dialog's pin view and submitted from that
     * view's text; denied consent or a null code submits nothing.
     */
    private val smsResultLauncher= registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let { data ->
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                val oneTimeCode = message?.let { CommonUtility().parseOneTimeCode(it) }
                otpDialog.binding.otpAlertOtpBlockId.firstPinView.setText(oneTimeCode)
                if (oneTimeCode != null) {
                    submitOtp(otpDialog.binding.otpAlertOtpBlockId.firstPinView.text.toString())
                }
            }
        }
    }

    /**
     * Checks the entered code before any network call: empty input prompts for the code, a code
     * that isOTPLength5 rejects shows the wrong-OTP message, and only an accepted code reaches
     * submitOTPApi. All messages show on the dialog.
     */
    fun submitOtp(otp: String) {
        if (otp.isNotEmpty()) {
            if (isOTPLength5(otp)) {
                submitOTPApi(otp)
            } else {
                showSnackBar(otpDialog.binding.llOuter.rootView, getString(R.string.entered_otp_is_wrong))
            }
        } else {
            showSnackBar(otpDialog.binding.llOuter.rootView, getString(R.string.enter_otp))
        }
    }

    /**
     * Verifies the code with purpose PASSWORD_RESET. On "000" the returned s_AuthToken replaces
     * auth_token, so the SetPassword call in setUserPassword(true) sends it; any other code clears
     * the pin view for another try.
     */
    private fun submitOTPApi(otp: String) {
        showLoader(this)
        AppPreferences.getString("mobile_no", "")?.let {
            viewModel.getOTPVerify(
                it, otp, "PASSWORD_RESET"
            ).observe(this) { model ->
                stopLoader()
                if (model != null) {
                    if (model.responseCode == "000") {
                        AppPreferences.putString("auth_token", model.responseData?.s_AuthToken!!)
                        setUserPassword(true)
                    } else {
                        otpDialog.binding.otpAlertOtpBlockId.firstPinView.setText("")
                        showSnackBar(otpDialog.binding.llOuter.rootView, getString(R.string.entered_otp_is_wrong))
                    }
                } else {
                    showSnackBar(otpDialog.binding.llOuter.rootView, getString(R.string.error_api))
                }
            }
        }
    }

    /**
     * Sends action SetPassword with the typed password, the stored imei and the current
     * auth_token. On "000" the token from the reply replaces the stored one, the password goes to
     * viewModel.insertUsers, and getDefaultScheme picks the next screen. isOTPDialog only decides
     * where errors appear: on the OTP dialog after verification, on the activity root otherwise.
     */
    fun setUserPassword(isOTPDialog: Boolean) {
        if (isNetworkConnected(this)) {
            showLoader(this)
            AppPreferences.getString("imei", "")?.let {
                AppPreferences.getString("mobile_no", "")?.let { it1 ->
                    viewModel.getAppCredential(
                        it1,
                        "SetPassword",
                        binding.etPassword.text.toString(),
                        it,
                        AppPreferences.getString("auth_token", "").toString()
                    ).observe(this) { model ->
                        stopLoader()
                        if (model != null) {
                            if (model.responseCode == "000") {
                                AppPreferences.putString("auth_token", model.responseData.authToken)

                                viewModel.insertUsers(binding.etPassword.text.toString())
                                getDefaultScheme()
                            } else {
                                if (isOTPDialog) {
                                    showSnackBar(
                                        otpDialog.binding.llOuter.rootView,
                                        model.responseMessage
                                    )
                                } else {
                                    showSnackBar(binding.root, model.responseMessage)
                                }
                            }
                        } else {
                            if (isOTPDialog) {
                                showSnackBar(
                                    otpDialog.binding.llOuter.rootView,
                                    getString(R.string.error_api)
                                )
                            } else {
                                showSnackBar(
                                    binding.root,
                                    getString(R.string.error_api)
                                )
                            }
                        }
                    }
                }
            }

        } else {
            showSnackBar(binding.root, getString(R.string.need_internet_connectivity_save_password))
        }
    }

    /**
     * Picks where to land after the password is saved. Only a "000" reply whose status is not
     * Complete and whose isLoginDisplay is true opens SchemeDetailsActivity with the scheme fields
     * as extras. Complete, an isLoginDisplay that is false or null, and a failed or null reply all
     * go home; without network the user stays here with a snackbar.
     */
    private fun getDefaultScheme() {
        if (isNetworkConnected(this)) {
            showLoader(this)
            viewModel.getDefaultScheme(AppPreferences.getString("mobile_no", "").toString())
                .observe(this) { model ->
                    stopLoader()
                    if (model != null) {
                        if (model.responseCode == "000") {
                            if (model.responseData?.status == "Complete") {
                                launchHomeScreen()
                            } else {
                                if (model.responseData?.isLoginDisplay == true) {
                                    val intent = Intent(this@SetPasswordActivity, SchemeDetailsActivity::class.java)
                                    intent.putExtra("ruleCode", model.responseData.schemePromCode)
                                    intent.putExtra("ruleName", "")
                                    intent.putExtra("isDefaultLayout", model.responseData.isDefaultLayout)
                                    intent.putExtra("isLoginDisplay", model.responseData.isLoginDisplay)
                                    intent.putExtra("isMandatory", model.responseData.isMandatory)
                                    intent.putExtra("notification", model.responseData.notification)
                                    startActivity(intent)
                                    // Finishing here means back from scheme details does not
                                    // return to password entry.
                                    finish()
                                }else{
                                    launchHomeScreen()
                                }
                            }
                        } else {
                            launchHomeScreen()
                        }
                    } else {
                        launchHomeScreen()
                    }
                }
        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
        }
    }

    /**
     * Resets the stored home_index and sub_index to 0 and sets announcement_check before opening
     * HomeActivity; finish keeps this screen off the back stack.
     */
    private fun launchHomeScreen() {
        AppPreferences.putBoolean("announcement_check", true)
        AppPreferences.putInt("home_index", 0)
        AppPreferences.putInt("sub_index", 0)
        val myIntent = Intent(this, HomeActivity::class.java)
        startActivity(myIntent)
        finish()
    }

    /**
     * Back asks for confirmation instead of leaving: confirming finishes this activity, and
     * cancelling dismisses the dialog.
     */
    override fun onBackPressed() {
        exitAlertDialog(getString(R.string.want_to_go_back))
    }

    private fun exitAlertDialog(title: String) {
        val alertDialog = MyDialog(false)
        alertDialog.setTitleHint(title)
        alertDialog.openAlertDialog2(
            supportFragmentManager,
            SetPasswordActivity::class.java.name,
            object : MyDialog.AlertDialogCallback1 {
                override fun OnCancelClick() {
                    alertDialog.dismiss()
                }

                override fun onSubmitClick() {
                    finish()
                }
            })
    }

    /**
     * Used for every user the reset check turns away. Confirming wipes all AppPreferences,
     * including the mobile number and token, and restarts at LoginActivity; the dialog offers only
     * a submit callback.
     */
    private fun showAlertDialogForLogout(title: String) {
        val alertDialog = MyDialog(false)
        val appName = getString(R.string.app_name)
        alertDialog.setTitle(appName)
        alertDialog.setTitleHint(title)
        alertDialog.openAlertDialog(
            supportFragmentManager,
            SetPasswordActivity::class.java.name,
            object : MyDialog.AlertDialogCallback {
                override fun onSubmitClick() {
                    alertDialog.dismiss()
                    AppPreferences.clear()
                    val intent = Intent(
                        this@SetPasswordActivity,
                        LoginActivity::class.java
                    )
                    startActivity(intent)
                    finish()
                }
            })
    }

    /**
     * Two-stage check: lengths 1 to 7 fail before the pattern is tried, and longer text must match
     * PASSWORD_REGEX. For example, abc123 fails on length, abcdefgh fails the pattern for lack of
     * a digit, and abc12345 passes. Either failure clears and disables the confirmation and shows
     * the policy snackbar; an empty string reaches the pattern and fails there.
     */
    private fun isValidPassword(password: String): Boolean {
        return if (password.length in 1..7) {
            binding.etConfirmPassword.setText("")
            binding.etConfirmPassword.isEnabled = false
            binding.etPassword.isFocusable = true
            hideKeyboard()

            showSnackBar(binding.root, getString(R.string.password_as_per_policy))
            false
        } else {
            if (!password.matches(PASSWORD_REGEX)) {
                binding.etConfirmPassword.setText("")
                binding.etConfirmPassword.isEnabled = false
                binding.etPassword.isFocusable = true
                hideKeyboard()

                showSnackBar(binding.root, getString(R.string.password_as_per_policy))
                false
            } else {
                true
            }
        }
    }

    /**
     * Static entry points for the same actions wired in onCreate, each taking the activity
     * explicitly.
     */
    companion object {
        // The click handlers by name, for SetPasswordClickListener
        @JvmStatic fun onShowPasswordClick(a: SetPasswordActivity, v: View) {
            if (a.binding.etPassword.text.toString().isEmpty()) return
            val end = a.binding.etPassword.selectionEnd
            // Same toggle as the listener in onCreate: the label text sets the direction, and the
            // cursor goes back to the old selection end.
            val show = a.binding.showPasswordText.text.equals("Show")
            a.binding.showPasswordText.text = if (show) "Hide" else "Show"
            a.binding.etPassword.transformationMethod = if (show) null else PasswordTransformationMethod()
            a.binding.etPassword.setSelection(end)
        }
        @JvmStatic fun onEmailClick(a: SetPasswordActivity, v: View) = a.openEmailClient(a.binding.about.emailText.text.toString())
        @JvmStatic fun onFacebookClick(a: SetPasswordActivity, v: View) = a.openLinks("https://www.facebook.com/examplebrand")
        @JvmStatic fun onYoutubeClick(a: SetPasswordActivity, v: View) = a.openLinks("https://www.youtube.com/user/examplebrand")
        @JvmStatic fun onTwitterClick(a: SetPasswordActivity, v: View) = a.openLinks("https://twitter.com/examplebrand")
        @JvmStatic fun onLinkedInClick(a: SetPasswordActivity, v: View) = a.openLinks("https://www.linkedin.com/mwlite/company/examplebrand")
        @JvmStatic fun onLloydClick(a: SetPasswordActivity, v: View) = a.openLinks("https://www.brand-one.example/")
        @JvmStatic fun onCrabtreeClick(a: SetPasswordActivity, v: View) = a.openLinks("https://www.brand-two.example/")
        @JvmStatic fun onStandardClick(a: SetPasswordActivity, v: View) = a.openLinks("https://brand-three.example/")
        @JvmStatic fun onReoClick(a: SetPasswordActivity, v: View) = a.openLinks("https://brand-four.example/")
    }
}
