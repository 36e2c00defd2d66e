package com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner;

import barcode.Barcode;

public interface QrProcessorCallback {
   void onQrDetected(Barcode barcode);

   void onQrFailed();

   /**
    * Empty default for onQrFailed that implementers can delegate to.
    */
   final class DefaultImpls {
      public static void onQrFailed(QrProcessorCallback callback) {}
   }
}
