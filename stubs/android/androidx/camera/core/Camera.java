// Stand-in for CameraX's Camera (androidx.camera:camera-core, not served here): only the members the app calls.
package androidx.camera.core;

public interface Camera {
    CameraControl getCameraControl();

    CameraInfo getCameraInfo();
}
