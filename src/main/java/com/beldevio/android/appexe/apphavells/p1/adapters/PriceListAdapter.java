/*
 * Shows a list of PriceListModel brands, each as a name and an image, and reports image taps to an
 * OnRecyclerClickListener supplied by the caller. Each bind sets the brand name and loads the
 * brand image with Glide from a URL built from the model's image name. It also attaches a click
 * listener that passes the bound model back through the callback.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.PriceListModel;
import com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler;

import java.util.ArrayList;

public class PriceListAdapter extends RecyclerView.Adapter<PriceListAdapter.ViewHolder> {
    Context context;
    private ArrayList<PriceListModel> priceList;
    private OnRecyclerClickListener mOnClickListener;

    /**
     * Receives the model at the tapped row's bound position.
     */
    public interface OnRecyclerClickListener{
        void onRecyclerClick(PriceListModel bean);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView priceImageItem;
        public TextView titleText;
        /**
         * Holds the same listener the adapter was built with, but the click in onBindViewHolder
         * calls the adapter's field directly.
         */
        OnRecyclerClickListener mComminication;
        public ViewHolder(@NonNull View itemView, OnRecyclerClickListener mComminication) {
            super(itemView);
            this.priceImageItem = itemView.findViewById(R.id.image_price_itrem);
            this.titleText = itemView.findViewById(R.id.price_item_text);
            this.mComminication = mComminication;
        }
    }


    public PriceListAdapter(Context context, ArrayList<PriceListModel> priceList, OnRecyclerClickListener mOnClickListener) {
        this.context = context;
        this.priceList = priceList;
        this.mOnClickListener = mOnClickListener;
    }

    @NonNull
    @Override
    public PriceListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so the item's XML layout params
        // apply while RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_price_list, viewGroup,false);
        PriceListAdapter.ViewHolder holder = new PriceListAdapter.ViewHolder(view, mOnClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PriceListAdapter.ViewHolder viewHolder, final int position) {
        PriceListModel priceListModel=priceList.get(position);
        viewHolder.titleText.setText(priceListModel.getBrandName());
        // Only the file name comes from the model; it is appended to the fixed brand-image path
        // before loading.
        String priceUrl = priceListModel.getBrandImage();
                Glide.with(context)
                .load(ServiceHandler.at("https://portal.example/CommanFiles/BrandImage/"+priceUrl))
                .into(viewHolder.priceImageItem);
        // Only the image is clickable, not the whole row. A null listener passed to the
        // constructor makes any tap throw NullPointerException.
        viewHolder.priceImageItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClickListener.onRecyclerClick(priceList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return priceList.size();
    }
}
