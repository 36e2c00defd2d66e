package com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.view.ScaleGestureDetector;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.m0_2;

import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;

import java.nio.BufferUnderflowException;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import m.b2_2;
import m.c0_2;
import m.i2_2;
import m.j2_2;
import m.l0_2;
import m.l_2;
import m.p_2;

import n.q_2;


import p.n_2;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.core.Camera;
import androidx.camera.core.ImageCapture;
import s.s_2;
import androidx.camera.core.ZoomState;
import s.t_2;

import s4.h3_2;
import s4.lb;
import s4.va;

import t.f0_2;
import t.j0;
import t.p0_2;
import t.r0_2;

import kotlin.Lazy;

import w.e_2;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.CameraSelector;
import androidx.concurrent.futures.CallbackToFutureAdapter;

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
        cameraExecutor = h3_2.a(() -> Executors.newSingleThreadExecutor());

        // Image capture use case
        imageCapture = h3_2.a(() -> new t_2(2).a());

        // Scale gesture listener for zoom control
        listener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Assumes a bound camera: camera stays null until bindCamera succeeds, so this
                // handler should only be attached after onCameraBind.
                Camera currentCamera = CameraManager.this.camera;

                c0_2 cameraInfo = currentCamera.b();
                // Resolve the zoom state, creating a default one when no camera control is attached
                Object lock = cameraInfo.c;
                LiveData zoomState;
                // Resolved under cameraInfo.c so that, when no control is attached, the default
                // zoom state is created once and stored in cameraInfo.f for later gestures.
                synchronized (lock) {
                    p_2 control = cameraInfo.d;
                    if (control == null) {
                        if (cameraInfo.f == null) {
                            i2_2 characteristics = b2_2.f(cameraInfo.b);
                            float minZoom = characteristics.h();
                            float maxZoom = characteristics.j();
                            j2_2 zoomRange = new j2_2(minZoom, maxZoom);
                            // The fallback state covers the camera's min to max ratio range and
                            // starts at ratio 1.0.
                            zoomRange.b(1.0f);
                            x.a_2 zoomValue = x.a_2.b(zoomRange);
                            cameraInfo.f = new m.b0_2(zoomValue);
                        }
                        zoomState = cameraInfo.f;
                    } else {
                        zoomState = cameraInfo.f;
                        if (zoomState == null) {
                            zoomState = (MutableLiveData) control.S.P;
                        }
                    }
                }

                // Retrieve the latest zoom value
                float currentZoomRatio = 0.0f;
                ZoomState zoom = (ZoomState) zoomState.d();
                if (zoom != null) {
                    currentZoomRatio = zoom.a();
                }

                // Apply the scale factor from the gesture
                float delta = detector.getScaleFactor();

                // Set the new zoom ratio
                Camera cameraForZoom = CameraManager.this.camera;
                p_2 cameraControl = cameraForZoom.a();

                // The scale factor is relative to the previous gesture event, so it multiplies the
                // current ratio: ratio 2.0 with factor 1.1 requests 2.2, and factor 0.9 requests
                // 1.8.
                cameraControl.q(currentZoomRatio * delta);
                return true;
            }
        };
    }

    private final ExecutorService getCameraExecutor() {
        return (ExecutorService) ((Lazy) cameraExecutor).a();
    }

    private final ImageCapture getImageCapture() {
        return (ImageCapture) ((Lazy) imageCapture).a();
    }

    /**
     * Initializes the camera provider asynchronously and binds the camera once it is ready.
     */
    public final void setupCamera(QrProcessor qrProcessor) {
        // Initialize the camera provider asynchronously
        Context context = callback.getMContext();
        ProcessCameraProvider providerInstance = ProcessCameraProvider.f;
        ListenableFuture initializeFuture;
        // The initialization future is cached in providerInstance.b under its lock, so repeated
        // setupCamera calls share one initialization.
        synchronized (providerInstance.a) {
            initializeFuture = providerInstance.b;
            if (initializeFuture == null) {
                s_2 cameraX = new s_2(context);
                initializeFuture = CallbackToFutureAdapter.getFuture(new l0_2(3, providerInstance, cameraX));
                providerInstance.b = initializeFuture;
            }
        }
        e_2 cameraProviderFuture = lb.h(initializeFuture, new l_2(16, context), r9.b_2.h());

        cameraProviderFuture.a(() -> onProviderFutureReady(this, cameraProviderFuture),
                s0.g_2.c(callback.getMContext()));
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
        t_2 previewBuilder = new t_2(3);
        Preview preview = previewBuilder.b();
        preview.z(callback.getPreviewView().getSurfaceProvider());

        // Setup Image Analysis use case
        t_2 imageAnalysisBuilder = new t_2(1);
        p0_2 options = imageAnalysisBuilder.b;
        // Target resolution and target aspect ratio must not be set together
        Object aspectRatio = null;
        // h throws IllegalArgumentException for an option that is absent, which counts as not set.
        try {
            aspectRatio = options.h(f0_2.r);
        } catch (IllegalArgumentException e) {
            // option not set
        }
        // This throw is outside the binding try block, so it escapes bindCamera instead of being
        // logged.
        if (aspectRatio != null) {
            Object resolution = null;
            try {
                resolution = options.h(f0_2.v);
            } catch (IllegalArgumentException e) {
                // option not set
            }
            if (resolution != null) {
                throw new IllegalArgumentException("Cannot use both setTargetResolution and setTargetAspectRatio on the same config.");
            }
        }
        ImageAnalysis imageAnalyzer = new ImageAnalysis(new t.b0_2(p0_2.d(imageAnalysisBuilder.b)));
        ImageAnalysis.Analyzer analyzer = callback.getImageAnalyzer();
        // The default callback returns null, which binds image analysis without an analyzer.
        if (analyzer != null) {
            ExecutorService executor = getCameraExecutor();
            synchronized (imageAnalyzer.k) {
                androidx.camera.core.a_2 abstractAnalyzer = imageAnalyzer.j;
                l_2 analyzerWrapper = new l_2(9, analyzer);
                synchronized (abstractAnalyzer.c0) {
                    abstractAnalyzer.s = analyzerWrapper;
                    com.beldevio.android.appexe.apphavells.p1.R = executor;
                }
                // The c and l() step runs only when no analyzer was set before. Later rebinds just
                // replace the analyzer.
                if (imageAnalyzer.l == null) {
                    imageAnalyzer.c = 1;
                    imageAnalyzer.l();
                }
                imageAnalyzer.l = analyzer;
            }
        }

        // Set camera lens
        m0_2 factoryBuilder = new m0_2();
        int lens = callback.getCameraLens();
        ((LinkedHashSet) factoryBuilder.M).add(new j0(lens));
        CameraSelector cameraSelector = new CameraSelector((LinkedHashSet) factoryBuilder.M);

        // Bind camera use cases
        try {
            // Same call that unbindCamera uses. It clears earlier bindings so that rebindCamera
            // can bind the same use cases again.
            cameraProvider.b();
            camera = cameraProvider.a(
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
            c0_2 cameraInfo = camera.b();
            if (cameraInfo != null) {
                r0_2 flashQuirk = p.j_2.a(n_2.class);
                q_2 characteristics = cameraInfo.b;
                if (flashQuirk != null) {
                    // Use special handling for flash availability if the quirk exists
                    va.b("FlashAvailability");
                    // With the quirk present, a BufferUnderflowException while reading the
                    // characteristic is treated as no flash. A missing value also means false.
                    try {
                        Boolean isFlashAvailable = (Boolean) characteristics.a(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                        if (isFlashAvailable == null) {
                            va.b("FlashAvailability");
                        }
                        return isFlashAvailable != null ? isFlashAvailable : false;
                    } catch (BufferUnderflowException e) {
                        return false;
                    }
                } else {
                    // Regular check for flash availability
                    Boolean isFlashAvailable = (Boolean) characteristics.a(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (isFlashAvailable == null) {
                        va.b("FlashAvailability");
                    }
                    return isFlashAvailable != null ? isFlashAvailable : false;
                }
            }
        }
        return false;
    }

    /**
     * Checks if the flash is currently on.
     */
    public final boolean isFlashOn() {
        if (camera != null) {
            c0_2 cameraInfo = camera.b();
            if (cameraInfo != null) {
                LiveData flashState = cameraInfo.d();
                if (flashState != null) {
                    Integer state = (Integer) flashState.d();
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
                p_2 cameraControl = camera.a();
                if (cameraControl != null) {
                    camera = this.camera;
                    // Requests torch on only when the state is exactly 0. State 1, a null value or
                    // any other value turns it off.
                    boolean z = false;
                    if (camera != null) {
                        c0_2 cameraInfo = camera.b();
                        if (cameraInfo != null) {
                            LiveData torchState = cameraInfo.d();
                            if (torchState != null) {
                                Integer state = (Integer) torchState.d();
                                if (state != null && state == 0) {
                                    z = true;
                                }
                            }
                        }
                    }
                    cameraControl.e(z);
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
            provider.b();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
