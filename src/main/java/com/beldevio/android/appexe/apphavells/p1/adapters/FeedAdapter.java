/*
 * Builds each row in code as a vertical LinearLayout, with a bold title TextView above a plain
 * date TextView, and binds them from the News list by position. Click handling goes through a
 * single optional listener field. That field is read when a tap happens, so the order of setup
 * calls does not matter.
 */
package com.beldevio.android.appexe.apphavells.p1.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.interfaces.OnItemClick;
import com.beldevio.android.appexe.apphavells.p1.models.News;

import java.util.List;

/**
 * Rows of an RSS feed: each item's title and date. A tap reports the row's position to the
 * listener set with OnItemClick.
 */
public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {
    Activity context;
    List<News> newsList;
    OnItemClick onItemClick;

    public FeedAdapter(Activity context, List<News> newsList) {
        this.context = context;
        this.newsList = newsList;
    }

    /**
     * The listener may be set before or after rows are bound, because each click reads this field
     * at tap time. With no listener, taps do nothing.
     */
    public void OnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public FeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // Converts 12 dp to pixels, and the int cast truncates: at density 2.625 the product is
        // 31.5, so the padding is 31 px.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        // Uses RecyclerView.LayoutParams because the row's parent is the RecyclerView. The row is
        // full width and its height wraps the two text lines.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FeedViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedViewHolder holder, int position) {
        holder.title.setText(newsList.get(position).getFeedTitle());
        holder.date.setText(newsList.get(position).getFeeddate());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) {
                // The position is read at click time rather than captured during binding, so it
                // stays correct after items shift. It is RecyclerView.NO_POSITION (-1) once the
                // row has been removed from the adapter.
                onItemClick.getPosition(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * An inner, non-static class, so it can create its TextViews with the adapter's activity. The
     * title is added before the date, so it sits above it.
     */
    public class FeedViewHolder extends RecyclerView.ViewHolder {
        TextView title, date;

        public FeedViewHolder(LinearLayout row) {
            super(row);
            title = new TextView(context);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            date = new TextView(context);
            row.addView(title);
            row.addView(date);
        }
    }
}
