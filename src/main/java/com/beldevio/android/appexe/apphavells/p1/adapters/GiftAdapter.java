/*
 * Lists gift slabs as rows with a picture, gift text, slab text and a radio button, and lets the
 * user pick one row at a time. A radio click stores the row index in pos and calls
 * notifyDataSetChanged. Every row then rebinds, and only that row comes back checked, with its
 * slab id copied into slabId. Each bind reports slabId through the GetSelectedSlabID callback, so
 * that callback must be set before the list first binds. Tapping a loaded picture opens it in a
 * zoomable dialog.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.jsibbold.zoomage.ZoomageView;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.interfaces.EnableSubmit;
import com.beldevio.android.appexe.apphavells.p1.interfaces.GetSelectedSlabID;
import com.beldevio.android.appexe.apphavells.p1.models.ModelScheme;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.CustomViewHolder> {
    /**
     * Index of the row whose radio button was last clicked; -1 means none yet, so no row matches
     * it during bind.
     */
    private int pos=-1;
    private int lastCheckedPosition = -1;
    List<ModelScheme> GiftList;
    /**
     * Slab id of the selected row, empty until a row is picked; it keeps its value while other
     * rows rebind.
     */
    String slabId="";
    Activity context;
    boolean isLoginDisplay;
    GetSelectedSlabID getSelectedSlabID;
    EnableSubmit enableSubmit;
    int enableCount;

    /**
     * Must be called before the first bind, because onBindViewHolder calls this callback on every
     * row without a null check.
     */
    public void GetSelectedSlabID(GetSelectedSlabID getSelectedSlabID) {
        this.getSelectedSlabID = getSelectedSlabID;
    }

    public GiftAdapter(Activity context, List<ModelScheme> GiftList,boolean isLoginDisplay){

        this.context = context;
        this.GiftList=GiftList;
        this.isLoginDisplay = isLoginDisplay;
    }

    @NonNull
    @Override
    public GiftAdapter.CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        final LayoutInflater newInflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root gets none of its XML layout params; the next line
        // sets full width and content height instead.
        View view = newInflater.inflate(R.layout.gift_items, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new GiftAdapter.CustomViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull  CustomViewHolder holder, final int position) {

        final String path= GiftList.get(position).getImage();


        // A path that is null, the text "null" or empty gets no load. Instead the pending request
        // is cancelled and the image cleared, so a recycled holder doesn't keep a previous row's
        // picture.
        if(path==null || path.equalsIgnoreCase("null") || path.equalsIgnoreCase("")){
            Picasso.get().cancelRequest(holder.img);
            holder.img.setImageDrawable(null);
        }else {
            Picasso.get()
                    .load(GiftList.get(position).getImage())
                    .into(holder.img);
        }

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows without a picture ignore taps.
                if(path==null || path.equalsIgnoreCase("null") || path.equalsIgnoreCase("")){

                }else {
                    setZoomImage(holder.img);
                }
            }
        });
        holder.TextGift.setText(GiftList.get(position).getGift());
        holder.TextSlab.setText(GiftList.get(position).getSlab());
        getSelectedSlabID.GetSelectedSlabID("");
        // Rows that aren't eligible get a disabled radio button, so a click can't make them pos.
        if(!GiftList.get(position).isEligible()){
            holder.rd.setEnabled(false);
            getSelectedSlabID.GetSelectedSlabID(slabId);
        }else{
            getSelectedSlabID.GetSelectedSlabID(slabId);
            holder.rd.setEnabled(true);
        }
        holder.rd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                lastCheckedPosition = position;
                pos=position;
                // Full rebind rather than two item updates: every row re-runs the pos check below,
                // which unchecks the previous choice. Example: clicking row 2 after row 0 sets pos
                // to 2; row 0 binds unchecked and row 2 binds checked with its slab id reported.
                notifyDataSetChanged();
            }
        });
        if (pos==position)
        {
            holder.rd.setChecked(true);
            slabId=GiftList.get(position).getSlabId();
            getSelectedSlabID.GetSelectedSlabID(slabId);
        }
        else
        {
            getSelectedSlabID.GetSelectedSlabID(slabId);
            holder.rd.setChecked(false);
        }
        // Outside the login display, rows flagged active are shown checked whatever pos holds;
        // this changes only the button, not slabId.
        if(GiftList.get(position).isActive() && isLoginDisplay==false){
            holder.rd.setChecked(true);
        }

    }


    @Override
    public int getItemCount() {
        return GiftList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        final TextView TextGift,TextSlab;
        RadioButton rd;
        ImageView img;

        CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            rd = itemView.findViewById(R.id.radioGift);
            TextGift = itemView.findViewById(R.id.txtGift);
            TextSlab = itemView.findViewById(R.id.txtSlab);
            img = itemView.findViewById(R.id.imgGift);

        }
    }
    /**
     * Kept as a field so the close listener, which is built before create() runs, can reach the
     * dialog once it exists.
     */
    private AlertDialog update_alert;
    private void setZoomImage(final ImageView image) {
        AlertDialog.Builder addAlert = new AlertDialog.Builder(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_zoom_image, null);
        addAlert.setView(dialogView);
        addAlert.setCancelable(false);
        ZoomageView zoomedImage = dialogView.findViewById(R.id.img_zoom);
        ImageView imgClose = dialogView.findViewById(R.id.img_close);
        try {
            // Copies the bitmap Picasso put into the row. If the drawable is null or not a
            // BitmapDrawable, the exception is ignored and the zoom view opens empty.
            zoomedImage.setImageBitmap(((BitmapDrawable) image.getDrawable()).getBitmap());
        } catch (Exception e) {

        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    update_alert.dismiss();
                } catch (Exception e) {
                    Toast.makeText(context, "Error is"+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        update_alert = addAlert.create();
        // Transparent window background, so only the dialog layout's own content shows.
        update_alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        update_alert.show();
        update_alert.getWindow().setGravity(Gravity.CENTER);
        // Called after show(); a touch outside the dialog now closes it.
        update_alert.setCanceledOnTouchOutside(true);
    }




}
