/*
 * Shows a paged list of notifications for the user code in AppPreferences, with a swipeable pager
 * of the latest notifications above it. getNotifications requests the current pageNumber through
 * NotificationViewModel and observes the result. The scroll listener raises pageNumber and calls
 * getNotifications again when the last row shows. Three flags steer the paging: isFetching blocks
 * a new request while one is pending, isLoading turns false once a later page comes back empty and
 * stops further requests, and isFirstTime lets only the first response with latest notifications
 * build the pager.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.notifications

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityNotificationBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter.LatestNotificationAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter.NotificationListAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.viewmodel.NotificationViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import androidx.recyclerview.widget.DefaultItemAnimator

class NotificationActivity : BaseActivity() {

    private lateinit var binding: ActivityNotificationBinding
    private lateinit var viewModel: NotificationViewModel
    private lateinit var notificationAdapter: NotificationListAdapter
    /**
     * This is replaced by the first non-empty page's own list and then grown in place by later
     * pages. The scroll check compares positions against its size.
     */
    private var notificationList = ArrayList<DataModel.NotificationModel>()
    private var pageNumber = 1
    private var isLoading = true
    private var isFirstTime = true
    private var isFetching = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        val viewModelFactory = ViewModelFactory(application)
        viewModel = ViewModelProvider(this, viewModelFactory)[NotificationViewModel::class.java]

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.title = getString(R.string.notifications)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                // Load the next page once the last item becomes visible
                if (isLoading && !isFetching && layoutManager.findLastVisibleItemPosition() == notificationList.size - 1) {
                    // Example: after page 1 returns ten rows, the last visible position 9 equals
                    // size minus one, so page 2 is requested.
                    pageNumber += 1
                    getNotifications()
                }
            }
        })

        getNotifications()

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getNotifications() {
        // Without a network no request is sent, and only a snackbar explains why.
        if (isNetworkConnected(this)) {
            showLoader(this)
            // This is set before the request and cleared in the observer, so scrolling during the
            // wait cannot request the same page twice.
            isFetching = true
            val fromDate = "2019-07-01"
            viewModel.getNotifications(
                AppPreferences.getString("user_code", "").toString(),
                fromDate,
                pageNumber
            ).observe(this) { notificationResponseModel: DataModel.NotificationResponseModel? ->

                stopLoader()
                isFetching = false

                if (notificationResponseModel != null) {
                    // A response code of "000" takes the success path. Any other code shows the
                    // server message, but only for page 1, so failures on later pages show
                    // nothing.
                    if (notificationResponseModel.responseCode == "000") {

                        // The pager is built once; later pages that carry latest notifications do
                        // not rebuild it.
                        if (notificationResponseModel.responseData.latestNotifications.isNotEmpty() && isFirstTime) {
                            isFirstTime = false
                            val latestNotificationList =
                                LatestNotificationAdapter(this, notificationResponseModel.responseData.latestNotifications)
                            binding.viewpager.adapter = latestNotificationList
                            binding.indicator.setViewPager(binding.viewpager)
                            // Registering the indicator's observer means the indicator is notified
                            // whenever the pager adapter's data set changes.
                            latestNotificationList.registerDataSetObserver(binding.indicator.dataSetObserver)

                            // With a single latest notification there is nothing to swipe to, so
                            // the indicator is hidden.
                            if (notificationResponseModel.responseData.latestNotifications.size > 1) {
                                binding.indicator.visibility = View.VISIBLE
                            } else {
                                binding.indicator.visibility = View.GONE
                            }
                        }

                        if (notificationResponseModel.responseData.notifications.isNotEmpty()) {
                            isLoading = true
                            // An empty list means this is the first page with rows, so the adapter
                            // and RecyclerView are set up here rather than in onCreate.
                            if (notificationList.isNotEmpty()) {
                                notificationList.addAll(notificationResponseModel.responseData.notifications)
                                notificationAdapter.notifyDataSetChanged()
                            } else {
                                notificationList = notificationResponseModel.responseData.notifications
                                notificationAdapter =
                                    NotificationListAdapter(this, notificationList)
                                val layoutManager = LinearLayoutManager(this)
                                binding.recyclerView.layoutManager = layoutManager
                                binding.recyclerView.setHasFixedSize(true)
                                binding.recyclerView.setItemAnimator(DefaultItemAnimator())
                                binding.recyclerView.adapter = notificationAdapter
                            }

                        } else {
                            // An empty first page keeps isLoading true. An empty later page, such
                            // as page 3 after two full pages, ends paging for this screen.
                            if (pageNumber != 1) {
                                isLoading = false
                            }
                        }
                    } else {
                        if (pageNumber == 1) {
                            showSnackBar(binding.root, notificationResponseModel.responseMessage)
                        }
                    }
                } else {
                    showSnackBar(binding.root, getString(R.string.error_api))
                }
            }
        } else {
            showSnackBar(binding.root, getString(R.string.error_internet_connection))
        }
    }

    /**
     * The toolbar's up arrow closes the activity instead of navigating to a parent screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

}
