/*
 * Lists GetGallery items as cards with a title, a message and an icon for the attachment type, and
 * opens the attachment with an ACTION_VIEW intent when a card is tapped. On each tap the hosting
 * BaseActivity is asked whether the network is connected; without a connection showAlert shows a
 * modal error. An empty attachment name shows a short toast. A non-empty name is appended to a
 * fixed upload base address, passed through ServiceHandler.at and parsed as the intent's Uri. The
 * context must be a BaseActivity for the cast in the click handler, and the nested WebViewClient
 * keeps link navigation inside the WebView it is attached to.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.GetGallery;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ItemRowHolder> {


    /**
     * May be null, in which case the list shows no rows.
     */
    private List<GetGallery> movieDetailsArrayList;

    Context mContext;
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String PART_NO = "p_no";
    SharedPreferences sharedpreferences;
    private static LayoutInflater inflater = null;
    private CircularProgressDrawable circularProgressDrawable;
    Animation animation;

    public GalleryAdapter(Context mContext, List<GetGallery> movieDetailsArrayList) {
        this.mContext = mContext;
        this.movieDetailsArrayList = movieDetailsArrayList;
    }

    public static String itemTypeId = "";

    @Override
    public ItemRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent and an inflater from the parent's context to getViewHolder.
        return getViewHolder(parent, LayoutInflater.from(parent.getContext()));
    }

    @NonNull
    private ItemRowHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {

        RecyclerView.ViewHolder viewHolder = null;
        // Inflated against the parent but not attached, so the row gets the parent's layout params
        // and RecyclerView adds it itself.
        View v1 = inflater.inflate(R.layout.item_list_gallery, parent, false);
        viewHolder = new ItemRowHolder(v1);
        return (ItemRowHolder) viewHolder;
    }

    // Called by RecyclerView to display the data at the specified position.
    @Override
    public void onBindViewHolder(final ItemRowHolder holder, int position) {

        holder.tv_fileTitle.setText(movieDetailsArrayList.get(position).getTitle());
        holder.tv_fileMsg.setText(movieDetailsArrayList.get(position).getMessages());

        // The comparisons are exact and case-sensitive; "video" in lower case, or any unlisted
        // type, sets no icon and leaves a recycled row's earlier background. getAttachmentType
        // must return non-null.
        if (movieDetailsArrayList.get(position).getAttachmentType().equals("Document")) {
            holder.iv_file.setBackgroundResource(R.drawable.document_android);
        } else if (movieDetailsArrayList.get(position).getAttachmentType().equals("Image")) {
            holder.iv_file.setBackgroundResource(R.drawable.image_android);
        } else if (movieDetailsArrayList.get(position).getAttachmentType().equals("Video")) {
            holder.iv_file.setBackgroundResource(R.drawable.video_android);
        } else if (movieDetailsArrayList.get(position).getAttachmentType().equals("Audio")) {
            holder.iv_file.setBackgroundResource(R.drawable.audio_android);
        }

         // The handler keeps the position from bind time and looks the item up at that index when
         // tapped.
         holder.cv_GalleryFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checked at tap time, so a row bound while offline still opens its file once the
                // connection is back.
                if (((BaseActivity) mContext).isNetworkConnected(mContext)) {

                    // Requires a non-null attachment name; an empty one shows the toast and
                    // returns before the intent is built.
                    if ((movieDetailsArrayList.get(position).getFileAttachment().isEmpty()) || (movieDetailsArrayList.get(position).getFileAttachment().equals(""))){
                        Toast.makeText(mContext, "NO DOCUMENT ATTACHED", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Opening fails with ActivityNotFoundException when no app on the device
                    // handles the resulting Uri.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler.at("https://portal.example/NotificationUpload/" + movieDetailsArrayList.get(position).getFileAttachment())));
                    mContext.startActivity(intent);

            } else {
                    showAlert("NEED INTERNET CONNECTIVITY TO VIEW CONTENT!");
                }

            }
        });
    }


    /**
     * Not cancelable, so only the Exit button closes it; back presses and outside taps do nothing.
     * Needs a context able to show dialogs, such as an Activity.
     */
    public void showAlert(String message) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("Error Message");
        dialog.setMessage(message).setCancelable(false)
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = dialog.create();
        alert.show();
    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return (movieDetailsArrayList != null ? movieDetailsArrayList.size() : 0);
    }

    /**
     * Caches the card's views so binding does not look them up again.
     */
    class ItemRowHolder extends RecyclerView.ViewHolder {

        ImageView iv_file;
        TextView tv_fileTitle, tv_fileMsg;
        CardView cv_GalleryFile;

        ItemRowHolder(View itemView) {
            super(itemView);
            iv_file = itemView.findViewById(R.id.iv_file);
            tv_fileTitle = itemView.findViewById(R.id.tv_fileTitle);
            tv_fileMsg = itemView.findViewById(R.id.tv_fileMsg);
            cv_GalleryFile = itemView.findViewById(R.id.cv_GalleryFile);
        }
    }

    /**
     * Loads every clicked link in the same WebView and returns true, so navigation stays inside
     * that view instead of being handed to another app.
     */
    public class AppWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {

            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }
}
