// Stand-in for CameraX's ImageAnalysis (androidx.camera:camera-core, not served here): only the members the app calls.
// While bound, it hands the analyzer one frame at a time (the next once the last is closed, as CameraX's
// keep-only-latest strategy does), each a YUV_420_888 image of the camera's picture: the image file that the
// system property camera.image names (see ProcessCameraProvider).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.media.Image;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ImageAnalysis extends UseCase {
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "camera-frames");
        t.setDaemon(true);
        return t;
    });
    private Executor executor;
    private Analyzer analyzer;
    private volatile int binding;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    @Override
    public void onBind(String imageFile) {
        Bitmap picture;
        try (java.io.InputStream in = new java.io.FileInputStream(imageFile)) {
            picture = BitmapFactory.decodeStream(in);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        int width = picture.getWidth(), height = picture.getHeight(), id = ++binding;
        int[] pixels = new int[width * height];
        byte[] luma = new byte[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            // Frames are grey, unlike a CameraX frame of a colour scene: only luminance is kept,
            // weighted 299, 587 and 114 per mille for red, green and blue. For white, 255 × 1000 /
            // 1000 gives 255.
            luma[i] = (byte) ((299 * (p >> 16 & 0xff) + 587 * (p >> 8 & 0xff) + 114 * (p & 0xff)) / 1000);
        }
        next(id, new Frame(width, height, luma), 0);
    }

    @Override
    public void onUnbind() {
        binding++;
    }

    private void next(int id, Frame frame, long delayMillis) {
        Executor executor = this.executor;
        Analyzer analyzer = this.analyzer;
        // No frame is ever sent if the analyzer is missing at bind time, even when setAnalyzer
        // comes later. CameraX delivers frames to an analyzer set after binding.
        if (executor == null || analyzer == null) return;
        CLOCK.schedule(() -> {
            if (id == binding) executor.execute(() -> analyzer.analyze(new ImageProxy() {
                @Override
                public Image getImage() {
                    return frame;
                }

                @Override
                public ImageInfo getImageInfo() {
                    // Rotation is always 0 here, whereas CameraX reports each frame's rotation.
                    return () -> 0;
                }

                @Override
                public void close() {
                    // Every frame is the same picture, and the next one follows 100 ms after
                    // close.
                    next(id, frame, 100);
                }
            }));
        }, delayMillis, TimeUnit.MILLISECONDS);
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    /** A camera frame as YUV_420_888: the picture's luminance in plane 0, neutral chroma in planes 1 and 2. */
    private static final class Frame extends Image {
        private final int width;
        private final int height;
        private final Plane[] planes;

        Frame(int width, int height, byte[] luma) {
            this.width = width;
            this.height = height;
            byte[] chroma = new byte[((width + 1) / 2) * ((height + 1) / 2)];
            java.util.Arrays.fill(chroma, (byte) 128);
            planes = new Plane[]{plane(luma, width), plane(chroma, (width + 1) / 2), plane(chroma, (width + 1) / 2)};
        }

        private static Plane plane(byte[] data, int rowStride) {
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return 1;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.wrap(data).asReadOnlyBuffer();
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
        }
    }
}
