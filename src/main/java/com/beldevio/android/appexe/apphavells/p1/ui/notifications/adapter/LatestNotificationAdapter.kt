/*
 * Shows each notification as one pager page with its message, its date and a details button. The
 * button opens NotificationDetailsActivity with the whole model attached under the
 * "notification_data" key. instantiateItem inflates and adds the page and returns the view as its
 * key, which isViewFromObject and destroyItem then match and remove. openDetails in the companion
 * starts the same screen from outside the page, given the adapter and a position.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.NotificationDetailsActivity

class LatestNotificationAdapter (
    val context: Context,
    private val list: List<DataModel.NotificationModel>
) : PagerAdapter(){
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun getCount(): Int {
        return list.size
    }

    @SuppressLint("SetTextI18n")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater: LayoutInflater = LayoutInflater.from(context)
        val view: ViewGroup =
            layoutInflater.inflate(R.layout.layout_latest_notification_item, container, false) as ViewGroup

        val titleText = view.findViewById<TextView>(R.id.notificationTitleText)
        val datetTimeText = view.findViewById<TextView>(R.id.datetTimeText)
        val detailsBtn = view.findViewById<TextView>(R.id.detailsBtn)

        titleText.setText(list[position].notificationMsg)
        datetTimeText.setText(list[position].notificationDate)

        // The listener captures this page's position, so a tap sends the entry the page was built
        // from.
        detailsBtn.setOnClickListener {
            val i = Intent(context, NotificationDetailsActivity::class.java)
            // putExtra resolves to its Parcelable or Serializable overload, so NotificationModel
            // must stay one of those for this call to compile.
            i.putExtra("notification_data", list[position])
            context.startActivity(i)
        }


        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    companion object {
        /** AdapterClickRouter case 10: opens the details of the notification, as its button does. */
        @JvmStatic
        fun openDetails(adapter: LatestNotificationAdapter, position: Int, view: View) {
            // Position must lie between 0 and getCount() - 1, or reading the list throws.
            val i = Intent(adapter.context, NotificationDetailsActivity::class.java)
            i.putExtra("notification_data", adapter.list[position])
            adapter.context.startActivity(i)
        }
    }
}
