// Stand-in for ML Kit's Barcode (com.google.mlkit:barcode-scanning, not served here): only the members the app calls.
package com.google.mlkit.vision.barcode.common;

import android.graphics.Rect;

public class Barcode {
    private final String rawValue;
    private final Rect boundingBox;

    // How a scanner makes one (ML Kit's own constructor takes its internal barcode source).
    public Barcode(String rawValue, Rect boundingBox) {
        this.rawValue = rawValue;
        this.boundingBox = boundingBox;
    }

    public String getRawValue() {
        return rawValue;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
