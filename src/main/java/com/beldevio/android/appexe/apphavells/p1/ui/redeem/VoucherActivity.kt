/*
 * Shows a voucher screen with a scheme balance header, a horizontally scrolling deal-of-the-day
 * list loaded page by page, a tab strip over a ViewPager of voucher categories, and a toolbar cart
 * icon with a count badge. onCreate builds two view models from one ViewModelFactory and then
 * requests page 1 of the "dealoftheday" category. The scroll listener asks for the next page when
 * the last item is fully shown. onVouchersLoaded either builds the adapter from the first data or
 * appends later pages to voucherList. The fields pageNumber, isLoading and isPageRequestPending
 * are shared by the scroll listener and the load callback, and together they gate paging. The
 * companion functions take the activity as an argument and apply each LiveData result to its views
 * and to AppPreferences.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityVoucherBinding
import com.beldevio.android.appexe.apphavells.p1.interface_.OnVoucherAddClick
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.SchemeResponseModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.VoucherModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.VoucherResponseModel
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.CartBadgeDrawable
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter.VoucherTabFragmentAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter.VouchersDayDealAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.viewmodel.VoucherViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import java.math.BigDecimal
import java.util.Locale
import com.google.android.material.tabs.TabLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator

class VoucherActivity : BaseActivity() {
    /**
     * Holds every deal-of-the-day voucher loaded so far across pages. Its size decides when the
     * scroll listener requests the next page, and the first non-empty page replaces it with that
     * page's responseData.
     */
    private var voucherList: ArrayList<VoucherModel> = ArrayList()
    /**
     * Built only when the first non-empty page arrives, so it must not be used before then. Later
     * pages only notify it.
     */
    private lateinit var vouchersAdapter: VouchersDayDealAdapter
    lateinit var binding: ActivityVoucherBinding
    lateinit var viewModel: VoucherViewModel
    private lateinit var schemeViewModel: SelectSchemeViewModel

    private var toolbarMenu: Menu? = null
    /**
     * The last page requested, starting at 1. The scroll listener increments it before each
     * request.
     */
    private var pageNumber: Int = 1
    /**
     * True while more pages may exist. It is set false when a page after the first comes back
     * empty, which stops scrolling from requesting more.
     */
    private var isLoading = true
    /**
     * Set when a voucher request goes out and cleared in onVouchersLoaded, so repeated onScrolled
     * calls during one fetch do not request the same next page twice.
     */
    private var isPageRequestPending = false

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVoucherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val viewFactory = ViewModelFactory(this.application)
        viewModel = ViewModelProvider(this, viewFactory).get(VoucherViewModel::class.java)
        schemeViewModel = ViewModelProvider(this, viewFactory)
            .get(SelectSchemeViewModel::class.java)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle("Vouchers")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Capitalises only the first character of the stored scheme name for the header, so "gold"
        // becomes "Gold". An empty name skips this step, because schemeName[0] would throw on it.
        var schemeName = AppPreferences.getString("scheme_name", "").toString()
        if (schemeName.isNotEmpty()) {
            schemeName =
                (if (schemeName[0].isLowerCase()) {
                    schemeName[0].titlecase(
                        Locale.ROOT
                    )
                } else {
                    schemeName[0].toString()
                }) + schemeName.substring(1)
        }
        binding.balanceHeader.schemeNameText.text = schemeName + " " + getString(R.string.sampark_balance)
        // Each new SelectSchemeData value refreshes the balance text and the balance entries in
        // AppPreferences through updateSchemeBalances.
        schemeViewModel.schemeData.observe(this) { data -> updateSchemeBalances(this, data) }

        getVouchersList("dealoftheday", pageNumber)
        // load the next page once the last item of the list is shown
        binding.dealDayRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Example: with 10 items loaded and no request in flight, reaching fully visible
                // position 9 (size - 1) raises pageNumber to 2 and fetches that page. While the
                // fetch is pending, further scrolls do nothing.
                if (isLoading && !isPageRequestPending) {
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == voucherList.size - 1) {
                        pageNumber++
                        getVouchersList("dealoftheday", pageNumber)
                    }
                }
            }
        })
        // tabLayout and viewPager
        binding.viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabs))
        // Page swipes move the selected tab through the listener above, and a tab tap moves the
        // pager to the same index. The tab order must therefore match the adapter's page order.
        binding.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewpager.setCurrentItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        setDynamicFragmentToTabLayout()
    }

    /**
     * The same tabTitles list labels the tabs and is handed to VoucherTabFragmentAdapter, so tab
     * positions and pager pages share one order.
     */
    private fun setDynamicFragmentToTabLayout() {
        // tab titles
        val tabTitles =
            listOf("All", "Food", "Shopping", "Travel", "Other")
        // now we will add all dynamic tabs to the tab layout
        for (tabTitle in tabTitles) {
            val tabLayout = binding.tabs
            val tab = tabLayout.newTab()
            tab.setText(tabTitle)
            // the first tab added gets selected
            tabLayout.addTab(tab, tabLayout.tabCount == 0)
        }

        // creating our pager adapter from the fragmentManager and the tab titles
        val adapter = VoucherTabFragmentAdapter(
            supportFragmentManager, tabTitles
        )

        // now add the adapter to the viewPager
        binding.viewpager.setAdapter(adapter)
        // by default we are showing the first tab
        binding.viewpager.setCurrentItem(0)

    }

    /**
     * Each call registers a new observer on the LiveData returned for this category and page. The
     * page number captured here lets onVouchersLoaded decide whether an empty result hides the
     * section or ends paging. Without a connection nothing is requested and isPageRequestPending
     * stays false.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun getVouchersList(category: String, pageNumber: Int) {
        if (isNetworkConnected(this)) {
            showLoader(this@VoucherActivity)
            isPageRequestPending = true
            viewModel.getVoucherList(category, pageNumber.toString())
                .observe(this) { model -> onVouchersLoaded(this, pageNumber, model) }
        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
        }
    }

    /**
     * Fetches the scheme list for the stored user_code. The loader shown here is stopped in
     * onSchemesBalanceLoaded.
     */
    private fun getSchemesBalance() {
        if (isNetworkConnected(this)) {
            showLoader(this@VoucherActivity)
            schemeViewModel.getSchemesList(AppPreferences.getString("user_code", "").toString())
                .observe(this) { model -> onSchemesBalanceLoaded(this, model) }
        } else {
            showSnackBar(binding.getRoot(), getString(R.string.error_internet_connection))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.voucher_menu, menu)
        // Kept so createCartBadge can find the cart item later. It stays null until the menu is
        // created.
        toolbarMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
            R.id.action_cart -> {
                val intent = Intent(this, VoucherCartActivity::class.java)
                startActivity(intent)
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun createCartBadge(countNumber: Int) {
        val cartItem = toolbarMenu?.findItem(R.id.action_cart)
        val icon: LayerDrawable =
            cartItem?.icon as LayerDrawable
        // Reuse drawable if possible
        val reuse: Drawable? = icon.findDrawableByLayerId(R.id.ic_badge)
        val badge: CartBadgeDrawable
        // The existing badge layer is reused only when it is already a CartBadgeDrawable and the
        // count is below 10; otherwise a new CartBadgeDrawable replaces the layer. mutate() gives
        // this icon its own drawable state, so changing its badge layer does not alter other
        // drawables loaded from the same resource.
        if (reuse != null && reuse is CartBadgeDrawable && countNumber < 10) {
            badge = reuse
        } else {
            badge = CartBadgeDrawable(this)
        }
        badge.setCount(countNumber)
        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_badge, badge)
        cartItem.icon = icon
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        if (menu != null) {
            // The count is observed only once a menu exists, since createCartBadge looks up the
            // cart item in toolbarMenu.
            viewModel.voucherCount.observe(this) { count -> onCartCountChanged(this, count) }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // Both run on every resume, so returning from VoucherCartActivity refreshes the badge
        // count and the balance header.
        viewModel.getVoucherCount()
        getSchemesBalance()
    }

    companion object {
        /**
         * Clears the pending flag first, so paging can continue after any outcome, including
         * errors. Only a responseCode of "000" is handled as data. A non-empty page re-enables
         * paging and shows the section. An empty first page hides the whole deal section, while an
         * empty later page leaves it visible and sets isLoading false so no further page is
         * requested.
         */
        private fun onVouchersLoaded(
            activity: VoucherActivity,
            pageNumber: Int,
            model: VoucherResponseModel?
        ) {
            activity.stopLoader()
            activity.isPageRequestPending = false
            if (model != null) {
                if (model.responseCode == "000") {
                    if (model.responseData.size > 0) {
                        activity.isLoading = true
                        activity.binding.delaofthedayLayout.visibility = View.VISIBLE

                        // A non-empty voucherList means the adapter already exists, so the page is
                        // appended and the adapter is notified. Otherwise this is the first data,
                        // and the list, adapter and horizontal layout manager are set up.
                        if (activity.voucherList.size > 0) {
                            activity.voucherList.addAll(model.responseData)
                            activity.vouchersAdapter.notifyDataSetChanged()
                        } else {
                            activity.voucherList = model.responseData
                            activity.vouchersAdapter = VouchersDayDealAdapter(
                                activity,
                                activity.voucherList,
                                object : OnVoucherAddClick {
                                    // position indexes voucherList, the list the adapter was built
                                    // with. The stored voucher for that product code is looked up,
                                    // and addVoucherQty sets the quantity that goes to the cart.
                                    override fun onVoucherAddClick(position: Int) {
                                        activity.viewModel.getVoucher(activity.voucherList[position].redProductCode)
                                            .observe(activity) { voucher ->
                                                addVoucherQty(activity, position, voucher)
                                            }
                                        activity.showSnackBarForCoordinateLayout(
                                            activity.binding.getRoot(),
                                            activity.getString(R.string.voucher_added_successfully)
                                        )
                                    }
                                })
                            val horizontalLayoutManager =
                                LinearLayoutManager(
                                    activity,
                                    RecyclerView.HORIZONTAL,
                                    false
                                )
                            activity.binding.dealDayRecyclerView.layoutManager =
                                horizontalLayoutManager
                            activity.binding.dealDayRecyclerView.setItemAnimator(DefaultItemAnimator())
                            activity.binding.dealDayRecyclerView.adapter = activity.vouchersAdapter
                        }
                    } else if (pageNumber == 1) {
                        activity.binding.delaofthedayLayout.visibility = View.GONE
                    } else {
                        activity.isLoading = false
                    }
                } else {
                    activity.showSnackBar(activity.binding.root, model.responseMessage)
                }
            } else {
                activity.showSnackBar(activity.binding.root, activity.getString(R.string.error_api))
            }
        }

        /**
         * A null count leaves the badge as it is.
         */
        private fun onCartCountChanged(activity: VoucherActivity, integer: Int?) {
            if (integer != null) {
                activity.createCartBadge(integer)
            }
        }

        /**
         * Stores a non-empty result through insertSchemeList under the current scheme_name, and
         * ignores an empty successful list. Errors show the server message or the generic API
         * error.
         */
        private fun onSchemesBalanceLoaded(
            activity: VoucherActivity,
            model: SchemeResponseModel?
        ) {
            activity.stopLoader()
            if (model != null) {
                if (model.responseCode == "000") {
                    if (model.responseData.size > 0) {
                        activity.schemeViewModel.insertSchemeList(
                            model.responseData,
                            AppPreferences.getString("scheme_name", "").toString()
                        )
                    }
                } else {
                    activity.showSnackBar(activity.binding.root, model.responseMessage)
                }
            } else {
                activity.showSnackBar(activity.binding.root, activity.getString(R.string.error_api))
            }
        }

        /**
         * Saves the scheme code, both balances and the current time as sync_date_time, then shows
         * both balances rounded up to two places with ROUND_CEILING. For example, 12.341 shows as
         * 12.35, 12.3 as 12.30, and -12.341 as -12.34.
         */
        private fun updateSchemeBalances(activity: VoucherActivity, data: SelectSchemeData?) {
            if (data != null) {
                AppPreferences.putString("scheme_code", data.schemeCode)
                AppPreferences.putDouble("scheme_balance", data.schemeBalance)
                AppPreferences.putDouble("total_balance", data.totalBalance)
                AppPreferences.putString(
                    "sync_date_time",
                    CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss")
                )
                activity.binding.balanceHeader.schemeBalance.text = BigDecimal
                    .valueOf(data.schemeBalance)
                    .setScale(2, BigDecimal.ROUND_CEILING)
                    .toString()
                activity.binding.balanceHeader.totalBalance.text = BigDecimal
                    .valueOf(data.totalBalance)
                    .setScale(2, BigDecimal.ROUND_CEILING)
                    .toString()
            }
        }

        /**
         * A stored voucher with qty 2 makes the list item's qty 3. No stored voucher, or a stored
         * qty of 0 or less, sets qty to 1. In every case the list item, not the looked-up model,
         * goes to addVoucherToCart, so its other fields come from the loaded list.
         */
        private fun addVoucherQty(activity: VoucherActivity, position: Int, model: VoucherModel?) {
            if (model != null) {
                if (model.qty > 0) {
                    activity.voucherList[position].qty = model.qty + 1
                    activity.viewModel.addVoucherToCart(activity.voucherList[position])
                } else {
                    activity.voucherList[position].qty = 1
                    activity.viewModel.addVoucherToCart(activity.voucherList[position])
                }
            } else {
                activity.voucherList[position].qty = 1
                activity.viewModel.addVoucherToCart(activity.voucherList[position])
            }
        }
    }
}
