/*
 * Shows one page per home banner in a ViewPager and opens the banner's link when it is tapped. For
 * each page, instantiateItem inflates the banner layout, loads the image path with Glide, adds the
 * view to the container and returns that same view as the page's key object. isViewFromObject
 * matches pages by that key, and destroyItem removes the view again. The companion function
 * applies the same link rule from outside the adapter.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.models.DataModel

class HomeBannerAdapter(val context: Context, private val bannerList: List<DataModel.HomeBannerModel>) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returns the inflated view itself as the key
        // object.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        return bannerList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false here, because the view is added to the container explicitly
        // further down.
        val view =  inflater.inflate(R.layout.layour_home_banner,container, false) as ViewGroup
        val imageView = view.findViewById<ImageView>(R.id.bannerImage)
        Glide.with(context).load(bannerList[position].sImagePath).into(imageView)
        imageView.setOnClickListener {
            // A link is followed only when linkUrl is neither null nor an empty string; otherwise
            // the tap does nothing.
            if (null != bannerList[position].linkUrl){
                if(bannerList[position]?.linkUrl.toString().isNotEmpty()){
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(bannerList[position]?.linkUrl))
                    // If no installed app can handle the URI, the exception is caught and printed,
                    // so the tap has no visible effect.
                    try {
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        e.printStackTrace()
                    }
                }
            }
        }
        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    companion object {
        /** AdapterClickRouter case 4: opens the banner's link, as a tap on it does. */
        @JvmStatic
        fun onBannerClick(adapter: HomeBannerAdapter, position: Int, view: View) {
            // position must be within bannerList, or the lookup throws; the link rule is the same
            // one the tap listener uses.
            val link = adapter.bannerList[position].linkUrl
            if (!link.isNullOrEmpty()) adapter.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        }
    }
}
