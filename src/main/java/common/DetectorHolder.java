/*
 * Immutable holder for one vision detector reference.
 */
package common;

import vision.VisionDetector;

public final class DetectorHolder {

    public final VisionDetector detector;

    public DetectorHolder(VisionDetector detector) {
        this.detector = detector;
    }
}
