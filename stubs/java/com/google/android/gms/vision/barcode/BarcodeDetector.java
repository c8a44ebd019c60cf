// Stand-in for play-services-vision's BarcodeDetector (not served by any registry): decodes QR codes in
// camera frames with ZXing. Only the members the app calls.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class BarcodeDetector extends Detector<Barcode> {

    private final QRCodeReader reader = new QRCodeReader();

    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(byte[] nv21, int width, int height) {
        SparseArray<Barcode> found = new SparseArray<>();
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
            found.append(0, new Barcode(result.getText()));
        } catch (ReaderException | IllegalArgumentException e) {
            // no QR code in this frame
        } finally {
            reader.reset();
        }
        return found;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        /**
         * The formats are ignored: this stub reads only QR codes, at most one a frame, while
         * play-services-vision keeps to the formats given and can find several codes in a frame.
         */
        public Builder setBarcodeFormats(int formats) {
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
