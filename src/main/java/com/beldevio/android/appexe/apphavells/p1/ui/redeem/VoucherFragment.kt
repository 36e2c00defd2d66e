/*
 * Shows a paged two-column grid of vouchers of one type and lets the user add a voucher to a cart
 * through a VoucherViewModel. onResume asks for page 1 while the list is empty. The scroll
 * listener asks for the next page once the last item is visible and no request is pending.
 * onVoucherListResponse appends each later page, or builds and attaches the adapter on the first
 * non-empty one. isFetching and isLoading are shared between these calls to decide when another
 * page may be requested.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentVoucherBinding
import com.beldevio.android.appexe.apphavells.p1.interface_.OnVoucherAddClick
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter.VouchersAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.viewmodel.VoucherViewModel

class VoucherFragment : BaseFragment() {
    /**
     * Handed to the adapter, so it is replaced only on the first page and appended to afterwards.
     */
    internal var voucherList: ArrayList<DataModel.VoucherModel> = arrayListOf()
    internal lateinit var viewModel: VoucherViewModel
    private lateinit var vouchersAdapter: VouchersAdapter
    /**
     * Last page answered, set from the response, so a failed request leaves it where it was.
     */
    private var pageNumber = 1
    private var type = ""
    /**
     * Stays true until a later page comes back empty, which stops further paging.
     */
    private var isLoading = true
    /**
     * Blocks a second request while one is still waiting for its response.
     */
    private var isFetching = false

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentVoucherBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVoucherBinding.inflate(inflater, container, false)
        val viewModelFactory = ViewModelFactory(requireActivity().application)
        // Scoped to the activity, so the ViewModel outlives this fragment's view.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[VoucherViewModel::class.java]
        // Falls back to "all" when the argument key is absent.
        type = arguments?.getString("type", "all").toString()
        binding.voucherRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds for the GridLayoutManager set below, since it extends
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // With 10 vouchers loaded, seeing position 9 with no request pending asks for
                // pageNumber + 1, for example page 2.
                if (isLoading && !isFetching && layoutManager.findLastVisibleItemPosition() == voucherList.size - 1) {
                    getVouchersList(type.lowercase(), pageNumber + 1)
                }
            }
        })
        // When the view is rebuilt but the fragment keeps its adapter, the existing adapter is
        // reattached, because onResume only fetches again when the list is empty.
        if (::vouchersAdapter.isInitialized) {
            binding.voucherRecyclerView.setHasFixedSize(true)
            binding.voucherRecyclerView.layoutManager = GridLayoutManager(activity, 2)
            (binding.voucherRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                false
            binding.voucherRecyclerView.adapter = vouchersAdapter
        }
        return binding.root
    }

    private fun getVouchersList(type: String, pageNumber: Int) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            isFetching = true
            // Observing with viewLifecycleOwner drops this observer when the view is destroyed.
            viewModel.getVoucherList(type, "$pageNumber")
                .observe(viewLifecycleOwner) {
                    onVoucherListResponse(it, pageNumber)
                }
        } else {
            activity?.window?.decorView?.showSnackBar(getString(R.string.error_internet_connection))
        }
    }

    fun onVoucherListResponse(voucherResponseModel: DataModel.VoucherResponseModel?, page: Int) {
        stopLoader()
        isFetching = false
        pageNumber = page
        if (voucherResponseModel != null) {
            // Only "000" is handled as success; any other code shows the server's message.
            if (voucherResponseModel.responseCode == "000") {
                if (voucherResponseModel.responseData.size > 0) {
                    isLoading = true
                    // A later page appends to the shared list; otherwise this is the first data,
                    // so the adapter is created here.
                    if (voucherList.size > 0) {
                        voucherList.addAll(voucherResponseModel.responseData)
                        vouchersAdapter.notifyDataSetChanged()
                    } else {
                        voucherList = voucherResponseModel.responseData
                        vouchersAdapter =
                            VouchersAdapter(requireActivity(),
                                voucherList,
                                object : OnVoucherAddClick {
                                    override fun onVoucherAddClick(index: Int) {
                                        // Looks up the voucher by its product code and observes
                                        // with the activity lifecycle; the snackbar below does not
                                        // wait for this result.
                                        viewModel.getVoucher(voucherList[index].redProductCode)
                                            .observe(requireActivity()) {
                                                onVoucherAddClickHandler(index, it)
                                            }
                                        activity?.window?.decorView?.showSnackBar(getString(R.string.voucher_added_successfully))
                                    }
                                })
                        binding.voucherRecyclerView.setHasFixedSize(true);
                        val layoutManager = GridLayoutManager(activity, 2)
                        binding.voucherRecyclerView.layoutManager = layoutManager
                        (binding.voucherRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
                            false
                        binding.voucherRecyclerView.adapter = vouchersAdapter;
                    }
                } else {
                    // An empty first page leaves paging enabled; an empty later page turns it off.
                    if (page != 1) {
                        isLoading = false
                    }
                }
            } else {
                activity?.window?.decorView?.showSnackBar(voucherResponseModel.responseMessage)
            }
        } else {
            activity?.window?.decorView?.showSnackBar(getString(R.string.error_api))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides a loader left by a pending request and clears the flag so the next view can fetch.
        if (isFetching) {
            isFetching = false
            stopLoader()
        }
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Fetches only when nothing has been loaded, so returning to the screen keeps the loaded
        // pages.
        if (voucherList.size == 0) {
            pageNumber = 1
            getVouchersList(type.lowercase(), pageNumber)
        }
    }

    /**
     * Sets the quantity before adding to the cart: a looked-up qty of 2 becomes 3, while a qty of
     * 0 or a null result becomes 1.
     */
    fun onVoucherAddClickHandler(index: Int, voucherModel: DataModel.VoucherModel?) {
        if (voucherModel != null) {
            if (voucherModel.qty > 0) {
                voucherList[index].qty = voucherModel.qty + 1
                viewModel.addVoucherToCart(voucherList[index])
            } else {
                voucherList[index].qty = 1
                viewModel.addVoucherToCart(voucherList[index])
            }
        } else {
            voucherList[index].qty = 1
            viewModel.addVoucherToCart(voucherList[index])
        }
    }
}
