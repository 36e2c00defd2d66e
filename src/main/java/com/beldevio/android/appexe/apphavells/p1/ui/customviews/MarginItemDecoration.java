/*
 * Adds spacing around RecyclerView items. Every item gets spaceSize above and below it. Left and
 * right spacing depend on the item's adapter position relative to spanCount and on the orientation
 * flag.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customviews;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int spaceSize;
    private final int spanCount;

    /**
     * Mask bit 2 defaults spanCount to 1, and bit 4 defaults orientation to 1. The marker is not
     * read.
     */
    public MarginItemDecoration(int spaceSize, int spanCount, int orientation, int mask, DefaultConstructorMarker marker) {
        this(spaceSize, (mask & 2) != 0 ? 1 : spanCount, (mask & 4) != 0 ? 1 : orientation);
    }

    public MarginItemDecoration(int spaceSize, int spanCount, int orientation) {
        super();
        this.spaceSize = spaceSize;
        this.spanCount = spanCount;
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Orientation 1 puts the right margin on the first-span items and the left margin on items
        // where the adapter position is a multiple of spanCount. Other orientations swap the two sides.
        if (this.orientation == 1) {
            // Example: spanCount 2 with orientation 1 gives position 0 both sides, position 1 the
            // right side only, position 2 the left side only and position 3 neither.
            if (recyclerView.getChildAdapterPosition(view) < this.spanCount) {
                rect.right = this.spaceSize;
            }
            // spanCount must be nonzero, or this modulo throws.
            if (recyclerView.getChildAdapterPosition(view) % this.spanCount == 0) {
                rect.left = this.spaceSize;
            }
        } else {
            if (recyclerView.getChildAdapterPosition(view) < this.spanCount) {
                rect.left = this.spaceSize;
            }
            if (recyclerView.getChildAdapterPosition(view) % this.spanCount == 0) {
                rect.right = this.spaceSize;
            }
        }
        rect.bottom = rect.top = this.spaceSize;
    }
}
