// Stand-in for CameraX's UseCase (androidx.camera:camera-core, not served here): only what the app needs.
package androidx.camera.core;

public abstract class UseCase {
}
