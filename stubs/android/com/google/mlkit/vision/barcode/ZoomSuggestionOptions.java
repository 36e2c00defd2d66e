// Stand-in for ML Kit's ZoomSuggestionOptions (com.google.mlkit:barcode-scanning, not served here): only the members the app calls.
package com.google.mlkit.vision.barcode;

public class ZoomSuggestionOptions {
    /**
     * Only stored: no scanner in this stub ever calls the callback.
     */
    private final ZoomCallback zoomCallback;
    private final float maxSupportedZoomRatio;

    private ZoomSuggestionOptions(ZoomCallback zoomCallback, float maxSupportedZoomRatio) {
        this.zoomCallback = zoomCallback;
        this.maxSupportedZoomRatio = maxSupportedZoomRatio;
    }

    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }

    public static class Builder {
        private final ZoomCallback zoomCallback;
        private float maxSupportedZoomRatio = 1.0f;

        public Builder(ZoomCallback zoomCallback) {
            this.zoomCallback = zoomCallback;
        }

        public Builder setMaxSupportedZoomRatio(float maxSupportedZoomRatio) {
            this.maxSupportedZoomRatio = maxSupportedZoomRatio;
            return this;
        }

        public ZoomSuggestionOptions build() {
            return new ZoomSuggestionOptions(zoomCallback, maxSupportedZoomRatio);
        }
    }
}
