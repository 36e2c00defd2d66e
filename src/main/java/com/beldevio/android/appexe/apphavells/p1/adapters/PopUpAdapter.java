/*
 * Binds a list of PopItems to RecyclerView rows that show a date and a title, and opens a detail
 * dialog when a row's button is tapped. onBindViewHolder passes the item's title, details,
 * attachment name and attachment type to openDialog. openDialog inflates pop_detail_view and picks
 * the icon and button label from the attachment type; for images it loads a remote picture with
 * Glide. The dialog's button starts an ACTION_VIEW intent on a URL built from the attachment name,
 * so the constructor's Context must be a BaseActivity for the network check.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.PopItems;
import com.beldevio.android.appexe.apphavells.p1.services.Utility;

import java.util.List;

public class PopUpAdapter extends RecyclerView.Adapter<PopUpAdapter.MyViewHolder> {

    Context context;
    List<PopItems> popList;
    /**
     * Replaced on every openDialog call, so it only ever holds the builder of the last dialog
     * shown.
     */
    AlertDialog.Builder builder1;
    /**
     * Used only to turn each item's raw date into the text shown in the row.
     */
    private Utility utility;


    public PopUpAdapter(Context context, List<PopItems> popList) {
        this.context = context;
        this.popList = popList;
        utility = new Utility(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent the root's XML layout_width and layout_height are dropped, so full
        // width and content height are set explicitly below.
        View view = LayoutInflater.from(context).inflate(R.layout.pop_up_items, null, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int position) {
        myViewHolder.txtDate.setText(popList.get(position).getDate());
        myViewHolder.txtTitle.setText(popList.get(position).getTitle());

        // Replaces the raw date set two lines above with the string getFormatDate returns for the
        // same value.
        myViewHolder.txtDate.setText(utility.getFormatDate(popList.get(position).getDate()));
        // position is fixed when the row is bound, and the click reads the item at that index from
        // popList when tapped.
        myViewHolder.txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("attachment" + popList.get(position).getAttachmentType());
                openDialog(popList.get(position).getTitle(), popList.get(position).getDetails(), popList.get(position).getImage(), popList.get(position).getAttachmentType());
            }
        });

    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtDate;
        TextView txtTitle;
        Button txtView;

        public MyViewHolder(@NonNull View view) {
            super(view);
            txtDate = (TextView) view.findViewById(R.id.textDate);
            txtTitle = (TextView) view.findViewById(R.id.textTitle);
            txtView = (Button) view.findViewById(R.id.textView);
        }
    }

    @Override
    public int getItemCount() {
        return popList.size();
    }

    /**
     * attachmentType must be non-null because equalsIgnoreCase is called on it. Attachment is the
     * file name appended to the upload URL for both the image preview and the view intent.
     */
    void openDialog(String title, String details, final String Attachment,String attachmentType) {
        final View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.pop_detail_view, null);
        final Button btnClose = (Button) dialogView.findViewById(R.id.imageDetail);
        final TextView txtTittle = (TextView) dialogView.findViewById(R.id.textTitle);
        final TextView txtDescription = (TextView) dialogView.findViewById(R.id.textDescription);
        final ImageView imgClose = (ImageView) dialogView.findViewById(R.id.imageClose);
        final  ImageView imgFirst= (ImageView) dialogView.findViewById(R.id.imgFirst);
        final  ImageView imgSecond=(ImageView) dialogView.findViewById(R.id.imgSecond);


        builder1 = new AlertDialog.Builder(context);
        // The dialog is created, given its view and then shown. Because setCancelable(false)
        // blocks the back key and outside taps, imgClose is the only way to dismiss it.
        final AlertDialog dg = builder1.create();
        dg.setView(dialogView);
        dg.setCancelable(false);
        if(dg != null){
            dg.show();
        }
        // Types are matched case-insensitively. Any type other than these five leaves the layout's
        // default label and icons. For Text the button is INVISIBLE, so it keeps its space but
        // can't be tapped.
        if (attachmentType.equalsIgnoreCase("Text")){
            btnClose.setVisibility(View.INVISIBLE);
            imgFirst.setImageDrawable(context.getResources().getDrawable(R.drawable.text_android1));

        }
        else if (attachmentType.equalsIgnoreCase("Document")){
            btnClose.setText("View Document");
            imgFirst.setImageDrawable(context.getResources().getDrawable(R.drawable.document_android));
        }
        else if (attachmentType.equalsIgnoreCase("Video")){
            btnClose.setText("View Video");
            imgFirst.setImageDrawable(context.getResources().getDrawable(R.drawable.video_android));
        }
        else if (attachmentType.equalsIgnoreCase("Audio")){
            btnClose.setText("Listen Audio");
            imgFirst.setImageDrawable(context.getResources().getDrawable(R.drawable.audio_android));
        }
        else if (attachmentType.equalsIgnoreCase("Image")){
            btnClose.setText("View Image");
            // For images the static icon is removed, and the fetched picture is shown in imgSecond
            // instead.
            imgFirst.setVisibility(View.GONE);
            imgSecond.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler.at("https://portal.example/notificationupload/"+Attachment)).into(imgSecond);
        }
        txtTittle.setText(title);
        txtDescription.setText(details);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dg != null) {
                    dg.dismiss();
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty name, or the literal text "null" in any case, makes the tap do
                // nothing.
                if(Attachment != null && !Attachment.equalsIgnoreCase("") && !Attachment.equalsIgnoreCase("null")) {
                    // The cast throws ClassCastException unless the adapter was built with a
                    // BaseActivity as its Context.
                    if (((BaseActivity) context).isNetworkConnected(context)) {

                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler.at("https://portal.example/notificationupload/" + Attachment)));
                        // The dialog is not dismissed here, so it is still showing when the user
                        // returns from the viewer.
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "kindly check internet connection", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
}
