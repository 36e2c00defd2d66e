/*
 * Collects pin codes, by camera QR scan or typed entry, and submits them for accumulation. Camera
 * frames from CameraManager pass through getImageAnalyzer to QrProcessor, which calls back
 * onQrDetected or onQrFailed. Both the scan path and the typed path end in setPinData, which
 * checks for duplicates and puts each new pin at the front of scannedPinList, a list shared with
 * ScannedPinAdapter and replaced whenever AccumulateViewModel.pinList emits. Submitting runs a
 * chain of observed requests: credential check, user validation, pin accumulation, then a scheme
 * refresh before AccumulationStatusActivity opens; offline, the pins are handed to the view model
 * for storage instead. Under scheme code SCPM0022 an electrician mobile number must be set and
 * checked before pins are accepted.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager

import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityAccumulateBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter.ScannedPinAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner.CameraManager
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner.CameraManagerCallback
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner.QrProcessor
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner.QrProcessorCallback
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel.AccumulateViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import com.beldevio.android.appexe.apphavells.p1.utils.Constants
import com.beldevio.android.appexe.apphavells.p1.ui.profile.viewmodel.ProfileViewModel

import java.util.Locale

import androidx.camera.core.ImageAnalysis

import androidx.lifecycle.ViewModelProvider
import com.google.mlkit.vision.barcode.common.Barcode
import android.os.VibrationEffect
import extensions.isActive

/**
 * Acts as its own CameraManagerCallback and QrProcessorCallback, so the camera asks this activity
 * for its preview, lens, lifecycle and analyzer, and the QR processor reports results back here.
 * The companion functions take the activity as a parameter and reach its private members directly.
 */
class AccumulateActivity : BaseActivity(), CameraManagerCallback, QrProcessorCallback {
    /**
     * Null until the first pinList emission builds it in onScannedPinsLoaded, so a notify call
     * made before then through the safe call does nothing.
     */
    private var pinAdapter: ScannedPinAdapter? = null
    /**
     * Both properties are lazy; the setupCamera call in onCreate is their first use and creates
     * them after binding exists.
     */
    private val cameraManager: CameraManager by lazy { CameraManager(this) }
    private val qrProcessor: QrProcessor by lazy { QrProcessor(this) }
    /**
     * Holds the pins waiting to be submitted, newest first. onScannedPinsLoaded swaps in the list
     * emitted by the view model and gives the same instance to the adapter, so adding here and
     * notifying the adapter updates the screen. Back and up navigation ask for confirmation while
     * it is not empty.
     */
    var scannedPinList = ArrayList<AccumulateEntity>()
    /**
     * Filled from the accumulation response and passed as an intent extra to
     * AccumulationStatusActivity.
     */
    var accumulatedPinList = ArrayList<DataModel.AccumulationPinModel>()
    /**
     * Read once from preferences in onCreate; used to load stored pins and stamped on each new pin
     * entity.
     */
    private var schemeName = ""
    private var retailerMobileNo = ""
    private lateinit var binding: ActivityAccumulateBinding
    private lateinit var viewModel: AccumulateViewModel
    private lateinit var schemeViewModel: SelectSchemeViewModel
    private lateinit var profileViewModel: ProfileViewModel
    /**
     * Reacts only when the electrician field holds exactly 10 characters; shorter or longer text
     * does nothing. The fixed number written by the unknown radio option opens pin entry at once
     * and locks both options, a number starting with 0 is cleared with an error, and any other
     * number is looked up remotely. Clearing the field fires this watcher again with empty text,
     * which matches nothing.
     */
    private val eleMobileTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (binding.eleMobileNoEditText.text.toString().count() == 10) {
                // "1234567890" stands for an unknown electrician
                if (binding.eleMobileNoEditText.text.toString() == "1234567890") {
                    binding.enterPinText.isEnabled = true
                    binding.unknownRadioButton.isEnabled = false
                    binding.knownRadioButton.isEnabled = false
                } else {
                    if (binding.eleMobileNoEditText.text.toString()[0].toString() == "0") {
                        binding.eleMobileNoEditText.setText("")
                        showSnackBar(binding.root, getString(R.string.valid_mobile_number))
                    } else
                        checkElectricianMobile()

                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
    /**
     * Accepts a typed pin as soon as it has a valid shape: 12 characters that isOnlyDigits accepts
     * and that are not all zeros, or 15 characters that isOnlyAlphaNumeric accepts and
     * isOnlyDigits rejects. The pin is uppercased before setPinData, which clears the field, so
     * this watcher fires again on empty text and matches nothing.
     */
    private val pinTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            when {
                binding.enterPinText.text.toString().count() == 12 && CommonUtility().isOnlyDigits(
                    binding.enterPinText.text.toString().trim()
                ) && binding.enterPinText.text.toString().trim() != "000000000000" -> {
                    setPinData(binding.enterPinText.text.toString().trim().uppercase(Locale.ROOT))
                }

                binding.enterPinText.text.toString().count() == 15 && CommonUtility().isOnlyAlphaNumeric(
                    binding.enterPinText.text.toString().trim()
                ) && !CommonUtility().isOnlyDigits(
                    binding.enterPinText.text.toString().trim()
                ) -> {
                    setPinData(binding.enterPinText.text.toString().trim().uppercase(Locale.ROOT))
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }

    /**
     * The camera preview is drawn into the layout's cameraView.
     */
    override fun getPreviewView(): PreviewView
        = binding.cameraView

    override fun getCameraLens(): Int = 1

    override fun getMContext(): Context
        = this@AccumulateActivity
    override fun getLifecycleOwner(): LifecycleOwner
        = this@AccumulateActivity

    /**
     * Builds a new analyzer on each call. Each frame is passed with the preview's current width
     * and height and the boundaryView's bounding box to qrProcessor, which answers through
     * onQrDetected or onQrFailed on this activity.
     */
    override fun getImageAnalyzer(): ImageAnalysis.Analyzer
        = ImageAnalysis.Analyzer { imageProxy ->
            qrProcessor.processImageForQr(
                imageProxy,
                previewView.width.toFloat(),
                previewView.height.toFloat(),
                binding.boundaryView.getBoundingBox()
            )
        }

    /**
     * With pins still pending, a confirmation dialog is shown instead of leaving; only its cancel
     * callback calls finish.
     */
    override fun onBackPressed() {
        if (scannedPinList.size > 0) {
            val message = getString(R.string.pnding_pins_accumulate)
            showAlertDialog(message)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The binding is inflated and set before the camera setup and listeners, since the camera
     * callbacks, watchers and handlers all read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccumulateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // One factory serves all three view models, each scoped to this activity.
        val factory = ViewModelFactory(application)
        viewModel = ViewModelProvider(
            this,
            factory
        ).get(AccumulateViewModel::class.java) as AccumulateViewModel
        schemeViewModel = ViewModelProvider(
            this,
            factory
        ).get(SelectSchemeViewModel::class.java) as SelectSchemeViewModel
        profileViewModel = ViewModelProvider(
            this,
            factory
        ).get(ProfileViewModel::class.java) as ProfileViewModel
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = "Accumulation"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // First use of both lazy properties; the processor is handed to the camera for frame
        // analysis.
        cameraManager.setupCamera(qrProcessor)

        schemeName = AppPreferences.getString("scheme_name", "").toString()
        retailerMobileNo = AppPreferences.getString("mobile_no", "").toString()

        // Known clears the number and blocks pin entry until the electrician lookup succeeds.
        // Unknown writes the fixed number, which the mobile watcher sees as 10 characters and uses
        // to enable pin entry and lock both options.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.knownRadioButton) {
                binding.eleMobileNoEditText.isEnabled = true
                binding.eleMobileNoEditText.setText("")
                binding.enterPinText.isEnabled = false
            } else if (checkedId == R.id.unknownRadioButton) {
                binding.eleMobileNoEditText.setText("1234567890")
                binding.eleMobileNoEditText.isEnabled = false
                binding.enterPinText.isEnabled = true
            }
        }
        // Every emission replaces scannedPinList and rebuilds the adapter; pins are requested for
        // this retailer number and scheme name.
        viewModel.pinList.observe(this) { onScannedPinsLoaded(this, it as ArrayList<AccumulateEntity>?) }
        viewModel.getPinList(retailerMobileNo, schemeName)
        binding.enterPinText.addTextChangedListener(pinTextWatcher)
        binding.eleMobileNoEditText.addTextChangedListener(eleMobileTextWatcher)
        binding.submitButton.setOnClickListener { onSubmitClicked(this, it) }

        // Pinch gestures on the preview go to the scale listener supplied by cameraManager.
        val detector = ScaleGestureDetector(this, cameraManager.getListener())
        previewView.setOnTouchListener { v, event -> onPreviewTouch(detector, v, event) }
    }

    override fun onCameraBind() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Up navigation follows the same rule as onBackPressed; false is returned when the
     * confirmation dialog is shown instead of finishing.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            android.R.id.home -> {
                if (scannedPinList.size > 0) {
                    val message = getString(R.string.pnding_pins_accumulate)
                    showAlertDialog(message)
                    false
                } else {
                    finish()
                    true
                }
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Unbinding here stops frame analysis while the screen is hidden; onResume binds again.
     */
    override fun onPause() {
        super.onPause()
        cameraManager.unbindCamera()
    }

    /**
     * Unbinding first stops further frames from reporting while this code runs; every path below,
     * including each branch of getQRCodeData, rebinds the camera so scanning resumes.
     */
    override fun onQrDetected(qrcode: Barcode) {
        cameraManager.unbindCamera()
        val barcodeData = qrcode.rawValue
        AppLog.printLog("QR url==", barcodeData)
        val sliceData = qrcode.rawValue
        // A code without a text value is refused and scanning resumes.
        if (sliceData == null) {
            showSnackBar(binding.root, getString(R.string.please_scan_valid_pin))
            cameraManager.rebindCamera()
            return
        }
        var finalUrlStringQrcode: String = sliceData
        // Keep only the part after the slash, if there is one
        val slashIndex = finalUrlStringQrcode.lastIndexOf("/")
        if (slashIndex != -1) {
            finalUrlStringQrcode =
                finalUrlStringQrcode.substring(slashIndex + 1, finalUrlStringQrcode.length)
        }
        getQRCodeData(finalUrlStringQrcode)
    }

    /**
     * A failed decode only shows a message and resumes scanning.
     */
    override fun onQrFailed() {
        showSnackBar(binding.root, "Failed")
        cameraManager.rebindCamera()
    }

    /**
     * Rebinds the camera released in onPause. Under scheme code SCPM0022 the electrician section
     * is shown, and if pins are already pending the field is filled from the first one and locked,
     * with the matching radio option checked and both options disabled, so new pins keep that
     * electrician. This reflects only the pins in scannedPinList at this moment; any exception is
     * printed and super.onResume still runs.
     */
    override fun onResume() {
        try {
            cameraManager.rebindCamera()
            if (AppPreferences.getString("scheme_code", "").toString() == "SCPM0022") {
                binding.eplusLayout.visibility = View.VISIBLE
                if (scannedPinList.isNotEmpty()) {
                    binding.eleMobileNoEditText.setText(scannedPinList[0].elecMobileNo)
                    binding.eleMobileNoEditText.isEnabled = false

                    if (scannedPinList[0].elecMobileNo == "1234567890") {
                        binding.unknownRadioButton.isChecked = true
                        binding.unknownRadioButton.isEnabled = false
                        binding.knownRadioButton.isEnabled = false
                    } else {
                        binding.knownRadioButton.isChecked = true
                        binding.unknownRadioButton.isEnabled = false
                        binding.knownRadioButton.isEnabled = false
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    /**
     * Shows the count with at least two digits: 0 gives 00, 7 gives 07, 12 gives 12.
     */
    @SuppressLint("SetTextI18n")
    fun setPinCount() {
        if (scannedPinList.size > 0) {
            if (scannedPinList.size < 10)
                binding.pinNoText.text = "0" + scannedPinList.size.toString()
            else
                binding.pinNoText.text = scannedPinList.size.toString()

        } else
            binding.pinNoText.text = "00"
    }

    /**
     * Sends the typed number for a profile lookup and shows the loader, which
     * onElectricianMobileResult stops. Offline, the field is cleared so the number has to be typed
     * again.
     */
    private fun checkElectricianMobile() {
        if (isNetworkConnected(this)) {
            showLoader(this)
            profileViewModel.getProfileDetails(
                binding.eleMobileNoEditText.text.toString(),
            )
                .observe(this) { onElectricianMobileResult(this, it) }
        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
            binding.eleMobileNoEditText.setText("")
        }
    }

    /**
     * Linear scan of the pending pins by exact match; callers pass the uppercased value, the same
     * form setPinData stores.
     */
    private fun checkDuplicatePin(pinNo: String): Boolean {
        val iterator: Iterator<AccumulateEntity> = scannedPinList.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().pinNo == pinNo) {
                return true
            }
        }
        return false
    }

    /**
     * Sends the stored mobile number, device identifier and auth token with the CheckIMEI action;
     * onImeiCheckResult stops the loader and moves on to checkUserValidation.
     */
    private fun checkIMEI() {
        showLoader(this)
        viewModel.getAppCredential(
            AppPreferences.getString("mobile_no", "").toString(),
            "CheckIMEI",
            "",
            AppPreferences.getString("imei", "").toString(),
            AppPreferences.getString("auth_token", "").toString()
        ).observe(this) { onImeiCheckResult(this, it) }
    }

    /**
     * Allows accumulation only for an account with a non-empty user type, whose returned device
     * identifier is blank or equals the stored one, whose type is UTC0002, UTC0074 or UTC0080, and
     * whose status passes isActive. The other listed types and an inactive status open the logout
     * dialog; a type not listed here does nothing and the pins stay pending.
     */
    private fun checkUserValidation(responseData: DataModel.AppCredentialResponseModel.ResponseData) {
        if (responseData.usertype == "") {
            showAlertDialogForLogout(getString(R.string.user_not_found))
        } else if (responseData.imei.isNotEmpty() && responseData.imei != AppPreferences.getString(
                "imei",
                ""
            )
        ) {
            showAlertDialogForLogout(getString(R.string.mobile_number_already_register_other_device))
        } else {
            when (responseData.usertype) {
                "UTC0001" -> {
                    showAlertDialogForLogout(getString(R.string.you_re_registered_dealer))
                }

                "UTC0002" -> {
                    if (responseData.userStatus.isActive()) {
                        pinAccumulate()
                    } else
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                }

                "UTC0003" -> {
                    showAlertDialogForLogout(getString(R.string.you_are_regisered_electrician))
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

                "UTC0074" -> {
                    if (responseData.userStatus.isActive()) {
                        pinAccumulate()
                    } else
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                }

                "UTC0080" -> {
                    if (responseData.userStatus.isActive()) {
                        pinAccumulate()
                    } else
                        showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                }
            }
        }
    }

    /**
     * When the scheme check passes, the code must have the same shape as a typed pin; a valid code
     * vibrates the device and goes to setPinData, which still refuses duplicates, and the camera
     * resumes in both branches.
     */
    private fun getQRCodeData(barcodeData: String) {
        // This scheme needs the electrician's mobile number before scanning
        if (AppPreferences.getString("scheme_code", "").toString() == "SCPM0022") {
            if (binding.eleMobileNoEditText.text.toString().count() != 10) {
                showSnackBar(
                    binding.root,
                    getString(R.string.enter_electrician_mobile_first)
                )
                cameraManager.rebindCamera()
                return
            }
        }
        // Example: 123456789012 meets the first test; a 15-character code meets the second only if
        // isOnlyAlphaNumeric accepts it and isOnlyDigits rejects it; 000000000000 and codes of any
        // other length show the error.
        if ((barcodeData.count() == 12 && CommonUtility().isOnlyDigits(barcodeData) && barcodeData != "000000000000")
            || (barcodeData.count() == 15 && CommonUtility().isOnlyAlphaNumeric(barcodeData) && !CommonUtility().isOnlyDigits(
                barcodeData
            ))
        ) {
            vibrateOnScan()
            setPinData(barcodeData.uppercase(Locale.ROOT))
            cameraManager.rebindCamera()
        } else {
            showSnackBar(binding.root, getString(R.string.please_scan_valid_pin))
            cameraManager.rebindCamera()
        }
    }

    /**
     * Fetches the scheme list for this user's code after a successful accumulation;
     * onSchemeBalanceResult handles the answer. The !! throws if the stored user code comes back
     * null.
     */
    private fun getSchemeBalance() {
        showLoader(this)
        schemeViewModel.getSchemesList(
            AppPreferences.getString("user_code", "")!!
        )
            .observe(this) { onSchemeBalanceResult(this, it) }
    }

    /**
     * Sends every pending pin in one request. Under scheme code SCPM0022 the electrician is the
     * number in the field and the retailer is this user's stored number; otherwise this user's
     * number goes as the electrician and the retailer value stays empty.
     */
    private fun pinAccumulate() {
        showLoader(this)
        val mIds = ArrayList<DataModel.PinModel>()
        for (i in scannedPinList) {
            mIds.add(
                DataModel.PinModel(
                    i.pinNo
                )
            )
        }
        var elecMobileNo = ""
        var retailerMobileNo = ""
        if (AppPreferences.getString("scheme_code", "").toString() == "SCPM0022") {
            elecMobileNo = binding.eleMobileNoEditText.text.toString()
            retailerMobileNo = AppPreferences.getString("mobile_no", "").toString()
        } else {
            elecMobileNo = AppPreferences.getString("mobile_no", "").toString()
        }

        viewModel.pinAccumulation(
            elecMobileNo,
            retailerMobileNo,
            AppPreferences.getString("scheme_code", "").toString(),
            AppPreferences.getString("scheme_name", "").toString(),
            AppPreferences.getString("user_code", "").toString(),
            mIds
        ).observe(this) { onPinAccumulateResult(this, it) }
    }

    /**
     * A new pin goes to index 0, so the list shows the newest first, stamped with the current date
     * and time and the text otp. Under scheme code SCPM0022 the electrician number from the field
     * is stored with it, otherwise an empty one. Both radio options are locked once a pin is
     * added, and the entry field is cleared whether the pin is added or refused as a duplicate.
     */
    private fun setPinData(barcodeData: String) {
        if (!checkDuplicatePin(barcodeData)) {
            binding.unknownRadioButton.isEnabled = false
            binding.knownRadioButton.isEnabled = false
            if (AppPreferences.getString("scheme_code", "").toString() == "SCPM0022") {
                val elecMobileNo = binding.eleMobileNoEditText.text.toString()
                val dateTime =
                    CommonUtility().getCurrentDate("dd-MM-yyyy hh:mm:ss")
                scannedPinList.add(
                    0,
                    AccumulateEntity(barcodeData, retailerMobileNo, elecMobileNo, schemeName, dateTime, "otp")
                )
            } else {
                val dateTime =
                    CommonUtility().getCurrentDate("dd-MM-yyyy hh:mm:ss")
                scannedPinList.add(
                    0,
                    AccumulateEntity(barcodeData, retailerMobileNo,"", schemeName, dateTime,  "otp")
                )
            }
            pinAdapter?.notifyDataSetChanged()
            binding.enterPinText.setText("")
            setPinCount()
        } else {
            showSnackBar(binding.root, getString(R.string.pin_already_added))
            binding.enterPinText.setText("")
        }
    }

    /**
     * Vibrates for 300 ms. On API 31 and up the vibrator comes from VibratorManager; on API 26 and
     * up a one-shot VibrationEffect at default amplitude is used, and older versions use the plain
     * duration call.
     */
    private fun vibrateOnScan() {
        val vibrator: Vibrator =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    this.getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                @Suppress("DEPRECATION")
                this.getSystemService(VIBRATOR_SERVICE) as Vibrator
            }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            //deprecated in API 26
            vibrator.vibrate(300)
        }
    }

    /**
     * Confirmation for leaving with pending pins: the cancel callback dismisses the dialog and
     * finishes the activity, while the submit callback only dismisses it, so the user stays on
     * this screen.
     */
    private fun showAlertDialog(alertString: String) {
        val dialogClass = MyDialog(false)
        dialogClass.setTitleHeaderVisibility(true)
        dialogClass.setTitleHint(alertString)
        dialogClass.setButtonText(getString(R.string.no), getString(R.string.yes))
        dialogClass.openAlertDialog2(
            supportFragmentManager,
            AccumulateActivity::class.java.name,
            object : MyDialog.AlertDialogCallback1 {
                override fun OnCancelClick() {
                    dialogClass.dismiss()
                    finish()
                }

                override fun onSubmitClick() {
                    dialogClass.dismiss()
                }
            })
    }

    /**
     * The only button dismisses the dialog, clears all stored preferences and starts LoginActivity
     * in a new task with the old task cleared, so back navigation cannot return here.
     */
    private fun showAlertDialogForLogout(alertString: String) {
        val dialogClass = MyDialog(false)
        dialogClass.setTitle(getString(R.string.app_name))
        dialogClass.setTitleHint(alertString)
        dialogClass.openAlertDialog(
            supportFragmentManager,
            AccumulateActivity::class.java.name,
            object : MyDialog.AlertDialogCallback {
                override fun onSubmitClick() {
                    dialogClass.dismiss()
                    AppPreferences.clear()
                    val intent = Intent(this@AccumulateActivity, LoginActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }

            })
    }

    /**
     * Static handlers that take the activity explicitly; they are the targets of the observers and
     * listeners registered above.
     */
    companion object {
        @JvmStatic
        fun onSubmitClicked(activity: AccumulateActivity, view: View) {
            if (activity.scannedPinList.size > 0) {
                if (activity.isNetworkConnected(activity)) {
                    activity.checkIMEI()

                } else {
                    activity.viewModel.insertPinList(activity.scannedPinList)
                    activity.showSnackBar(
                        activity.binding.root,
                        activity.getString(R.string.your_pins_stored_offline)
                    )
                }
            } else
                activity.showSnackBar(
                    activity.binding.root,
                    activity.getString(R.string.enter_pin_number)
                )
        }

        @JvmStatic
        fun onScannedPinsLoaded(activity: AccumulateActivity, data: ArrayList<AccumulateEntity>?) {
            data?.let {
                activity.scannedPinList = it
                activity.pinAdapter = ScannedPinAdapter(activity, it, activity.viewModel)
                activity.binding.recyclerView.layoutManager =
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                activity.binding.recyclerView.setHasFixedSize(true)
                activity.binding.recyclerView.adapter = activity.pinAdapter
                activity.setPinCount()
            }

        }

        @JvmStatic
        fun onImeiCheckResult(
            activity: AccumulateActivity,
            data: DataModel.AppCredentialResponseModel?
        ) {
            activity.stopLoader()
            data?.let {
                if (data.responseCode == "000") {
                    activity.checkUserValidation(
                        data.responseData
                    )
                } else
                    activity.showSnackBar(activity.binding.root, data.responseMessage)
            } ?: run {
                activity.showSnackBar(activity.binding.root, activity.getString(R.string.error_api))
            }

        }

        @JvmStatic
        fun onElectricianMobileResult(
            activity: AccumulateActivity,
            data: DataModel.ProfileDetailsResponseModel?
        ) {
            activity.stopLoader()
            data?.let {
                if (data.responseCode == "000") {
                    if (data.responseData.userTypeCode == "UTC0003") {
                        if (data.responseData.isActive && data.responseData.isVerified == "Y") {
                            activity.binding.enterPinText.isEnabled = true
                            activity.binding.eleMobileNoEditText.isEnabled = false
                            activity.binding.unknownRadioButton.isEnabled = false
                            activity.binding.knownRadioButton.isEnabled = false
                        } else {
                            activity.showSnackBar(
                                activity.binding.root,
                                activity.getString(R.string.not_verified_ele)
                            )
                            activity.binding.eleMobileNoEditText.setText("")
                        }
                    }else{
                        activity.showSnackBar(
                            activity.binding.root,
                            activity.getString(R.string.mobile_not_registred_electrician)
                        )
                        activity.binding.eleMobileNoEditText.setText("")
                    }
                } else {
                    activity.showSnackBar(activity.binding.root, data.responseMessage)
                    activity.binding.eleMobileNoEditText.setText("")
                }
            } ?: run {
                activity.showSnackBar(activity.binding.root, activity.getString(R.string.error_api))
                activity.binding.eleMobileNoEditText.setText("")
            }
        }

        @JvmStatic
        fun onPinAccumulateResult(
            activity: AccumulateActivity,
            data: DataModel.PinAccumulationResponseModel?
        ) {
            activity.stopLoader()
            data?.let {
                if (data.responseCode == "000") {
                    activity.accumulatedPinList = data.responseData
                    Constants.IS_ACCUMULATED = true
                    activity.getSchemeBalance()

                } else
                    activity.showSnackBar(
                        activity.binding.root,
                        data.responseMessage.trim()
                    )
            } ?: run {
                activity.showSnackBar(activity.binding.root, activity.getString(R.string.error_api))
            }
        }

        @JvmStatic
        fun onSchemeBalanceResult(
            activity: AccumulateActivity,
            data: DataModel.SchemeResponseModel?
        ) {
            activity.stopLoader()
            data?.let {
                if (data.responseCode == "000") {
                    if (data.responseData.isNotEmpty()) {
                        activity.schemeViewModel.insertSchemeList(
                            data.responseData,
                            AppPreferences.getString("scheme_name", "").toString()
                        )
                        AppPreferences.putString(
                            "sync_date_time",
                            CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss")
                        )
                        val intent =
                            Intent(activity, AccumulationStatusActivity::class.java)
                        intent.putExtra(
                            "accumulatedPinList",
                            activity.accumulatedPinList
                        )
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else
                    activity.showSnackBar(activity.binding.root, data.responseMessage)
            } ?: run {
                activity.showSnackBar(activity.binding.root, activity.getString(R.string.error_api))
            }
        }

        // A camera frame handed over by AccumulateActivityCallback goes to the same analysis
        @JvmStatic
        fun onImageAnalyzed(activity: AccumulateActivity, image: androidx.camera.core.ImageProxy) {
            // Builds a new analyzer on each call and runs it on the frame.
            activity.getImageAnalyzer().analyze(image)
        }

        /**
         * Always returns true, so the preview consumes every touch after passing it to the scale
         * detector.
         */
        fun onPreviewTouch(
            detector: ScaleGestureDetector,
            v: View,
            event: MotionEvent
        ): Boolean {
            detector.onTouchEvent(event)
            return true
        }

    }


}
