// Stand-in for CameraX's ImageProxy (androidx.camera:camera-core, not served here): only the members the app calls.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
