// Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning, not served here): only the members the
// app calls. ML Kit's detector cannot run here, so every scan fails with MlKitException.UNAVAILABLE.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;

public final class BarcodeScanning {
    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions.Builder().build());
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return image -> Tasks.forException(new MlKitException("Barcode scanning is not available", MlKitException.UNAVAILABLE));
    }
}
