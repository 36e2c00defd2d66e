/*
 * Relays animation frames to one of three static AppLoaderView update handlers chosen by a mode
 * number, so a single listener class can serve several animators on the same loader view.
 */
package com.beldevio.android.appexe.apphavells.p1.utils;

import android.animation.ValueAnimator;

public final class LoaderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final AppLoaderView loaderView;

    public LoaderAnimatorListener(AppLoaderView appLoaderView, int i) {
        this.mode = i;
        this.loaderView = appLoaderView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Mode 0 goes to the primary handler, 1 to the secondary, and every other value, including
        // negatives, to the tertiary.
        switch (this.mode) {
            case 0:
                AppLoaderView.onPrimaryAnimationUpdate(this.loaderView, valueAnimator);
                return;
            case 1:
                AppLoaderView.onSecondaryAnimationUpdate(this.loaderView, valueAnimator);
                return;
            default:
                AppLoaderView.onTertiaryAnimationUpdate(this.loaderView, valueAnimator);
                return;
        }
    }
}
