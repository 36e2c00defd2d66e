/*
 * Animation curve that maps t linearly onto 0.4..1.0, so t=0 gives 0.4, t=0.5 gives 0.7 and t=1
 * gives 1.0; b is ignored.
 */
package app.ui.animation;

import android.view.animation.LinearInterpolator;

public final class DampedInterpolator extends effects.AnimationCurve {
    public DampedInterpolator() {
        super(0);
    }

    @Override
    public final float transform(float t, float b) {
        LinearInterpolator linear = motion.Interpolators.LINEAR;
        return t * 0.6F + 0.4F;
    }
}
