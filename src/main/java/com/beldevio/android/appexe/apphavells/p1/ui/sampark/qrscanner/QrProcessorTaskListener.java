/*
 * Forwards the bitmap scan task's outcome to QrProcessor's static bitmap handlers. One instance is
 * registered for success, whose result is cast to the barcode list, and another for failure; both
 * carry the processor whose callback is notified.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner;

import java.util.List;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class QrProcessorTaskListener implements OnSuccessListener, OnFailureListener {
    public final QrProcessor processor;

    public QrProcessorTaskListener(QrProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void onSuccess(Object result) {
        QrProcessor.onBitmapScanSucceeded(this.processor, (List) result);
    }

    @Override
    public final void onFailure(Exception e) {
        QrProcessor.onBitmapScanFailed(this.processor, e);
    }
}
