/*
 * Hosts the main screen: a bottom bar that swaps four tab fragments into nav_host_fragment, a
 * right-side drawer filled from a fetched menu list, a header showing the user's profile, and a
 * toolbar notification icon with an unread-count badge. The chosen tab is kept in AppPreferences
 * under home_index. onCreate, the bar listener, bottomNavigationTabSelected and onBackPressed all
 * read and write it, so they must agree on the 0 to 3 numbering. Three view models built from one
 * ViewModelFactory fetch the drawer menu, the profile and the unread count, and each result comes
 * back through a LiveData observer bound to this activity. The drawer list, the profile and
 * several toolbar views live in the companion object, so other screens share them and they outlive
 * any one instance.
 */
package com.beldevio.android.appexe.apphavells.p1.ui

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ui.AppBarConfiguration

import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityHomeBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.CartBadgeDrawable
import com.beldevio.android.appexe.apphavells.p1.ui.help.HelpFragment
import com.beldevio.android.appexe.apphavells.p1.ui.home.DrawerFragment
import com.beldevio.android.appexe.apphavells.p1.ui.home.HomeFragment
import com.beldevio.android.appexe.apphavells.p1.ui.home.viewmodel.HomeViewModel
import com.beldevio.android.appexe.apphavells.p1.ui.livenews.LiveNewsFragment
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.NotificationActivity
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.viewmodel.NotificationViewModel
import com.beldevio.android.appexe.apphavells.main.ui.profile.MyProfileFragment
import com.beldevio.android.appexe.apphavells.main.ui.profile.ProfileFragment
import com.beldevio.android.appexe.apphavells.p1.ui.profile.viewmodel.ProfileViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences

class HomeActivity : BaseActivity() {
    private lateinit var binding: ActivityHomeBinding
    private var appBarConfiguration: AppBarConfiguration? = null
    private lateinit var viewModel: HomeViewModel
    private lateinit var profileViewModel: ProfileViewModel
    private lateinit var notificationViewModel: NotificationViewModel
    private var toolbarMenu: Menu? = null
    /**
     * Carries the latest unread count from the request in onResume to the badge observer set up in
     * onPrepareOptionsMenu. It holds no value until the first reply with code "000", so no badge
     * is drawn before then.
     */
    private val notificationCount = MutableLiveData<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val factory = ViewModelFactory(application)
        viewModel = (ViewModelProvider(
            this,
            factory
        )[HomeViewModel::class.java])

        profileViewModel = (ViewModelProvider(
            this,
            factory
        )[ProfileViewModel::class.java])

        notificationViewModel = (ViewModelProvider(
            this,
            factory
        )[NotificationViewModel::class.java])

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Runs before setOnItemSelectedListener is attached, so marking the restored tab cannot
        // trigger any of the listener's branches.
        bottomNavigationTabSelected()

        // Restores the tab saved in home_index, defaulting to home (0). Any value outside 0 to 3
        // opens no fragment. When recreated from saved state, the fragment manager has already put
        // back the tab and drawer fragments, so none is added again.
        if (savedInstanceState != null) {
        } else if (AppPreferences.getInt("home_index", 0) == 0) {
            openFragment(HomeFragment(), false)
        } else if (AppPreferences.getInt("home_index", 0) == 1) {
            openFragment(LiveNewsFragment(), false)
        } else if (AppPreferences.getInt("home_index", 0) == 2) {
            // The isProfileEdit extra is honoured only on this launch path; tapping the profile
            // tab always passes false.
            MyProfileFragment.setProfileEdit(intent.getBooleanExtra("isProfileEdit", false))
            openFragment(ProfileFragment(), false)
        } else if (AppPreferences.getInt("home_index", 0) == 3) {
            openFragment(HelpFragment(), false)
        }

        // Both requests only start here. LiveData delivers results once the activity is at least
        // started, so menuList has not been updated by this call when the drawer fragment below is
        // built.
        getDrawerMenuItem()
        getProfileDetails()

        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // DrawerFragment receives the list object that menuList refers to at this moment.
            // getDrawerMenuItem later assigns a new list rather than filling this one, so the
            // fragment keeps the earlier list unless it is replaced, as in the nav_menu branch.
            add(R.id.frameDrawer, DrawerFragment(menuList))
            addToBackStack(null)
            commit()
        }

        binding.appBarMain.contentMain.navView.setOnItemSelectedListener { item ->
            // Handle item clicks.
            when (item.itemId) {
                // Each tab branch rewrites preferences and swaps the fragment only when home_index
                // differs, so tapping the current tab keeps the fragment already shown. Every
                // branch except profile also resets sub_index to 0.
                R.id.nav_home -> {
                    if (AppPreferences.getInt("home_index", 0) != 0) {
                        AppPreferences.putInt("home_index", 0)
                        AppPreferences.putInt("sub_index", 0)
                        openFragment(HomeFragment(), false)
                    }
                    true
                }

                R.id.nav_live_news -> {
                    if (AppPreferences.getInt("home_index", 0) != 1) {
                        AppPreferences.putInt("home_index", 1)
                        AppPreferences.putInt("sub_index", 0)
                        openFragment(LiveNewsFragment(), false)
                    }
                    true
                }

                R.id.nav_profile -> {
                    if (AppPreferences.getInt("home_index", 0) != 2) {
                        AppPreferences.putInt("home_index", 2)
                        MyProfileFragment.setProfileEdit(false)
                        openFragment(ProfileFragment(), false)
                    }
                    true
                }

                R.id.nav_help -> {
                    if (AppPreferences.getInt("home_index", 0) != 3) {
                        AppPreferences.putInt("home_index", 3)
                        AppPreferences.putInt("sub_index", 0)
                        openFragment(HelpFragment(), false)
                    }
                    true
                }

                R.id.nav_menu -> {
                    // While the menu list is still empty, the drawer fragment is replaced by a new
                    // one (which fetches the menu itself), so taps never stack drawers.
                    if (menuList.size == 0) {
                        supportFragmentManager.beginTransaction().apply {
                            replace(R.id.frameDrawer, DrawerFragment(menuList))
                            addToBackStack(null)
                            commit()
                        }
                    }
                    // The drawer opens on every tap, whether or not a new fragment was put in.
                    // closeDrawer and onBackPressed test the same Gravity.RIGHT edge.
                    binding.drawerLayout.openDrawer(Gravity.RIGHT)
                    false
                }

                else -> false
            }
        }
    }

    /**
     * home_index is used directly as the menu position, so it must be a valid index into the bar's
     * menu; for example, 2 checks the third item.
     */
    fun bottomNavigationTabSelected() {
        binding.appBarMain.contentMain.navView.menu.getItem(AppPreferences.getInt("home_index", 0))
            .isChecked = true
    }

    /**
     * Does nothing when offline, leaving menuList as it was. menuList is swapped only for a reply
     * whose code is "000" and whose list has at least one item, so an empty or failed reply never
     * clears an earlier list.
     */
    private fun getDrawerMenuItem() {
        if (isNetworkConnected(this)) {
            viewModel.getDrawerMenu(
                AppPreferences.getString(
                    "user_type",
                    ""
                ).toString()
            ).observe(this) {
                if (it != null) {
                    if (it.responseCode == "000") {
                        if (it.responseData.size > 0) {
                            menuList = it.responseData
                        }
                    }
                }
            }
        }
    }

    /**
     * Public so that other code holding this activity can close the drawer; does nothing when the
     * drawer is already closed.
     */
    fun closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) binding.drawerLayout.closeDrawers()
    }

    /**
     * Replaces whatever is in nav_host_fragment with the fragment. With addback false, the back
     * key does not pop it, so onBackPressed handles tab changes itself.
     */
    fun openFragment(fragment: Fragment, addback: Boolean) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.nav_host_fragment, fragment)
            if (addback) {
                addToBackStack(null)
            }
            commit()
        }
    }

    /**
     * Back never leaves this screen. An open drawer is closed first. A non-home tab returns to
     * home, resetting both indexes and re-checking bar item 0. On home only a snackbar appears,
     * since super.onBackPressed is never called.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) binding.drawerLayout.closeDrawers()
        else {
            if (AppPreferences.getInt("home_index", 0) != 0) {
                AppPreferences.putInt("home_index", 0)
                AppPreferences.putInt("sub_index", 0)
                openFragment(HomeFragment(), false)
                bottomNavigationTabSelected()
            } else {
                showSnackBar(binding.drawerLayout, getString(R.string.kindly_logout))
            }
        }
    }

    /**
     * Shows a loader while the request runs and stops it on every reply, null included. On a "000"
     * reply the profile is cached in the companion for other screens and written to the header.
     * Its shop name, firm name and full name are also saved to preferences. When offline nothing
     * runs, and the header keeps whatever text it had.
     */
    fun getProfileDetails() {
        if (isNetworkConnected(this)) {
            showLoader(this)
            profileViewModel.getProfileDetails(
                AppPreferences.getString(
                    "mobile_no",
                    ""
                ).toString()
            ).observe(this) {
                stopLoader()
                if (it != null) {
                    if (it.responseCode == "000") {

                        profileDetails = it.responseData
                        if (profileDetails != null) {
                            binding.appBarMain.userNameText.text = profileDetails!!.fullName
                            binding.appBarMain.businessNameText.text = profileDetails!!.shopName
                            binding.appBarMain.mobileNoText.text = profileDetails!!.mobileNo
                            AppPreferences.putString(
                                "business_name",
                                profileDetails!!.shopName
                            )
                            AppPreferences.putString("firm_type", profileDetails!!.firmName)
                            AppPreferences.putString("user_name", profileDetails!!.fullName)

                            // Category names are compared ignoring case. Any category other than
                            // Kings or Prince, Kings Premier included, gets ic_user_badge_kings_p.
                            if (profileDetails!!.userCategoryName.equals("Kings", true)) {
                                binding.appBarMain.proileBadge.setImageResource(R.mipmap.ic_user_badge_kings_c)
                            } else if (profileDetails!!.userCategoryName.equals("Prince", true)) {
                                binding.appBarMain.proileBadge.setImageResource(R.mipmap.ic_user_badge_prince_c)
                            } else if (profileDetails!!.userCategoryName.equals(
                                    "Kings Premier",
                                    true
                                )
                            ) {
                                binding.appBarMain.proileBadge.setImageResource(R.mipmap.ic_user_badge_kings_p)
                            } else {
                                binding.appBarMain.proileBadge.setImageResource(R.mipmap.ic_user_badge_kings_p)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs toolbarMenu from onCreateOptionsMenu and a notification icon that is a LayerDrawable
     * with an ic_badge layer. A count below 10 reuses an existing CartBadgeDrawable layer, while
     * 10 or more always builds a new one. For example, a count of 4 after 3 reuses the badge, but
     * 12 gets a fresh one.
     */
    private fun createCartBadge(noOfItem: Int) {
        val notificationItem = toolbarMenu?.findItem(R.id.action_notification)
        val icon = notificationItem?.icon as LayerDrawable
        val reuse = icon.findDrawableByLayerId(R.id.ic_badge)
        val badge =
            if (reuse is CartBadgeDrawable && noOfItem < 10) {
                reuse
            } else {
                CartBadgeDrawable(this)
            }
        badge.setCount(noOfItem)
        // mutate gives this icon its own state, so swapping its layer does not alter other
        // drawables loaded from the same resource.
        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_badge, badge)
        notificationItem.icon = icon
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        // Kept so that createCartBadge can find the notification item outside the menu callbacks.
        toolbarMenu = menu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_notification -> {
                startActivity(Intent(this, NotificationActivity::class.java))
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The badge is redrawn whenever notificationCount changes. It is also drawn once when
        // observing starts, if a count is already held. A null count is ignored.
        menu?.let {
            notificationCount.observe(this) {
                it?.let {
                    createCartBadge(it)
                }
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Requests the unread count on every resume, so coming back from NotificationActivity
     * refreshes the badge. Only a "000" reply updates notificationCount.
     */
    override fun onResume() {
        super.onResume()
        notificationViewModel.getNotificationCount(
            AppPreferences.getString(
                "user_code",
                ""
            ).toString(), "Notification"
        ).observe(this) {
            if (it != null) {
                if (it.responseCode == "000") {
                    notificationCount.value = it.responseData.unreadNotificationCount
                }
            }
        }
    }

    companion object {
        /**
         * Replaced, not filled, by getDrawerMenuItem. While it is empty, a tap on nav_menu
         * rebuilds the drawer fragment.
         */
        var menuList: ArrayList<DataModel.DrawerMenuItemModel> = arrayListOf()

        /**
         * Set by getProfileDetails; stays null until the first profile reply with code "000".
         */
        var profileDetails: DataModel.ProfileDetailsModel? = null

        var documentConsent: String = "1"

        // Views and flags of the older screens' toolbar that they show, hide or set from their own code
        @JvmField var HomeImage: ImageView? = null
        @JvmField var RoundImage: ImageView? = null
        @JvmField var imgDrawer: ImageView? = null
        @JvmField var MenuLayout: View? = null
        @JvmField var mlayout: View? = null
        @JvmField var drawerTxt: TextView? = null
        @JvmField var isOnHome = false
        @JvmField var isBackPrompt = false
        @JvmField var isCalnder = false
    }

}
