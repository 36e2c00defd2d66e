/*
 * Shows a two-level live-news picker: a horizontal row of channels and, under it, a two-column
 * grid of the chosen channel's categories. onCreateView requests the channel list.
 * onChannelListLoaded fills the row, marks the first channel selected and at once requests that
 * channel's categories, which onChannelCategoryLoaded puts into the grid. Tapping a channel moves
 * the selection and fetches its categories, while tapping a category opens either a web-view
 * detail screen or an RSS list screen. Both fetches share the same loader, offline snackbar and
 * error snackbar handling.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.livenews

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentLiveNewsBinding
import com.beldevio.android.appexe.apphavells.p1.interface_.ItemClickListener
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.ChannelCategoryModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.ChannelCategoryResponseModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.ChannelModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.ChannelResponseModel
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.RecyclerTouchListener
import com.beldevio.android.appexe.apphavells.p1.ui.livenews.adapter.NewsByAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.livenews.adapter.NewsCategoryAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.livenews.viewmodel.NewsViewModel
import java.io.Serializable
import androidx.recyclerview.widget.DefaultItemAnimator

class LiveNewsFragment : BaseFragment() {

    /**
     * Replaced as a whole by onChannelListLoaded and then handed to the adapter, so the touch
     * handlers can index it with the adapter position.
     */
    private var channelList: ArrayList<ChannelModel> = arrayListOf()
    /**
     * Assigned only when a non-empty channel response arrives; before that the row has no items,
     * so no tap can reach this field.
     */
    private lateinit var newsbyAdapter: NewsByAdapter
    private var channelCategoryList: ArrayList<ChannelCategoryModel> = arrayListOf()
    /**
     * Rebuilt on every non-empty category response, so switching channels creates a fresh adapter
     * rather than updating the old one.
     */
    private lateinit var categoryAdapter: NewsCategoryAdapter

    private var _binding: FragmentLiveNewsBinding? = null

    /**
     * Throws a NullPointerException if read while _binding is null, which is the case until
     * onCreateView assigns it.
     */
    private val binding get() = _binding!!

    /**
     * Obtained from the activity's ViewModelProvider, so it is scoped to the activity rather than
     * to this fragment.
     */
    private lateinit var viewModel: NewsViewModel

    /**
     * Offline, only a snackbar is shown and no loader is started, so there is nothing for
     * stopLoader to hide.
     */
    private fun getChannelCategory(channelCode : String) {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            // The observer is tied to the fragment view's lifecycle, and each call
            // registers another observer on the returned LiveData.
            viewModel.getChannelCategory(channelCode).observe(viewLifecycleOwner, Observer { result ->
                onChannelCategoryLoaded(result)
            })
        } else {
            // When the fragment is detached, activity is null and the snackbar is skipped
            // silently.
            this.activity?.window?.let {
                showSnackBar(
                    it.decorView,
                    getString(R.string.error_internet_connection)
                )
            }
        }
    }

    /**
     * Called once from onCreateView and starts the whole load chain. Its result handler then
     * triggers the first category fetch.
     */
    private fun getChannelList() {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            viewModel.getChannelList().observe(viewLifecycleOwner, Observer { result ->
                onChannelListLoaded(result)
            })
        } else {
            this.activity?.window?.let {
                showSnackBar(
                    it.decorView,
                    getString(R.string.error_internet_connection)
                )
            }
        }
    }

    /**
     * Sets isSelected on every entry whose code equals channelCatCode and clears it on all others.
     * For codes ["A","B","A"] and "A" the flags become true, false, true. A null code matches
     * entries whose code is also null.
     */
    private fun updateSelectedChannelCategory(modelList: ArrayList<ChannelCategoryModel>, channelCatCode: String?) {
        for (model in modelList) {
            model.isSelected = model.channelCatCode == channelCatCode
        }
    }

    /**
     * Same rule as updateSelectedChannelCategory, applied to channels by channelCode.
     */
    private fun updateSelectedFlagChannel(modelList: ArrayList<ChannelModel>, channelCode: String?) {
        for (model in modelList) {
            model.isSelected = model.channelCode == channelCode
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned root itself.
        _binding = FragmentLiveNewsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity(),
            ViewModelFactory(requireActivity().application)
        )[NewsViewModel::class.java]

        // Asks the host to load the profile when the shared profile is still missing. The cast
        // throws ClassCastException if the host is not HomeActivity.
        if (HomeActivity.profileDetails == null) {

                val homeActivity = activity as HomeActivity
                homeActivity.getProfileDetails()
        }

        getChannelList()

        // onClick and onLongClick do the same thing: select the tapped channel, redraw the row,
        // then load its categories.
        binding.newsByRecyclerView.addOnItemTouchListener(RecyclerTouchListener(activity,
            binding.newsByRecyclerView!!,object : ItemClickListener{
                @SuppressLint("NotifyDataSetChanged")
                override fun onClick(view: View, position: Int) {
                    updateSelectedFlagChannel(channelList, channelList[position].channelCode)
                    newsbyAdapter.notifyDataSetChanged()
                    // The !! throws if the tapped channel has a null channelCode.
                    getChannelCategory(channelList[position].channelCode!!)
                }
                @SuppressLint("NotifyDataSetChanged")
                override fun onLongClick(view: View, position: Int) {
                    updateSelectedFlagChannel(channelList, channelList[position].channelCode)
                    newsbyAdapter.notifyDataSetChanged()
                    getChannelCategory(channelList[position].channelCode!!)
                }
            }
        ))

        // Both tap kinds mark the tapped category selected, redraw the grid, then open a screen
        // chosen by its rSSFeedURL.
        binding.categoryRecyclerView.addOnItemTouchListener(RecyclerTouchListener(activity,
            binding.categoryRecyclerView!!,object : ItemClickListener{
                @SuppressLint("NotifyDataSetChanged")
                override fun onClick(view: View, position: Int) {
                    updateSelectedChannelCategory(channelCategoryList, channelCategoryList[position].channelCatCode)
                    categoryAdapter.notifyDataSetChanged()
                    // The feed URL counts as absent when it is null, the text "null" in any letter
                    // case, or empty. For example, "NULL" or "" opens NewsDetailsActivity with
                    // wEBViewURL, and any other text opens NewsListActivity.
                    if(channelCategoryList[position].rSSFeedURL == null ||
                        channelCategoryList[position].rSSFeedURL.equals("null", ignoreCase = true) ||
                        channelCategoryList[position].rSSFeedURL?.length == 0
                        || channelCategoryList[position].rSSFeedURL?.length!! <= 0
                    ){
                        val intent = Intent(activity, NewsDetailsActivity::class.java)
                        intent.putExtra("news_link", channelCategoryList[position].wEBViewURL)
                        startActivity(intent)
                    } else {
                        val intent = Intent(activity, NewsListActivity::class.java)
                        // Passes the whole category model. The cast throws ClassCastException if
                        // ChannelCategoryModel is not Serializable.
                        intent.putExtra("newsData", channelCategoryList[position] as Serializable)
                        startActivity(intent)
                    }
                }
                @SuppressLint("NotifyDataSetChanged")
                override fun onLongClick(view: View, position: Int) {
                    updateSelectedChannelCategory(channelCategoryList, channelCategoryList[position].channelCatCode)
                    categoryAdapter.notifyDataSetChanged()
                    // Same feed-URL rule as in onClick.
                    if(channelCategoryList[position].rSSFeedURL == null ||
                        channelCategoryList[position].rSSFeedURL.equals("null", ignoreCase = true) ||
                        channelCategoryList[position].rSSFeedURL?.length == 0 ||
                        channelCategoryList[position].rSSFeedURL?.length!! <= 0
                    ){
                        val intent = Intent(activity, NewsDetailsActivity::class.java)
                        intent.putExtra("news_link", channelCategoryList[position].wEBViewURL)
                        startActivity(intent)
                    } else {
                        val intent = Intent(activity, NewsListActivity::class.java)
                        intent.putExtra("newsData", channelCategoryList[position] as Serializable)
                        startActivity(intent)
                    }
                }
            }
        ))

        val root: FrameLayout = binding.root
        return root
    }

    /**
     * stopLoader runs first so the loader is hidden in every outcome, including errors.
     */
    private fun onChannelCategoryLoaded(response : ChannelCategoryResponseModel?) {
        this.stopLoader()
        if (response != null) {

            // Response code "000" means the api returned with a success message
            if (response.responseCode == "000") {
                // With a non-empty list, the list, adapter and grid layout manager are all
                // replaced. With an empty list, the grid and its heading are hidden.
                if (response.responseData.size > 0) {
                    channelCategoryList = response.responseData
                    binding.categoryRecyclerView.visibility = View.VISIBLE
                    binding.selectCategoryText.visibility = View.VISIBLE
                    // The !! throws if the fragment is detached when the response arrives.
                    categoryAdapter = activity?.let { NewsCategoryAdapter(it, response.responseData) }!!
                    val mLayoutManager: RecyclerView.LayoutManager =
                        GridLayoutManager(activity, 2)
                    binding.categoryRecyclerView.layoutManager = mLayoutManager
                    binding.categoryRecyclerView.setItemAnimator(DefaultItemAnimator())
                    binding.categoryRecyclerView.adapter = categoryAdapter
                }else{
                    // channelCategoryList keeps the previous channel's entries here. The grid is
                    // hidden, so they cannot be tapped.
                    binding.categoryRecyclerView.visibility = View.GONE
                    binding.selectCategoryText.visibility = View.GONE
                }
            } else {

                // show message
                this.activity?.window?.let {
                    // For any code other than "000", the server's own responseMessage is shown.
                    showSnackBar(
                        it.decorView,
                        response.responseMessage
                    )
                }

            }

        } else {
            // A null response means the request failed, so a generic API error is shown instead.
            this.activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
        }
    }

    /**
     * Mirrors onChannelCategoryLoaded for the channel row, then chains into the category fetch.
     */
    private fun onChannelListLoaded(response : ChannelResponseModel?) {
        this.stopLoader()
        if (response != null) {

            // Response code "000" means the api returned with a success message
            if (response.responseCode == "000") {

                if (response.responseData.size > 0) {
                    channelList = response.responseData
                    // Pre-selecting index 0 makes the highlighted channel match the categories
                    // requested further down.
                    channelList[0].isSelected = true
                    binding.newsByRecyclerView.visibility = View.VISIBLE
                    binding.newsbyText.visibility = View.VISIBLE
                    // NewsByAdapter receives the same list object as channelList, so later
                    // isSelected changes show up after notifyDataSetChanged.
                    newsbyAdapter = activity?.let { NewsByAdapter(it, channelList) }!!
                    val mLayoutManager: RecyclerView.LayoutManager =
                        LinearLayoutManager(activity)
                    (mLayoutManager as LinearLayoutManager).orientation =
                        LinearLayoutManager.HORIZONTAL
                    binding.newsByRecyclerView.layoutManager = mLayoutManager
                    binding.newsByRecyclerView.setItemAnimator(DefaultItemAnimator())
                    binding.newsByRecyclerView.adapter = newsbyAdapter

                    // Loads categories for the first channel, which shows the loader again. The !!
                    // throws if its channelCode is null.
                    getChannelCategory(channelList[0].channelCode!!)
                }else{
                    // An empty channel list hides the row and its heading, and no category fetch
                    // is made.
                    binding.newsByRecyclerView.visibility = View.GONE
                    binding.newsbyText.visibility = View.GONE
                }
            } else {

                // show message
                this.activity?.window?.let {
                    showSnackBar(
                        it.decorView,
                        response.responseMessage
                    )
                }

            }

        } else {
            // Same null-response handling as for categories.
            this.activity?.window?.let { showSnackBar(it.decorView, getString(R.string.error_api)) }
        }
    }
}
