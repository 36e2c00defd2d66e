package com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.LifecycleOwner;

import androidx.camera.core.ImageAnalysis;

/**
 * Interface for communicating with CameraManager to facilitate camera operations.
 */
public interface CameraManagerCallback {
    Context getMContext();

    LifecycleOwner getLifecycleOwner();

    PreviewView getPreviewView();

    ImageAnalysis.Analyzer getImageAnalyzer();

    int getCameraLens();

    /**
     * Called only after bindCamera binds successfully. It is not called when binding fails.
     */
    void onCameraBind();

    /**
     * Fallback bodies that implementors may delegate to.
     */
    final class DefaultImpls {
        /**
         * Default implementation that returns no image analyzer.
         */
        public static ImageAnalysis.Analyzer getImageAnalyzer(CameraManagerCallback callback) {
            // Null makes bindCamera attach no analyzer.
            return null;
        }

        /**
         * Default implementation that returns camera lens 1.
         */
        public static int getCameraLens(CameraManagerCallback callback) {
            // Passed to the lens filter of the camera selector.
            return 1;
        }

        /**
         * Default no-op implementation for camera binding complete callback.
         */
        public static void onCameraBind(CameraManagerCallback callback) {
        }
    }
}
