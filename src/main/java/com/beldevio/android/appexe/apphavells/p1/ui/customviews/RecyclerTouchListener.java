/*
 * Turns taps and long presses on RecyclerView rows into ItemClickListener onClick and onLongClick
 * calls that carry the row view and its adapter position. Each touch passing through the
 * RecyclerView reaches onInterceptTouchEvent, which feeds it to a GestureDetector only when a row
 * lies under the finger. The detector reports a tap-up through its return value and a long press
 * through its callback.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customviews;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.interface_.ItemClickListener;

import java.util.Objects;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    private final Context context;
    private final ItemClickListener drawerItemClickListner;
    private GestureDetector gestureDetector;
    private final RecyclerView recycleView;

    public final Context getContext() {
        return this.context;
    }

    public final ItemClickListener getDrawerItemClickListner() {
        return this.drawerItemClickListner;
    }

    public final RecyclerView getRecycleView() {
        return this.recycleView;
    }

    public RecyclerTouchListener(Context context, RecyclerView recycleView, ItemClickListener drawerItemClickListner) {
        this.context = context;
        this.recycleView = recycleView;
        this.drawerItemClickListner = drawerItemClickListner;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // The long press arrives on the detector's own timing, so the row under the finger
                // is looked up again; if there is no row, no call is made.
                View childView = RecyclerTouchListener.this.getRecycleView().findChildViewUnder(e.getX(), e.getY());
                if (childView != null) {
                    RecyclerTouchListener.this.getDrawerItemClickListner().onLongClick(childView, RecyclerTouchListener.this.getRecycleView().getChildAdapterPosition(childView));
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent return true for the up event of
                // a tap, which onInterceptTouchEvent treats as a click.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View childView = rv.findChildViewUnder(e.getX(), e.getY());
        if (childView != null) {
            GestureDetector gestureDetector2 = this.gestureDetector;
            Objects.requireNonNull(gestureDetector2);
            if (gestureDetector2.onTouchEvent(e)) {
                this.drawerItemClickListner.onClick(childView, rv.getChildAdapterPosition(childView));
            }
        }
        // Returning false leaves the gesture to the RecyclerView, so scrolling and the rows' own
        // touch handling go on, and onTouchEvent below is not called for it.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
