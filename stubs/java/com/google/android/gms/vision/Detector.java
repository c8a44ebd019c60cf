// Stand-in for play-services-vision's Detector (not served by any registry): only the members the app calls.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }

    private Processor<T> processor;

    /** Finds the items in one camera frame (NV21). */
    public abstract SparseArray<T> detect(byte[] nv21, int width, int height);

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Runs detection on a frame and hands the result to the processor. */
    public void receiveFrame(byte[] nv21, int width, int height) {
        Processor<T> current = processor;
        // With no processor the frame is dropped; the library throws IllegalStateException.
        if (current != null) {
            current.receiveDetections(new Detections<>(detect(nv21, width, height)));
        }
    }

    public void release() {
        Processor<T> current = processor;
        processor = null;
        if (current != null) {
            current.release();
        }
    }
}
