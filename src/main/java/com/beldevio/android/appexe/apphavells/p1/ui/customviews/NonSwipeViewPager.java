/*
 * A ViewPager whose swipe paging stays off until setSwipePagingEnabled(true) is called, since
 * swipeEnabled starts false. While it is off, both touch hooks return false without calling
 * ViewPager. The pager then neither takes touches from its pages nor moves under a drag, while
 * code can still change pages.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.NoWhenBranchMatchedException;

public final class NonSwipeViewPager extends ViewPager {
    private boolean swipeEnabled;

    public NonSwipeViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean isInterceptTouchEvent = false;
        // Only when swiping is enabled does ViewPager see the event and decide whether to take
        // over the gesture.
        if (this.swipeEnabled) {
            isInterceptTouchEvent = super.onInterceptTouchEvent(event);
        } else if (!this.swipeEnabled) {
            return isInterceptTouchEvent;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return isInterceptTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean isTouchEvent = false;
        if (this.swipeEnabled) {
            isTouchEvent = super.onTouchEvent(event);
        } else if (!this.swipeEnabled) {
            return isTouchEvent;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return isTouchEvent;
    }

    public final void setSwipePagingEnabled(boolean isEnabled) {
        this.swipeEnabled = isEnabled;
    }
}
