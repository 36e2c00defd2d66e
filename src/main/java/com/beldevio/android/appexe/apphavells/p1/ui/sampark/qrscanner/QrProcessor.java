/*
 * Runs ML Kit barcode scanning on either a still bitmap or a CameraX frame and reports results to
 * a QrProcessorCallback on the main thread. For a bitmap, QrProcessorTaskListener instances
 * forward the task's success or failure to the static handlers, which report the first barcode or
 * a failure, and completion recycles the bitmap. For a camera frame, the first frame after
 * updateInformationIfNeeded is set fixes the scale and offset fields. Success then reports the
 * first barcode whose mapped box overlaps the boundary rectangle enough, failure reports nothing,
 * and completion closes the image and proxy. setCameraZoomOption swaps in a new scanner, so it
 * affects only scans started afterwards.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;
import android.os.SystemClock;

import com.google.mlkit.vision.barcode.common.Barcode;

import com.google.android.gms.tasks.OnCompleteListener;

import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.common.InputImage;

import java.util.Iterator;
import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;


import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

public final class QrProcessor {
   /**
    * Gets onQrDetected from both paths; onQrFailed is called only from the bitmap path.
    */
   private final QrProcessorCallback callback;
   /**
    * Starts as the default client and is replaced whenever setCameraZoomOption runs.
    */
   private BarcodeScanner qrScanner;
   /**
    * True after construction and cleared by the first frame scan; setting it true again makes the
    * next frame recompute the mapping, for example after the view size changes.
    */
   private boolean updateInformationIfNeeded;
   /**
    * These four fields map frame coordinates to view coordinates; they stay 0 until a frame has
    * been scanned with the flag set, so every box maps to the origin before that.
    */
   private float scaleX;
   private float scaleY;
   private float offsetX;
   private float offsetY;

   public QrProcessor(QrProcessorCallback callback) {
      this.callback = callback;
      this.updateInformationIfNeeded = true;
      this.qrScanner = BarcodeScanning.getClient();
   }

   public final boolean getUpdateInformationIfNeeded() {
      return this.updateInformationIfNeeded;
   }

   public final void setUpdateInformationIfNeeded(boolean updateInformationIfNeeded) {
      this.updateInformationIfNeeded = updateInformationIfNeeded;
   }

   /**
    * Builds a scanner whose zoom suggestions go to zoomCallback; scans already started keep the
    * old scanner.
    */
   public final void setCameraZoomOption(ZoomSuggestionOptions.ZoomCallback zoomCallback) {
      ZoomSuggestionOptions.Builder zoomSettings = new ZoomSuggestionOptions.Builder(zoomCallback);
      ZoomSuggestionOptions zoomValue = zoomSettings.build();
      BarcodeScannerOptions options = new BarcodeScannerOptions.Builder().setZoomSuggestionOptions(zoomValue).build();
      this.qrScanner = BarcodeScanning.getClient(options);
   }

   /**
    * The caller gives up the bitmap, because it is recycled once the scan completes, whether it
    * succeeded or failed.
    */
   public final void processImageForQr(Bitmap bitmap) {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      // Rotation 0 treats the bitmap as already upright.
      InputImage frame = InputImage.fromBitmap(bitmap, 0);
      Task task = this.qrScanner.process(frame);
      QrProcessorTaskListener successListener = new QrProcessorTaskListener(this);
      Executor executor = TaskExecutors.MAIN_THREAD;
      task.addOnSuccessListener(executor, successListener);
      task.addOnFailureListener(executor, new QrProcessorTaskListener(this));
      // Recycling waits for completion so the scanner never reads a recycled bitmap.
      OnCompleteListener completeListener = t -> onBitmapScanCompleted(bitmap, t);
      task.addOnCompleteListener(executor, completeListener);
   }

   /**
    * Returns the scan task, or null when the proxy holds no media image; in that case nothing is
    * scanned and the proxy is not closed here.
    */
   @SuppressLint("UnsafeOptInUsageError")
   public final Task processImageForQr(ImageProxy imageProxy, float imageViewWidth, float imageViewHeight, RectF boundaryRect) {
      Image image = imageProxy.getImage();
      Task task;
      if (image != null) {
         int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
         InputImage frame = InputImage.fromMediaImage(image, rotationDegrees);

         // Scale and centring offsets from frame to view coordinates, computed once
         if (this.updateInformationIfNeeded) {
            this.updateInformationIfNeeded = false;
            // Barcode boxes come in the frame's rotated (upright) coordinates, where a frame
            // turned by 90 degrees is frameHeight wide and frameWidth high. Example: view
            // 1080x1920 and frame 640x480 give scaleX 1080/480 = 2.25 and scaleY 1920/640 = 3;
            // offsetX is (1080 - 480*2.25)/2 = 0 and offsetY is (1920 - 640*3)/2 = 0.
            float frameWidth = frame.getWidth();
            float scaleX = this.scaleX = imageViewWidth / frame.getHeight();
            float frameHeight = frame.getHeight();
            float scaleY = this.scaleY = imageViewHeight / frameWidth;
            this.offsetX = (imageViewWidth - frameHeight * scaleX) / 2.0F;
            this.offsetY = (imageViewHeight - frameWidth * scaleY) / 2.0F;
         }

         // All three listeners run on the main thread, so the callback and the proxy close happen
         // there.
         task = this.qrScanner.process(frame);
         OnSuccessListener successListener = barcodes -> onFrameScanSucceeded(this, boundaryRect, (List) barcodes);
         Executor executor = TaskExecutors.MAIN_THREAD;
         task.addOnSuccessListener(executor, successListener);
         task.addOnFailureListener(executor, e -> onFrameScanFailed(e));
         OnCompleteListener completeListener = t -> onFrameScanCompleted(imageProxy, t);
         task.addOnCompleteListener(executor, completeListener);
      } else {
         task = null;
      }

      return task;
   }

   public static void onBitmapScanFailed(QrProcessor processor, Exception e) {
      handleBitmapScanFailure(processor, e);
   }

   public static void onFrameScanFailed(Exception e) {
      handleFrameScanFailure(e);
   }

   public static void onBitmapScanCompleted(Bitmap bitmap, Task task) {
      handleBitmapScanCompleted(bitmap, task);
   }

   public static void onFrameScanSucceeded(QrProcessor processor, RectF boundaryRect, List barcodeList) {
      handleFrameScanSuccess(processor, boundaryRect, barcodeList);
   }

   public static void onBitmapScanSucceeded(QrProcessor processor, List barcodeList) {
      handleBitmapScanSuccess(processor, barcodeList);
   }

   public static void onFrameScanCompleted(ImageProxy imageProxy, Task task) {
      handleFrameScanCompleted(imageProxy, task);
   }

   /**
    * Reading the message has no effect on the outcome; the callback is told of the failure either
    * way.
    */
   private static final void handleBitmapScanFailure(QrProcessor processor, Exception e) {
      e.getMessage();
      processor.callback.onQrFailed();
   }

   /**
    * The task is ignored; the bitmap is recycled whatever the result.
    */
   private static final void handleBitmapScanCompleted(Bitmap bitmap, Task task) {
      bitmap.recycle();
   }

   // Reports the first barcode whose box, mapped to view coordinates, overlaps the boundary enough
   private static final void handleFrameScanSuccess(QrProcessor processor, RectF boundaryRect, List barcodeList) {
      Iterator iterator = barcodeList.iterator();
      Barcode match = null;
      while (iterator.hasNext()) {
         Barcode barcode = (Barcode) iterator.next();
         Rect boundingBox = barcode.getBoundingBox();
         if (boundingBox != null) {
            float scaleX = processor.scaleX;
            float scaleY = processor.scaleY;
            RectF mappedBox = new RectF(boundingBox.left * scaleX, boundingBox.top * scaleY,
                    boundingBox.right * scaleX, boundingBox.bottom * scaleY);
            mappedBox.offset(processor.offsetX, processor.offsetY);
            // When RectF.intersect returns true it overwrites mappedBox with the overlap. The
            // area below is that overlap, and boundaryRect stays as given for later barcodes.
            if (mappedBox.intersect(boundaryRect)) {
               float overlapArea = mappedBox.height() * mappedBox.width();
               // The overlap is in view units but the threshold is the raw frame box area.
               // Example: a 100x80 box with scaleX 2.25 and scaleY 3 maps to 225x240; lying wholly
               // inside the boundary gives 54000 >= 8000, a match, while a 30x20 overlap gives 600
               // < 8000 and is skipped.
               if (overlapArea >= boundingBox.height() * boundingBox.width()) {
                  match = barcode;
                  break;
               }
            }
         }
      }
      // With no match the callback is not called at all, so the camera simply waits for the next
      // frame.
      if (match != null) {
         processor.callback.onQrDetected(match);
      }
   }

   private static final void handleFrameScanFailure(Exception e) {
      e.getMessage();
   }

   /**
    * Runs after success and failure alike, because CameraX image analysis needs each ImageProxy
    * closed before it delivers more frames.
    */
   private static final void handleFrameScanCompleted(ImageProxy imageProxy, Task task) {
      try {
         Image image = imageProxy.getImage();
         if (image != null) {
            image.close();
         }
         imageProxy.close();
      } catch (Throwable thrown) {
         // Any throwable from closing propagates unchanged, without being wrapped.
         throw rethrow(thrown);
      }
   }

   private static final void handleBitmapScanSuccess(QrProcessor processor, List barcodeList) {
      // An empty list means nothing was found and is reported as a failure; when several codes are
      // found, only the first one is reported.
      Barcode barcode = (Barcode) (barcodeList.isEmpty() ? null : barcodeList.get(0));
      if (barcode != null) {
         processor.callback.onQrDetected(barcode);
      } else {
         processor.callback.onQrFailed();
      }
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
      // return type only lets callers write throw rethrow(...) and is never produced.
      throw (T) thrown;
   }
}
