// Stand-in for ML Kit's BarcodeScannerOptions (com.google.mlkit:barcode-scanning, not served here): only the members the app calls.
package com.google.mlkit.vision.barcode;

public class BarcodeScannerOptions {
    /**
     * Only stored here, because BarcodeScanning ignores the options.
     */
    private final ZoomSuggestionOptions zoomSuggestionOptions;

    private BarcodeScannerOptions(ZoomSuggestionOptions zoomSuggestionOptions) {
        this.zoomSuggestionOptions = zoomSuggestionOptions;
    }

    public static class Builder {
        private ZoomSuggestionOptions zoomSuggestionOptions;

        public Builder setZoomSuggestionOptions(ZoomSuggestionOptions zoomSuggestionOptions) {
            this.zoomSuggestionOptions = zoomSuggestionOptions;
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(zoomSuggestionOptions);
        }
    }
}
