/*
 * Builds the home screen of the app: a self-scrolling banner pager, horizontal gallery, brand and
 * offer lists, and feature tiles taken from a drawer-menu list cached on HomeActivity. Data
 * arrives through activity-scoped view models as LiveData, and each request shows the shared
 * loader that its handler stops. Tapping a feature tile first stores a target in launchIntent and
 * then runs a device and user-type check; only when that passes does navigateToScreen open the
 * target, sometimes after a further request. Consent items from the server are shown as
 * full-screen WebView dialogs whose buttons lead through a confirmation dialog to a submit call.
 * Preference keys such as user_code, user_type, mobile_no, imei and sync_date are read throughout
 * and drive both the requests and the routing.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.CookieManager
import android.webkit.DownloadListener
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.Toast

import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentHomeBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.AppCredentialResponseModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.BannerResponseModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.CommonResponseModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.ConsentModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.ConsentResponseModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.DashboardResponseModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.DrawerMenuResponseModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.FlashMessageResponseModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.FunZoneAuthenticationResponse
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.HomeBannerModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.HomeDashboardResponseModel
import com.beldevio.android.appexe.apphavells.p1.ui.FunZoneActivity
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.customerservice.CustomerServiceActivity
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.AnnouncementListDialog
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.GalleryActivity
import com.beldevio.android.appexe.apphavells.p1.ui.home.adapter.HomeBannerAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.home.adapter.HomeBrandsAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.home.adapter.HomeGalleryAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.home.adapter.HomeOffersAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.home.viewmodel.HomeViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.login.CheckPasswordActivity
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.viewmodel.NotificationViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.PlaceOrderActivity
import com.beldevio.android.appexe.apphavells.p1.ui.pricelist.PriceListActivity
import com.beldevio.android.appexe.apphavells.main.ui.sampark.SamparkDashboardActivity
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import com.beldevio.android.appexe.apphavells.p1.utils.Constants
import com.beldevio.android.appexe.apphavells.main.ui.profile.MyProfileFragment
import com.beldevio.android.appexe.apphavells.main.ui.profile.ProfileFragment

import java.util.ArrayList

/**
 * Hosts the home dashboard inside HomeActivity; several methods cast activity to HomeActivity and
 * read its static fields, so the fragment assumes that host.
 */
class HomeFragment : BaseFragment() {
    /**
     * Backing field for the view binding; it is assigned in onCreateView and read only through the
     * binding accessor.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null accessor; reading it while _binding is null throws, so it may only be used after
     * onCreateView has run.
     */
    private val binding get() = _binding!!
    /**
     * All three view models are fetched from the host activity's ViewModelProvider, so they are
     * shared with any other fragment of that activity that uses the same factory and class.
     */
    private lateinit var viewModel: HomeViewModel
    private lateinit var schemeViewModel: SelectSchemeViewModel
    private lateinit var notificationViewModel: NotificationViewModel
    /**
     * Target screen chosen by the last tapped tile, kept across the asynchronous credential check;
     * navigateToScreen matches it against fixed keys, and the starting empty value matches none of
     * them.
     */
    private var launchIntent = ""
    /**
     * Keeps the download-complete receiver registered at most once and lets onDestroy unregister
     * it only when it was registered, since unregistering a receiver that is not registered throws
     * IllegalArgumentException.
     */
    private var isCompleteReceiverRegistered = false
    /**
     * Bound to the main looper so the banner runnable can change the ViewPager directly; one
     * handler lets both slideViewPager and onDestroyView cancel the loop.
     */
    private val bannerHandler = Handler(Looper.getMainLooper())


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        // One factory built from the application is reused for all three providers below.
        val viewModelFactory = ViewModelFactory(this.requireActivity().application)
        viewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(HomeViewModel::class.java)
        schemeViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(SelectSchemeViewModel::class.java)
        notificationViewModel = ViewModelProvider(
            requireActivity(),
            viewModelFactory
        ).get(NotificationViewModel::class.java)


        // With no stored sync date, the local dashboard table is cleared;
        // handleSamparkDashboardResponse writes this date when it stores dashboard rows, and
        // AppPreferences.clear on logout removes it.
        if (AppPreferences.getString("sync_date", "").toString().isEmpty()) {
            schemeViewModel.clearDashboardTable()
        }

        // Profile details are cached statically on HomeActivity, so they are fetched only when no
        // earlier screen has loaded them.
        if (HomeActivity.profileDetails == null) {
            (activity as HomeActivity).getProfileDetails()
        }
        // The banner and dashboard requests start together; each shows the loader and each handler
        // stops it.
        getBannerList()
        getDashBoardData()

        // Five tiles only record a target and start checkIMEI; the catalogue and gallery listeners
        // open their screens without that check.
        binding.placeOrder.setOnClickListener { onPlaceOrderClick(it) }
        binding.samparkLayout.setOnClickListener { onSamparkClick(it) }
        binding.priceList.setOnClickListener { onPriceListClick(it) }
        binding.customerService.setOnClickListener { onCustomerServiceClick(it) }
        binding.funzone.setOnClickListener { onFunZoneClick(it) }
        binding.digitalCatalogue.setOnClickListener { onDigitalCatalogueClick(it) }
        binding.galleryViewAll.setOnClickListener { onGalleryClick(it) }

        // Dynamic Dialog functionalities
        if (isNetworkConnected(requireActivity())) {
            // getDynamicUserConsentUserOption has no network check of its own, so the check has to
            // happen here before calling it.
            getDynamicUserConsentUserOption()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The announcement flag is a one-shot trigger: it is cleared before the request, so later
        // resumes do not fetch the flash messages again until something sets it back to true.
        if (AppPreferences.getBoolean("announcement_check", false)) {
            AppPreferences.putBoolean("announcement_check", false)
            if (isNetworkConnected(requireActivity())) {
                showLoader(requireActivity())
                // The observer is tied to viewLifecycleOwner, so it is removed when this view is
                // destroyed.
                notificationViewModel.getFlashMessages(AppPreferences.getString("user_code", "").toString())
                    .observe(viewLifecycleOwner) { handleFlashMessages(it) }
            }
        }

        // An empty cached menu means the drawer menu has not been loaded yet; otherwise the tiles
        // are rendered straight from the cache without a request.
        if (HomeActivity.menuList.size == 0) {
            getDrawerMenuItem()
        } else {
            setDashboardOptions()
        }
    }

    override fun onDestroyView() {
        // Cancels the self-reposting banner runnable, which would otherwise keep reading binding
        // after the view is gone.
        bannerHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregisters only if the download listener registered the receiver, then resets the flag
        // so a later registration stays possible.
        if (isCompleteReceiverRegistered) {
            context?.unregisterReceiver(onComplete)
            isCompleteReceiverRegistered = false
        }
        super.onDestroy()
    }


    /**
     * Shows the announcement list only for a non-null response with code "000" and at least one
     * message; every other outcome just stops the loader.
     */
    private fun handleFlashMessages(model: FlashMessageResponseModel?) {
        stopLoader()
        if (model != null && model.responseCode == "000" && model.responseData.size > 0) {
            val announcementListDialog = AnnouncementListDialog(model.responseData)
            announcementListDialog.openAnnouncementListDialog(
                requireActivity().supportFragmentManager,
                HomeFragment::class.java.name
            )
        }

    }



    private fun getDrawerMenuItem() {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            // Observed with the fragment itself as owner, unlike the banner and dashboard calls
            // that use viewLifecycleOwner.
            viewModel.getDrawerMenu(AppPreferences.getString("user_type", "").toString())
                .observe(this) { handleDrawerMenuResponse(it) }
        }
    }

    /**
     * On success with a non-empty list the menu is cached on HomeActivity, which is what onResume
     * checks to skip this request next time.
     */
    private fun handleDrawerMenuResponse(model: DrawerMenuResponseModel?) {
        stopLoader()
        if (model != null && model.responseCode == "000" && model.responseData.size > 0) {
            HomeActivity.menuList = model.responseData
            setDashboardOptions()
        }
    }


    /**
     * Only makes tiles visible and fills their labels and images; nothing here hides a tile, so a
     * code missing from the menu leaves that tile as the layout or an earlier call left it.
     */
    private fun setDashboardOptions() {
        HomeActivity.menuList.forEach {
            if (it.code == "PlaceTrackOrder") {
                binding.placeOrder.visibility = View.VISIBLE
                binding.placeOrderText.text = it.name
            }

            if (it.code == "Dashboard") {
                // The Dashboard entry only reveals the Sampark tile; its name and image are not
                // used.
                binding.samparkLayout.visibility = View.VISIBLE
            }

            if (it.code == "PriceListBrochure") {
                binding.priceList.visibility = View.VISIBLE
                binding.priceListText.text = it.name
                Glide.with(requireActivity()).load(it.mobileImage).into(binding.priceListImage)
            }
            if (it.code == "CustomerService") {
                binding.customerService.visibility = View.VISIBLE
                binding.customerServiceText.text = it.name
                Glide.with(requireActivity()).load(it.mobileImage).into(binding.customerServiceImage)
            }
            if (it.code == "FunZone") {
                // FunZone needs both the surrounding layout and the tile made visible.
                binding.funzoneLayout.visibility = View.VISIBLE
                binding.funzone.visibility = View.VISIBLE
                binding.funzoneText.text = it.name
                Glide.with(requireActivity()).load(it.mobileImage).into(binding.funzoneImage)
            }
            if (it.code == "DigitalCatalogue") {
                binding.digitalCatalogue.visibility = View.VISIBLE
                binding.digitalCatalogueText.text = it.name
                Glide.with(requireActivity()).load(it.mobileImage).into(binding.digitalCatalogueImage)
            }
        }
    }

    /**
     * Registered by the WebView download listener and unregistered in onDestroy. It does not read
     * the download id from the intent, so it shows the same toast for any download-complete
     * broadcast it receives while registered.
     */
    var onComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Toast.makeText(
                activity,
                getString(R.string.downloading_complete),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    // Configure responses from API
    private fun getBannerList() {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            viewModel.getBannerList(AppPreferences.getString("user_type", "").toString())
                .observe(viewLifecycleOwner) { handleBannerResponse(it) }
        }
    }

    /**
     * A non-empty list shows the pager with its indicator and starts auto-scroll; an empty list or
     * a failure hides the whole banner area. For example, one banner hides the indicator, and
     * three banners show it and rotate through positions 0, 1, 2.
     */
    private fun handleBannerResponse(model: BannerResponseModel?) {
        stopLoader()
        if (model != null && model.responseCode == "000") {
            if (model.responseData.size > 0) {
                binding.bannerLayout.visibility = View.VISIBLE
                val adapter = HomeBannerAdapter(requireActivity(), model.responseData)
                binding.viewpager.adapter = adapter
                // The indicator is attached to the pager and then listens to the adapter, so it
                // follows changes to the page count.
                binding.indicator.setViewPager(binding.viewpager)
                adapter.registerDataSetObserver(binding.indicator.dataSetObserver)
                // Starts auto-scrolling, replacing any loop already running.
                slideViewPager(model.responseData)

                if (model.responseData.size == 1) {
                    binding.indicator.visibility = View.GONE
                } else {
                    binding.indicator.visibility = View.VISIBLE
                }
            } else {
                binding.bannerLayout.visibility = View.GONE
            }

        } else {
            binding.bannerLayout.visibility = View.GONE
        }
    }

    /**
     * Requests the home lists with the stored user type and user code; offline it shows a snackbar
     * on the activity's decor view instead.
     */
    private fun getDashBoardData() {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            viewModel.getDashboardData(
                AppPreferences.getString("user_type", "").toString(),
                AppPreferences.getString("user_code", "").toString()
            ).observe(viewLifecycleOwner) { handleDashboardResponse(it) }
        } else {
            if (activity != null) {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.error_internet_connection)
                    )
                }
            }
        }
    }

    /**
     * For code "000", each of the gallery, brand and offer sections is shown only when its list is
     * non-empty, then the document consent and e-verify state are stored; any other code shows the
     * server message, and a null response shows the generic API error.
     */
    private fun handleDashboardResponse(model: HomeDashboardResponseModel?) {
        stopLoader()
        if (model != null) {
            if (model.responseCode == "000") {
                if (model.responseData.galleryList.size > 0) {
                    binding.galleryLayout.visibility = View.VISIBLE
                    val galleryAdapter = activity?.let {
                        HomeGalleryAdapter(
                            it,
                            model.responseData.galleryList,
                            requireActivity().supportFragmentManager
                        )
                    }
                    // Each list gets its own horizontal LinearLayoutManager; a RecyclerView cannot
                    // share a layout manager with another.
                    val galleryLinearManager = LinearLayoutManager(activity)
                    galleryLinearManager.orientation = LinearLayoutManager.HORIZONTAL
                    binding.galleryRecyclerView.layoutManager = galleryLinearManager
                    // Nested scrolling is turned off so the horizontal list does not take part in
                    // nested scrolling with its scrolling parent.
                    ViewCompat.setNestedScrollingEnabled(binding.galleryRecyclerView, false);
                    binding.galleryRecyclerView.adapter = galleryAdapter
                }
                if (model.responseData.brandList.size > 0) {
                    binding.brandLayout.visibility = View.VISIBLE
                    val brandAdapter = activity?.let {
                        HomeBrandsAdapter(
                            it,
                            model.responseData.brandList
                        )
                    }
                    val brandLinearManager = LinearLayoutManager(activity)
                    brandLinearManager.orientation = LinearLayoutManager.HORIZONTAL
                    binding.brandsRecyclerView.layoutManager = brandLinearManager
                    ViewCompat.setNestedScrollingEnabled(binding.brandsRecyclerView, false);
                    binding.brandsRecyclerView.adapter = brandAdapter
                }
                if (model.responseData.offerList.size > 0) {
                    binding.offfersLayout.visibility = View.VISIBLE
                    val offerAdapter = activity?.let {
                        HomeOffersAdapter(
                            it,
                            model.responseData.offerList
                        )
                    }
                    val offerLinearManager = LinearLayoutManager(activity)
                    offerLinearManager.orientation = LinearLayoutManager.HORIZONTAL
                    binding.offerRecyclerView.layoutManager = offerLinearManager
                    ViewCompat.setNestedScrollingEnabled(binding.offerRecyclerView, false);
                    binding.offerRecyclerView.adapter = offerAdapter
                }

                // Stored as text on HomeActivity for other screens to read.
                HomeActivity.documentConsent =
                    model.responseData.documentConsent.toString()

                // Sets the global e-verify flag either way. User type UTC0002 with any sub-type
                // except UTC0076 gets the dialog that can open the profile editor; every other
                // unverified user gets a dialog that can only be dismissed.
                if (!model.responseData.isProfileEverify) {
                    Constants.profileNotEverify = true
                    if (AppPreferences.getString("user_type", "")
                            .toString() == "UTC0002" && AppPreferences.getString(
                            "user_sub_type", ""
                        ).toString() != "UTC0076"
                    ) {
                        showEProfileAlertDialog()
                    } else {
                        showEProfileAlertDialogForNonRetailer()
                    }
                } else {
                    Constants.profileNotEverify = false
                }

            } else {
                // Non-success code: the server's own message is shown as the snackbar text.
                if (activity != null) {
                    activity?.window?.decorView?.let {
                        showSnackBar(
                            it,
                            model.responseMessage
                        )
                    }
                }
            }
        } else {
            if (activity != null) {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.error_api)
                    )
                }
            }
        }
    }

    /**
     * Requests the Fun Zone token for the stored mobile number; the observer is tied to the
     * activity, not to this view.
     */
    private fun getFunZoneAuth() {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            viewModel.getFunZoneAuth(AppPreferences.getString("mobile_no", "").toString())
                .observe(requireActivity()) { handleFunZoneAuthResponse(it) }
        } else {
            if (activity != null) {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_internet_connection)) }
            }
        }
    }

    /**
     * Any non-null response opens FunZoneActivity; the response code is not checked here.
     */
    private fun handleFunZoneAuthResponse(response: FunZoneAuthenticationResponse?) {
        stopLoader()
        if (response != null) {
            val intent = Intent(activity, FunZoneActivity::class.java)
            // Link: the app.base.url system property with "funzone" appended, or a fixed host when
            // that property is absent, then "/auth?access_token=" and the token. Nothing is
            // inserted between the property value and "funzone", so the property must already end
            // with the separator it needs.
            intent.putExtra("fun_zone_link", (System.getProperty("app.base.url")?.plus("funzone") ?: "https://funzone.example") + "/auth?access_token=" + response.token )
            intent.putExtra("title", "Fun Zone")
            startActivity(intent)
        } else {
            if (activity != null) {
                activity?.window?.decorView?.let { showSnackBar(it, getString(R.string.error_api)) }
            }
        }
    }

    /**
     * Sends the mobile number and the last stored sync date, which is empty before the first sync.
     */
    private fun getSamparkDashBoardData() {
        if (isNetworkConnected(requireActivity())) {

            showLoader(requireActivity())
            schemeViewModel.getDashboardData(
                AppPreferences.getString("mobile_no", "").toString(),
                AppPreferences.getString("sync_date", "").toString()
            ).observe(requireActivity()) { handleSamparkDashboardResponse(it) }
        } else {
            if (activity != null) {
                activity?.window?.decorView?.let {
                    showSnackBar(it, getString(R.string.error_internet_connection))
                }
            }
        }
    }

    /**
     * On code "000" the dashboard always opens, but rows are stored at most once per calendar day.
     * cd is today as yyyy/MM/dd, so a stored empty date differs and today's rows are written; a
     * second open on the same day finds the dates equal and skips the insert.
     */
    private fun handleSamparkDashboardResponse(model: DashboardResponseModel?) {
        stopLoader()
        if (model != null) {
            if (model.responseCode == "000") {
                val cd: String = CommonUtility().getCurrentDate("yyyy/MM/dd")
                // Non-empty data: record today's date and time, then insert the rows locally.
                if (model.responseData.listaccredtempdata.size > 0) {
                    if (AppPreferences.getString("sync_date", "")
                            .toString() != cd
                    ) {
                        try {
                            AppPreferences.putString("sync_date", cd)
                            AppPreferences.putString(
                                "sync_date_time",
                                CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss")
                            )
                            // Exceptions from the preference writes or the insert are caught and
                            // printed, so the dashboard still opens afterwards.
                            schemeViewModel.insertDashboardDataToDB(model.responseData.listaccredtempdata)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    startActivity(Intent(activity, SamparkDashboardActivity::class.java))
                } else {

                    // With an empty list only the sync date and time are updated, so no further
                    // insert happens that day.
                    if (AppPreferences.getString("sync_date", "")
                            .toString() != cd
                    ) {
                        try {
                            AppPreferences.putString("sync_date", cd)
                            AppPreferences.putString(
                                "sync_date_time",
                                CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss")
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    startActivity(Intent(activity, SamparkDashboardActivity::class.java))
                }
            } else {
                if (activity != null) {
                    activity?.window?.decorView?.let {
                        showSnackBar(
                            it,
                            model.responseMessage
                        )
                    }
                }
            }
        } else {
            if (activity != null) {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.error_api)
                    )
                }
            }
        }
    }

    //Dynamic Dialog (Approve/reject/close) with List
    private fun getDynamicUserConsentUserOption() {
        // Loads all pending consent items for the stored user code; the second argument is sent as
        // an empty string.
        showLoader(requireActivity())
        val userId = AppPreferences.getString("user_code", "")!!
        viewModel.getConsent(userId, "")
            .observe(viewLifecycleOwner) { handleConsentResponse(it) }
    }

    /**
     * Each returned item opens its own dialog, so several items produce several dialogs stacked in
     * the order of the list.
     */
    private fun handleConsentResponse(model: ConsentResponseModel?) {
        stopLoader()
        if (model != null && model.responseCode == "000" && model.responseData.size > 0) {
            model.responseData.forEach {
                showConsentDialog(it)
            }
        }
    }

    /**
     * Builds a non-cancelable full-screen dialog that shows one consent page in a WebView; it
     * closes only through a successful submit from one of its buttons.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun showConsentDialog(model: ConsentModel) {
        // Without a title, with a transparent background and with MATCH_PARENT on both axes, the
        // custom layout fills the whole window.
        val dialog = Dialog(this.requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_dialog_consent)
        dialog.setCancelable(false)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.attributes.windowAnimations = R.style.dialog_animation
        val acceptButton = dialog.findViewById(R.id.acceptButton) as Button
        val rejectButton = dialog.findViewById(R.id.rejectButton) as Button
        val tobeLaterButton = dialog.findViewById(R.id.tobelaterButton) as Button
        val mWebView = dialog.findViewById(R.id.webView) as WebView
        mWebView.settings.javaScriptEnabled = true
        // Every link the page tries to open is handed to the system as ACTION_VIEW; returning true
        // keeps the WebView on the consent page, and a URL no app can handle is only printed.
        mWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    view.context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                return true
            }
        }


        mWebView.settings.allowFileAccess = false
        // Together with the cookie settings below, this lets page scripts open windows and keep
        // cookies, including third-party ones for this WebView.
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        CookieManager.getInstance().setAcceptCookie(true)
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.domStorageEnabled = true
        // Tries to fit screen width if too wide
        mWebView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

        mWebView.settings.useWideViewPort = true


        mWebView.isClickable = true
        mWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Allows starting of javascript video autoplay
        mWebView.settings.mediaPlaybackRequiresUserGesture = false


        CookieManager.getInstance()
            .setAcceptThirdPartyCookies(mWebView, true)

        mWebView.settings.setAllowFileAccessFromFileURLs(false)
        mWebView.settings.setAllowUniversalAccessFromFileURLs(false)
        // An initial scale of 1 together with overview mode and a wide viewport makes the page
        // open zoomed out to fit the width; pinch zoom works, with the zoom buttons hidden.
        mWebView.setInitialScale(1)
        mWebView.settings.setBuiltInZoomControls(true)
        mWebView.settings.setDisplayZoomControls(false)
        mWebView.settings.setLoadWithOverviewMode(true)
        mWebView.settings.setUseWideViewPort(true)

        mWebView.settings.setLoadsImagesAutomatically(true)
        // Creates the activity cache directory if missing; the null-asserts mean this requires an
        // attached activity.
        val cacheDirPath = activity?.cacheDir
        val exists = cacheDirPath?.exists()
        if (!exists!!) cacheDirPath!!.mkdirs()

        mWebView.settings.setAllowFileAccess(false)
        // Of the three setCacheMode calls, the last one, LOAD_NO_CACHE, is the setting in effect
        // when the page loads.
        mWebView.settings.setCacheMode(WebSettings.LOAD_DEFAULT) // load online by default
        mWebView.settings.setCacheMode(WebSettings.LOAD_CACHE_ONLY)

        mWebView.settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        mWebView.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)

        // Downloads started by the page go to DownloadManager with a completion notification and
        // are saved under the public Downloads folder; the name URLUtil guesses from URL,
        // Content-Disposition and MIME type is used both as the title and as the file name.
        mWebView.setDownloadListener(DownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val request = DownloadManager.Request(
                Uri.parse(url)
            )
            request.setTitle(
                URLUtil.guessFileName(
                    url,
                    contentDisposition,
                    mimetype
                )
            )
            request.setDescription("Downloading file...")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(
                    url,
                    contentDisposition,
                    mimetype
                )
            )
            // The cast needs an attached activity; with a detached fragment activity is null and
            // the cast throws.
            val dm = activity?.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
            Toast.makeText(activity, getString(R.string.downloading), Toast.LENGTH_SHORT).show()
            // The completion receiver is registered on the first download only; later downloads
            // reuse it.
            if (!isCompleteReceiverRegistered) {
                context?.registerReceiver(
                    onComplete,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                )
                isCompleteReceiverRegistered = true
            }
        })


        // Button sets: a mandatory item offers only accept and reject; an optional one with
        // approve/reject offers all three; otherwise only the later button stays, relabelled as
        // close, and it still submits the "Later" action.
        mWebView.loadUrl(model.pageURL)
        if (model.isMandatory) {
            acceptButton.visibility = View.VISIBLE
            rejectButton.visibility = View.VISIBLE
            tobeLaterButton.visibility = View.GONE
        } else {
            if (model.showApproveRejectButton) {
                acceptButton.visibility = View.VISIBLE
                rejectButton.visibility = View.VISIBLE
                tobeLaterButton.visibility = View.VISIBLE
            } else {
                acceptButton.visibility = View.GONE
                rejectButton.visibility = View.GONE
                tobeLaterButton.visibility = View.VISIBLE
                tobeLaterButton.text = getString(R.string.close_text)
            }
        }

        // Every button first opens a confirmation dialog; the consent dialog stays open until a
        // submit succeeds.
        acceptButton.setOnClickListener { onConsentApproveClick(model, dialog, it) }
        rejectButton.setOnClickListener { onConsentRejectClick(model, dialog, it) }
        tobeLaterButton.setOnClickListener { onConsentLaterClick(model, dialog, it) }

        dialog.show()
    }

    /**
     * Confirmation step between a consent button and the submit call: cancel closes only this
     * confirmation and leaves the consent dialog open, while submit closes it and sends the chosen
     * action with the item's serial number.
     */
    private fun consentConfirmationDialog(
        actionType: String,
        serialNo: Int,
        titleHint: String,
        dialog: Dialog
    ) {
        val alertDialog = MyDialog(true)
        alertDialog.setTitleHint(titleHint)
        alertDialog.openAlertDialog3(
            requireActivity().supportFragmentManager,
            LoginActivity::class.java.name,
            object : MyDialog.AlertDialogCallback1 {
                override fun OnCancelClick() {
                    alertDialog.dismiss()
                }

                override fun onSubmitClick() {
                    alertDialog.dismiss()
                    SaveDynamicUserConsentUserOption(actionType, serialNo, dialog)
                }

            })
    }

    /**
     * Public entry point for submitting a consent answer for the stored user code; the result
     * handler receives the consent dialog so it can close it.
     */
    fun SaveDynamicUserConsentUserOption(action: String, serial: Int, dialog: Dialog) {
        showLoader(requireActivity())
        val userId = AppPreferences.getString("user_code", "")!!
        viewModel.submitConsent(userId, action, serial)
            .observe(requireActivity()) { handleConsentSubmitResult(dialog, it) }
    }


    /**
     * Only a success code closes the consent dialog; on a failure code the server message is shown
     * and the dialog stays open so the user can answer again.
     */
    private fun handleConsentSubmitResult(dialog: Dialog, model: CommonResponseModel?) {
        stopLoader()
        if (model != null) {
            if (model.responseCode == "000") {
                dialog.dismiss()
                Toast.makeText(activity, model.responseMessage, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(activity, model.responseMessage, Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(activity, getString(R.string.error_api), Toast.LENGTH_LONG).show()
        }
    }


    // Onclick listeners
    private fun onGalleryClick(view: View) {
        // The gallery opens without the device check that the other tiles go through.
        startActivity(Intent(activity, GalleryActivity::class.java))
        CommonUtility().firebaseLogEvent("Gallery")
    }

    private fun onPlaceOrderClick(view: View) {
        // Each of these tile handlers stores its target before checkIMEI, because navigateToScreen
        // reads it only after the credential response returns.
        launchIntent = "PLACE_ORDER"
        checkIMEI()
    }

    private fun onPriceListClick(view: View) {
        launchIntent = "PRICE_LIST"
        checkIMEI()
    }

    private fun onSamparkClick(view: View) {
        launchIntent = "SAMPARK"
        checkIMEI()
    }

    private fun onCustomerServiceClick(view: View) {
        launchIntent = "CUSTOMER_SERVICE"
        checkIMEI()
    }

    private fun onFunZoneClick(view: View) {
        launchIntent = "FUN_ZONE"
        checkIMEI()
    }

    private fun onDigitalCatalogueClick(view: View) {
        // Opens the installed catalogue app, otherwise its store page
        try {
            // getLaunchIntentForPackage returns null when the app is not installed, so the
            // null-assert throws and control reaches the catch, which opens the store page; if no
            // app handles that link, both exceptions are printed.
            CommonUtility().firebaseLogEvent("DigitalCatalogue")
            val intent =
                activity?.packageManager?.getLaunchIntentForPackage("com.havells.trumplify")
            startActivity(intent!!)
        } catch (e: Exception) {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.havells.trumplify")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                anfe.printStackTrace()
                e.printStackTrace()
            }
        }
    }

    private fun onConsentApproveClick(model: ConsentModel, dialog: Dialog, view: View) {
        // The three consent buttons differ only in the action string sent ("Approve", "Reject",
        // "Later") and in which message of the item the confirmation shows; all use the item's
        // pkId as the serial.
        consentConfirmationDialog("Approve", model.pkId, model.acceptMessage, dialog)
    }

    private fun onConsentRejectClick(model: ConsentModel, dialog: Dialog, view: View) {
        consentConfirmationDialog("Reject", model.pkId, model.rejectMessage, dialog)
    }

    private fun onConsentLaterClick(model: ConsentModel, dialog: Dialog, view: View) {
        consentConfirmationDialog("Later", model.pkId, model.toBeLaterMessage, dialog)
    }

    // end onclick listeners

    // Check validation handling
    private fun checkIMEI() {
        if (isNetworkConnected(requireActivity())) {
            showLoader(requireActivity())
            viewModel.getAppCredential(
                AppPreferences.getString("mobile_no", "").toString(),
                "CheckIMEI",
                "",
                AppPreferences.getString("imei", "").toString(),
                AppPreferences.getString("auth_token", "").toString()
            ).observe(requireActivity()) { handleImeiCheckResponse(it) }
        } else {
            activity?.window?.decorView?.let {
                showSnackBar(
                    it,
                    getString(R.string.error_internet_connection)
                )
            }
        }
    }

    private fun handleImeiCheckResponse(model: AppCredentialResponseModel?) {
        stopLoader()
        if (model != null) {
            if (model.responseCode == "000") {
                checkUserValidation(model.responseData)
            } else {
                if (activity != null) {
                    activity?.window?.decorView?.let { showSnackBar(it, model.responseMessage) }

                }
            }
        } else {
            if (activity != null) {
                activity?.window?.decorView?.let {
                    showSnackBar(
                        it,
                        getString(R.string.error_api)
                    )
                }
            }
        }
    }

    /**
     * A non-empty server IMEI that differs from the stored one ends in the logout dialog before
     * the user type is looked at; an empty server IMEI skips that comparison.
     */
    private fun checkUserValidation(data: AppCredentialResponseModel.ResponseData) {
        if (data.imei.isNotEmpty()) {
            if (data.imei != AppPreferences.getString("imei", "")) {
                showAlertDialogForLogout(getString(R.string.mobile_number_already_register_other_device))
                return
            }
        }
        // UTC0002, UTC0074, UTC0076 and UTC0080 continue only when userStatus is "ACTIVE", for
        // example UTC0074 with any other status gets the inactive message; UTC0001, UTC0003,
        // UTC0070, UTC0072 and UTC0073 always get a logout dialog with a type-specific message.
        // Any other user type gets no dialog and no navigation.
        when (data.usertype) {
            "UTC0001" -> {
                showAlertDialogForLogout(getString(R.string.you_re_registered_dealer))
            }
            "UTC0002" -> {
                if (data.userStatus == "ACTIVE") {
                    navigateToScreen()
                } else {
                    showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                }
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
                if (data.userStatus == "ACTIVE") {
                    navigateToScreen()
                } else {
                    showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                }
            }
            "UTC0076" -> {
                if (data.userStatus == "ACTIVE") {
                    navigateToScreen()
                } else {
                    showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                }
            }
            "UTC0080" -> {
                if (data.userStatus == "ACTIVE") {
                    navigateToScreen()
                } else {
                    showAlertDialogForLogout(getString(R.string.your_current_status_inactive))
                }
            }
        }
    }

    /**
     * SAMPARK and FUN_ZONE start another request and open their screens from its handler; the
     * other three targets start their activities at once. An unmatched target does nothing.
     */
    private fun navigateToScreen() {
        when (launchIntent) {
            "SAMPARK" -> {
                getSamparkDashBoardData()
                CommonUtility().firebaseLogEvent("Dashboard")
            }
            "FUN_ZONE" -> {
                CommonUtility().firebaseLogEvent("FunZone")
                getFunZoneAuth()
            }
            "PLACE_ORDER" -> {
                startActivity(Intent(activity, PlaceOrderActivity::class.java))
                CommonUtility().firebaseLogEvent("PlaceTrackOrder")
            }
            "PRICE_LIST" -> {
                startActivity(Intent(activity, PriceListActivity::class.java))
                CommonUtility().firebaseLogEvent("PriceListBrochure")
            }
            "CUSTOMER_SERVICE" -> {
                startActivity(Intent(activity, CustomerServiceActivity::class.java))
                CommonUtility().firebaseLogEvent("CustomerService")
            }
        }

    }

    /**
     * Dialog whose only button wipes every stored preference, including sync_date, opens
     * LoginActivity and finishes the host activity.
     */
    private fun showAlertDialogForLogout(titleHint: String) {
        val alertDialog = MyDialog(false)
        alertDialog.setTitle(getString(R.string.app_name))
        alertDialog.setTitleHint(titleHint)
        alertDialog.openAlertDialog(
            requireActivity().supportFragmentManager,
            HomeFragment::class.java.name,
            object : MyDialog.AlertDialogCallback {
                override fun onSubmitClick() {
                    alertDialog.dismiss()
                    AppPreferences.clear()

                    val intent = Intent(requireActivity(), LoginActivity::class.java)
                    startActivity(intent)
                    requireActivity().finish()

                }
            })
    }

    /**
     * The do-it button stores home_index 2 and sub_index 0, marks the profile for editing, opens
     * ProfileFragment in the host and updates its bottom navigation; the other button only closes
     * the dialog.
     */
    private fun showEProfileAlertDialog() {
        val alertDialog = MyDialog(false)
        alertDialog.setTitle("Profile Alert!")
        alertDialog.setTitleHint(getString(R.string.profile_not_everify_text))
        alertDialog.setButtonText(getString(R.string.do_it_letter), getString(R.string.ok))
        alertDialog.openAlertDialog2(
            requireActivity().supportFragmentManager,
            HomeFragment::class.java.name,
            object : MyDialog.AlertDialogCallback1 {
                override fun onSubmitClick() {
                    alertDialog.dismiss()
                    AppPreferences.putInt("home_index", 2)
                    AppPreferences.putInt("sub_index", 0)
                    MyProfileFragment.isProfileEdit = true
                    (activity as HomeActivity).openFragment(ProfileFragment(), false);
                    (activity as HomeActivity).bottomNavigationTabSelected();
                    CommonUtility().firebaseLogEvent("MyProfile")

                }

                override fun OnCancelClick() {
                    alertDialog.dismiss()
                }
            })
    }

    /**
     * Information-only variant: its button just closes the dialog.
     */
    private fun showEProfileAlertDialogForNonRetailer() {
        val alertDialog = MyDialog(false)
        alertDialog.setTitle("Profile Alert!")
        alertDialog.setTitleHint(getString(R.string.profile_not_everify_text_for_non_retailer))

        alertDialog.openAlertDialog(
            requireActivity().supportFragmentManager,
            HomeFragment::class.java.name,
            object : MyDialog.AlertDialogCallback {
                override fun onSubmitClick() {
                    alertDialog.dismiss()
                }
            })
    }

    /**
     * Submit sends "1" as the consent value for the stored user code; cancel starts
     * CheckPasswordActivity in a cleared new task and finishes the host.
     */
    private fun showDocumentConsentDialog() {
        val alertDialog = MyDialog(false)
        alertDialog.setTitle("Consent")
        alertDialog.setTitleHint(getString(R.string.document_consent_text))
        alertDialog.userDocumentConsentDialog(
            requireActivity().supportFragmentManager,
            HomeFragment::class.java.name,
            object : MyDialog.AlertDialogCallback1 {
                override fun onSubmitClick() {
                    updateDocumentConsent("1", AppPreferences.getString("user_code", "").toString(), alertDialog)
                }

                override fun OnCancelClick() {
                    alertDialog.dismiss()
                    val intent = Intent(requireActivity(), CheckPasswordActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    requireActivity().finish()
                }

            })
    }
    /**
     * Sends the consent value for the user and passes the dialog on so the handler can close it
     * after success.
     */
    private fun updateDocumentConsent(responseData: String, userCode: String, container: MyDialog) {
        showLoader(requireActivity())
        viewModel.updateDocumentConsent(userCode, responseData)
            .observe(requireActivity()) { handleDocumentConsentResult(container, it) }
    }

    /**
     * Same outcome rules as the consent-dialog submit: only a success code closes the dialog, and
     * every outcome shows a toast.
     */
    private fun handleDocumentConsentResult(dialog: MyDialog, model: CommonResponseModel?) {
        stopLoader()
        if (model != null) {
            if (model.responseCode == "000") {
                dialog.dismiss()
                Toast.makeText(activity, model.responseMessage, Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(activity, model.responseMessage, Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(activity, getString(R.string.error_api), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Clears any earlier loop first, so a repeated banner response never leaves two loops running.
     */
    private fun slideViewPager(list: ArrayList<HomeBannerModel>) {
        val handler = bannerHandler
        handler.removeCallbacksAndMessages(null)
        // Every 3000 ms the pager moves one page forward and wraps from the last index to 0; with
        // three banners the sequence is 0, 1, 2, 0. The bound comes from the list passed in, and
        // the runnable reposts itself until onDestroyView or the next call removes it.
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (binding.viewpager.currentItem < (list.size) - 1) {
                    binding.viewpager.currentItem = binding.viewpager.currentItem + 1
                } else {

                    binding.viewpager.currentItem = 0
                }
                handler.postDelayed(this, 3000)
            }
        }, 3000)
    }

}
