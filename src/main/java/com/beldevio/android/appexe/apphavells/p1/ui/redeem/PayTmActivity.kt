/*
 * Lets a signed-in user send an amount from their scheme balance to a Paytm account, after a
 * server check and an OTP step. The scheme balance is refreshed in onResume, and the schemeData
 * observer copies it into AppPreferences and the header. isValid later reads the balance from
 * AppPreferences. On submit, control runs through isValid, checkIMEI, checkUserValidation, getOTP,
 * the OTP dialog and payTmTransfer. The SMS receiver is registered in getOTP and removed in
 * onStop, and isSmsReceiverRegistered is the state both sides share. OTP text from the SMS consent
 * screen reaches payTmTransfer through the same dialog the user can type into.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityPaytmBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.viewmodel.RedeemViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Screen for the Paytm transfer. Each server call returns LiveData that is observed once per call,
 * and a loader is shown until the matching result handler runs.
 */
class PayTmActivity : BaseActivity() {

    private lateinit var binding: ActivityPaytmBinding
    private lateinit var viewModel: RedeemViewModel
    private lateinit var schemeViewModel: SelectSchemeViewModel
    /**
     * A single dialog instance used by the whole screen. Both the manual submit path and the SMS
     * auto-fill path read and clear its pin view.
     */
    var otpDialog = MyDialog(false)
    /**
     * Lets onStop unregister the receiver only after getOTP has registered it. Unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private var isSmsReceiverRegistered = false
    private val SMS_CONSENT_REQUEST = 3
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. On RESULT_OK it pulls the SMS body from the result data, extracts
     * the code, puts it into the OTP pin view and submits the transfer at once.
     */
    private val smsResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { intent ->
            if (intent.resultCode == RESULT_OK) {
                intent.data?.let { data ->
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    // With no message text, oneCode stays null, so the pin view gets null text and
                    // no transfer is sent.
                    val oneCode = message?.let { CommonUtility().parseOneTimeCode(it) }
                    otpDialog.binding.paytmOtpAlertDialog.firstPinView.setText(oneCode)
                    oneCode?.let {
                        // Sends the text read back from the pin view, so the value on screen is
                        // the value sent to the server.
                        payTmTransfer(
                            otpDialog.binding.paytmOtpAlertDialog.firstPinView.text.toString()
                        )
                    }
                }
            }
        }
    /**
     * Receives SMS_RETRIEVED_ACTION after getOTPResult starts SMS user consent. Only a SUCCESS
     * status leads to the consent screen being launched through smsResultLauncher. Any other
     * status code falls through the when and is ignored.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // Start activity to show consent dialog to user, which then receives the SMS message
                            smsResultLauncher?.launch(consentIntent)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the screen, prefills beneficiary name and mobile from preferences, and wires the
     * amount watcher and the submit button. The balance request is not made here but in onResume,
     * which runs after every onCreate.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaytmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val factory = ViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(RedeemViewModel::class.java)

        schemeViewModel = ViewModelProvider(this, factory).get(SelectSchemeViewModel::class.java)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = "Paytm"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both fields stay editable, and payTmTransfer sends whatever they hold at submit time.
        binding.beneficiaryName.setText(AppPreferences.getString("user_name", ""))
        binding.mobileNo.setText(AppPreferences.getString("mobile_no", ""))

        binding.amount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // A leading zero is not allowed in the amount
                if (binding.amount.text.length == 1 && binding.amount.text.toString() == "0") {
                    // setText here fires the watcher again with empty text, which fails the length
                    // check, so there is no loop.
                    binding.amount.setText("")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.btnSubmit.setOnClickListener(::onBindSubmitClick)
        // Header label: the stored scheme name with its first character title-cased using
        // Locale.ROOT, followed by the balance string, e.g. "gold" becomes "Gold …".
        binding.balanceHeader.schemeNameText.text = "${AppPreferences.getString("scheme_name", "").toString().replaceFirstChar { if (it.isLowerCase()) it.titlecase(
            Locale.ROOT) else it.toString() }} ${getString(R.string.sampark_balance)}"
        schemeViewModel.schemeData.observe(this@PayTmActivity, ::schemeDataChanged)
    }

    /**
     * Caches scheme_code and both balances in AppPreferences. payTmTransfer sends that scheme_code
     * and isValid compares against that scheme_balance. A null value is ignored, so earlier values
     * stay.
     */
    private fun schemeDataChanged(schemeData: SelectSchemeData?) {
        if (schemeData != null) {
            AppPreferences.putString("scheme_code", schemeData.schemeCode)
            AppPreferences.putDouble("scheme_balance", schemeData.schemeBalance)
            AppPreferences.putDouble("total_balance", schemeData.totalBalance)
            AppPreferences.putString("sync_date_time", CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss"))
            // CEILING at two places rounds toward positive infinity: 12.341 shows as 12.35 and
            // -12.349 as -12.34, so the shown value can be up to 0.01 above the stored one.
            binding.balanceHeader.schemeBalance.text = BigDecimal.valueOf(schemeData.schemeBalance).setScale(2, RoundingMode.CEILING).toString()
            binding.balanceHeader.totalBalance.text = BigDecimal.valueOf(schemeData.totalBalance).setScale(2, RoundingMode.CEILING).toString()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runs on every resume, including the first one after onCreate and each return from another
     * screen, so the balance check works on fresh data when available.
     */
    override fun onResume() {
        super.onResume()
        getSchemesBalance()
    }

    /**
     * The receiver stays registered from getOTP until the activity stops, and a later getOTP
     * registers it again.
     */
    override fun onStop() {
        super.onStop()
        if (isSmsReceiverRegistered) {
            // Unregister SMS receiver
            unregisterReceiver(smsVerificationReceiver)
            isSmsReceiverRegistered = false
        }
    }

    /**
     * Without a network connection only a snackbar is shown and no loader is started.
     */
    private fun getSchemesBalance() {
        if (isNetworkConnected(this)) {
            showLoader(this)
            schemeViewModel.getSchemesList(AppPreferences.getString("user_code", "").toString()).observe(this@PayTmActivity, ::schemesBalanceResult)
        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
        }
    }

    private fun schemesBalanceResult(response: DataModel.SchemeResponseModel?) {
        stopLoader()
        if (response != null) {
            // "000" is the only response code treated as success. An empty responseData list
            // leaves the stored scheme data untouched.
            if (response.responseCode == "000") {
                if (response.responseData.size > 0) {
                    schemeViewModel.insertSchemeList(response.responseData, AppPreferences.getString("scheme_name", "").toString())
                }
            } else {
                showSnackBar(binding.root, response.responseMessage)
            }
        } else {
            showSnackBar(binding.root, getString(R.string.error_api))
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing that check's message. For
     * example, "abc" fails the number check and "20000" against a stored balance of 50 fails the
     * balance check. "5" against a balance of 100 passes the balance check and fails the range
     * check.
     */
    private fun isValid(): Boolean {
        if (binding.amount.text.toString().isEmpty()) {
            showSnackBar(binding.root, getString(R.string.can_not_be_blank))
            return false
        } else if (binding.amount.text.toString().toDoubleOrNull() == null) {
            showSnackBar(binding.root, getString(R.string.enter_amount_between_10_10k1))
            return false
        } else if (AppPreferences.getDouble("scheme_balance", 0.0) < binding.amount.text.toString().toDouble()) {
            showSnackBar(binding.root, getString(R.string.amount_should_less_scheme_balance))
            return false
        } else if (binding.amount.text.toString().toDouble() < 10 || binding.amount.text.toString().toDouble() > 10000) {
            showSnackBar(binding.root, getString(R.string.enter_amount_between_10_10k1))
            return false
        }
        return true
    }

    /**
     * Static entry point that forwards to the private handler with an explicit activity. The
     * listener in onCreate uses the member reference instead.
     */
    companion object {
        @JvmStatic
        fun onBindSubmitClick(activity: PayTmActivity, view: View) = activity.onBindSubmitClick(view)
    }

    /**
     * The amount is validated before the network check, so an invalid amount never starts a
     * request.
     */
    private fun onBindSubmitClick(view: View) {
        if (isValid()) {
            if (isNetworkConnected(this)) {
                checkIMEI()
            } else {
                showSnackBar(binding.root, getString(R.string.error_internet_connection))
            }
        }
    }

    /**
     * Asks the server for the user's credential record with the action "CheckIMEI", sending the
     * stored mobile number, imei and auth token. The answer goes to checkIMEIResult.
     */
    private fun checkIMEI() {
        showLoader(this)
        viewModel.getAppCredential(AppPreferences.getString("mobile_no", "").toString(), "CheckIMEI", "", AppPreferences.getString("imei", "").toString(), AppPreferences.getString("auth_token", "").toString())
            .observe(this@PayTmActivity, ::checkIMEIResult)
    }

    private fun checkIMEIResult(response: DataModel.AppCredentialResponseModel?) {
        stopLoader()
        if (response != null) {
            if (response.responseCode == "000") {
                checkUserValidation(response.responseData)
            } else {
                showSnackBar(binding.root, response.responseMessage)
            }
        } else {
            showSnackBar(binding.root, getString(R.string.error_api))
        }
    }

    /**
     * An empty usertype leads to logout. A non-empty server imei that differs from the stored one
     * also leads to logout, while an empty server imei passes. The three types that may redeem get
     * an OTP only when ACTIVE and isVerify is "Y"; unverified users go home and inactive ones are
     * logged out. A usertype not listed here matches no branch, so no dialog or OTP follows.
     */
    private fun checkUserValidation(responseData: DataModel.AppCredentialResponseModel.ResponseData) {
        if (responseData.usertype.equals("")) {
            showAlertDialogForLogout(getString(R.string.user_not_found))
        } else if (responseData.imei.isNotEmpty() && responseData.imei != AppPreferences.getString("imei", "")) {
            showAlertDialogForLogout(getString(R.string.mobile_number_already_register_other_device))
        } else {
            when (responseData.usertype) {
                "UTC0002" -> {
                    if (responseData.userStatus == "ACTIVE") {
                        if (responseData.isVerify == "Y") {
                            getOTP(false)
                        } else {
                            showAlertDialogForHome(getString(R.string.not_verified_ret))
                        }
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                    }
                }
                "UTC0074" -> {
                    if (responseData.userStatus == "ACTIVE") {
                        if (responseData.isVerify == "Y") {
                            getOTP(false)
                        } else {
                            showAlertDialogForHome(getString(R.string.not_verified_ret))
                        }
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                    }
                }
                "UTC0080" -> {
                    if (responseData.userStatus == "ACTIVE") {
                        if (responseData.isVerify == "Y") {
                            getOTP(false)
                        } else {
                            showAlertDialogForHome(getString(R.string.not_verified_ret))
                        }
                    } else {
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                    }
                }
                "UTC0001" -> showAlertDialogForLogout(getString(R.string.you_re_registered_dealer))
                "UTC0003" -> showAlertDialogForLogout(getString(R.string.you_are_regisered_electrician))
                "UTC0070" -> showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_office))
                "UTC0073" -> showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_headoffice))
                "UTC0072" -> showAlertDialogForLogout(getString(R.string.you_are_already_registered_as_warehouse))
            }
        }
    }

    /**
     * Every call in this class passes false. The receiver is registered before the OTP request is
     * sent so the SMS broadcast is not missed.
     */
    private fun getOTP(isAutoRead: Boolean) {
        if (isNetworkConnected(this)) {
            showLoader(this)
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            registerReceiver(smsVerificationReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
            isSmsReceiverRegistered = true
            viewModel.getOTP(AppPreferences.getString("mobile_no", "").toString(), "PAYTM_TRANSFER").observe(this@PayTmActivity, { response ->
                getOTPResult(isAutoRead, response)
            })
        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
        }
    }

    /**
     * Errors go to the OTP dialog's view when auto-reading, since that dialog is then in front,
     * and otherwise to the activity's root.
     */
    private fun getOTPResult(isAutoRead: Boolean, response: DataModel.CommonResponseModel?) {
        stopLoader()
        if (response != null) {
            if (response.responseCode == "000") {
                // start SmsRetriever
                SmsRetriever.getClient(this).startSmsUserConsent(null)
                if (!isAutoRead) {
                    openOTPDialog()
                }
            } else {
                if (isAutoRead) {
                    showSnackBar(otpDialog.binding.llOuter.rootView, response.responseMessage)
                } else {
                    showSnackBar(binding.root, response.responseMessage)
                }
            }
        } else {
            if (isAutoRead) {
                showSnackBar(otpDialog.binding.llOuter.rootView, getString(R.string.error_api))
            } else {
                showSnackBar(binding.root, getString(R.string.error_api))
            }
        }
    }

    /**
     * The resend callback sends no new OTP. It closes the dialog and shows a message whose OK
     * button finishes the activity.
     */
    private fun openOTPDialog() {

            otpDialog.setTitle(getString(R.string.enter_otp))

            otpDialog.openPayTmOTPPopup(supportFragmentManager, PayTmActivity::class.java.name, object : MyDialog.AssignEnterOTPCallback {
                override fun onResendClick() {
                    otpDialog.dismiss()
                    showAlertDialog(getString(R.string.sesstion_has_expired))
                }

                override fun onSubmitClick(otp: String) {

                    // Codes shorter than five characters are rejected on the dialog itself: "1234"
                    // shows wrong_otp, while "12345" is submitted.
                    if (otp.isEmpty() || otp.length < 5) {
                        showSnackBar(otpDialog.binding.llOuter.rootView, getString(R.string.wrong_otp))
                    } else {
                        payTmTransfer(otp)
                    }
                }
            })
    }

    /**
     * Both the typed and the auto-read OTP end here. The amount is sent as the raw field text, not
     * the parsed double, with the action "PayTMTransfer" and the stored scheme_code.
     */
    private fun payTmTransfer(otp: String) {
        if (isNetworkConnected(this)) {
            showLoader(this)
            viewModel.getPayTmTransfer(AppPreferences.getString("mobile_no", "").toString(), "PayTMTransfer", AppPreferences.getString(
                    "scheme_code", "").toString(), binding.beneficiaryName.text.toString(), binding.mobileNo.text.toString(), otp, binding.amount.text.toString())
                .observe(this@PayTmActivity, ::payTmTransferResult)
        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
        }
    }

    /**
     * The pin view is cleared and the dialog closed on every outcome. A failed transfer therefore
     * needs a new submit, which repeats the server check and requests a new OTP.
     */
    private fun payTmTransferResult(response: DataModel.CommonResponseModel?) {
        stopLoader()
        otpDialog.binding.paytmOtpAlertDialog.firstPinView.setText("")
        otpDialog.dismiss()
        if (response != null) {
            if (response.responseCode == "000") {
                showAlertDialog(response.responseMessage)
            } else {
                showSnackBar(binding.root, response.responseMessage)
            }
        } else {
            showSnackBar(binding.root, getString(R.string.error_api))
        }
    }

    /**
     * The dialog cannot be cancelled, so the only way out is OK, which also finishes the activity.
     */
    private fun showAlertDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialog, id ->
                dialog.dismiss()
                finish()
            }
            .create().show()
    }

    /**
     * The dialog's button opens HomeActivity in a cleared task, which removes this screen from the
     * back stack.
     */
    private fun showAlertDialogForHome(message: String) {
        val myDialog = MyDialog(false)
        myDialog.setTitle(getString(R.string.app_name))
        myDialog.setTitleHint(message)

        myDialog.openAlertDialog(supportFragmentManager, PayTmActivity::class.java.name, object : MyDialog.AlertDialogCallback {
            override fun onSubmitClick() {
                myDialog.dismiss()
                val intent = Intent(this@PayTmActivity, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            }
        })
    }

    /**
     * Clears every stored preference, including tokens and cached balances, before starting
     * LoginActivity in a cleared task.
     */
    private fun showAlertDialogForLogout(message: String) {
        val myDialog = MyDialog(false)
        myDialog.setTitle(getString(R.string.app_name))
        myDialog.setTitleHint(message)

        myDialog.openAlertDialog(supportFragmentManager, PayTmActivity::class.java.name, object : MyDialog.AlertDialogCallback {
            override fun onSubmitClick() {
                myDialog.dismiss()
                AppPreferences.clear()
                val intent = Intent(this@PayTmActivity, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        })
    }




}
