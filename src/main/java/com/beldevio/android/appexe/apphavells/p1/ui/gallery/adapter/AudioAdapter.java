/*
 * Lists audio gallery entries as cards showing each title, and opens a tapped entry's attachment
 * URL in whatever app handles a VIEW intent. Binding attaches an AdapterClickRouter that carries
 * the row position, the code 0 and this adapter; handleItemClick is the static entry that resolves
 * a position to its URL and launches it.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutAudioRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;
import java.util.Objects;

public final class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioViewHolder> {
    private final Context context;
    private final List<DataModel.GalleryModel> list;

    public AudioAdapter(Context context, List<DataModel.GalleryModel> list) {
        this.context = context;
        this.list = list;
    }

    public final Context getContext() {
        return this.context;
    }

    public final class AudioViewHolder extends RecyclerView.ViewHolder {
        private final LayoutAudioRowItemBinding binding;

        public AudioViewHolder(LayoutAudioRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutAudioRowItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutAudioRowItemBinding inflate = LayoutAudioRowItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new AudioViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(AudioViewHolder audioViewHolder, int i) {
        audioViewHolder.getBinding().titleText.setText(list.get(i).getTitle());
        // The listener keeps the position from bind time, so the list must not change without
        // notifying the adapter, or a click can open the wrong entry or index past the end.
        audioViewHolder.getBinding().cardView.setOnClickListener(new AdapterClickRouter(i, 0, this));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Starts the activity from the adapter's context with no new-task flag, so that context should
     * be an Activity. If no app can open the URI, startActivity throws ActivityNotFoundException
     * and nothing here catches it.
     */
    private static final void openAttachment(AudioAdapter adapter, int position, View it) {
        String clickableUrl = adapter.list.get(position).getFileAttachmentUrl();
        // A null or empty URL is ignored.
        if (clickableUrl == null) {
            return;
        }
        if (clickableUrl.length() > 0) {
            adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(adapter.list.get(position).getFileAttachmentUrl())));
        }
    }



    public static void handleItemClick(AudioAdapter adapter, int i, View view) {
        adapter.openAttachment(adapter, i, view);
    }

}
