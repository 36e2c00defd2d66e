/*
 * Runs the returning-user sign-in screen. Once the locally stored user loads, the typed password
 * is checked against the server in two stages, or offline against the stored password. A second
 * path signs in with a one-time code and reads the SMS through the SMS User Consent API. Online
 * success in either path stores the returned auth token, then asks for a default scheme and opens
 * either the scheme details screen or the home screen. Each network step is a LoginViewModel
 * LiveData whose observer stops the loader and branches on responseCode "000". State shared across
 * steps lives in AppPreferences and in the fields responseData, userPassword and otpDialog.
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
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.core.data.database.entity.User
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityCheckpasswordBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.ui.login.viewmodel.LoginViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.SchemeDetailsActivity
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import extensions.isActive
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

class CheckPasswordActivity : BaseActivity() {
    private lateinit var viewModel: LoginViewModel
    /**
     * Profile from the CheckIMEI response. onIemiResponse stores it so that onLoginResponse can
     * copy the user code, names and types into AppPreferences. It stays null until the first "000"
     * CheckIMEI reply, and the !! reads in onLoginResponse depend on that reply having arrived.
     */
    var responseData: DataModel.AppCredentialResponseModel.ResponseData? = null
    var titleText: String? = null
    /**
     * Password of the stored user, set in onUserLoaded. The text watcher compares its length with
     * the typed text, and checkIEMI compares its content when offline. It is "" until the user
     * loads.
     */
    private var userPassword = ""
    lateinit var binding: ActivityCheckpasswordBinding
    /**
     * A single dialog instance shared by the OTP request, resend, SMS result and verify handlers.
     * Several snackbars anchor on its llOuter view, so those calls rely on its binding being
     * available.
     */
    var otpDialog = MyDialog(false)
    /**
     * Lets onStop unregister only after getOTP has registered. Unregistering a receiver that is
     * not registered throws IllegalArgumentException.
     */
    private var isSmsReceiverRegistered = false

    private fun callForHelp(){
        // ACTION_DIAL only fills in the dialer, so no call permission is needed and the user still
        // places the call.
        val  callingNumber=getString(R.string.for_any_help_number)
        val uri="tel:$callingNumber"
        val intent= Intent(Intent.ACTION_DIAL, Uri.parse(uri))
        startActivity(intent)
    }

    /**
     * Handles the CheckIMEI stage. On "000" it keeps the profile and runs the user-type and device
     * checks, which may go on to checkLogin. Any other code shows the server message, and a null
     * body shows the generic API error.
     */
    private fun onIemiResponse(body: DataModel.AppCredentialResponseModel?) {
        stopLoader()
        if (body != null) {
            if (body.responseCode == "000") {
                responseData = body.responseData
                checkUserValidationForLogin(body.responseData)
            } else {
                showSnackBar(binding.root, body.responseMessage)
            }
        } else {
            showSnackBar(binding.root, getString(R.string.error_api))
        }
    }

    /**
     * Second stage, reached only from checkUserValidationForLogin. It sends the typed password
     * with the "CheckLogin" action plus the stored mobile number, imei and token. If the stored
     * mobile number or imei reads as null, the method returns after showLoader without sending a
     * request.
     */
    private fun checkLogin() {
        if (isNetworkConnected(this)) {
            showLoader(this)
            viewModel.getAppCredential(
                AppPreferences.getString("mobile_no", "") ?: return,
                "CheckLogin",
                binding.etPassword.text.toString(),
                AppPreferences.getString("imei", "") ?: return,
                AppPreferences.getString("auth_token", "").toString()
            )
                .observe(this) {
                    onLoginResponse(it)
                }
        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
        }
    }

    /**
     * A "000" reply can still carry status "Login Failed", which shows a dialog that clears the
     * password field. Any other status counts as signed in. The profile fields come from
     * responseData, the earlier CheckIMEI result, while only the auth token comes from this body.
     * getDefaultScheme then picks the next screen.
     */
    private fun onLoginResponse(body: DataModel.AppCredentialResponseModel?) {
        stopLoader()
        if (body != null) {
            if (body.responseCode == "000") {
                if (body.responseData.status == "Login Failed") {
                    showAlertDialog(getString(R.string.enter_correct_password))
                } else {
                    AppPreferences.putString("user_code", responseData?.userCode!!)
                    AppPreferences.putString("user_name", responseData?.fullName!!)
                    AppPreferences.putString("business_name", responseData?.businessName!!)
                    AppPreferences.putString("user_type", responseData?.usertype!!)
                    AppPreferences.putString("user_sub_type", responseData?.userSubType!!)
                    AppPreferences.putString("auth_token", body.responseData.authToken)
                    getDefaultScheme()
                }
            } else {
                showSnackBar(binding.root, body.responseMessage)
            }
        } else {
            showSnackBar(binding.root, getString(R.string.error_api))
        }
    }

    /**
     * Both dates are parsed as day/month/year, and their distance is turned into whole days by
     * integer division and then made absolute. For example, a password date 105 days before today
     * gives -105, then 105, which shows the expiry dialog; 90 days or fewer shows nothing.
     * Confirming the dialog opens SetPasswordActivity in reset mode and finishes this screen.
     */
    @SuppressLint("SimpleDateFormat")
    private fun checkPassExpiration(passwordDate: String) {
        val sdf: DateFormat = SimpleDateFormat("dd/MM/yyyy")
        var currentDate: Date? = null
        var passwordDateSet: Date? = null
        try {
            currentDate = sdf.parse(CommonUtility().getCurrentDate("dd/MM/yyyy"))
            passwordDateSet = sdf.parse(passwordDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // If either parse failed, its Date is still null here and the !! throws, because the catch
        // only prints the trace.
        val difference: Long = (passwordDateSet!!.time - currentDate!!.time) / 1000
        var numOfDays = (difference / 60 / 60 / 24)
        numOfDays = abs(numOfDays)
        if (numOfDays > 90) {
            val myDialog=MyDialog(false)
            myDialog.setTitle(getString(R.string.app_name))
            myDialog.setTitleHint(getString(R.string.password_expired))
            myDialog.openAlertDialog(supportFragmentManager, CheckPasswordActivity::class.java.name,object: MyDialog.AlertDialogCallback{
                override fun onSubmitClick() {
                    myDialog.dismiss()
                    val intent = Intent(this@CheckPasswordActivity, SetPasswordActivity::class.java)
                    intent.putExtra("isResetPassword", true)
                    startActivity(intent)
                    finish()
                }
            })
        }
    }

    /**
     * Decides from the CheckIMEI profile. An empty usertype leads to the logout dialog, and so
     * does a non-empty server imei that differs from the stored one; an empty server imei passes
     * on any device. After that, only "UTC0002", "UTC0074", "UTC0076" and "UTC0080" can reach
     * checkLogin, and only with an active status. The other listed codes each show their own
     * logout message, and an unlisted code does nothing.
     */
    private fun checkUserValidationForLogin(responseData: DataModel.AppCredentialResponseModel.ResponseData) {
        if (responseData.usertype == "") {
            showAlertDialogForLogout(getString(R.string.user_not_found))
        } else if ((responseData.imei.isNotEmpty()) && (responseData.imei != AppPreferences.getString(
                "imei",
                ""
            ))
        ) {
            showAlertDialogForLogout(getString(R.string.mobile_number_already_register_other_device))
        } else {
            when (responseData.usertype) {
                "UTC0002" -> {
                    if (responseData.userStatus == "ACTIVE") {
                        checkLogin()
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                    }
                }

                "UTC0003" -> showAlertDialogForLogout(getString(R.string.you_are_regisered_electrician))
                "UTC0001" -> showAlertDialogForLogout(getString(R.string.you_re_registered_dealer))
                "UTC0070" -> showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_office))
                "UTC0072" -> showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_warehouse))
                "UTC0073" -> showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_headoffice))
                "UTC0074" -> {
                    if (responseData.userStatus.isActive()) {
                        checkLogin()
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                    }
                }

                "UTC0076" -> {
                    if (responseData.userStatus.isActive()) {
                        checkLogin()
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                    }
                }

                "UTC0080" -> {
                    if (responseData.userStatus.isActive()) {
                        checkLogin()
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                    }
                }
            }
        }
    }

    /**
     * Confirming clears the password field, so the user retypes the whole password before the
     * length check fires again.
     */
    fun showAlertDialog(message: String) {
        val myDialog=MyDialog(false)
        myDialog.setTitle(getString(R.string.app_name))
        myDialog.setTitleHint(message)
        myDialog.openAlertDialog(supportFragmentManager, CheckPasswordActivity::class.java.name,object: MyDialog.AlertDialogCallback{
            override fun onSubmitClick() {
                myDialog.dismiss()
                binding.etPassword.setText("")
            }
        })
    }

    /**
     * Two-button confirm used by onBackPressed. Submit finishes the activity; cancel only
     * dismisses the dialog.
     */
    private fun exitAlertDialog(message: String) {
        val myDialog=MyDialog(false)
        myDialog.setTitleHint(message)
        myDialog.openAlertDialog2(supportFragmentManager, CheckPasswordActivity::class.java.name,object: MyDialog.AlertDialogCallback1{
            override fun onSubmitClick() {
                finish()
            }
            override fun OnCancelClick() {
                myDialog.dismiss()
            }
        })
    }

    /**
     * This helper and the seven after it each hand one fixed URL to openLinks.
     */
    private fun openFacebookLink(view: View) {
        openLinks("https://www.facebook.com/examplecorp")
    }

    private fun openLinkedInLink(view: View) {
        openLinks("https://www.linkedin.com/mwlite/company/examplecorp")
    }

    private fun openLloydLink(view: View) {
        openLinks("https://brand-one.example/")
    }

    private fun openCrabtreeLink(view: View) {
        openLinks("https://brand-two.example/")
    }

    private fun openTwitterLink(view: View) {
        openLinks("https://twitter.com/examplecorp")
    }

    private fun openStandardLink(view: View) {
        openLinks("https://brand-three.example/")
    }

    private fun openReoLink(view: View) {
        openLinks("https://brand-four.example/")
    }

    private fun openYoutubeLink(view: View) {
        openLinks("https://www.youtube.com/user/examplecorp")
    }

    /**
     * Final step of both online sign-in paths, run after an auth token is stored. It requests the
     * default scheme for the stored mobile number. When offline it only shows a snackbar and does
     * not navigate.
     */
    private fun getDefaultScheme() {
        if (isNetworkConnected(this)) {
            showLoader(this)
            viewModel.getDefaultScheme(AppPreferences.getString("mobile_no", "").toString()).observe(
                this
            ) {
                onDefaultSchemeResponse(it)
            }
        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
        }
    }

    /**
     * With a non-null body and code "000", status "Complete" goes home, and isLoginDisplay true
     * opens SchemeDetailsActivity. A non-"000" code, a null body or any other data also goes home.
     * As a result, a failed scheme lookup does not hold the user on this screen.
     */
    private fun onDefaultSchemeResponse(body: DataModel.DefaultSchemeResponseModel?) {
        stopLoader()
        if (body != null) {
            if (body.responseCode == "000") {

                if (body.responseData?.status == "Complete"){
                    launchHomeScreen()
                }
                else if (body.responseData != null && body.responseData.isLoginDisplay) {
                    // The extras copy the scheme's code and flags for SchemeDetailsActivity;
                    // ruleName is sent as "".
                    startActivity(
                        Intent(this, SchemeDetailsActivity::class.java)
                            .putExtra("ruleCode", body.responseData.schemePromCode)
                            .putExtra("ruleName", "")
                            .putExtra("isDefaultLayout", body.responseData.isDefaultLayout)
                            .putExtra("isLoginDisplay", body.responseData.isLoginDisplay)
                            .putExtra("isMandatory", body.responseData.isMandatory)
                            .putExtra("notification", body.responseData.notification)
                    )
                    finish()
                } else {
                    launchHomeScreen()
                }
            } else {
                launchHomeScreen()
            }
        } else {
            launchHomeScreen()
        }
    }

    /**
     * On "000" it starts SMS User Consent with a null sender, so a matching SMS from any sender
     * can raise the consent prompt. The OTP dialog opens only on the first request, since on
     * resend it is already open. A non-"000" code shows its message in the dialog. A null body
     * anchors the error in the dialog on resend and on the screen otherwise.
     */
    private fun onOtpResponse(resend: Boolean, body: DataModel.CommonResponseModel?) {
        stopLoader()
        if (body != null) {
            if (body.responseCode == "000") {
                val client = SmsRetriever.getClient(this)
                client.startSmsUserConsent(null)
                if (!resend) {
                    openOTPDialog()
                }
            } else {
                showSnackBar(otpDialog.binding.llOuter.rootView, body.responseMessage)
            }
        } else {
            if (resend) {
                showSnackBar(otpDialog.binding.llOuter.rootView, getString(R.string.error_api))
            } else {
                showSnackBar(binding.root, getString(R.string.error_api))
            }
        }
    }

    /**
     * Needs a stored user with a non-empty password; without one it opens LoginActivity and
     * finishes. With one, it caches the password and runs the expiry check. passwordDate!! throws
     * if that user has no password date.
     */
    private fun onUserLoaded(data: User?) {
        if (data != null && !data.password.isNullOrEmpty()) {
            userPassword = data.password
            checkPassExpiration(data.passwordDate!!)
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * Same target as the expiry dialog's confirm: SetPasswordActivity in reset mode, then this
     * screen finishes.
     */
    private fun onResetPasswordClick(view: View) {
        val intent = Intent(this, SetPasswordActivity::class.java)
        intent.putExtra("isResetPassword", true)
        startActivity(intent)
        finish()
    }

    private fun onEmailClick(view: View) {
        // Uses the address shown in the about section as the recipient.
        openEmailClient(binding.about.emailText.text.toString())
    }

    private fun onOtpRequestClick(view: View) {
        getOTP(false)
    }

    /**
     * Submit runs the submitOtp validation. Resend checks connectivity first and then calls
     * getOTP(true), which leaves the open dialog in place.
     */
    private fun openOTPDialog() {
        otpDialog.setTitle(getString(R.string.enter_otp))
        otpDialog.openEnterOTPPopup(supportFragmentManager, CheckPasswordActivity::class.java.name,object: MyDialog.AssignEnterOTPCallback{
            override fun onSubmitClick(otp: String) {
                submitOtp(otp)
            }
            override fun onResendClick() {
                if (isNetworkConnected(this@CheckPasswordActivity)) {
                    getOTP(true)
                } else {
                    showSnackBar(
                        binding.root,
                        getString(R.string.error_internet_connection)
                    )
                }
            }
        })
    }

    /**
     * Empty input prompts for the OTP, and input failing isOTPLength5 reports a wrong OTP. Only
     * input passing both checks reaches submitOTPApi. All of these messages anchor inside the
     * dialog.
     */
    fun submitOtp(otp: String) {
        if (otp.isNotEmpty()) {
            if (otp.isOTPLength5()) {
                submitOTPApi(otp)
            } else {
                showSnackBar(
                    otpDialog.binding.llOuter.rootView,
                    getString(R.string.entered_otp_is_wrong)
                )
            }
        } else {
            showSnackBar(otpDialog.binding.llOuter.rootView, getString(R.string.enter_otp))
        }
    }

    /**
     * Finds the first run of exactly five digits with no digit on either side. For example, "code
     * 12345 ok" gives "12345", while "code 123456" has no match and returns "".
     */
    private fun parseOneTimeCode(message: String): String {
        val otp = Regex("(?<!\\d)\\d{5}(?!\\d)").find(message)?.value ?: ""
        return otp
    }
    /**
     * Confirming wipes all of AppPreferences, including the mobile number and token, then opens
     * LoginActivity and finishes. The dialog has no cancel path.
     */
    private fun showAlertDialogForLogout(message: String) {
        val myDialog=MyDialog(false)
        myDialog.setTitle(getString(R.string.app_name))
        myDialog.setTitleHint(message)
        myDialog.openAlertDialog(supportFragmentManager, CheckPasswordActivity::class.java.name,object: MyDialog.AlertDialogCallback{
            override fun onSubmitClick() {
                myDialog.dismiss()
                AppPreferences.clear()
                val intent = Intent(this@CheckPasswordActivity, LoginActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
    }
    /**
     * getOTP registers this with SmsRetriever.SEND_PERMISSION, so only broadcasts from senders
     * holding that permission arrive. On SUCCESS it launches the consent intent from the extras
     * through smsResultLauncher. Other status codes, such as a timeout, are ignored, leaving
     * manual entry.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            smsResultLauncher.launch(consentIntent)
                        } catch (e: ActivityNotFoundException) {
                            // No activity can show the consent screen; ignored
                        }
                    }
                }
            }
        }
    }
    /**
     * Created as a property initializer, so it is registered before the activity starts, as
     * registerForActivityResult requires. When the user allows access, the parsed code goes into
     * the PIN view. Any non-null result is then submitted, even "" when no five-digit run was
     * found, and submitOtp reports it as empty. A denied consent returns a non-OK code and changes
     * nothing.
     */
    private val smsResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result?.resultCode == RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    // Get SMS message content
                    val message = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    val otp = if (message != null) {
                        parseOneTimeCode(message)
                    } else {
                        null
                    }

                    otpDialog.binding.otpAlertOtpBlockId.firstPinView.setText(otp)
                    if (otp != null) {
                        submitOtp(otpDialog.binding.otpAlertOtpBlockId.firstPinView.text.toString())
                    }
                }
            }
        }

    /**
     * Verifies the code for the "APP_LOGIN" purpose, the same purpose getOTP uses when requesting
     * it.
     */
    private fun submitOTPApi(otp: String) {
        showLoader(this)
        viewModel.getOTPVerify(
            AppPreferences.getString("mobile_no", "") ?: return,
            otp,
            "APP_LOGIN"
        ).observe(this) {
            onOtpVerifyResponse(it)
        }
    }

    /**
     * On "000" it stores the returned token, where !! throws if the token is missing, and
     * continues to getDefaultScheme; no profile fields are written on this path. Other codes clear
     * the PIN view and show the message on the screen root. A null body shows the API error inside
     * the dialog.
     */
    private fun onOtpVerifyResponse(body: DataModel.OTPVerifyResponseModel?) {
        stopLoader()
        if (body != null)
            if (body.responseCode == "000") {
                AppPreferences.putString("auth_token", body.responseData?.s_AuthToken!!)
                getDefaultScheme()

            } else {
                otpDialog.binding.otpAlertOtpBlockId.firstPinView.setText("")
                showSnackBar(binding.root, body.responseMessage)
            }
        else
            showSnackBar(otpDialog.binding.llOuter.rootView, getString(R.string.error_api))
    }

    /**
     * Entry point of the password path, called from the text watcher. When online, the "CheckIMEI"
     * request leads to onIemiResponse. When offline, the typed text is compared with the cached
     * password, and a match goes straight home with no server call or scheme step.
     */
    fun checkIEMI() {
        hideKeyboard()
        if (isNetworkConnected(this)) {
            showLoader(this)
            viewModel.getAppCredential(
                AppPreferences.getString("mobile_no", "") ?: return,
                "CheckIMEI",
                binding.etPassword.text.toString(),
                AppPreferences.getString("imei", "") ?: return,
                AppPreferences.getString("auth_token", "").toString()
            ).observe(
                this
            ) {
                onIemiResponse(it)
            }
        } else {
            if (userPassword == binding.etPassword.text.toString()) {
                launchHomeScreen()
            } else {
                showSnackBar(binding.root, getString(R.string.enter_correct_password))
            }
        }
    }

    /**
     * Registers the SMS receiver before requesting the code, so it is listening by the time
     * startSmsUserConsent runs in onOtpResponse. Both the first request and resend pass through
     * here.
     */
    fun getOTP(resend: Boolean) {
        if (isNetworkConnected(this)) {
            showLoader(this)
            registerReceiver(
                smsVerificationReceiver,IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null
            )
            isSmsReceiverRegistered = true
            viewModel.getOTP(
                AppPreferences.getString("mobile_no", "") ?: return,
                "APP_LOGIN"
            )
                .observe(this) {
                    onOtpResponse(resend, it)
                }
        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
        }
    }

    /**
     * Sets the announcement flag and zeroes both index preferences before opening HomeActivity and
     * finishing this screen.
     */
    private fun launchHomeScreen() {
        AppPreferences.putBoolean("announcement_check", true)
        AppPreferences.putInt("home_index", 0)
        AppPreferences.putInt("sub_index", 0)
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Dispatches by view id. The three call views open the dialer, and the about view opens the
     * about page only when online. Views with other ids do nothing.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.callText1 -> callForHelp()
            R.id.callText2 -> callForHelp()
            R.id.callImage -> callForHelp()
            R.id.aboutSampark -> {
                if (isNetworkConnected(this)) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data =
                        Uri.parse("https://portal.example/Authorize/AboutApp")
                    startActivity(intent)
                } else {
                    showSnackBar(
                        binding.root,
                        getString(R.string.need_internet_connectivity_about_sampark)
                    )
                }
            }
        }
    }

    /**
     * Back no longer closes the screen directly; it finishes only when the user confirms the
     * dialog.
     */
    override fun onBackPressed() {
        exitAlertDialog(getString(R.string.want_to_go_back))
    }

    /**
     * The binding must be set before the ViewModel observers and listeners touch its views.
     * getUser is observed here so that userPassword is filled before the watcher compares lengths.
     * Copy and paste is disabled on the password field, so the password has to be typed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckpasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, ViewModelFactory(application))[LoginViewModel::class.java]
        val commonUtility = CommonUtility()
        commonUtility.disableCopyPasteOption(binding.etPassword)

       binding.about.appVersionText.text = "${getString(R.string.app_version_text)} 7.7"
        viewModel.getUser()
            .observe(this) {
                onUserLoaded(it)
            }
        binding.forgotText.setOnClickListener { onResetPasswordClick(it) }
        binding.loginWithOTPText.setOnClickListener { onOtpRequestClick(it) }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires whenever the text length equals the cached password length, without any
                // button. With an 8-character password, the 8th keystroke calls checkIEMI, and
                // deleting back to 8 characters calls it again. Before the user loads,
                // userPassword is "", so clearing the field matches.
                if (s != null && userPassword.length == s.length) {
                    checkIEMI()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Social and brand views open their fixed URLs through the helpers above.
        binding.about.facebook.setOnClickListener { openFacebookLink(it) }
        binding.about.youtube.setOnClickListener { openYoutubeLink(it) }
        binding.about.twitter.setOnClickListener { openTwitterLink(it) }
        binding.about.linkedin.setOnClickListener { openLinkedInLink(it) }
        binding.brands.lloydBrand.setOnClickListener { openLloydLink(it) }
        binding.brands.crabtreeBrand.setOnClickListener { openCrabtreeLink(it) }
        binding.brands.standardBrand.setOnClickListener { openStandardLink(it) }
        binding.brands.reoBrand.setOnClickListener { openReoLink(it) }
        binding.about.emailText.setOnClickListener { onEmailClick(it) }
    }

    /**
     * After this runs, an SMS broadcast is not handled until getOTP registers the receiver again.
     */
    override fun onStop() {
        super.onStop()
        if (isSmsReceiverRegistered) {
            unregisterReceiver(smsVerificationReceiver)
            isSmsReceiverRegistered = false
        }
    }

    /**
     * Static wrappers that forward to the private instance members, taking the activity as their
     * first argument so they can be called from Java.
     */
    companion object {
        // Set by the older scheme selection screen (Select_Scheme) on each start
        @JvmField var isFirst = false

        // The handlers by name, for CheckPasswordCallback
        @JvmStatic fun onUserLoaded(a: CheckPasswordActivity, data: User?) = a.onUserLoaded(data)
        @JvmStatic fun onIemiResponse(a: CheckPasswordActivity, body: DataModel.AppCredentialResponseModel?) = a.onIemiResponse(body)
        @JvmStatic fun onDefaultSchemeResponse(a: CheckPasswordActivity, body: DataModel.DefaultSchemeResponseModel?) = a.onDefaultSchemeResponse(body)
        @JvmStatic fun onLoginResponse(a: CheckPasswordActivity, body: DataModel.AppCredentialResponseModel?) = a.onLoginResponse(body)
        @JvmStatic fun onOtpVerifyResponse(a: CheckPasswordActivity, body: DataModel.OTPVerifyResponseModel?) = a.onOtpVerifyResponse(body)
        /**
         * Follows the same flow as smsResultLauncher, except it returns early when the result is
         * not OK or has no message. Otherwise it submits the parsed value, including "".
         */
        @JvmStatic fun onSmsResult(a: CheckPasswordActivity, result: androidx.activity.result.ActivityResult?) {
            if (result?.resultCode != RESULT_OK) return
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
            a.otpDialog.binding.otpAlertOtpBlockId.firstPinView.setText(a.parseOneTimeCode(message))
            a.submitOtp(a.otpDialog.binding.otpAlertOtpBlockId.firstPinView.text.toString())
        }

        // The click handlers by name, for CheckPasswordClickListener
        @JvmStatic fun openReoLink(a: CheckPasswordActivity, v: View) = a.openReoLink(v)
        @JvmStatic fun onEmailClick(a: CheckPasswordActivity, v: View) = a.onEmailClick(v)
        @JvmStatic fun onResetPasswordClick(a: CheckPasswordActivity, v: View) = a.onResetPasswordClick(v)
        @JvmStatic fun onOtpRequestClick(a: CheckPasswordActivity, v: View) = a.onOtpRequestClick(v)
        @JvmStatic fun openFacebookLink(a: CheckPasswordActivity, v: View) = a.openFacebookLink(v)
        @JvmStatic fun openYoutubeLink(a: CheckPasswordActivity, v: View) = a.openYoutubeLink(v)
        @JvmStatic fun openTwitterLink(a: CheckPasswordActivity, v: View) = a.openTwitterLink(v)
        @JvmStatic fun openLinkedInLink(a: CheckPasswordActivity, v: View) = a.openLinkedInLink(v)
        @JvmStatic fun openLloydLink(a: CheckPasswordActivity, v: View) = a.openLloydLink(v)
        @JvmStatic fun openCrabtreeLink(a: CheckPasswordActivity, v: View) = a.openCrabtreeLink(v)
        @JvmStatic fun openStandardLink(a: CheckPasswordActivity, v: View) = a.openStandardLink(v)
    }
}
