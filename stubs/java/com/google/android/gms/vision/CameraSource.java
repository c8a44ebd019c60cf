// Stand-in for play-services-vision's CameraSource (not served by any registry): shows the camera preview
// on a surface and passes each preview frame to the detector. Only the members the app calls.
package com.google.android.gms.vision;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraSource {

    private final Detector<?> detector;
    private final int previewWidth;
    private final int previewHeight;
    private final boolean autoFocus;
    private Camera camera;

    private CameraSource(Detector<?> detector, int previewWidth, int previewHeight, boolean autoFocus) {
        this.detector = detector;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.autoFocus = autoFocus;
    }

    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return this;
        }
        camera = Camera.open();
        if (camera == null) {
            throw new IOException("no camera");
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || Math.abs(size.width - previewWidth) + Math.abs(size.height - previewHeight)
                        < Math.abs(best.width - previewWidth) + Math.abs(best.height - previewHeight)) {
                    best = size;
                }
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (autoFocus && focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        camera.setPreviewDisplay(holder);
        // Each frame goes to the detector on the camera's callback thread, one after another,
        // where play-services-vision hands frames to its own processing thread and drops them
        // while it is busy.
        camera.setPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            detector.receiveFrame(data, size.width, size.height);
        });
        camera.startPreview();
        return this;
    }

    public synchronized void stop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public static class Builder {
        private final Detector<?> detector;
        private int width = 1024;
        private int height = 768;
        private boolean autoFocus;

        /**
         * The context is ignored and neither argument is checked here, while play-services-vision
         * throws IllegalArgumentException for a null context or detector.
         */
        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAutoFocusEnabled(boolean autoFocus) {
            this.autoFocus = autoFocus;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector, width, height, autoFocus);
        }
    }
}
