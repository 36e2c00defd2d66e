/*
 * Drives a customer service request screen that shows an external service page in a WebView and
 * lets the user look up or register a customer by a 10-digit mobile number. When the view is
 * created, an access token is fetched and turned into the page URL. Typing the tenth digit starts
 * a customer lookup, which either fills and locks the name and email fields or opens a dialog that
 * unlocks them for registration. The register button checks the fields and then registers the
 * customer. Every request shows a loader, observes LiveData from the shared ServiceViewModel and
 * stops the loader on reply. The GUID fields carry results from one request into the next.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customerservice

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentRaiseRequestBinding
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.customerservice.viewmodel.ServiceViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility

class RaiseRequestFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and cleared in onDestroyView, so the fragment does not hold the
     * view tree after its view is gone.
     */
    private var _binding: FragmentRaiseRequestBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Taken from the activity's ViewModelProvider, so the same ServiceViewModel instance is shared
     * with other fragments hosted by that activity. It is set only in onCreateView.
     */
    private lateinit var viewModel: ServiceViewModel

    /**
     * Keeps its initial value until a lookup returns statusCode "208" or a registration returns
     * statusCode "200". addNewAddress and getAddressList send whatever value it holds at call
     * time.
     */
    private var customerGuid = ""
    /**
     * Written only by validatePincode on success, just before it calls addNewAddress, which sends
     * it.
     */
    private var pinCodeGuid = ""
    /**
     * Written only by addNewAddress when its response code is "000".
     */
    private var addressGuid = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRaiseRequestBinding.inflate(inflater, container, false)

        val factory = ViewModelFactory(requireActivity().application)
        // Scoping to requireActivity() rather than this fragment keeps the ViewModel alive across
        // this fragment's view recreation.
        viewModel = ViewModelProvider(requireActivity(), factory)[ServiceViewModel::class.java]

        // JavaScript is turned on for the page loaded from the token URL. The lint warning for
        // that call is suppressed on this method.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Loads every non-null URL in this same WebView and returns true, so link clicks stay
            // inside the fragment instead of going to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null) {
                    view?.loadUrl(url)
                }
                return true
            }
        }

        // The token is requested once per view creation. Without a network connection only a
        // snackbar is shown and the WebView is given no URL.
        if (isNetworkConnected(requireActivity()))
            getAccessToken()
        else
            activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_internet_connection)) }

        binding.mobileNo.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Fires only when the length is exactly 10. Typing the tenth digit triggers
                    // it, and so does deleting a digit and typing it again, which sends a new
                    // lookup each time. A length of 11 does not trigger it.
                    if (it.length == 10) {
                        hideKeyboard()
                        if (isNetworkConnected(requireActivity()))
                            checkRegisteredConsumer()
                        else
                            activity?.window?.let { window -> showSnackBar(window.decorView, getString(R.string.error_internet_connection)) }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.registerButton.setOnClickListener {
            // The checks run in order and only the first failure is reported. For example, a
            // 10-digit number, a filled name and an email that fails CommonUtility().isEmailValid
            // shows enter_valid_email_id and sends nothing.
            if (binding.mobileNo.text.length < 10)
                activity?.window?.let { showSnackBar(it.decorView, getString(R.string.valid_mobile_number)) }
            else if (binding.customerName.text.isEmpty())
                activity?.window?.let { showSnackBar(it.decorView, getString(R.string.enter_customer_name)) }
            else if (binding.emailID.text.isEmpty())
                activity?.window?.let { showSnackBar(it.decorView, getString(R.string.enter_email_id)) }
            else if (!CommonUtility().isEmailValid(binding.emailID.text.toString().trim()))
                activity?.window?.let { showSnackBar(it.decorView, getString(R.string.enter_valid_email_id)) }
            else {
                if (isNetworkConnected(requireActivity()))
                    registerConsumer()
                else
                    activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_internet_connection)) }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loader is stopped here so it does not remain on screen when a request is still
        // pending as the view is torn down.
        stopLoader()
        _binding = null
    }

    private fun getAccessToken() {
        showLoader(requireActivity())
        // The user code comes from AppPreferences under "user_code", with "" as the fallback.
        viewModel.getAccessToken(AppPreferences.getString("user_code", "").toString())
            .observe(viewLifecycleOwner) { response ->
                stopLoader()
                if (response != null) {
                    if (response.responseCode == "000") {
                        // The URL is built from the reply. For example, serviceUrl "S" and
                        // accessToken "T" give "S/?UID=T&Source=SFA".
                        val url = "${response.responseData.serviceUrl}/?UID=${response.responseData.accessToken}&Source=SFA"
                        binding.webView.loadUrl(url)
                    }
                    else
                        activity?.window?.let { showSnackBar(it.decorView, response.responseMessage) }
                } else
                    activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
            }
    }

    private fun checkRegisteredConsumer() {
        showLoader(requireActivity())
        // The number is trimmed before sending, and the constant "17" is passed unchanged with it.
        viewModel.checkRegisteredConsumer(binding.mobileNo.text.toString().trim(), "17")
            .observe(viewLifecycleOwner) { response ->
                stopLoader()
                if (response != null) {
                    if (response.responseCode == "000") {
                        val responseData = response.responseData
                        // Only a non-null responseData with statusCode "208" fills the form. A
                        // null emailId clears the email field. Every other status, or null data,
                        // leads to the registration dialog.
                        if (responseData != null && responseData.statusCode == "208") {
                            customerGuid = responseData.customerGuid
                            binding.customerName.setText(responseData.customerName)
                            if (responseData.emailId != null)
                                binding.emailID.setText(responseData.emailId)
                            else
                                binding.emailID.setText("")
                            // Locking both fields and hiding the button stops the user from
                            // registering a number the lookup has already matched.
                            binding.customerName.isEnabled = false
                            binding.emailID.isEnabled = false
                            binding.registerButton.visibility = View.GONE
                        }
                        else {
                            // Offer to register the customer; on confirmation the details fields are enabled
                            showAlertDialogForNotRegisteredUser(getString(R.string.customer_not_register))
                        }
                    }
                    else
                        activity?.window?.let { showSnackBar(it.decorView, response.responseMessage) }
                } else
                    activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
            }
    }

    private fun registerConsumer() {
        showLoader(requireActivity())
        // Unlike the lookup, the mobile number here is sent untrimmed, together with the email,
        // the name and the constant "17".
        viewModel.registerConsumer(binding.mobileNo.text.toString(), binding.emailID.text.toString(), binding.customerName.text.toString(), "17")
            .observe(viewLifecycleOwner) { response ->
                stopLoader()
                if (response != null) {
                    if (response.responseCode == "000") {
                        val responseData = response.responseData
                        // Only statusCode "200" stores the GUID and locks the form. Any other
                        // status under response code "000" leaves the form as it was, with no
                        // message shown.
                        if (responseData != null && responseData.statusCode == "200") {
                            customerGuid = responseData.customerGuid
                            binding.customerName.isEnabled = false
                            binding.emailID.isEnabled = false
                            binding.registerButton.visibility = View.GONE
                        }
                    }
                    else
                        activity?.window?.let { showSnackBar(it.decorView, response.responseMessage) }
                } else
                    activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
            }
    }

    /**
     * Sends the pincode text as typed. On success it stores pinCodeGuid before calling
     * addNewAddress, because that call reads the field.
     */
    private fun validatePincode() {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            viewModel.validateServicePincode(binding.pincode.text.toString())
                .observe(viewLifecycleOwner) { response ->
                    stopLoader()
                    if (response != null) {
                        if (response.responseCode == "000") {
                            pinCodeGuid = response.responseData.pinCodeGuid
                            addNewAddress()
                        }
                        else
                            activity?.window?.let { showSnackBar(it.decorView, response.responseMessage) }
                    } else
                        activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
                }
        } else
            activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_internet_connection)) }
    }

    private fun addNewAddress() {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            // Sends the three address fields, the constant "3" and both stored GUIDs. The
            // observer's lifetime is tied to the activity, not to this view.
            viewModel.addServiceAddress(binding.address.text.toString(), binding.address1.text.toString(),
                binding.address2.text.toString(), "3", customerGuid, pinCodeGuid)
                .observe(requireActivity()) { response ->
                    stopLoader()
                    if (response != null) {
                        if (response.responseCode == "000")
                            addressGuid = response.responseData.addressGuid
                        else
                            activity?.window?.let { showSnackBar(it.decorView, response.responseMessage) }
                    } else
                        activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
                }
        } else
            activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_internet_connection)) }
    }

    /**
     * Requests the address list for the current customerGuid. It shows a message only on a null
     * reply or a code other than "000". On success it only stops the loader.
     */
    private fun getAddressList() {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            viewModel.getServiceAddressList(customerGuid)
                .observe(requireActivity()) { response ->
                    stopLoader()
                    if (response != null) {
                        if (response.responseCode != "000")
                            activity?.window?.let { showSnackBar(it.decorView, response.responseMessage) }
                    } else
                        activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
                }
        } else
            activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_internet_connection)) }
    }

    override fun onResume() {
        super.onResume()
        (activity as CustomerServiceActivity).supportActionBar?.title = getString(R.string.raise_request)
    }

    private fun showAlertDialogForNotRegisteredUser(data: String) {
        val myDialog = MyDialog(false)
        myDialog.setTitle(getString(R.string.app_name))
        myDialog.setTitleHint(data)
        // Turning off isCancelable means the user must choose one of the two callbacks to close
        // the dialog.
        myDialog.isCancelable = false
        myDialog.openAlertDialogForregistration(requireActivity().supportFragmentManager, RaiseRequestFragment :: class.java.name,
            object : MyDialog.AlertDialogCallback1{
                override fun OnCancelClick() {
                    myDialog.dismiss()
                }
                // Confirming re-enables the name and email fields and shows the register button,
                // so the button's validation and registerConsumer become reachable.
                override fun onSubmitClick() {
                    binding.customerName.isEnabled = true
                    binding.emailID.isEnabled = true
                    binding.registerButton.visibility = View.VISIBLE
                }
            })
    }
}
