// Stand-in for CameraX's ImageInfo (androidx.camera:camera-core, not served here): only the members the app calls.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
