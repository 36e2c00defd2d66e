/*
 * Lists brand logos and opens a brand's link when its logo is tapped. Binding a row loads the logo
 * URL with Glide and attaches an AdapterClickRouter built with case 5 and the row position. That
 * router calls the static handleBrandClick, which forwards to openBrandLink on this adapter. The
 * link opens through an ACTION_VIEW intent started from the adapter's context.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutHomeBrandsItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.AdapterClickRouter;

import app.util.NetworkUtils;

import java.util.List;

public final class HomeBrandsAdapter extends RecyclerView.Adapter<HomeBrandsAdapter.HomeBrandsViewHolder> {

    private final Context context;

    private final List<DataModel.BrandsModel> brandList;

    public final class HomeBrandsViewHolder extends RecyclerView.ViewHolder {
        private final LayoutHomeBrandsItemBinding binding;

        public HomeBrandsViewHolder(LayoutHomeBrandsItemBinding layoutHomeBrandsItemBinding) {
            super(layoutHomeBrandsItemBinding.getRoot());
            NetworkUtils.checkNotNullParameter("binding", layoutHomeBrandsItemBinding);
            this.binding = layoutHomeBrandsItemBinding;
        }

        public final LayoutHomeBrandsItemBinding getBinding() {
            return this.binding;
        }
    }

    public HomeBrandsAdapter(Context context, List<DataModel.BrandsModel> brandList) {
        NetworkUtils.checkNotNullParameter("context", context);
        NetworkUtils.checkNotNullParameter("brandList", brandList);
        this.context = context;
        this.brandList = brandList;
    }

    /**
     * Static entry point used by AdapterClickRouter case 5. It lets the router reach the private
     * openBrandLink with the position captured at bind time.
     */
    public static void handleBrandClick(HomeBrandsAdapter adapter, int i, View view) {
        adapter.openBrandLink(i, view);
    }

    private final void openBrandLink(int i, View view) {
        String linkUrl = this.brandList.get(i).getLinkUrl();
        // A null link, or one of length 0, skips the intent, so tapping such a logo does nothing.
        if ((linkUrl != null) && (linkUrl.length() > 0)) {
            // Uri.parse does not validate the text. A malformed link therefore still reaches
            // startActivity and, if no app matches it, ends in the catch below.
            Uri parse = Uri.parse(this.brandList.get(i).getLinkUrl());
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            try {
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app can open this link, so the tap does nothing.
            }
        }
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.brandList.size();
    }

    @Override
    public void onBindViewHolder(HomeBrandsViewHolder homeBrandsViewHolder, int i) {
        NetworkUtils.checkNotNullParameter("holder", homeBrandsViewHolder);
        Glide.with(this.context).load(this.brandList.get(i).getFileAttachmentUrl()).into(homeBrandsViewHolder.getBinding().brandImage);
        // A new router is made on each bind so its stored position matches the row's current
        // index. Reusing an old listener would send a tap on a recycled row to the position that
        // row held before.
        homeBrandsViewHolder.getBinding().brandImage.setOnClickListener(new AdapterClickRouter(i, 5, this));
    }

    @Override
    public HomeBrandsViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NetworkUtils.checkNotNullParameter("parent", viewGroup);
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        LayoutHomeBrandsItemBinding inflate = LayoutHomeBrandsItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        NetworkUtils.checkNotNullValue("inflate(\n            Lay\u2026.context), parent, false)", inflate);
        return new HomeBrandsViewHolder(inflate);
    }
}
