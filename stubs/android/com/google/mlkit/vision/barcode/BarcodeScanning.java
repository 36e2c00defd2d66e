// Stand-in for ML Kit's BarcodeScanning (com.google.mlkit:barcode-scanning, not served here): only the members the
// app calls. Its scanners find QR codes with ZXing (com.google.zxing:core): in a bitmap, or in the luminance plane of
// a YUV_420_888 camera frame. Like ML Kit's, the scan runs off the main thread and an image without a code gives an
// empty list.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BarcodeScanning {
    private static final Executor DETECTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "barcode-detector");
        t.setDaemon(true);
        return t;
    });

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient() {
        return getClient(new BarcodeScannerOptions.Builder().build());
    }

    /**
     * The options are ignored, so unlike ML Kit this stub never suggests a zoom through the
     * callback.
     */
    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return image -> Tasks.call(DETECTOR, () -> scan(image));
    }

    /**
     * Unlike ML Kit, this ignores the image's rotation, finds only QR codes and returns at most
     * one barcode.
     */
    private static List<Barcode> scan(InputImage image) {
        List<Barcode> found = new ArrayList<>();
        LuminanceSource source;
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        } else {
            Image.Plane luma = image.getMediaImage().getPlanes()[0];
            ByteBuffer buffer = luma.getBuffer();
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            source = new PlanarYUVLuminanceSource(data, luma.getRowStride(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        }
        try {
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE));
            float left = Float.MAX_VALUE, top = Float.MAX_VALUE, right = 0, bottom = 0;
            for (ResultPoint p : result.getResultPoints()) {
                left = Math.min(left, p.getX());
                top = Math.min(top, p.getY());
                right = Math.max(right, p.getX());
                bottom = Math.max(bottom, p.getY());
            }
            // The box is the smallest rectangle around ZXing's result points, such as finder
            // patterns. It is not ML Kit's full code outline.
            found.add(new Barcode(result.getText(), new Rect((int) left, (int) top, (int) Math.ceil(right), (int) Math.ceil(bottom))));
        } catch (ReaderException none) {
            // no QR code in the picture
        }
        return found;
    }
}
