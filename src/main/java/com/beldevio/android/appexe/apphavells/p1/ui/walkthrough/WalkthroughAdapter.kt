/*
 * Supplies the walkthrough pages to a ViewPager: each position inflates one item layout and, when
 * that model's image URL is not null, loads it into the image with Glide. The inflated view itself
 * is returned as the page key, which isViewFromObject matches by identity and destroyItem removes
 * from the container.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.walkthrough

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.models.DataModel

class WalkthroughAdapter(
    private val context: Context,
    private val list: ArrayList<DataModel.WalkThroughModel>
) : PagerAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(context)
        // The view is inflated without attaching, so it is added exactly once, by the addView call
        // below, as the pager expects.
        val view =
            layoutInflater.inflate(R.layout.layout_walkthrough_item, container, false) as ViewGroup
        val imageView = view.findViewById<ImageView>(R.id.image)
        if (list[position].imageUrl != null) {
            Glide.with(context).load(list[position].imageUrl)
                .into(imageView)
        }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
