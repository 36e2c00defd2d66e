/*
 * Shows help details for the signed-in user and offers ways to contact support. onCreateView gets
 * the activity-scoped HelpViewModel and asks HomeActivity to load the profile when none is held.
 * If online, it fetches the help details once, then sets the click handlers. getHelpDetails fills
 * in the manager name, verification status, helpline email and helpline number. The call and email
 * handlers read those same text views, so they use whatever the response put there.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.help

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentHelpBinding
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.help.viewmodel.HelpViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import androidx.lifecycle.ViewModelProvider

class HelpFragment : BaseFragment() {
    private lateinit var viewModel: HelpViewModel
    private var _binding: FragmentHelpBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentHelpBinding.inflate(inflater, container, false)

        val application = requireActivity().application
        val viewModelFactory =
            ViewModelFactory(
                application
            )
        viewModel =
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            ).get(HelpViewModel::class.java)
        // The cast assumes the host is HomeActivity; any other host throws ClassCastException
        // here.
        if (HomeActivity.profileDetails == null) {
            (activity as HomeActivity).getProfileDetails()
        }
        // When offline, only the snackbar is shown, and the fetch is not retried while this view
        // exists.
        if (isNetworkConnected(requireActivity())) {
            getHelpDetails()
        } else {
            activity?.window?.decorView?.let {
                showSnackBar(
                    it,
                    getString(
                        R.string.error_internet_connection
                    )
                )
            }
        }

        binding.callText2.setOnClickListener {
            val helpNo = binding.callText2.text.toString()
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:$helpNo")
            startActivity(intent)
        }
        binding.emailText.setOnClickListener {
            // EXTRA_EMAIL takes an array of addresses, and the message/rfc822 type limits the
            // chooser to apps that handle email.
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(
                Intent.EXTRA_EMAIL,
                arrayOf(binding.emailText.text.toString())
            )
            intent.putExtra(Intent.EXTRA_SUBJECT, "subject")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            intent.type = "message/rfc822"
            startActivity(Intent.createChooser(intent, "Choose an Email client :"))
        }
        // Each social icon passes a fixed page address to openLinks from BaseFragment.
        binding.facebook.setOnClickListener {
            openLinks("https://www.facebook.com/examplebrand")
        }
        binding.youtube.setOnClickListener {
            openLinks("https://www.youtube.com/user/examplebrand")
        }
        binding.twitter.setOnClickListener {
            openLinks("https://twitter.com/examplebrand")
        }
        binding.linkedin.setOnClickListener {
            openLinks("https://www.linkedin.com/mwlite/company/examplebrand")
        }
        return binding.root
    }

    /**
     * Lint is suppressed because the label texts are built by concatenating strings in code.
     */
    @SuppressLint("SetTextI18n")
    private fun getHelpDetails() {
        showLoader(requireActivity())
        // The user code comes from AppPreferences with an empty default, so a missing code is
        // still sent, as an empty string.
        viewModel.getHelpDetails(AppPreferences.getString("user_code", "").toString()).observe(
            viewLifecycleOwner
        ) { data ->
            stopLoader()
            if (data != null) {
                if (data.responseCode == "000") {
                    // Each line reads as label, then " : ", then the value, for example the
                    // kam_name_lable text followed by the manager name.
                    binding.kamNameText.text = getString(R.string.kam_name_lable)+ " : " + data.responseData.kamName
                    binding.profileVerifiedText.text =  getString(R.string.profile_verified)+ " : " + data.responseData.isProfileVerified
                    // These two fields also feed the email and call click handlers.
                    binding.emailText.text = data.responseData.helpLineEmail
                    binding.callText2.text = data.responseData.helpLineNumber
                } else {
                    // Any responseCode other than "000" shows the server's responseMessage and
                    // leaves the fields as the layout set them.
                    activity?.window?.decorView?.let {
                        showSnackBar(
                            it,
                            data.responseMessage
                        )
                    }
                }
            } else {
                // A null result shows the generic API error.
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(
                            R.string.error_api
                        )
                    )
                }
            }
        }

    }

}
