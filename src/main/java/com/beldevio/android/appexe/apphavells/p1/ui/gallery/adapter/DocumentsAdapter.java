/*
 * Lists document gallery entries as cards with a title and a from-date, and opens a tapped entry's
 * attachment URL through a VIEW intent. Each card gets an AdapterClickRouter holding its position,
 * the code 1 and this adapter, and handleItemClick maps a position to openAttachment.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutDocumentsRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;
import java.util.Objects;

public final class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.DocumentViewHolder> {
    private final Context context;
    private final List<DataModel.GalleryModel> list;

    public DocumentsAdapter(Context context, List<DataModel.GalleryModel> list) {
        this.context = context;
        this.list = list;
    }

    public final Context getContext() {
        return this.context;
    }

    public final class DocumentViewHolder extends RecyclerView.ViewHolder {
        private final LayoutDocumentsRowItemBinding binding;

        public DocumentViewHolder(LayoutDocumentsRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutDocumentsRowItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutDocumentsRowItemBinding inflate = LayoutDocumentsRowItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new DocumentViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder documentViewHolder, int i) {
        documentViewHolder.getBinding().titleText.setText(list.get(i).getTitle());
        documentViewHolder.getBinding().dateText.setText(list.get(i).getFromDate());

        // The position is fixed at bind time, so any change to the list must be reported to the
        // adapter before a stale index can be clicked.
        documentViewHolder.getBinding().cardView.setOnClickListener(new AdapterClickRouter(i, 1, this));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * The short-circuit check stops a null URL before length() is called. For a non-empty URL the
     * ACTION_VIEW intent is started from the stored context, which needs to be an Activity because
     * no new-task flag is set, and an ActivityNotFoundException is not caught.
     */
    private static final void openAttachment(DocumentsAdapter adapter, int position, View it) {
        String str = adapter.list.get(position).getFileAttachmentUrl();
        if (str != null && str.length() > 0) {
            adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(adapter.list.get(position).getFileAttachmentUrl())));
        }
    }

    /**
     * Static entry that takes the adapter explicitly and passes the view argument through.
     */
    public static void handleItemClick(DocumentsAdapter adapter, int i, View view) {
        adapter.openAttachment(adapter, i, view);
    }
}
