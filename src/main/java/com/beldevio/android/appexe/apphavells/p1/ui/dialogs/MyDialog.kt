/*
 * Shows one modal dialog whose content depends on a view-type code: three OTP-entry forms, one-
 * and two-button alerts, an update prompt, a user-type picker, a consent prompt and a success box.
 * A caller creates it, sets title, hint, button texts and header flag, then calls one open method,
 * which stores the view type and callback and calls show(). When the fragment later builds its
 * view, onCreateView inflates one shared layout and setUpView makes only the matching block
 * visible and wires its buttons to the stored callback. A single CountDownTimer field drives the
 * OTP countdowns and is cancelled with the view.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.databinding.MyDialogBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences

/**
 * The default isCancel gives the no-argument constructor the system recreates a dialog with; such
 * a dialog closes itself in onCreate.
 */
class MyDialog(private val isCancel: Boolean = false) : DialogFragment() {

    /**
     * Receives OTP submit and resend events for the three OTP variants; only their open methods
     * set it.
     */
    private lateinit var assignEnterOTPCallback: AssignEnterOTPCallback
    /**
     * Options for the user-type picker, one radio button per entry; it must be set before the view
     * is built, which openUserTypeAlertDialog does.
     */
    private lateinit var userTypeList: ArrayList<DataModel.UserTypeRegisterModel>
    private var _binding: MyDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span; timer callbacks and click handlers depend on running only while the view exists.
     */
    val binding get() = _binding!!
    /**
     * Chooses the block setUpView shows; the default -1 matches no branch, so a dialog shown
     * without an open method makes no block visible and wires no buttons.
     */
    private var viewType = -1
    /**
     * true hides the whole header row in ALERT_DIALOG_TWO, REGISTER_SUCCESS_DAILOG and
     * ALERT_DIALOG_DOCUMENT_CONSENT; false leaves it as laid out.
     */
    private var isHeaderVisibility: Boolean = false
    /**
     * setUpView reads this for the variants that show a title, so setTitle must run before the
     * view is built for those, or the read throws UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    /**
     * Same rule as title, for the variants that show a hint text.
     */
    private lateinit var titleHint: String
    /**
     * Holds the countdown started last; onDestroyView cancels it so its ticks stop writing into
     * the binding.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * An empty value means keep the layout's own left button text in ALERT_DIALOG_TWO;
     * positiveButtonText works the same for the right button.
     */
    private var negativeButtonText: String = ""
    private var positiveButtonText: String = ""

    /**
     * Callback for the one-button variants: ALERT_DIALOG_VIEW, FORCE_UPDATE and
     * REGISTER_SUCCESS_DAILOG.
     */
    private lateinit var alertDialogCallback: AlertDialogCallback
    /**
     * Callback with submit and cancel for the two-choice variants: the registration alert,
     * ALERT_DIALOG_TWO, ALERT_DIALOG_THREE, the gift slab and the document consent.
     */
    private lateinit var alertDialogCallback1: AlertDialogCallback1
    /**
     * Receives the user-type picker's cross tap and the chosen name and code.
     */
    private lateinit var userTypeDialogCallback: UserTypeDialogCallback
    /**
     * View-type codes that setUpView compares against; each open method stores exactly one of them
     * in viewType.
     */
    companion object {

        const val ENTER_OTP_VIEW = 1
        const val ALERT_DIALOG_VIEW = 2
        const val ADD_NEW_DRIVER = 0
        const val ASSIGN_DRIVER_CONFIRMATION = 3
        const val FORCE_UPDATE = 4
        const val ALERT_DIALOG_REGISTRATION_VIEW = 5
        const val ALERT_DIALOG_TWO = 6
        const val USER_TYPE_REGISTRATION_DIALOG = 7
        const val SUBMIT_GIFT_SLAB_DIALOG = 8
        const val ALERT_DIALOG_THREE = 9
        const val PAYTM_OTP_DIALOG = 10
        const val REGISTER_SUCCESS_DAILOG = 11
        const val ALERT_DIALOG_DOCUMENT_CONSENT = 12
        const val ENTER_AADHAAR_OTP_VIEW = 13

        // The views' click handlers by name, for MyDialogClickListener and ConsentClickListener
        @JvmStatic fun submitEnterOtp(d: MyDialog, v: View) = d.assignEnterOTPCallback.onSubmitClick(d.binding.otpAlertOtpBlockId.firstPinView.text.toString())
        /**
         * onResendClick runs whether or not a network is found; only the 61-second button lockout
         * depends on it.
         */
        @JvmStatic fun resendOtp(d: MyDialog, v: View) { if (d.isNetworkConnected(v.context)) d.resetButtonCountDownTimer(61000); d.assignEnterOTPCallback.onResendClick() }
        @JvmStatic fun submitSingleAlert(d: MyDialog, v: View) = d.alertDialogCallback.onSubmitClick()
        @JvmStatic fun closeDialog(d: MyDialog, v: View) = d.dismiss()
        @JvmStatic fun submitPayTmOtp(d: MyDialog, v: View) = d.assignEnterOTPCallback.onSubmitClick(d.binding.paytmOtpAlertDialog.firstPinView.text.toString())
        @JvmStatic fun cancelRegistration(d: MyDialog, v: View) = d.alertDialogCallback1.OnCancelClick()
        @JvmStatic fun submitRegistration(d: MyDialog, v: View) = d.alertDialogCallback1.onSubmitClick()
        @JvmStatic fun submitForceUpdate(d: MyDialog, v: View) = d.alertDialogCallback.onSubmitClick()
        @JvmStatic fun cancelPrimaryAlert(d: MyDialog, v: View) = d.alertDialogCallback1.OnCancelClick()
        @JvmStatic fun submitPrimaryAlert(d: MyDialog, v: View) = d.alertDialogCallback1.onSubmitClick()
        @JvmStatic fun crossUserType(d: MyDialog, v: View) = d.userTypeDialogCallback.onCrossImageClick()
        /**
         * Reads name.element and code.element when the button is pressed, so it sends whatever the
         * two holders contain at that moment.
         */
        @JvmStatic fun submitUserType(d: MyDialog, name: kotlin.jvm.internal.Ref.ObjectRef<String>, code: kotlin.jvm.internal.Ref.ObjectRef<String>, v: View) = d.userTypeDialogCallback.onSubmitClick(name.element, code.element)
        @JvmStatic fun cancelSecondaryAlert(d: MyDialog, v: View) = d.alertDialogCallback1.OnCancelClick()
        @JvmStatic fun submitSecondaryAlert(d: MyDialog, v: View) = d.alertDialogCallback1.onSubmitClick()
        @JvmStatic fun cancelTertiaryAlert(d: MyDialog, v: View) = d.alertDialogCallback1.OnCancelClick()
        @JvmStatic fun submitAlertConsent(d: MyDialog, v: View) = d.alertDialogCallback1.onSubmitClick()
        @JvmStatic fun submitRegistrationSuccess(d: MyDialog, v: View) = d.alertDialogCallback.onSubmitClick()
        @JvmStatic fun cancelAlertCallback1(d: MyDialog, v: View) = d.alertDialogCallback1.OnCancelClick()
        @JvmStatic fun submitDocumentConsent(d: MyDialog, v: View) = d.alertDialogCallback1.onSubmitClick()
        @JvmStatic fun resendAssignOtp(d: MyDialog, v: View) = d.assignEnterOTPCallback.onResendClick()
        @JvmStatic fun submitAadhaarOtp(d: MyDialog, v: View) = d.assignEnterOTPCallback.onSubmitClick(d.binding.aadhaarOtpAlertOtpBlockId.aadhaarfirstPinView.text.toString())
    }

    /**
     * Counts down the PAYTM_OTP_DIALOG session in the hint line, which names the last two digits
     * of the stored mobile number; when time runs out it calls onResendClick, so the caller learns
     * of expiry the same way it learns of a resend request.
     */
    private fun payTmResetButtonCountDownTimer(timer: Long) {
        val number = AppPreferences.getString(
            "mobile_no",
            ""
        ).toString()
        // Keeps the last two characters, or all of a shorter string: "12345" gives "45", "7" gives
        // "7", and an empty string stays empty.
        val lastTwoDigits = number.substring(Math.max(number.length - 2, 0))

        with(binding.paytmOtpAlertDialog) {
            // Ticks every 1000 ms; with 61000 ms the first tick shows 60 seconds, not 61, because
            // millisUntilFinished is already slightly below 61000.
            countDownTimer = object : CountDownTimer(timer, 1000) {

                override fun onFinish() {
                    assignEnterOTPCallback.onResendClick()
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    val sec = millisUntilFinished / 1000
                    // Pads one-digit seconds: 7 shows as 0:07 and 42 as 0:42, which keeps an m:ss
                    // look for counts under a minute.
                    if (sec < 10) {
                        tvTitleHintOtpBlock.text =
                            "${getString(R.string.otp_send_to)} $lastTwoDigits ${getString(R.string.session_will_expired)} 0:0$sec ${getString(R.string.seconds)}"
                    } else {
                        tvTitleHintOtpBlock.text =
                            "${getString(R.string.otp_send_to)} $lastTwoDigits ${getString(R.string.session_will_expired)} 0:$sec ${getString(R.string.seconds)}"
                    }
                }
            }.start()
        }
    }


    /**
     * Locks the resend button for the given time and shows the remaining seconds on it; when the
     * countdown ends it relabels the button for resend and enables it again.
     */
    private fun resetButtonCountDownTimer(timer: Long) {
        with(binding.otpAlertOtpBlockId) {
            // Disabled before the timer starts, so the button stays unusable for the whole
            // countdown and only onFinish turns it back on.
            btnRight.isEnabled = false
            countDownTimer = object : CountDownTimer(timer, 1000) {
                override fun onFinish() {
                    btnRight.text = getString(R.string.resend_otp)
                    btnRight.isEnabled = true
                }

                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    val sec = millisUntilFinished / 1000
                    if (sec < 10) {
                        // Same padding as the payTm timer: 9 seconds left reads as wait(0:09).
                        btnRight.text = "${getString(R.string.wait)}(0:0$sec)"
                    } else {
                        btnRight.text = "${getString(R.string.wait)}(0:$sec)"
                    }
                }
            }.start()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun setUpView(viewType: Int) {
        when (viewType) {
            ENTER_OTP_VIEW -> {
                with(binding.otpAlertOtpBlockId) {
                    llOtpBlock.visibility = View.VISIBLE
                    // The resend button starts locked for 61 seconds as soon as the OTP block
                    // appears.
                    resetButtonCountDownTimer(61000)
                }
                with(binding.dialogHeaderId) {
                    tvTitle.text = title
                    // With no cross, the OTP dialog closes only when the caller dismisses it or,
                    // if isCancel was true, by the back key or an outside tap.
                    imgCross.visibility = View.GONE
                }

                binding.otpAlertOtpBlockId.btnLeft.setOnClickListener {
                    // Sends the pin text as it stands, which may be empty or short; any length
                    // check is left to the callback.
                    assignEnterOTPCallback.onSubmitClick(binding.otpAlertOtpBlockId.firstPinView.text.toString())
                }
                binding.otpAlertOtpBlockId.btnRight.setOnClickListener {
                    // The resend countdown only restarts while a network is available
                    val isOnline = context?.let { context -> isNetworkConnected(context) }
                    if (isOnline!!) {
                        resetButtonCountDownTimer(61000)
                    }
                    assignEnterOTPCallback.onResendClick()
                }
            }

            ALERT_DIALOG_VIEW -> {
                binding.alertDialogId.llAlertDialogBlock.visibility = View.VISIBLE
                binding.alertDialogId.tvTitleHint.text=titleHint
                // No cross on this one-button alert, so only the submit button's callback or the
                // caller ends it.
                binding.dialogHeaderId.imgCross.visibility = View.GONE
                binding.alertDialogId.btnSingleSubmit.setOnClickListener {
                    alertDialogCallback.onSubmitClick()
                }
            }
            PAYTM_OTP_DIALOG -> {
                with(binding.paytmOtpAlertDialog) {
                    llOtpBlock.visibility = View.VISIBLE
                    payTmResetButtonCountDownTimer(61000)
                }
                with(binding.dialogHeaderId) {
                    tvTitle.text = title
                    imgCross.visibility = View.VISIBLE
                    imgCross.setOnClickListener {
                        // This cross closes the dialog directly without telling
                        // assignEnterOTPCallback; the session timer then stops through
                        // onDestroyView.
                        dismiss()
                    }

                }
                // Only a submit button is wired; a new code is asked for through onResendClick
                // when the session timer ends.
                binding.paytmOtpAlertDialog.btnLeft.setOnClickListener {
                    assignEnterOTPCallback.onSubmitClick(binding.paytmOtpAlertDialog.firstPinView.text.toString())
                }
            }

            ALERT_DIALOG_REGISTRATION_VIEW -> {
                binding.alertDialogId.llAlertDialogBlock.visibility = View.VISIBLE
                binding.alertDialogId.tvTitleHint.text=titleHint
                with(binding.dialogHeaderId) {
                    imgCross.visibility = View.VISIBLE
                    imgCross.setOnClickListener {
                        // Unlike the payTm cross, this one does not dismiss; it only reports a
                        // cancel and leaves closing to the callback.
                        alertDialogCallback1.OnCancelClick()
                    }
                }
                binding.alertDialogId.btnSingleSubmit.text=getString(R.string.register_now)
                binding.alertDialogId.btnSingleSubmit.setOnClickListener {
                    alertDialogCallback1.onSubmitClick()
                }
            }


            FORCE_UPDATE -> {
                binding.alertDialogId.llAlertDialogBlock.visibility = View.VISIBLE
                binding.alertDialogId.tvTitleHint.text=titleHint
                binding.dialogHeaderId.imgCross.visibility = View.GONE
                // Relabels the shared single button, which the plain alert leaves with its layout
                // text.
                binding.alertDialogId.btnSingleSubmit.text=getString(R.string.update)
                binding.alertDialogId.btnSingleSubmit.setOnClickListener {
                    alertDialogCallback.onSubmitClick()
                }
            }
            ALERT_DIALOG_TWO -> {
                binding.alertDialogTwo.llAlertDialog.visibility = View.VISIBLE
                binding.alertDialogTwo.tvTitleHint.text=titleHint
                binding.dialogHeaderId.imgCross.visibility = View.GONE
                if(isHeaderVisibility){
                    binding.dialogHeaderId.rootLayout.visibility = View.GONE
                }
                // Texts from setButtonText replace the defaults only when they are non-empty, so
                // passing "" for one side keeps that side's layout text.
                if (negativeButtonText.isNotEmpty())
                    binding.alertDialogTwo.btnLeft.text = negativeButtonText
                if (positiveButtonText.isNotEmpty())
                    binding.alertDialogTwo.btnRight.text = positiveButtonText
                binding.alertDialogTwo.btnLeft.setOnClickListener {
                    alertDialogCallback1.OnCancelClick()
                }
                binding.alertDialogTwo.btnRight.setOnClickListener {
                    alertDialogCallback1.onSubmitClick()
                }
            }
            USER_TYPE_REGISTRATION_DIALOG->{
                // These keep the last checked option and stay empty until the user checks one, so
                // a submit with no choice sends two empty strings.
                var userTypeName = ""
                var userTypeCode = ""
                binding.userTypeRegistration.userTypeDialogBlock.visibility = View.VISIBLE
                binding.dialogHeaderId.tvTitle.text = title
                binding.dialogHeaderId.imgCross.visibility = View.VISIBLE
                binding.dialogHeaderId.imgCross.setOnClickListener {
                    userTypeDialogCallback.onCrossImageClick()
                }
               // An empty list adds no buttons and leaves only submit, which then reports two
               // empty strings.
               for (userTypeRegisterModel in userTypeList) {

                   val radioButton = RadioButton(context)
                   // A generated id lets the RadioGroup track and report which of these added
                   // buttons is checked.
                   radioButton.id = View.generateViewId()
                   radioButton.text = userTypeRegisterModel.userTypeName
                   // The code goes in the tag and the name in the text, so the change listener can
                   // recover both from the checked view alone.
                   radioButton.tag = userTypeRegisterModel.userTypeCode
                   radioButton.buttonTintList =
                       context?.let { ContextCompat.getColorStateList(it, R.color.colorPrimary) }
                   binding.userTypeRegistration.radioGroup.addView(radioButton)
               }
                binding.userTypeRegistration.radioGroup.setOnCheckedChangeListener { radioGroup, id ->
                    val radioButton =
                        radioGroup.findViewById<View>(id) as RadioButton
                    // The cast expects the tag set above to be a String.
                    userTypeCode = radioButton.tag as String
                    userTypeName = radioButton.text as String

                }

                // Reports what the last check left in the two variables, read at the moment of the
                // press.
                binding.userTypeRegistration.btnSubmit.setOnClickListener {
                    userTypeDialogCallback.onSubmitClick(userTypeName, userTypeCode)
                }


            }
            SUBMIT_GIFT_SLAB_DIALOG->{
                binding.submitGiftSlab.llAlertDialogSubmitGiftSlab.visibility = View.VISIBLE
                binding.dialogHeaderId.imgCross.visibility = View.GONE
                binding.submitGiftSlab.btnLeft.setOnClickListener {
                    alertDialogCallback1.OnCancelClick()
                }
                binding.submitGiftSlab.btnRight.setOnClickListener {
                    alertDialogCallback1.onSubmitClick()
                }
            }
            ALERT_DIALOG_THREE -> {
                binding.alertDialogTwo.llAlertDialog.visibility = View.VISIBLE
                binding.alertDialogTwo.tvTitleHint.text=titleHint
                // Unlike ALERT_DIALOG_TWO, this variant always hides the header and does not read
                // setButtonText or setTitleHeaderVisibility.
                binding.dialogHeaderId.rootLayout.visibility = View.GONE
                binding.alertDialogTwo.btnLeft.setOnClickListener {
                    alertDialogCallback1.OnCancelClick()
                }
                binding.alertDialogTwo.btnRight.setOnClickListener {
                    alertDialogCallback1.onSubmitClick()
                }
            }
            REGISTER_SUCCESS_DAILOG->{
                binding.registerSuccessDailog.llSuccessDialogBlock.visibility = View.VISIBLE
                binding.registerSuccessDailog.tvTitleHint.text=titleHint
                binding.dialogHeaderId.imgCross.visibility = View.GONE
                if(isHeaderVisibility){
                    binding.dialogHeaderId.rootLayout.visibility = View.GONE
                }
                binding.registerSuccessDailog.btnSingleSubmit.setOnClickListener {
                    alertDialogCallback.onSubmitClick()
                }
            }
            ALERT_DIALOG_DOCUMENT_CONSENT -> {
                // The title is set even when isHeaderVisibility then hides the header row.
                binding.dialogHeaderId.tvTitle.text = title
                binding.documentConsentDialog.llAlertDialogConsent.visibility = View.VISIBLE
                binding.documentConsentDialog.tvTitleHint.text=titleHint
                binding.dialogHeaderId.imgCross.visibility = View.GONE
                if(isHeaderVisibility){
                    binding.dialogHeaderId.rootLayout.visibility = View.GONE
                }
                binding.documentConsentDialog.btnDisAgree.setOnClickListener {
                    alertDialogCallback1.OnCancelClick()
                }
                binding.documentConsentDialog.btnAgree.setOnClickListener {
                    alertDialogCallback1.onSubmitClick()
                }
            }

            ENTER_AADHAAR_OTP_VIEW->{
                binding.aadhaarOtpAlertOtpBlockId.llOtpBlock.visibility = View.VISIBLE
                binding.dialogHeaderId.tvTitle.text = title
                binding.dialogHeaderId.imgCross.visibility = View.GONE
                // Cancel is reported to the caller through onResendClick
                binding.aadhaarOtpAlertOtpBlockId.btnCancel.setOnClickListener {
                    assignEnterOTPCallback.onResendClick()
                }
                binding.aadhaarOtpAlertOtpBlockId.btnSubmit.setOnClickListener {
                    assignEnterOTPCallback.onSubmitClick(binding.aadhaarOtpAlertOtpBlockId.aadhaarfirstPinView.text.toString())
                }
            }
        }
    }


    /**
     * Treats any active network that ConnectivityManager reports as connected; it does not check
     * whether that network reaches the internet.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreated (as when its screen turns) has lost its view type, texts
        // and callbacks, which only its owner sets before show(), so it closes itself.
        if (savedInstanceState != null) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A new Dialog has a window, and the !! depends on that.
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // FEATURE_NO_TITLE has to be requested before the dialog gets its content, which
        // DialogFragment attaches after this method returns.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates from the fragment's context with no parent; DialogFragment places the returned
        // root in the dialog window.
        _binding = MyDialogBinding.inflate(LayoutInflater.from(context))
        // Sets the dialog window's background transparent again, so only the layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Must follow inflation because it writes into binding; it reads the fields the open
        // method and setters filled before the view was built.
        setUpView(viewType)
        // With the default false, the back key and outside taps do not close the dialog; only
        // buttons or the caller do.
        this.isCancelable = isCancel
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the binding is cleared, so no tick reaches binding after _binding
        // becomes null.
        countDownTimer?.cancel()
        _binding = null
    }

    /**
     * Stores the view type and callback, then shows the dialog; show() commits its transaction to
     * run later, so the callback set right after it is in place when onCreateView wires the
     * buttons.
     */
    fun openEnterOTPPopup(
        fm: FragmentManager,
        tag: String,
        assignEnterOTPCallback: AssignEnterOTPCallback
    ) {
        viewType = ENTER_OTP_VIEW

        // Shows only when the fragment is neither visible nor added; otherwise the open dialog
        // keeps its first callback.
        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.assignEnterOTPCallback = assignEnterOTPCallback
        } else {
            // Clearing the pin reuses the open dialog for a fresh code; the resend countdown is
            // not restarted here.
            binding.otpAlertOtpBlockId.firstPinView.setText("")
        }
    }
    /**
     * Same flow as openEnterOTPPopup for the Aadhaar block, which has submit and cancel buttons
     * but no countdown.
     */
    fun openEnterAadhaarOTPPopup(
        fm: FragmentManager,
        tag: String,
        assignEnterOTPCallback: AssignEnterOTPCallback
    ) {
        viewType = ENTER_AADHAAR_OTP_VIEW

        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.assignEnterOTPCallback = assignEnterOTPCallback
        } else {
            binding.aadhaarOtpAlertOtpBlockId.aadhaarfirstPinView.setText("")
        }
    }
    /**
     * Same flow for the payTm block; a call while it is shown clears the pin but leaves the
     * session timer running.
     */
    fun openPayTmOTPPopup(
        fm: FragmentManager,
        tag: String,
        assignEnterOTPCallback: AssignEnterOTPCallback
    ) {
        viewType = PAYTM_OTP_DIALOG

        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.assignEnterOTPCallback = assignEnterOTPCallback
        } else {
            binding.paytmOtpAlertDialog.firstPinView.setText("")
        }
    }


    /**
     * One-button alert; a call while the dialog is already added only overwrites viewType, which
     * the built view no longer reads.
     */
    fun openAlertDialog(
        fm: FragmentManager,
        tag: String,
        alertDialogCallback: AlertDialogCallback
    ) {
        viewType = ALERT_DIALOG_VIEW

        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.alertDialogCallback = alertDialogCallback
        }
    }

    /**
     * Same one-button flow; setUpView labels the button with the update string and hides the
     * cross.
     */
    fun openForceUpdateAlertDialog(
        fm: FragmentManager,
        tag: String,
        alertDialogCallback: AlertDialogCallback
    ) {
        viewType = FORCE_UPDATE

        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.alertDialogCallback = alertDialogCallback
        }
    }

    fun openAlertDialogForregistration(
        fm: FragmentManager,
        tag: String,
        alertDialogCallback1: AlertDialogCallback1
    ) {
        viewType = ALERT_DIALOG_REGISTRATION_VIEW

        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.alertDialogCallback1 = alertDialogCallback1
        }
    }
    fun openRegistrationSuccessDialog(
        fm: FragmentManager,
        tag: String,
        alertDialogCallback: AlertDialogCallback
    ) {
        viewType = REGISTER_SUCCESS_DAILOG

        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.alertDialogCallback = alertDialogCallback
        }
    }
    fun userDocumentConsentDialog(
        fm: FragmentManager,
        tag: String,
        alertDialogCallback1: AlertDialogCallback1
    ) {
        viewType = ALERT_DIALOG_DOCUMENT_CONSENT

        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.alertDialogCallback1 = alertDialogCallback1
        }
    }
    fun openAlertDialog2(
        fm: FragmentManager,
        tag: String,
        alertDialogCallback1: AlertDialogCallback1
    ) {
        viewType = ALERT_DIALOG_TWO

        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.alertDialogCallback1 = alertDialogCallback1

        }
    }
    /**
     * The list is stored after show() but before the view is built, when setUpView turns it into
     * radio buttons; a later change to the list adds or removes no buttons.
     */
    fun openUserTypeAlertDialog(
        fm: FragmentManager,
        tag: String,
        userTypeRegisterModel: ArrayList<DataModel.UserTypeRegisterModel>,
        userTypeDialogCallback: UserTypeDialogCallback
    ) {
        viewType = USER_TYPE_REGISTRATION_DIALOG

        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.userTypeDialogCallback = userTypeDialogCallback
            this.userTypeList = userTypeRegisterModel

        }
    }
    fun openSubmitGiftSlabAlertDialog(
        fm: FragmentManager,
        tag: String,
        alertDialogCallback1: AlertDialogCallback1
    ) {
        viewType = SUBMIT_GIFT_SLAB_DIALOG

        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.alertDialogCallback1 = alertDialogCallback1
        }
    }
    fun openAlertDialog3(
        fm: FragmentManager,
        tag: String,
        alertDialogCallback1: AlertDialogCallback1
    ) {
        viewType = ALERT_DIALOG_THREE

        if (!this.isVisible && !this.isAdded) {
            this.show(fm, tag)
            this.alertDialogCallback1 = alertDialogCallback1

        }
    }
    /**
     * setUpView reads both texts once, so this must run before the view is built; only
     * ALERT_DIALOG_TWO uses them.
     */
    fun setButtonText(negativeBtnName:String,positiveBtnName:String){
        this.negativeButtonText=negativeBtnName
        this.positiveButtonText=positiveBtnName
    }

    /**
     * Read only while setUpView runs, so it must be set before the dialog's view is built.
     */
    fun setTitleHeaderVisibility(isHeaderVisibility:Boolean){
        this.isHeaderVisibility=isHeaderVisibility
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun setTitleHint(titleHint: String) {
        this.titleHint = titleHint
    }

    /**
     * onSubmitClick gets the pin text as typed; onResendClick also signals payTm session expiry
     * and the Aadhaar cancel button.
     */
    interface AssignEnterOTPCallback {
        fun onResendClick()
        fun onSubmitClick(mOtp: String)
    }

    interface AlertDialogCallback {
        fun onSubmitClick()
    }

    /**
     * onSubmitClick and OnCancelClick are the two choices; the registration alert also sends its
     * cross tap to OnCancelClick.
     */
    interface AlertDialogCallback1 {
        fun onSubmitClick()
        fun OnCancelClick()
    }

    /**
     * onSubmitClick gets the name and code of the checked option, or two empty strings if none was
     * checked.
     */
    interface UserTypeDialogCallback {
        fun onCrossImageClick()
        fun onSubmitClick(userTypeName: String, userTypeCode: String)
    }

}
