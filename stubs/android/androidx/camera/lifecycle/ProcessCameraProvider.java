// Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle, not served here): only the
// members the app calls. The JVM has no camera device: the camera here is the picture in the image file that the
// system property camera.image names, which the bound ImageAnalysis hands to its analyzer frame by frame. With no
// such file set, there is no camera, and bindToLifecycle throws IllegalArgumentException as CameraX does.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.core.ZoomState;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private final List<UseCase> bound = new ArrayList<>();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        future.set(INSTANCE);
        return future;
    }

    public Camera bindToLifecycle(LifecycleOwner lifecycleOwner, CameraSelector cameraSelector, UseCase... useCases) {
        String imageFile = System.getProperty("camera.image", "");
        if (imageFile.isEmpty() || !new java.io.File(imageFile).isFile()) throw new IllegalArgumentException("No available camera can be found");
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) unbindAll();
        });
        java.util.Collections.addAll(bound, useCases);
        // the camera streams once the preview's surface is ready
        Runnable stream = () -> {
            for (UseCase useCase : useCases) if (bound.contains(useCase)) useCase.onBind(imageFile);
        };
        Preview preview = null;
        for (UseCase useCase : useCases) if (useCase instanceof Preview) preview = (Preview) useCase;
        if (preview == null) stream.run();
        else preview.requestSurface(stream);
        return new FileCamera();
    }

    public void unbindAll() {
        for (UseCase useCase : bound) useCase.onUnbind();
        bound.clear();
    }

    /** A fixed-focus camera with no flash unit: zoom is kept, the torch stays off. */
    private static final class FileCamera implements Camera, CameraControl, CameraInfo {
        private final MutableLiveData<ZoomState> zoom = new MutableLiveData<>(() -> 1f);
        private final MutableLiveData<Integer> torch = new MutableLiveData<>(0);

        @Override
        public CameraControl getCameraControl() {
            return this;
        }

        @Override
        public CameraInfo getCameraInfo() {
            return this;
        }

        @Override
        public ListenableFuture<Void> setZoomRatio(float ratio) {
            zoom.postValue(() -> ratio);
            return done();
        }

        @Override
        public ListenableFuture<Void> enableTorch(boolean torch) {
            return done();
        }

        @Override
        public LiveData<ZoomState> getZoomState() {
            return zoom;
        }

        @Override
        public LiveData<Integer> getTorchState() {
            return torch;
        }

        @Override
        public boolean hasFlashUnit() {
            return false;
        }

        private static ListenableFuture<Void> done() {
            ResolvableFuture<Void> future = ResolvableFuture.create();
            future.set(null);
            return future;
        }
    }
}
