/*
 * Shows each flash message as one swipeable page. instantiateItem inflates the page, fills its
 * text and attachment preview from the entry at that position, adds the view to the container and
 * returns that same view as the page key. isViewFromObject and destroyItem both depend on that key
 * being the inflated view.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import androidx.core.content.ContextCompat
class AnnouncementPopUpAdapter(
    val context: Context,
    private val list: List<DataModel.FlashMessage>
) : PagerAdapter(){
    /**
     * The key passed in is the view that instantiateItem added, so removing it undoes that add.
     */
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
            layoutInflater.inflate(R.layout.layout_announcement_popup_item, container, false) as ViewGroup

        val imageView = view.findViewById<ImageView>(R.id.imageView)
        val audioCard = view.findViewById<CardView>(R.id.audioCard)
        val descTxt = view.findViewById<TextView>(R.id.descText)

       descTxt.setText(list[position].sTextMessage)

        // Image, Video and Text entries show the picture area and hide the audio card. A type
        // outside the four checked here leaves both views as the layout declares them.
        if (list[position].sAttachmentType == "Image" || list[position].sAttachmentType == "Video" || list[position].sAttachmentType == "Text"){
            imageView.visibility = View.VISIBLE
            audioCard.visibility = View.GONE
            // An empty path skips the Glide load, so the image view keeps what the layout gives
            // it.
            if (list[position].sAttachementPath != ""){
                Glide.with(context)
                    .load(list[position].sAttachementPath)
                    .into(imageView);

            }
        }else if (list[position].sAttachmentType == "Audio"){
            imageView.visibility = View.GONE
            audioCard.visibility = View.VISIBLE
        }else if (list[position].sAttachmentType == "Document"){
            imageView.visibility = View.VISIBLE
            audioCard.visibility = View.GONE
            // The document icon goes into the background, not the image, and no Glide load runs
            // for this type.
            imageView.background = ContextCompat.getDrawable(context, R.mipmap.document_pdf)
        }

        // Tapping hands the attachment path to whatever app handles ACTION_VIEW for it. An empty
        // path does nothing, and a failure to start an activity is printed instead of crashing.
        imageView.setOnClickListener{
            if (list[position].sAttachementPath != "") {
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(list[position].sAttachementPath))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // The audio card opens the same path in the same way as the image.
        audioCard.setOnClickListener{
            if (list[position].sAttachementPath != ""){
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(list[position].sAttachementPath))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        container.addView(view)
        return view
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }
}
