// Stand-in for CameraX's Preview (androidx.camera:camera-core, not served here): only the members the app calls.
package androidx.camera.core;

public final class Preview extends UseCase {
    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }

    // The stand-in's own hand-over: the camera streams once the preview has a surface (none set: at once).
    public void requestSurface(Runnable surfaceReady) {
        if (surfaceProvider == null) surfaceReady.run();
        else surfaceProvider.onSurfaceRequested(surfaceReady);
    }

    public interface SurfaceProvider {
        // CameraX passes a SurfaceRequest; here the request is what to run once the surface is there.
        void onSurfaceRequested(Runnable surfaceReady);
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
