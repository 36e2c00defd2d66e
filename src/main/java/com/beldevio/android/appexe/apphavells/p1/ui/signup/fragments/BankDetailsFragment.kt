/*
 * Drives the bank-account step of a signup flow. It reads the registration field setup passed in
 * its arguments, shows and labels the account-number and IFSC inputs, and validates them on
 * submit. It then either advances at once or asks SignUpViewModel to verify the account. Results
 * come back through the companion's handlers, which may chain one or two name-verification
 * requests before writing the account number, IFSC code and holder name into SignupActivity's
 * datamodel and calling setNextPage. That datamodel's isAccounteVerify flag decides whether submit
 * skips the network, and onResume reads it to refill and lock the inputs.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentBankDetailsBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity.datamodel
import com.beldevio.android.appexe.apphavells.p1.ui.signup.viewmodel.SignUpViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import com.beldevio.android.appexe.apphavells.p1.utils.Constants
import com.google.gson.Gson

/**
 * Keeps a public no-argument constructor because the system recreates fragments through it; the
 * secondary constructor only fills the arguments bundle.
 */
class BankDetailsFragment() : BaseFragment() {
    /** The module travels in the arguments as JSON, so a fragment the system recreates has it too. */
    constructor(registrationModule: DataModel.RegistrationFieldModel) : this() {
        arguments = Bundle().apply { putString("registrationModule", Gson().toJson(registrationModule)) }
    }
    /**
     * Decoded on first use, which is in onCreateView; requireArguments throws if no arguments were
     * ever set on this fragment.
     */
    private val registrationModule: DataModel.RegistrationFieldModel by lazy {
        Gson().fromJson(requireArguments().getString("registrationModule"), DataModel.RegistrationFieldModel::class.java)
    }

    private var _binding : FragmentBankDetailsBinding? =  null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val binding get() = _binding!!
    /**
     * Holds the configuration entries this screen uses, at most one per code per onCreateView. It
     * is never cleared, so a new view appends the same entries again; the lookups below only ask
     * whether some entry matches, so repeats give the same answers.
     */
    private val bankDetailsArray = ArrayList<DataModel.RegistrationFields>()
    /**
     * Assigned in onCreateView from a provider scoped to the activity rather than to this
     * fragment.
     */
    private lateinit var signUpViewModel: SignUpViewModel


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBankDetailsBinding.inflate(inflater,container,false)

        // Get ViewModel
        signUpViewModel = ViewModelProvider(requireActivity(), ViewModelFactory(requireActivity().application)).get(SignUpViewModel::class.java)

        // A code missing from registrationFields adds nothing, which later makes that field
        // optional in isValidate.
        getRegistrationField("BANKACCNO")
        getRegistrationField("IFSCCODE")
        getRegistrationField("NOMEOF_ACCHOLDER")

        // Only the BANKACCNO and IFSCCODE entries change the layout here, and an entry that is not
        // visible leaves its input untouched. The holder-name field is shown later, by a
        // verification result or by onResume.
        for (i in 0 until bankDetailsArray.size){
            if (bankDetailsArray[i].code == "BANKACCNO" && bankDetailsArray[i].isVisiable){
                binding.bankAccLayout.visibility =  View.VISIBLE
                (activity as SignupActivity).setEditTextHint(bankDetailsArray[i].isMandatory,binding.bankAccNumber,getString(R.string.bank_account_number_mandatory),getString(
                                            R.string.bank_account_number))
            } else if (bankDetailsArray[i].code == "IFSCCODE" && bankDetailsArray[i].isVisiable){
                binding.ifscCode.visibility =  View.VISIBLE
                (activity as SignupActivity).setEditTextHint(bankDetailsArray[i].isMandatory,binding.ifscCode,getString(R.string.enter_ifsc_code_mandatory),getString(
                                            R.string.enter_ifsc_code))
            }
        }
        // Nothing typed is written to the datamodel before going back.
        binding.btnBack.setOnClickListener {
            (activity as SignupActivity).setPreviousPage()
        }
        // If the datamodel already marks the account verified, the trimmed inputs are stored and
        // the flow moves on without another request; otherwise a bank verification call starts.
        binding.btnSubmit.setOnClickListener {
            if (isValidate()){
                if (datamodel.isAccounteVerify){
                    datamodel.bankAccNo = binding.bankAccNumber.text.toString().trim()
                    datamodel.iFSCCode = binding.ifscCode.text.toString().trim()
                    datamodel.nomeOf_AccHolder = binding.nameAsPerBankAcc.text.toString().trim()
                    datamodel.isAccounteVerify = true
                    (activity as SignupActivity).setNextPage()
                }else{
                    getBankVerification()
                }
            }

        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops any loader a pending request left up, because the observers tied to
        // viewLifecycleOwner end with the view and their handlers, which normally stop it, will
        // not run.
        stopLoader()
        _binding =  null
    }

    /**
     * The return inside forEach leaves the whole function, so only the first entry with a matching
     * code is added; two BANKACCNO entries yield just the first.
     */
    private fun getRegistrationField(code:String){
        registrationModule.registrationFields.forEach { itemCode->
            if (itemCode.code == code){
                bankDetailsArray.add(itemCode)
                return
            }
        }
    }

    /**
     * A hidden or absent field counts as optional, so its checks in isValidate are skipped.
     */
    private fun checkFieldMandatory(code: String): Boolean{
        bankDetailsArray.forEach {item->
            if (code == item.code && item.isVisiable && item.isMandatory){
                return true
            }
        }
        return false
    }

    /**
     * Checks run in order and stop at the first failure, which shows a snackbar, moves focus to
     * that input and returns false.
     */
    private fun isValidate(): Boolean{
        if (checkFieldMandatory("BANKACCNO") && binding.bankAccNumber.text.isEmpty()){
            activity?.window?.let {
                showSnackBar(it.decorView,getString(R.string.bank_ac_number_should_not_empty))
            }
            binding.bankAccNumber.requestFocus()
            return false
        } else if ((checkFieldMandatory("BANKACCNO") && binding.bankAccNumber.text.length < 10) || binding.bankAccNumber.text.length > 25){
            activity?.window?.let {
                showSnackBar(it.decorView,getString(R.string.enter_10_20_bank_ac_number))
            }
            binding.bankAccNumber.requestFocus()
            return false
        } else if (checkFieldMandatory("IFSCCODE") && binding.ifscCode.text.isEmpty()){
            activity?.window?.let {
                showSnackBar(it.decorView,getString(R.string.ifsc_should_not_empty))
            }
            binding.ifscCode.requestFocus()
            return false
        } else if (checkFieldMandatory("IFSCCODE") && binding.ifscCode.text.length < 11){
            activity?.window?.let {
                showSnackBar(it.decorView,getString(R.string.ifsc_code_should_11))
            }
            binding.ifscCode.requestFocus()
            return false
        } else if (checkFieldMandatory("IFSCCODE") && binding.ifscCode.text.length == 11 && !binding.ifscCode.text.toString().matches(
                Constants.IFSC_REGEX)){
            activity?.window?.let {
                showSnackBar(it.decorView,getString(R.string.invalid_ifsc_format))
            }
            binding.ifscCode.requestFocus()
            return false
        }
        return true
    }

    /**
     * Sends the stored mobile number, the account number as typed and the trimmed IFSC code.
     * Without a network connection only a snackbar appears and no loader starts.
     */
    private fun getBankVerification(){
        if (isNetworkConnected(requireActivity())){
            showLoader(requireActivity())
            signUpViewModel.bankVerification(AppPreferences.getString("mobile_no", "").toString(),binding.bankAccNumber.text.toString(),binding.ifscCode.text.toString().trim()).observe(
                viewLifecycleOwner
            ) { handleBankVerificationResult(this, it) }
        } else{
            activity?.window?.let {
                showSnackBar(it.decorView,getString(R.string.error_internet_connection))
            }
        }
    }

    /**
     * Only the mobile number, firstName and companyName are sent. fName, errorMsg and isNameMatch
     * go to the handler, which retries with fName when isNameMatch is true and shows errorMsg when
     * a match finally fails.
     */
    private fun getNameVerification(firstName: String, companyName: String, fName: String, errorMsg: String, isNameMatch: Boolean){
        if (isNetworkConnected(requireActivity())){
            showLoader(requireActivity())
            // The result is observed on the view's lifecycle and handed to
            // handleNameVerificationResult together with this call's arguments.
            signUpViewModel.getNameVerification(AppPreferences.getString("mobile_no", "").toString(),firstName,companyName).observe(
                viewLifecycleOwner
            ) { handleNameVerificationResult(this, isNameMatch, firstName, fName, errorMsg, it) }
        } else{
            activity?.window?.let {
                showSnackBar(it.decorView,getString(R.string.error_internet_connection))
            }
        }
    }

    /**
     * Runs each time the step comes back to the foreground. A verified account number in the
     * datamodel is refilled and its inputs made non-focusable; otherwise the verified label is
     * hidden.
     */
    override fun onResume() {
        super.onResume()

        if (datamodel.bankAccNo.isNotEmpty() && datamodel.isAccounteVerify){
            binding.bankAccNumber.setText(datamodel.bankAccNo)
            binding.bankEverify.visibility =  View.VISIBLE
            binding.bankEverify.text = getString(R.string.everifed_text)
            binding.bankEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
            binding.ifscCode.setText(datamodel.iFSCCode)
            binding.nameAsPerBankAcc.setText(datamodel.nomeOf_AccHolder)
            binding.bankAccNumber.isFocusable = false
            binding.ifscCode.isFocusable =  false
            binding.nameAsPerBankAcc.isFocusable = false
            binding.nameAsPerBankAcc.visibility = View.VISIBLE
        }else{
            binding.bankEverify.visibility =  View.GONE
        }
    }

    companion object{
        /**
         * Unwraps the response layer by layer. A null result shows the generic API error, and a
         * responseCode other than "000" shows responseMessage. A responseData status other than 1,
         * or a msg.status other than "Verified", shows msg.status, so only a verified account
         * reaches the name checks.
         */
        private fun handleBankVerificationResult(fragment: BankDetailsFragment, bankVerificationResponseModel: DataModel.BankVerificationResponseModel?){
            fragment.stopLoader()
            if (bankVerificationResponseModel != null){
                if (bankVerificationResponseModel.responseCode == "000"){
                    if (bankVerificationResponseModel.responseData.status == 1){
                        if (bankVerificationResponseModel.responseData.msg.status == "Verified"){
                            // The bank's holder name is shown and locked before the checks below
                            // read it back from the field.
                            fragment.binding.nameAsPerBankAcc.visibility = View.VISIBLE
                            fragment.binding.nameAsPerBankAcc.isFocusable =  false
                            fragment.binding.nameAsPerBankAcc.setText("${bankVerificationResponseModel.responseData.msg.name.trim()}")
                            // A company or partnership account must be held in the firm's name
                            if ((SignupActivity.firmType.equals("COMPANY", ignoreCase = true) || SignupActivity.firmType.equals("Partnership/LLP", ignoreCase = true))
                                && !CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(fragment.binding.nameAsPerBankAcc.text.toString()).equals(CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(datamodel.firmName),ignoreCase = true)){
                                // For a COMPANY or Partnership/LLP firm, names are compared after
                                // both pass through getStringAfterRemoveSpcaeAndSpecialChars,
                                // ignoring case. A mismatch with firmName sends one
                                // name-verification request with retry off, so a failure ends with
                                // the firm-specific message.
                                fragment.getNameVerification(fragment.binding.nameAsPerBankAcc.text.toString(),datamodel.firmName,"",fragment.getString(R.string.bank_account_name_not_match_firm_msg),
                                    false
                                )
                            } else if (!CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(fragment.binding.nameAsPerBankAcc.text.toString()).equals(CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(datamodel.firmName),ignoreCase = true)
                                && !CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(fragment.binding.nameAsPerBankAcc.text.toString()).equals(CommonUtility().getStringAfterRemoveSpcaeAndSpecialChars(
                                    datamodel.fullName),ignoreCase = true)){
                                // For other firm types the bank name may equal firmName or
                                // fullName. When it equals neither, the request goes out with
                                // retry on, so the handler can try fullName next. Example: bank
                                // name "R Kumar", firmName "Kumar Traders", fullName "R Kumar"
                                // equals fullName, so the else branch saves with no request.
                                fragment.getNameVerification(fragment.binding.nameAsPerBankAcc.text.toString(),datamodel.firmName,datamodel.fullName,fragment.getString(R.string.bank_account_name_not_match_msg),true)
                            }else{
                                // A direct match marks the datamodel verified, so a later submit
                                // or onResume treats the account as done.
                                datamodel.bankAccNo = fragment.binding.bankAccNumber.text.toString().trim()
                                datamodel.iFSCCode = fragment.binding.ifscCode.text.toString().trim()
                                datamodel.nomeOf_AccHolder = fragment.binding.nameAsPerBankAcc.text.toString().trim()
                                datamodel.isAccounteVerify = true
                                fragment.binding.bankEverify.visibility =  View.VISIBLE
                                fragment.binding.bankEverify.text = fragment.getString(R.string.everifed_text)
                                fragment.binding.bankEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                                fragment.binding.bankAccNumber.isFocusable = false
                                fragment.binding.ifscCode.isFocusable =  false
                                fragment.binding.nameAsPerBankAcc.visibility = View.VISIBLE
                                (fragment.activity as SignupActivity).setNextPage()
                            }

                        }else{
                            fragment.activity?.window?.let {
                                fragment.showSnackBar(it.decorView,bankVerificationResponseModel.responseData.msg.status)
                            }
                        }
                    }else{
                        fragment.activity?.window?.let {
                            fragment.showSnackBar(it.decorView,bankVerificationResponseModel.responseData.msg.status)
                        }
                    }
                }else{
                    fragment.activity?.window?.let {
                        fragment.showSnackBar(it.decorView,bankVerificationResponseModel.responseMessage)
                    }
                }
            }else{
                fragment.activity?.window?.let {
                    fragment.showSnackBar(it.decorView,fragment.getString(R.string.error_api))
                }
            }

        }

        // On a failed match with isNameMatch set, the check is retried once against fName
        private fun handleNameVerificationResult(fragment: BankDetailsFragment,isNameMatch: Boolean,firstName:String,fName:String,errorMsg:String,nameVerificationResponseModel: DataModel.NameVerificationResponseModel?){
            // Stops the loader first, since a retry below starts a new one through
            // getNameVerification.
            fragment.stopLoader()
            if (nameVerificationResponseModel != null){
                if (nameVerificationResponseModel.responseCode == "000" && nameVerificationResponseModel.responseData != null){
                    // A match stores the same values as a direct match in
                    // handleBankVerificationResult and advances the flow.
                    if (nameVerificationResponseModel.responseData.isMatch){
                        datamodel.bankAccNo = fragment.binding.bankAccNumber.text.toString().trim()
                        datamodel.iFSCCode = fragment.binding.ifscCode.text.toString().trim()
                        datamodel.nomeOf_AccHolder = fragment.binding.nameAsPerBankAcc.text.toString().trim()
                        datamodel.isAccounteVerify = true
                        fragment.binding.bankEverify.visibility =  View.VISIBLE
                        fragment.binding.bankEverify.text = fragment.getString(R.string.everifed_text)
                        fragment.binding.bankEverify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0)
                        fragment.binding.bankAccNumber.isFocusable = false
                        fragment.binding.ifscCode.isFocusable =  false
                        fragment.binding.nameAsPerBankAcc.visibility = View.VISIBLE
                        (fragment.activity as SignupActivity).setNextPage()
                    }else{
                        // The retry passes isNameMatch as false, so one bank result leads to at
                        // most two requests, and errorMsg is shown only after the last one fails.
                        if (isNameMatch){
                            fragment.getNameVerification(firstName,fName,"",errorMsg,false)
                        }else{
                            fragment.activity?.window?.let {
                                fragment.showSnackBar(it.decorView,errorMsg)
                            }
                        }

                    }
                }else{
                    // An error code or missing responseData is retried in the same way; only the
                    // final attempt's failure is shown, here as the server's responseMessage.
                    if (isNameMatch){
                        fragment.getNameVerification(firstName,fName,"",errorMsg,false)
                    }else{
                        fragment.activity?.window?.let {
                            fragment.showSnackBar(it.decorView,nameVerificationResponseModel.responseMessage)
                        }
                    }
                }
            }else{
                // A null result also retries once, and otherwise shows the generic API error.
                if (isNameMatch){
                    fragment.getNameVerification(firstName,fName,"",errorMsg,false)
                }else{
                    fragment.activity?.window?.let {
                        fragment.showSnackBar(it.decorView,fragment.getString(R.string.error_api))
                    }
                }
            }
        }

    }
}
