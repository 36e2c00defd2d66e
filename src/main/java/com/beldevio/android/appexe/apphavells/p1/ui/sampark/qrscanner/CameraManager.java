package com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.view.ScaleGestureDetector;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;

import java.nio.BufferUnderflowException;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ZoomState;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.core.content.ContextCompat;

/**
 * Manages CameraX operations, including camera initialization, binding, and image analysis.
 * Provides methods for zoom, flash control, and rebinding as needed.
 */
public final class CameraManager {

    private Camera camera;
    private ProcessCameraProvider cameraProvider;
    private final Lazy cameraExecutor;
    private final Lazy imageCapture;
    private final ScaleGestureDetector.SimpleOnScaleGestureListener listener;
    private final CameraManagerCallback callback;

    public CameraManager(CameraManagerCallback callback) {
        this.callback = callback;

        // Background executor for camera operations
        cameraExecutor = LazyKt.lazy(() -> Executors.newSingleThreadExecutor());

        // Image capture use case
        imageCapture = LazyKt.lazy(() -> new ImageCapture.Builder().build());

        // Scale gesture listener for zoom control
        listener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Assumes a bound camera: camera stays null until bindCamera succeeds, so this
                // handler should only be attached after onCameraBind.
                Camera currentCamera = CameraManager.this.camera;

                CameraInfo cameraInfo = currentCamera.getCameraInfo();
                // Resolve the zoom state, creating a default one when no camera control is attached
                LiveData zoomState = cameraInfo.getZoomState();

                // Retrieve the latest zoom value
                float currentZoomRatio = 0.0f;
                ZoomState zoom = (ZoomState) zoomState.getValue();
                if (zoom != null) {
                    currentZoomRatio = zoom.getZoomRatio();
                }

                // Apply the scale factor from the gesture
                float delta = detector.getScaleFactor();

                // Set the new zoom ratio
                Camera cameraForZoom = CameraManager.this.camera;
                CameraControl cameraControl = cameraForZoom.getCameraControl();

                // The scale factor is relative to the previous gesture event, so it multiplies the
                // current ratio: ratio 2.0 with factor 1.1 requests 2.2, and factor 0.9 requests
                // 1.8.
                cameraControl.setZoomRatio(currentZoomRatio * delta);
                return true;
            }
        };
    }

    private final ExecutorService getCameraExecutor() {
        return (ExecutorService) ((Lazy) cameraExecutor).getValue();
    }

    private final ImageCapture getImageCapture() {
        return (ImageCapture) ((Lazy) imageCapture).getValue();
    }

    /**
     * Initializes the camera provider asynchronously and binds the camera once it is ready.
     */
    public final void setupCamera(QrProcessor qrProcessor) {
        // Initialize the camera provider asynchronously
        Context context = callback.getMContext();
        ListenableFuture cameraProviderFuture = ProcessCameraProvider.getInstance(context);

        cameraProviderFuture.addListener(() -> onProviderFutureReady(this, cameraProviderFuture),
                ContextCompat.getMainExecutor(callback.getMContext()));
    }

    /**
     * Runs only once the future has completed, so get() returns at once. A failed future's
     * exception is rethrown unchecked, and bindCamera is skipped.
     */
    private static final void onProviderFutureReady(CameraManager manager, ListenableFuture futureProvider) {
        try {
            // Retrieve the camera provider on completion
            Object providerResult = futureProvider.get();
            manager.cameraProvider = (ProcessCameraProvider) providerResult;
            manager.bindCamera();
        } catch (Throwable e) {
            // sneakyThrow never returns. The throw only lets the method end here.
            throw sneakyThrow(e);
        }
    }

    /**
     * Binds the camera use cases (preview, image capture and image analysis) based on the callback configuration.
     */
    private void bindCamera() {
        // Setup Preview use case
        Preview.Builder previewBuilder = new Preview.Builder();
        Preview preview = previewBuilder.build();
        preview.setSurfaceProvider(callback.getPreviewView().getSurfaceProvider());

        // Setup Image Analysis use case
        ImageAnalysis.Builder imageAnalysisBuilder = new ImageAnalysis.Builder();
        ImageAnalysis imageAnalyzer = imageAnalysisBuilder.build();
        ImageAnalysis.Analyzer analyzer = callback.getImageAnalyzer();
        // The default callback returns null, which binds image analysis without an analyzer.
        if (analyzer != null) {
            ExecutorService executor = getCameraExecutor();
            imageAnalyzer.setAnalyzer(executor, analyzer);
        }

        // Set camera lens
        CameraSelector.Builder factoryBuilder = new CameraSelector.Builder();
        int lens = callback.getCameraLens();
        factoryBuilder.requireLensFacing(lens);
        CameraSelector cameraSelector = factoryBuilder.build();

        // Bind camera use cases
        try {
            // Same call that unbindCamera uses. It clears earlier bindings so that rebindCamera
            // can bind the same use cases again.
            cameraProvider.unbindAll();
            camera = cameraProvider.bindToLifecycle(
                    callback.getLifecycleOwner(),
                    cameraSelector,
                    preview,
                    getImageCapture(),
                    imageAnalyzer
            );
            callback.onCameraBind();
        } catch (Throwable e) {
            // On failure the error is only logged: camera keeps its previous value and
            // onCameraBind is not called.
            AppLog.Companion.printLog("TAG", "Use case binding failed: " + e.getLocalizedMessage());
        }
    }

    /**
     * Retrieves the current listener for scaling gestures.
     */
    public final ScaleGestureDetector.SimpleOnScaleGestureListener getListener() {
        return listener;
    }

    /**
     * Checks if the flash is available for the current camera.
     */
    public final boolean hasFlash() {
        // Reports false until a camera has been bound.
        if (camera != null) {
            CameraInfo cameraInfo = camera.getCameraInfo();
            if (cameraInfo != null) {
                return cameraInfo.hasFlashUnit();
            }
        }
        return false;
    }

    /**
     * Checks if the flash is currently on.
     */
    public final boolean isFlashOn() {
        if (camera != null) {
            CameraInfo cameraInfo = camera.getCameraInfo();
            if (cameraInfo != null) {
                LiveData flashState = cameraInfo.getTorchState();
                if (flashState != null) {
                    Integer state = (Integer) flashState.getValue();
                    // Only state 1 counts as on. A null or other value reports off.
                    if (state != null && state == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rebinds the camera use cases if necessary.
     */
    public final void rebindCamera() {
        // Check if cameraProvider is initialized
        if (cameraProvider != null) {
            // No-op until the provider future has completed.
            bindCamera();
        }
    }

    /**
     * Toggles the flash state if available.
     */
    public final void toggleFlash() {
        if (hasFlash()) {
            Camera camera = this.camera;
            if (camera != null) {
                CameraControl cameraControl = camera.getCameraControl();
                if (cameraControl != null) {
                    camera = this.camera;
                    // Requests torch on only when the state is exactly 0. State 1, a null value or
                    // any other value turns it off.
                    boolean z = false;
                    if (camera != null) {
                        CameraInfo cameraInfo = camera.getCameraInfo();
                        if (cameraInfo != null) {
                            LiveData torchState = cameraInfo.getTorchState();
                            if (torchState != null) {
                                Integer state = (Integer) torchState.getValue();
                                if (state != null && state == 0) {
                                    z = true;
                                }
                            }
                        }
                    }
                    cameraControl.enableTorch(z);
                }
            }
        }
    }

    /**
     * Unbinds the camera if the camera provider is initialized.
     */
    public final void unbindCamera() {
        ProcessCameraProvider provider = this.cameraProvider;
        if (provider != null) {
            provider.unbindAll();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
