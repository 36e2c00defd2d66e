/*
 * Builds the home screen's side menu. The header comes from stored preferences, and the menu items
 * come from a server list. Each tap is routed by the item's code. The view models are scoped to
 * the activity, so the drawer shares them with HomeActivity. Taps that need a server answer show a
 * loader and observe the call. The companion holds static handlers that take the fragment and an
 * answer. A successful menu fetch replaces the list and the adapter, while any other answer leaves
 * the current menu as it is.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beldevio.android.appexe.apphavells.app.ui.bankdetails.BankDetailsActivity
import com.beldevio.android.appexe.apphavells.main.ui.sampark.SamparkDashboardActivity
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.ProfileApiHelper
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentDrawerBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.FunZoneActivity
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment
import com.beldevio.android.appexe.apphavells.p1.ui.customerservice.CustomerServiceActivity
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog
import com.beldevio.android.appexe.apphavells.p1.ui.feedback.FeedbackActivity
import com.beldevio.android.appexe.apphavells.p1.ui.home.adapter.DrawerMenuAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.home.viewmodel.HomeViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.language.ChooseLanguageActivity
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.PlaceOrderActivity
import com.beldevio.android.appexe.apphavells.p1.ui.pricelist.PriceListActivity
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.SchemeListActivity
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.SelectSchemeActivity
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.transactionhistory.TransactionHistoryActivity
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility

/**
 * The menu drawer of HomeActivity: the user's header, the menu items the server names for the user
 * type (fetched here while the list HomeActivity hands over is still empty), and log out. A tap on
 * an item opens the screen behind its code; Dashboard, Accumulate and Fun Zone make their call
 * first, Delete Account asks before deactivating the user.
 */
class DrawerFragment(private var menuList: ArrayList<DataModel.DrawerMenuItemModel> = arrayListOf()) : BaseFragment() {
    private var _binding: FragmentDrawerBinding? = null
    /**
     * Throws if it is used after onDestroyView has cleared _binding, so the late handlers check
     * _binding or use the activity instead.
     */
    private val binding get() = _binding!!
    private lateinit var viewModel: HomeViewModel
    private lateinit var schemeViewModel: SelectSchemeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDrawerBinding.inflate(inflater, container, false)
        val factory = ViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(requireActivity(), factory)[HomeViewModel::class.java]
        schemeViewModel = ViewModelProvider(requireActivity(), factory)[SelectSchemeViewModel::class.java]

        // The header is filled once, when the view is created, and is not refreshed while the
        // drawer stays open.
        binding.userNameText.text = AppPreferences.getString("user_name", "")
        binding.businessNameText.text = AppPreferences.getString("business_name", "")
        binding.mobileNoText.text = AppPreferences.getString("mobile_no", "")
        binding.appVersionText.text = getString(R.string.app_version_text) + " 7.7"
        binding.menuText.text = getString(R.string.logout)
        binding.menuImage.visibility = View.GONE
        binding.rowItem.setOnClickListener(DrawerClickListener(this, 0))
        binding.drawerClose.setOnClickListener(DrawerClickListener(this, 1))

        binding.drawerRecyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter binds no clicks: each row is made clickable here as it is attached
        binding.drawerRecyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener {
                    val position = binding.drawerRecyclerView.getChildAdapterPosition(it)
                    // NO_POSITION can occur when a row is tapped while it is being removed or
                    // before the layout settles. Without this check, menuList would be indexed
                    // with -1.
                    if (position != RecyclerView.NO_POSITION) onMenuItemClick(menuList[position])
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
            }
        })
        showMenu()
        // The fetch runs only when no list was handed in and there is a connection. Offline with
        // an empty list, the drawer shows only the header and log out.
        if (menuList.isEmpty() && isNetworkConnected(requireActivity())) {
            viewModel.getDrawerMenu(AppPreferences.getString("user_type", "").toString())
                .observe(viewLifecycleOwner, DrawerResponseObserver(this, 1))
        }
        return binding.root
    }

    private fun showMenu() {
        binding.drawerRecyclerView.adapter = DrawerMenuAdapter(requireActivity(), menuList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Boolean values are put as boolean extras and every other value as its string. So "isHome"
     * arrives as true, and "isFrom" arrives as a string.
     */
    private fun open(type: Class<*>, vararg extras: Pair<String, Any>) {
        val intent = Intent(activity, type)
        extras.forEach { (key, value) -> if (value is Boolean) intent.putExtra(key, value) else intent.putExtra(key, value.toString()) }
        startActivity(intent)
    }

    /**
     * The drawer is closed before any branch runs, so it is already shut when a loader or a new
     * screen appears.
     */
    private fun onMenuItemClick(item: DataModel.DrawerMenuItemModel) {
        (activity as HomeActivity).closeDrawer()
        val mobileNo = AppPreferences.getString("mobile_no", "").toString()
        when (item.code) {
            "Dashboard" -> {
                showLoader(requireActivity())
                schemeViewModel.getDashboardData(mobileNo, AppPreferences.getString("sync_date", "").toString())
                    .observe(this, DrawerResponseObserver(this, 0))
            }
            "Accumulate" -> {
                showLoader(requireActivity())
                viewModel.getCheckAccumulationStatus(mobileNo).observe(this, DrawerResponseObserver(this, 2))
            }
            "FunZone" -> {
                showLoader(requireActivity())
                viewModel.getFunZoneAuth(mobileNo).observe(this, DrawerResponseObserver(this, 4))
            }
            "Redeem" -> open(SelectSchemeActivity::class.java, "isFrom" to "Redeem")
            "BankDetails" -> open(BankDetailsActivity::class.java)
            "PlaceTrackOrder" -> open(PlaceOrderActivity::class.java)
            "PriceListBrochure" -> open(PriceListActivity::class.java)
            "CustomerService" -> open(CustomerServiceActivity::class.java)
            "DigitalCatalogue" -> {
                // A launch intent exists only if the catalogue app is installed. Otherwise its
                // store page opens in the browser or store app.
                val intent = activity?.packageManager?.getLaunchIntentForPackage("com.havells.trumplify")
                startActivity(intent ?: Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.havells.trumplify")))
            }
            "Schemes" -> open(SchemeListActivity::class.java)
            "TransactionHistory" -> open(TransactionHistoryActivity::class.java)
            "Feedback" -> open(FeedbackActivity::class.java)
            "ChangeLanguage" -> open(ChooseLanguageActivity::class.java, "isHome" to true)
            "DeleteAccount" -> confirmDeleteAccount()
        }
        // Every tap is logged with its code, including codes that match no branch and so do
        // nothing else.
        CommonUtility().firebaseLogEvent(item.code)
    }

    private fun confirmDeleteAccount() {
        val alertDialog = MyDialog(true)
        alertDialog.setTitleHint(getString(R.string.delete_account_confirm))
        alertDialog.openAlertDialog3(requireActivity().supportFragmentManager, DrawerFragment::class.java.name,
            object : MyDialog.AlertDialogCallback1 {
                override fun OnCancelClick() {
                    alertDialog.dismiss()
                }

                // The dialog is dismissed first so that the loader is not shown on top of it.
                override fun onSubmitClick() {
                    alertDialog.dismiss()
                    showLoader(requireActivity())
                    viewModel.deleteAccount(AppPreferences.getString("user_code", "").toString())
                        .observe(this@DrawerFragment, DrawerResponseObserver(this@DrawerFragment, 3))
                }
            })
    }

    /** The error of a failed call: the server's message, or the generic one when there was no answer. */
    private fun showError(message: String?) {
        // Nothing is shown if the fragment is no longer attached to an activity.
        activity?.window?.decorView?.let { showSnackBar(it, message ?: getString(R.string.error_api)) }
    }

    companion object {
        @JvmStatic
        fun onLogoutClick(fragment: DrawerFragment, view: View) {
            // The helper clears the preferences and opens login once the server ends the session
            ProfileApiHelper().logoutAccount(fragment.requireActivity().application, AppPreferences.getString("mobile_no", "").toString())
        }

        @JvmStatic
        fun onDrawerCloseClick(fragment: DrawerFragment, view: View) {
            (fragment.activity as HomeActivity).closeDrawer()
        }

        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        fun onDrawerMenuLoaded(fragment: DrawerFragment, model: DataModel.DrawerMenuResponseModel?) {
            // The answer is used only when it is successful ("000"), non-empty, and the view still
            // exists. An answer that arrives after onDestroyView would otherwise reach binding and
            // throw.
            if (model != null && model.responseCode == "000" && model.responseData.size > 0 && fragment._binding != null) {
                // The list is kept on HomeActivity as well as on this fragment, so a drawer built
                // from HomeActivity's list starts filled and skips the fetch.
                HomeActivity.menuList = model.responseData
                fragment.menuList = model.responseData
                fragment.showMenu()
            }
        }

        @JvmStatic
        fun onSamparkDashboardLoaded(fragment: DrawerFragment, model: DataModel.DashboardResponseModel?) {
            fragment.stopLoader()
            // A null model means there was no answer, so the generic error is shown. Otherwise the
            // server's message is shown.
            if (model == null || model.responseCode != "000") return fragment.showError(model?.responseMessage)
            // Stored once a day, as the home tile does
            val today = CommonUtility().getCurrentDate("yyyy/MM/dd")
            // The stored date uses the yyyy/MM/dd format, so only the first successful call of a
            // day stores the sync time and inserts the rows. Later calls that day open the
            // dashboard without inserting again.
            if (AppPreferences.getString("sync_date", "").toString() != today) {
                AppPreferences.putString("sync_date", today)
                AppPreferences.putString("sync_date_time", CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss"))
                if (model.responseData.listaccredtempdata.size > 0) fragment.schemeViewModel.insertDashboardDataToDB(model.responseData.listaccredtempdata)
            }
            fragment.open(SamparkDashboardActivity::class.java)
        }

        @JvmStatic
        fun onAccumulationStatusLoaded(fragment: DrawerFragment, model: DataModel.CheckAccumulationStatusResponseModel?) {
            fragment.stopLoader()
            // Accumulation is open only while the server answers 1
            if (model != null && model.responseCode == "000" && model.responseData == 1) {
                fragment.open(SelectSchemeActivity::class.java, "isFrom" to "Accumulate")
            } else {
                fragment.showError(model?.responseMessage)
            }
        }

        @JvmStatic
        fun onDeleteAccountLoaded(fragment: DrawerFragment, model: DataModel.CommonResponseModel?) {
            fragment.stopLoader()
            if (model == null || model.responseCode != "000") return fragment.showError(model?.responseMessage)
            // The account is gone: the local user and the session go with it
            fragment.viewModel.deleteUser()
            AppPreferences.clear()
            val intent = Intent(fragment.requireActivity(), LoginActivity::class.java)
            // The two flags replace the whole task with login. Together with finish(), they keep
            // Back from returning to screens of the deleted user.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            fragment.startActivity(intent)
            fragment.requireActivity().finish()
        }

        @JvmStatic
        fun onFunZoneAuthLoaded(fragment: DrawerFragment, response: DataModel.FunZoneAuthenticationResponse?) {
            fragment.stopLoader()
            if (response == null) return fragment.showError(null)
            val intent = Intent(fragment.activity, FunZoneActivity::class.java)
            // The token is appended to the link as it is given, so a null token ends up as the
            // text "null" in the link.
            intent.putExtra("fun_zone_link", (System.getProperty("app.base.url")?.plus("funzone") ?: "https://funzone.example") + "/auth?access_token=" + response.token)
            intent.putExtra("title", "Fun Zone")
            fragment.startActivity(intent)
        }
    }
}
