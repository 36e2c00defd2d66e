// Stand-in for CameraX's ImageCapture (androidx.camera:camera-core, not served here): only the members the app calls.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    private ImageCapture() {
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
