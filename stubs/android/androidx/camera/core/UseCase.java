// Stand-in for CameraX's UseCase (androidx.camera:camera-core, not served here): only what the app needs.
package androidx.camera.core;

public abstract class UseCase {
    // The stand-in's own hand-over (CameraX binds use cases through restricted internals): the provider calls
    // onBind with the camera's frame source when the camera is bound, and onUnbind when it is unbound.
    public void onBind(String imageFile) {
    }

    public void onUnbind() {
    }
}
