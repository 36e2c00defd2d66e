/*
 * Relays each animation frame's value to an AnimationTarget, together with an offset fixed at
 * construction.
 */
package app.ui.animation;

import android.animation.ValueAnimator;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationTarget target;
    public final float offset;

    public ValueUpdateListener(AnimationTarget target, float offset) {
        this.target = target;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Assumes the animator produces Float values; any other type fails this cast.
        float progress = (Float) animation.getAnimatedValue();
        target.update(progress, offset);
    }
}
