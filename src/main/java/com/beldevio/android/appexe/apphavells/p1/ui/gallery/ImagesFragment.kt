/*
 * Shows the "Image" gallery items for the stored user type in a two-column grid and loads them
 * page by page. onResume asks for page 1 while the list is empty, and the scroll listener asks for
 * the next page once the last item is visible. Both go through getGalleryItems, which observes the
 * shared view model's result and passes it to handleGalleryItemsResponse; the first non-empty page
 * creates the adapter and later pages are appended. isLoading is cleared for each scroll-triggered
 * attempt and set back when the device is offline or any response arrives, except that an empty
 * later page leaves it false.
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
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.ImagesAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.viewmodel.GalleryViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import androidx.recyclerview.widget.DefaultItemAnimator

class ImagesFragment : BaseFragment() {

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentGalleryContentBinding? = null
    private lateinit var imageAdapter: ImagesAdapter
    private lateinit var viewModel: GalleryViewModel
    /**
     * Kept on the fragment, so loaded items outlive the view; onResume fetches only while it is
     * empty.
     */
    private var galleryList = arrayListOf<DataModel.GalleryModel>()


    private var pageNumber=1
    private var isLoading:Boolean =true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGalleryContentBinding.inflate(inflater, container, false)

        // Scoped to the activity, so the instance lives as long as the activity rather than this
        // fragment.
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelFactory(requireActivity().application)
        )[GalleryViewModel::class.java]



        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // GridLayoutManager extends LinearLayoutManager, so the two-column grid passes
                // this cast.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                if (isLoading) {
                    // Request the next page once the last item is reached
                    if (layoutManager.findLastVisibleItemPosition() == galleryList!!.size - 1) {
                        // Advances before the request. With 20 items loaded, a match at index 19
                        // asks for page 2. Offline, no request goes out and the page stays.
                        if (isNetworkConnected(requireActivity())) {
                            pageNumber++
                        }

                        // Cleared whether or not the device is online, so further scrolling waits
                        // until getGalleryItems or the response handler sets it back.
                        isLoading = false
                        getGalleryItems(pageNumber)
                    }
                }
            }
        })


        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (galleryList.size==0){
            pageNumber=1
            getGalleryItems(1)}
        }




   /**
    * The observer is bound to viewLifecycleOwner, so a response arriving after this view is
    * destroyed is not delivered.
    */
   private fun getGalleryItems(page:Int){
       if (isNetworkConnected(requireActivity())) {
           showLoader(requireActivity())
           viewModel.getGalleryItems(AppPreferences.getString("user_type","").toString(),"Image",page.toString()).observe(viewLifecycleOwner, { responseModel ->
               handleGalleryItemsResponse(this,page,responseModel)
           })
       } else {
           // Nothing was sent, so paging is re-enabled; pageNumber was not advanced, so a later
           // scroll while online asks for the page that was not fetched.
           isLoading = true
           activity?.window?.decorView?.let {
               showSnackBar(
                   it,
                   getString(R.string.error_internet_connection)
               )
           }
       }

   }

    companion object {
        /**
         * Runs for each value the observed LiveData emits; re-enabling paging before reading the
         * result lets a failed or null response still be followed by another request.
         */
        fun handleGalleryItemsResponse(
            fragment: ImagesFragment,
            page: Int,
            responseModel: DataModel.GalleryItemResponseModel?
        ) {
            fragment.stopLoader()
            fragment.isLoading = true
            responseModel?.let {
                if (it.responseCode == "000") {
                    // The first non-empty page becomes the list and sets up the grid and adapter;
                    // later pages are appended and the adapter is told everything changed.
                    if (it.responseData.size > 0) {
                        fragment.isLoading = true
                        if (fragment.galleryList.size > 0) {
                            fragment.galleryList.addAll(it.responseData)
                            fragment.imageAdapter.notifyDataSetChanged()
                        }else {
                            // The adapter is handed this same list object, which later pages are
                            // appended to, along with the activity's fragment manager.
                            fragment.galleryList = it.responseData
                            fragment.imageAdapter = ImagesAdapter(
                                fragment.requireActivity(),
                                fragment.galleryList,
                                fragment.requireActivity().supportFragmentManager
                            )

                            val mLayoutManager: RecyclerView.LayoutManager =
                                GridLayoutManager( /* context= */fragment.activity, 2)
                            fragment.binding.recyclerView.layoutManager = mLayoutManager
                            fragment.binding.recyclerView.setItemAnimator(DefaultItemAnimator())
                            fragment.binding.recyclerView.adapter = fragment.imageAdapter
                        }
                    }else{
                        // Overrides the reset made above, ending paging; an empty page 1 leaves
                        // the list empty, so the next onResume asks for page 1 again.
                        if (page!=1){
                            fragment.isLoading=false
                        }
                    }


                } else {
                    // Server messages appear only for the first page; failures while paging show
                    // nothing.
                    if (page == 1) {
                        fragment.activity?.window?.decorView?.let { it1 ->
                            fragment.showSnackBar(
                                it1,
                                it.responseMessage
                            )
                        };
                    }
                }
            } ?: kotlin.run {
                // A null response shows the generic API error whatever the page.
                fragment.activity?.window?.decorView?.let {
                    fragment.showSnackBar(
                        it,
                        fragment.getString(R.string.error_api)
                    )
                }
            }
        }
    }

}
