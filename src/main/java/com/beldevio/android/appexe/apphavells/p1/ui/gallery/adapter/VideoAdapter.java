/*
 * Shows video gallery entries as cards with a title, a date and a thumbnail that Glide loads from
 * the attachment URL itself, and opens a tapped entry through a VIEW intent. Each card carries an
 * AdapterClickRouter with its position, the code 3 and this adapter; handleItemClick passes the
 * position on to openAttachment.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutVideoRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;
import java.util.Objects;

public final class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {
    private final Context context;
    private final List<DataModel.GalleryModel> list;

    public VideoAdapter(Context context, List<DataModel.GalleryModel> list) {
        this.context = context;
        this.list = list;
    }

    public final Context getContext() {
        return this.context;
    }

    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        private final LayoutVideoRowItemBinding binding;

        public VideoViewHolder(LayoutVideoRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutVideoRowItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutVideoRowItemBinding inflate = LayoutVideoRowItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new VideoViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder videoViewHolder, int i) {
        videoViewHolder.getBinding().titleText.setText(list.get(i).getTitle());
        // Loading the attachment URL into galleryImage also replaces any earlier request on a
        // recycled holder's view.
        Glide.with(this.context).load(this.list.get(i).getFileAttachmentUrl()).into(videoViewHolder.getBinding().galleryImage);
        videoViewHolder.getBinding().dateText.setText(this.list.get(i).getFromDate());

        // The bound position is captured now, so the list must not change without notifying the
        // adapter.
        videoViewHolder.getBinding().cardView.setOnClickListener(new AdapterClickRouter(i, 3, this));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    private static final void openAttachment(VideoAdapter adapter, int position, View it) {
        CharSequence clickableUrl = adapter.list.get(position).getFileAttachmentUrl();
        // On a tap, a null URL throws NullPointerException here, while an empty one does nothing.
        // A non-empty URL is opened from the stored context, which needs to be an Activity because
        // no new-task flag is added.
        Objects.requireNonNull(clickableUrl);
        if (clickableUrl.length() > 0) {
            adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(adapter.list.get(position).getFileAttachmentUrl())));
        }
    }


    public static void handleItemClick(VideoAdapter adapter, int i, View view) {
        adapter.openAttachment(adapter, i, view);
    }

}
