/*
 * Shows one notification that the launching intent passes under "notification_data". The title and
 * description both show its message, and the attachment type decides which of the image, play
 * button, audio card and document views are visible. onCreate wires each view's click to a
 * companion entry point, which forwards to a private helper that opens a zoom dialog, starts an
 * ACTION_VIEW intent on fileUpload, or sends a plain-text share chooser. On open, it also reports
 * the notification status through the view model when a network is available. The binding and view
 * model are lateinit and are assigned in onCreate before any listener or status call can use them.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.notifications

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityNotificationDetailsBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.ZoomImageDialog
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.viewmodel.NotificationViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences

/**
 * Keeps no notification field: the model read in onCreate lives only in the click-listener lambdas
 * that capture it.
 */
class NotificationDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityNotificationDetailsBinding
    /**
     * Read by updateNotificationStatus, so it must be assigned before that call in onCreate.
     */
    private lateinit var viewModel: NotificationViewModel

    /**
     * These helpers take the activity as an argument instead of using this, so they launch intents
     * and dialogs through whatever instance is passed in.
     */
    companion object {
        fun onShareClick(
            model: DataModel.NotificationModel, activity: NotificationDetailsActivity, view: View
        ) {
            shareNotification(model, activity, view)
        }

        fun onImageClick(
            model: DataModel.NotificationModel, activity: NotificationDetailsActivity, view: View
        ) {
            showZoomImage(model, activity, view)
        }

        fun onDocumentClick(
            model: DataModel.NotificationModel, activity: NotificationDetailsActivity, view: View
        ) {
            openDocumentFile(model, activity, view)
        }

        fun onPlayClick(
            model: DataModel.NotificationModel, activity: NotificationDetailsActivity, view: View
        ) {
            openPlayFile(model, activity, view)
        }

        fun onAudioClick(
            model: DataModel.NotificationModel, activity: NotificationDetailsActivity, view: View
        ) {
            openAudioFile(model, activity, view)
        }

        /**
         * Does nothing unless the type matches "Image" ignoring case and fileUpload is non-empty.
         * For a "Video" notification imageView is also visible, but tapping it opens no dialog
         * because the type is "Video".
         */
        private fun showZoomImage(
            model: DataModel.NotificationModel, activity: NotificationDetailsActivity, view: View
        ) {
            if (model.sattachmenttype.equals(
                    "Image", ignoreCase = true
                ) && !model.fileUpload.isNullOrEmpty()
            ) {
                val zoomImageDialog = ZoomImageDialog(model.fileUpload, false, null)
                // The dialog is tagged with the activity class name, and its close callback
                // dismisses the same instance it belongs to.
                zoomImageDialog.openZoomImageDialog(activity.supportFragmentManager,
                    NotificationDetailsActivity::class.java.name,
                    object : ZoomImageDialog.ZoomImageCallback {
                        override fun onImageCloseClick() {
                            zoomImageDialog.dismiss()
                        }
                    })
            }
        }

        private fun openPlayFile(
            model: DataModel.NotificationModel, activity: NotificationDetailsActivity, view: View
        ) {
            // Requires fileUpload to be non-null, since !! throws on null; an empty string simply
            // skips the launch.
            if (model.fileUpload!!.isNotEmpty()) {
                // Any installed app that handles ACTION_VIEW for the parsed URI may open it. If
                // none does, ActivityNotFoundException is caught and printed, and the user sees
                // nothing happen.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(model.fileUpload)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Same flow as openPlayFile; it differs only in being reached from the audio card.
         */
        private fun openAudioFile(
            model: DataModel.NotificationModel, activity: NotificationDetailsActivity, view: View
        ) {
            if (model.fileUpload!!.isNotEmpty()) {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(model.fileUpload)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Same flow as openPlayFile; it differs only in being reached from the document image.
         */
        private fun openDocumentFile(
            model: DataModel.NotificationModel, activity: NotificationDetailsActivity, view: View
        ) {
            if (model.fileUpload!!.isNotEmpty()) {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(model.fileUpload)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }

        private fun shareNotification(
            model: DataModel.NotificationModel, activity: NotificationDetailsActivity, view: View
        ) {
            // Catches any Exception, not only a missing activity, so a failure anywhere in
            // building or starting the chooser is only printed.
            try {
                val shareBody = model.notificationMsg
                // Without a fileUpload only the message is shared. A missing share target is
                // caught and logged, and no share sheet appears.
                val shareSub = model.fileUpload
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // With message "Sale today" and fileUpload "doc.pdf", the shared text is "Sale
                // today\ndoc.pdf"; the file reference travels as text, not as an attached stream.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    if (shareSub.isNullOrEmpty()) "$shareBody" else "$shareBody\n$shareSub"
                )
                activity.startActivity(
                    Intent.createChooser(
                        intent, "Choose one"
                    )
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Offline calls are skipped, and nothing here retries them later. The user code comes from
     * AppPreferences under "user_code".
     */
    private fun updateNotificationStatus(notificationCode: String?) {
        if (isNetworkConnected(this@NotificationDetailsActivity)) {
            viewModel.updateNotificationsStatus(
                AppPreferences.getString(
                    "user_code", ""
                ).toString(), notificationCode
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // onCreate runs again when the activity is recreated, for example on rotation, so the
        // status update below is sent again each time while online.
        val factory = ViewModelFactory(application)
        viewModel = ViewModelProvider(
            this, factory
        )[NotificationViewModel::class.java]

        // The layout must contain a Toolbar with id toolbar, or the cast throws.
        val actionBarToolBar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(actionBarToolBar)
        this.supportActionBar?.title = this.getString(R.string.notifications)
        this@NotificationDetailsActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The caller must put this extra: a missing value makes the cast to the non-null type
        // throw, and a value of another type throws a ClassCastException.
        val notificationModel =
            intent.getSerializableExtra("notification_data") as DataModel.NotificationModel
        binding.titleText.text = notificationModel.notificationMsg
        binding.datetTimeText.text = notificationModel.notificationDate
        binding.descText.text = notificationModel.notificationMsg
        // Matching is exact and case-sensitive. An unlisted type leaves every view at its layout
        // default, and only "Text" also hides frameLayout.
        when (notificationModel.sattachmenttype) {
            "Image" -> {
                Glide.with(this@NotificationDetailsActivity)
                    .load(notificationModel.fileUpload)
                    .into(binding.imageView)
                binding.imageView.visibility = View.VISIBLE
                binding.playImageButton.visibility = View.GONE
                binding.audioCard.visibility = View.GONE
                binding.documentImage.visibility = View.GONE
            }

            "Text" -> {
                binding.imageView.visibility = View.GONE
                binding.playImageButton.visibility = View.GONE
                binding.audioCard.visibility = View.GONE
                binding.documentImage.visibility = View.GONE
                binding.frameLayout.visibility = View.GONE
            }

            "Video" -> {
                // Loads the same fileUpload URL into imageView as the Image branch, then shows the
                // play button on top.
                Glide.with(this@NotificationDetailsActivity)
                    .load(notificationModel.fileUpload)
                    .into(binding.imageView)
                binding.imageView.visibility = View.VISIBLE
                binding.playImageButton.visibility = View.VISIBLE
                binding.audioCard.visibility = View.GONE
                binding.documentImage.visibility = View.GONE
            }

            "Audio" -> {
                binding.imageView.visibility = View.GONE
                binding.playImageButton.visibility = View.GONE
                binding.audioCard.visibility = View.VISIBLE
                binding.documentImage.visibility = View.GONE
            }

            "Document" -> {
                binding.imageView.visibility = View.GONE
                binding.playImageButton.visibility = View.GONE
                binding.audioCard.visibility = View.GONE
                binding.documentImage.visibility = View.VISIBLE
            }
        }
        // Runs after the views are filled and before the listeners are set, once per onCreate.
        updateNotificationStatus(notificationModel.notificationCode)
        binding.imageView.setOnClickListener {
            onImageClick(notificationModel, this@NotificationDetailsActivity, it)
        }
        binding.playImageButton.setOnClickListener {
            onPlayClick(
                notificationModel, this@NotificationDetailsActivity, it
            )
        }
        binding.audioCard.setOnClickListener {
            onAudioClick(
                notificationModel, this@NotificationDetailsActivity, it
            )
        }

        binding.documentImage.setOnClickListener {
            onDocumentClick(
                notificationModel, this@NotificationDetailsActivity, it
            )
        }

        // Share is wired for every attachment type, including "Text", whose view toggling leaves
        // shareImage untouched.
        binding.shareImage.setOnClickListener {
            onShareClick(notificationModel, this@NotificationDetailsActivity, it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow enabled in onCreate just finishes this activity, returning to whatever
        // screen launched it.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item);
    }
}
