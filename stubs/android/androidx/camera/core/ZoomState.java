// Stand-in for CameraX's ZoomState (androidx.camera:camera-core, not served here): only the members the app calls.
package androidx.camera.core;

public interface ZoomState {
    float getZoomRatio();
}
