/*
 * Shows gallery videos in a two-column grid and loads more pages as the user scrolls. onResume
 * loads page 1 when nothing is held yet. A scroll listener calls getGalleryItems for the next page
 * once the last item is on screen. getGalleryItems observes the activity-scoped GalleryViewModel,
 * builds the adapter from the first non-empty page and appends later pages to galleryList.
 * pageNumber, isLoading and isRequestPending gate the listener, so one request runs at a time and
 * paging stops after an empty later page.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentGalleryContentBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.VideoAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.viewmodel.GalleryViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences

class VideosFragment : BaseFragment() {
    private lateinit var viewModel: GalleryViewModel
    private var _binding: FragmentGalleryContentBinding? = null
    /**
     * This field outlives the view, so items already loaded survive view recreation. The adapter
     * is built with it, and later pages are appended to it.
     */
    private var galleryList = ArrayList<DataModel.GalleryModel>()
    private var pageNumber: Int = 1
    /**
     * True while more pages may follow. It is set false only when a page other than 1 comes back
     * empty, which stops the scroll listener from requesting again.
     */
    private var isLoading = true
    /**
     * Set while a request awaits its response, so further scrolling cannot send a second request.
     */
    private var isRequestPending = false
    private lateinit var videoAdapter: VideoAdapter
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentGalleryContentBinding.inflate(inflater, container, false)
        // If the previous view was torn down while a request was waiting, its observer went with
        // that view, so the page number is stepped back. For example, a pending page 3 becomes 2,
        // and the next scroll to the end asks for page 3 again.
        if (isRequestPending) {
            isRequestPending = false
            pageNumber--
        }

        val application = requireActivity().application
        val viewModelFactory =
            ViewModelFactory(
                application
            )
        viewModel =
            ViewModelProvider(
                requireActivity(),
                viewModelFactory
            ).get(GalleryViewModel::class.java)

        // Request the next page once the last item of the list becomes visible
        binding.recyclerView.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The grid set in getGalleryItems is a GridLayoutManager, which extends
                // LinearLayoutManager, so this cast holds.
                val layoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
                if (isLoading && !isRequestPending) {
                    // Fires when the last list item is visible, e.g. with 20 items when position
                    // 19 shows; the page number advances before the request is made, unless
                    // offline, when no request goes out.
                    if (layoutManager.findLastVisibleItemPosition() == galleryList.size - 1) {
                        if (isNetworkConnected(requireActivity())) {
                            pageNumber++
                        }
                        getGalleryItems(pageNumber)
                    }
                }
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // An empty list means no page has loaded yet, or every attempt so far failed or came back
        // empty, so paging restarts from page 1.
        if (galleryList.size == 0) {
            pageNumber = 1
            getGalleryItems(pageNumber)
        }

    }
    private fun getGalleryItems(pageNo: Int){
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            isRequestPending = true
            // The observer is bound to the fragment view's lifecycle, and a new observer is
            // registered on every call.
            viewModel.getGalleryItems(AppPreferences.getString("user_type", "").toString(), "Video", pageNo.toString()).observe(
                viewLifecycleOwner
            ) { data ->
                stopLoader()
                isRequestPending = false
                if (data != null) {
                    // A responseCode of "000" is the only case that can add items. Any other code
                    // shows the server message only for page 1, so a failing later page shows
                    // nothing.
                    if (data.responseCode == "000") {
                        if (data.responseData.size > 0) {
                            isLoading = true
                            // A later page is appended and the whole grid is redrawn. The first
                            // non-empty page instead replaces galleryList and builds the adapter
                            // and the grid layout.
                            if (galleryList.size>0){
                                galleryList.addAll(data.responseData)
                                videoAdapter.notifyDataSetChanged()
                            }else{
                                galleryList = data.responseData
                                videoAdapter =
                                    VideoAdapter(
                                        requireActivity(),
                                        galleryList
                                    )
                                binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
                                binding.recyclerView.setHasFixedSize(true)
                                binding.recyclerView.adapter = videoAdapter
                            }
                        } else {
                            // An empty page 1 leaves isLoading true, so a later resume can try
                            // again. An empty later page marks the end of the data.
                            if (pageNo != 1) {
                                isLoading = false
                            }
                        }

                    } else {
                        if (pageNo == 1) {
                            activity?.window?.decorView?.let {
                                showSnackBar(
                                    it,
                                    data.responseMessage
                                )
                            }
                        }
                    }
                } else {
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
        } else {
            // When offline, nothing is requested and isRequestPending stays false. The scroll
            // listener did not advance pageNumber, so the same page is requested next time.
            activity?.window?.decorView?.let {
                showSnackBar(
                    it,
                    getString(
                        R.string.error_internet_connection
                    )
                )
            }
        }
    }

}
