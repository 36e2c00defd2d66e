/*
 * Lists DmsProducts as gift cards, showing each product's name and an image that Glide loads from
 * its image value. A card's tappable gift area is shown only when the scheme mode given to the
 * constructor is not "inactive" and the product's status is not "Complete". Tapping that area
 * reports the row position through the OnSchemeClick listener. The listener must be registered
 * with the OnSchemeClick method before any visible gift area is tapped, because the click handler
 * calls it without a null check.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.interfaces.OnSchemeClick;
import com.beldevio.android.appexe.apphavells.p1.models.DmsProducts;

import java.util.List;

public class CopounAdapter extends RecyclerView.Adapter<CopounAdapter.MyViewHolder> {


    Activity context;
    /**
     * Holds the builder for the dialog made in ShowPop.
     */
    AlertDialog.Builder builder1;
    List<DmsProducts> listCoupons;
    /**
     * Compared against "inactive" ignoring case on every bind, so it must be non-null.
     */
    String schemeMode;
    OnSchemeClick onSchemeClick;

    public CopounAdapter(Activity context, List<DmsProducts> item, String schemeMode) {
        this.context = context;
        this.listCoupons = item;
        this.schemeMode = schemeMode;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the layout params are set by hand: full width, wrapped
        // height.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.lay_coupons, null, false);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);

        return new MyViewHolder(view);
    }

    public void OnSchemeClick(OnSchemeClick onSchemeClick) {
        this.onSchemeClick = onSchemeClick;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, final int i) {

        myViewHolder.nameText.setText(listCoupons.get(i).getPrName());
        // Glide ties the load to the Activity's lifecycle and replaces any earlier request on this
        // ImageView, so a recycled card does not keep loading the previous product's image.
        Glide.with(context)
                .load(listCoupons.get(i).getPrImage())
                .into(myViewHolder.imgGift);

        // Both comparisons ignore case. Mode "INACTIVE" hides the area whatever the status; mode
        // "active" with status "complete" hides it; mode "active" with status "Pending" shows it.
        // Each branch sets visibility explicitly because holders are recycled. getPrStatus must be
        // non-null when the mode is not inactive.
        if (schemeMode.equalsIgnoreCase("inactive")) {
            myViewHolder.relGift.setVisibility(View.GONE);
        } else {
            if (listCoupons.get(i).getPrStatus().equalsIgnoreCase("Complete")) {
                myViewHolder.relGift.setVisibility(View.GONE);
            } else {
                myViewHolder.relGift.setVisibility(View.VISIBLE);
            }
        }

        // A GONE view receives no taps, so hidden areas never fire. The index i is the bind-time
        // position and can differ from the current one if items move without a rebind.
        myViewHolder.relGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSchemeClick.onSchemeClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listCoupons.size();
    }

    /**
     * Finds the card's views once per inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relGift;
        ImageView imgGift;
        CardView scratchCard;
        TextView nameText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            relGift = itemView.findViewById(R.id.relayGift);
            imgGift = itemView.findViewById(R.id.image);
            scratchCard = itemView.findViewById(R.id.relGrid);
            nameText = itemView.findViewById(R.id.textName);

        }
    }

    /**
     * The pop_up layout is set on the created AlertDialog before it is shown, and its close image
     * dismisses that same dialog.
     */
    private void ShowPop(int i) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_up, null);
        ImageView imgClose = popupView.findViewById(R.id.imgClose);
        builder1 = new AlertDialog.Builder(context);
        final AlertDialog dg = builder1.create();
        dg.setView(popupView);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dg.dismiss();
            }
        });
        if (dg != null) {
            dg.show();
        }

    }

}
