/*
 * Lets the user look up service statuses by either a mobile number or a job id, chosen with a
 * radio group that shares one text field. The text watcher starts a query once the trimmed input
 * reaches the length for the current mode, and isMobileSelected decides which ViewModel call runs.
 * Each query returns LiveData that is observed on the view lifecycle, and its result goes to a
 * handler that either fills the recycler view with a new adapter or hides it and shows a snackbar.
 * A loader is shown for each query and stopped when a result arrives or the view is destroyed.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customerservice

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentServiceStatusBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.customerservice.adapter.ServiceStatusAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.customerservice.viewmodel.ServiceViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator

class ServiceStatusFragment : BaseFragment() {
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Holds the binding only while the view exists. It is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var _binding: FragmentServiceStatusBinding? = null
    /**
     * Scoped to the host activity, so any fragment in the same activity that asks for
     * ServiceViewModel gets this same instance.
     */
    private lateinit var viewModel: ServiceViewModel
    /**
     * Starts as true, so input typed before the radio selection changes is treated as a mobile
     * number. Only the radio listener changes it.
     */
    private var isMobileSelected: Boolean = true
    /**
     * Replaced by the response list on each successful result, not appended to.
     */
    private var serviceStatusList: ArrayList<DataModel.ServiceStatusModel> = ArrayList()
    private lateinit var statusAdapter: ServiceStatusAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentServiceStatusBinding.inflate(inflater, container, false)
        viewModel =  ViewModelProvider(requireActivity(), ViewModelFactory(requireActivity().application)).get(ServiceViewModel::class.java)
        // Switching modes swaps the hint and clears the field. The setText("") call fires
        // onTextChanged with length 0, which matches neither query length, so clearing never
        // starts a query.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.mobileNoradioButton -> {
                    binding.statusByEditText.hint = getString(R.string.mobile_number)
                    binding.statusByEditText.setText("")
                    isMobileSelected = true
                }
                R.id.jobIdradioButton -> {
                    binding.statusByEditText.hint = getString(R.string.job_id_Text)
                    binding.statusByEditText.setText("")
                    isMobileSelected = false
                }
            }
        }
        binding.statusByEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // For example, in mobile mode, typing the tenth digit gives a trimmed length of 10 and
            // queries once. An eleventh character gives 11 and does nothing, because 11 only
            // counts in job id mode. Leading and trailing spaces are not counted.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Query as soon as a full mobile number (10) or job id (11) has been typed
                if(isMobileSelected && binding.statusByEditText.text.trim().length == 10) {
                    getServiceStatusByMobile(binding.statusByEditText.text.trim().toString())
                } else if(!isMobileSelected && binding.statusByEditText.text.trim().length == 11) {
                    getServiceStatusByJobId(binding.statusByEditText.text.trim().toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The loader is stopped before the binding is dropped, so a loader left running by an
        // unanswered query does not outlive the view.
        stopLoader()
        _binding = null
    }

    /**
     * The cast requires the host activity to be CustomerServiceActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as CustomerServiceActivity).supportActionBar?.setTitle(getString(R.string.service_status))
    }


    /**
     * Checks connectivity first. When offline, it shows a snackbar and starts neither the loader
     * nor the request. Observing with viewLifecycleOwner stops delivery after the view is
     * destroyed, when the binding would be null.
     */
    private fun getServiceStatusByMobile(mobileNumber: String) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            viewModel.serviceStatusByMobile(mobileNumber).observe(viewLifecycleOwner) {
                onMobileStatusResult(it)
            }
        } else {
            activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_internet_connection)) }
        }
    }

    private fun getServiceStatusByJobId(jobId: String) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            viewModel.serviceStatusByJobID(jobId).observe(viewLifecycleOwner) {
                onJobIdStatusResult(it)
            }
        } else {
            activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_internet_connection)) }
        }
    }

    /**
     * Stops the loader, then picks one of three outcomes. A null result shows the generic API
     * error. Code "000" with a non-empty list shows the recycler view. Any other code, or "000"
     * with an empty list, hides the list and shows the server's responseMessage.
     */
    private fun onMobileStatusResult(result: DataModel.ServiceStatusResponseModel?) {
        stopLoader()
        if (result != null) {
            if (result.responseCode == "000") {
                if (result.responseData.size > 0) {
                    serviceStatusList = result.responseData
                    binding.recyclerView.visibility = View.VISIBLE
                    // A new adapter and layout manager are built on every successful result rather
                    // than updating the existing adapter.
                    statusAdapter = activity?.let { ServiceStatusAdapter(it, serviceStatusList) }!!
                    binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    binding.recyclerView.setItemAnimator(DefaultItemAnimator())
                    binding.recyclerView.adapter = statusAdapter
                } else {
                    binding.recyclerView.visibility = View.GONE
                    activity?.window?.let { showSnackBar(it.decorView, result.responseMessage) }
                }
            } else {
                binding.recyclerView.visibility = View.GONE
                activity?.window?.let { showSnackBar(it.decorView, result.responseMessage) }
            }
        } else {
            activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
        }
    }

    /**
     * Handles job id results with the same branches and the same snackbar messages as
     * onMobileStatusResult.
     */
    private fun onJobIdStatusResult(result: DataModel.ServiceStatusResponseModel?) {
        stopLoader()
        if (result != null) {
            if (result.responseCode == "000") {
                if (result.responseData.size > 0) {
                    serviceStatusList = result.responseData
                    binding.recyclerView.visibility = View.VISIBLE
                    statusAdapter = activity?.let { ServiceStatusAdapter(it, serviceStatusList) }!!
                    binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    binding.recyclerView.setItemAnimator(DefaultItemAnimator())
                    binding.recyclerView.adapter = statusAdapter
                } else {
                    binding.recyclerView.visibility = View.GONE
                    activity?.window?.let { showSnackBar(it.decorView, result.responseMessage) }
                }
            } else {
                binding.recyclerView.visibility = View.GONE
                activity?.window?.let { showSnackBar(it.decorView, result.responseMessage) }
            }
        } else {
            activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
        }
    }
}
