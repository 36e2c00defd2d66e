/*
 * Binds a list of offers to RecyclerView rows, each showing a Glide-loaded image, a title and an
 * end-date line. The adapter keeps the caller's context and list, and rows are inflated once per
 * view holder and then filled in onBindViewHolder. A tap on an offer image, or a call to
 * onOfferClicked, starts a VIEW intent for the offer's link when that link is non-null and
 * non-empty.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutHomeOfferItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

public final class HomeOffersAdapter extends RecyclerView.Adapter<HomeOffersAdapter.HomeOffersViewHolder> {
    private final Context context;
    /**
     * The caller's list is kept by reference, so the item count and bound data follow whatever it
     * holds when rows are bound.
     */
    private final List<DataModel.OffersModel> offerList;

    public HomeOffersAdapter(Context context, List<DataModel.OffersModel> offerList) {
        super();
        this.context = context;
        this.offerList = offerList;
    }

    @Override
    public HomeOffersAdapter.HomeOffersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params while attachToRoot stays false, because RecyclerView
        // attaches the row itself.
        LayoutHomeOfferItemBinding binding = LayoutHomeOfferItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HomeOffersViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final HomeOffersAdapter.HomeOffersViewHolder holder, int position) {
        // The load runs asynchronously, and Glide ties the request to the image view, so a
        // recycled row's earlier load is replaced by this one.
        Glide.with(this.context)
                .load(this.offerList.get(position).getFileAttachmentUrl())
                .into(holder.getBinding().offerImage);
        holder.getBinding().titleText.setText(this.offerList.get(position).getTitle());
        // The fixed English prefix is why SetTextI18n is suppressed; a null end date would show as
        // the word null.
        holder.getBinding().descText.setText("Offer ends on " + this.offerList.get(position).getToDate());
        holder.getBinding().offerImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // Open the offer's link in a viewer, if the offer has one
                if ((offerList.get(position).getLinkUrl()!=null) && String.valueOf(offerList.get(position).getLinkUrl()).length() > 0) {
                    // If no installed app can handle the link, the tap does nothing.
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(offerList.get(position).getLinkUrl()));
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero, so no rows are created and no click listeners are set.
        return this.offerList.size();
    }

    public final Context getContext() {
        return this.context;
    }

    /** AdapterClickRouter case 7: opens the offer's link, as a tap on its image does. */
    public static void onOfferClicked(HomeOffersAdapter adapter, int position, View view) {
        // This uses the same null and zero-length check as the image listener, so an empty link
        // makes the call do nothing.
        if ((adapter.offerList.get(position).getLinkUrl() != null) && String.valueOf(adapter.offerList.get(position).getLinkUrl()).length() > 0)
            adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(adapter.offerList.get(position).getLinkUrl())));
    }

    /**
     * As an inner, non-static class, each holder keeps a reference to its adapter, and the
     * binding's root becomes the itemView.
     */
    public final class HomeOffersViewHolder extends RecyclerView.ViewHolder {
        private final LayoutHomeOfferItemBinding binding;

        public HomeOffersViewHolder(LayoutHomeOfferItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutHomeOfferItemBinding getBinding() {
            return this.binding;
        }
    }
}
