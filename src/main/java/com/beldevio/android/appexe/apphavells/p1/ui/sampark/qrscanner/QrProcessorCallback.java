/*
 * Receives QrProcessor's outcomes: a detected barcode, or a failure; DefaultImpls supplies an
 * empty onQrFailed.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner;

import com.google.mlkit.vision.barcode.common.Barcode;

public interface QrProcessorCallback {
   void onQrDetected(Barcode barcode);

   void onQrFailed();

   final class DefaultImpls {
      public static void onQrFailed(QrProcessorCallback callback) {}
   }
}
