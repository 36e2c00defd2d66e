package com.beldevio.android.appexe.apphavells.p1.ui.sampark.qrscanner;

import android.content.Context;

import androidx.camera.view.PreviewView;
import androidx.lifecycle.v_2;

import s.a0_2;

/**
 * Interface for communicating with CameraManager to facilitate camera operations.
 */
public interface CameraManagerCallback {
    Context getMContext();

    v_2 getLifecycleOwner();

    PreviewView getPreviewView();

    a0_2 getImageAnalyzer();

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
        public static a0_2 getImageAnalyzer(CameraManagerCallback callback) {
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
