// Stand-in for play-services-vision's Barcode (not served by any registry): only the members the app calls.
package com.google.android.gms.vision.barcode;

public class Barcode {

    public static final int QR_CODE = 256;

    public final String displayValue;

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }
}
