package com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;
import android.os.SystemClock;

import androidx.appcompat.app.e_2;

import com.google.mlkit.vision.barcode.common.Barcode;

import callbacks.BoundaryBarcodeListener;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.common.internal.Preconditions;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import common.ServiceLocator;

import image.ImageFrame;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.List;

import logging.FailureLogger;

import observers.HelpDetailsObserver;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;
import scanner.ScannerOptions;
import scanner.ZoomValue;

import scanning.BarcodeScannerFactory;

import tasks.CompletionRunnable;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.Executor;

import zoom.CameraZoomSettings;

/**
 * Runs ML Kit barcode scanning on single bitmaps or camera frames and reports results through the
 * callback. For frames, a hit counts only if it lies inside a boundary rect given in view
 * coordinates.
 */
public final class QrProcessor {
   private final QrProcessorCallback callback;
   private BarcodeScanner qrScanner;
   private boolean updateInformationIfNeeded;
   private float scaleX;
   private float scaleY;
   private float offsetX;
   private float offsetY;

   /**
    * Starts with the default scanner and with the frame-to-view mapping due on the first frame.
    */
   public QrProcessor(QrProcessorCallback callback) {
      this.callback = callback;
      this.updateInformationIfNeeded = true;
      BarcodeScannerFactory scannerFactory = (BarcodeScannerFactory) ServiceLocator.instance().get(BarcodeScannerFactory.class);
      this.qrScanner = scannerFactory.create(BarcodeScannerImpl.V);
   }

   public final boolean getUpdateInformationIfNeeded() {
      return this.updateInformationIfNeeded;
   }

   /**
    * Setting this to true makes the next frame recompute scale and offsets, for example after the
    * view size changes.
    */
   public final void setUpdateInformationIfNeeded(boolean updateInformationIfNeeded) {
      this.updateInformationIfNeeded = updateInformationIfNeeded;
   }

   /**
    * Replaces the current scanner. Later scans use a scanner built from the zoom ratio in a fresh
    * CameraZoomSettings.
    */
   public final void setCameraZoomOption(ZoomSuggestionOptions.ZoomCallback zoomCallback) {
      CameraZoomSettings zoomSettings = new CameraZoomSettings();
      e_2.q(zoomCallback);
      float zoomRatio = zoomSettings.zoomRatio;
      ZoomValue zoomValue = new ZoomValue(zoomRatio);
      ScannerOptions options = new ScannerOptions(0, false, null, zoomValue);
      this.qrScanner = ((BarcodeScannerFactory) ServiceLocator.instance().get(BarcodeScannerFactory.class)).create(options);
   }

   /**
    * Bitmap path. Success and failure both go to QrProcessorTaskListener, which calls onQrDetected
    * or onQrFailed.
    */
   public final void processImageForQr(Bitmap bitmap) {
      long elapsedRealtime = SystemClock.elapsedRealtime();
      ImageFrame frame = new ImageFrame(bitmap);
      // A bitmap has no image format or rotation, so -1 and 0 are logged for them.
      ImageFrame.logMetrics(-1, 1, bitmap.getHeight(), bitmap.getWidth(), bitmap.getAllocationByteCount(), 0, elapsedRealtime);
      Task task = ((BarcodeScannerImpl) this.qrScanner).p(frame);
      QrProcessorTaskListener successListener = new QrProcessorTaskListener(this);
      Executor executor = TaskExecutors.MAIN_THREAD;
      task.addOnSuccessListener(executor, successListener);
      task.addOnFailureListener(executor, new QrProcessorTaskListener(this));
      HelpDetailsObserver completeListener = new HelpDetailsObserver(12, bitmap);
      CompletionRunnable completion = new CompletionRunnable(executor, completeListener);
      // The completion listener is queued after the success and failure listeners are added.
      task.listeners.enqueue(completion);
      task.notifyListenersIfComplete();
   }

   @SuppressLint("UnsafeOptInUsageError")
   public final Task processImageForQr(ImageProxy imageProxy, float imageViewWidth, float imageViewHeight, RectF boundaryRect) {
      Image image = imageProxy.getImage();
      Task task;
      if (image != null) {
         int rotationDegrees = imageProxy.getImageInfo().getRotationDegrees();
         long elapsedRealtime = SystemClock.elapsedRealtime();
         ImageFrame.checkRotation(rotationDegrees);
         // 256 is ImageFormat.JPEG and 35 is ImageFormat.YUV_420_888. Any other format fails this
         // check.
         Preconditions.checkArgument("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
         Image.Plane[] planes = image.getPlanes();
         int byteBufferSize;
         ImageFrame frame;
         if (image.getFormat() == 256) {
            // For JPEG the logged size is the compressed byte count of the single plane.
            byteBufferSize = image.getPlanes()[0].getBuffer().limit();
            Preconditions.checkArgument("Only JPEG is supported now", image.getFormat() == 256);
            Image.Plane[] images = image.getPlanes();
            if (images == null || images.length != 1) {
               throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
            } else {
               ByteBuffer buffer = images[0].getBuffer();
               // Rewinds so the copy starts at byte 0 even if an earlier reader moved the
               // position.
               buffer.rewind();
               int remaining = buffer.remaining();
               byte[] byteArray = new byte[remaining];
               buffer.get(byteArray);
               Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, remaining);
               int width = bitmap.getWidth();
               int height = bitmap.getHeight();
               Bitmap rotatedBitmap;
               // JPEG pixels are rotated here, so the frame built below is already upright.
               if (rotationDegrees == 0) {
                  rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
               } else {
                  Matrix matrix = new Matrix();
                  matrix.postRotate(rotationDegrees);
                  rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                          matrix, true);
               }
               frame = new ImageFrame(rotatedBitmap);
            }
         } else {
            // Rewinds every plane so the scanner reads each buffer from its start.
            for (Image.Plane plane : planes) {
               if (plane.getBuffer() != null) {
                  plane.getBuffer().rewind();
               }
            }

            int width = image.getWidth();
            int height = image.getHeight();
            // For YUV the pixels stay unrotated and rotationDegrees is passed with the frame.
            frame = new ImageFrame(image, width, height, rotationDegrees);
            // YUV 4:2:0 holds 1.5 bytes per luma byte. A 640x480 Y plane of 307200 bytes logs as
            // 460800.
            byteBufferSize = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
         }
         ImageFrame.logMetrics(image.getFormat(), 5, image.getHeight(), image.getWidth(), byteBufferSize, rotationDegrees, elapsedRealtime);

         // Scale and centring offsets from frame to view coordinates, computed once
         if (this.updateInformationIfNeeded) {
            this.updateInformationIfNeeded = false;
            // Example: view 1080x1920 and frame 640x480 give scaleX 1.6875 and scaleY 4. offsetX
            // is (1080 - 480*1.6875)/2 = 135 and offsetY is (1920 - 640*4)/2 = -320.
            float frameWidth = frame.width;
            float scaleX = this.scaleX = imageViewWidth / frameWidth;
            float frameHeight = frame.height;
            float scaleY = this.scaleY = imageViewHeight / frameHeight;
            this.offsetX = (imageViewWidth - frameHeight * scaleX) / 2.0F;
            this.offsetY = (imageViewHeight - frameWidth * scaleY) / 2.0F;
         }

         task = ((BarcodeScannerImpl) this.qrScanner).p(frame);
         BoundaryBarcodeListener successListener = new BoundaryBarcodeListener(14, this, boundaryRect);
         Executor executor = TaskExecutors.MAIN_THREAD;
         task.addOnSuccessListener(executor, successListener);
         task.addOnFailureListener(executor, new FailureLogger(13));
         HelpDetailsObserver completeListener = new HelpDetailsObserver(11, imageProxy);
         CompletionRunnable completion = new CompletionRunnable(executor, completeListener);
         task.listeners.enqueue(completion);
         task.notifyListenersIfComplete();
      } else {
         task = null;
      }

      return task;
   }

   /**
    * Static entry points used by the task listeners. Each one forwards to a private handler.
    */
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
    * Any failure on the bitmap path is reported as onQrFailed.
    */
   private static final void handleBitmapScanFailure(QrProcessor processor, Exception e) {
      e.getMessage();
      processor.callback.onQrFailed();
   }

   /**
    * Recycles the input bitmap once the scan finishes, so the caller must not draw or reuse it
    * afterwards.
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
         Rect boundingBox = barcode.boundingBox;
         // Barcodes without a bounding box are skipped. If nothing matches, no callback fires at
         // all.
         if (boundingBox != null) {
            float scaleX = processor.scaleX;
            float scaleY = processor.scaleY;
            RectF mappedBox = new RectF(boundingBox.left * scaleX, boundingBox.top * scaleY,
                    boundingBox.right * scaleX, boundingBox.bottom * scaleY);
            mappedBox.offset(processor.offsetX, processor.offsetY);
            // When RectF.intersect returns true it overwrites boundaryRect with the overlap. The
            // area below is that overlap, and later barcodes and the caller see the shrunken rect.
            if (boundaryRect.intersect(mappedBox)) {
               float overlapArea = boundaryRect.height() * boundaryRect.width();
               // Compares view-space overlap with the box area in frame pixels. At scale 1.5 a
               // 100x100 box maps to 150x150 (22500), and it needs at least 10000 of overlap to
               // match.
               if (overlapArea >= boundingBox.height() * boundingBox.width()) {
                  match = barcode;
                  break;
               }
            }
         }
      }
      if (match != null) {
         processor.callback.onQrDetected(match);
      }
   }

   private static final void handleFrameScanFailure(Exception e) {
      e.getMessage();
   }

   /**
    * Closes the Image before its proxy. Any Throwable is rethrown unchanged.
    */
   private static final void handleFrameScanCompleted(ImageProxy imageProxy, Task task) {
      try {
         Image image = imageProxy.getImage();
         if (image != null) {
            image.close();
         }
         imageProxy.close();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Only the first barcode is reported. An empty list counts as a failure.
    */
   private static final void handleBitmapScanSuccess(QrProcessor processor, List barcodeList) {
      Barcode barcode = (Barcode) (barcodeList.isEmpty() ? null : barcodeList.get(0));
      if (barcode != null) {
         processor.callback.onQrDetected(barcode);
      } else {
         processor.callback.onQrFailed();
      }
   }

   // Throws a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site, so the compiler accepts it. This
      // method never returns normally.
      throw (T) thrown;
   }
}
