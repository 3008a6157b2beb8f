// Stand-in for the cjt2325 camera library (com.cjt2325.cameralibrary), which is not served here.
package com.cjt2325.cameralibrary;

import android.hardware.Camera;

/** Holds the one open camera. */
public class CameraInterface {
    private static Camera camera;

    static synchronized Camera open(int cameraId) {
        if (camera == null) camera = Camera.open(cameraId);
        return camera;
    }

    static synchronized Camera current() {
        return camera;
    }

    /** Releases the open camera, if any. */
    public static synchronized void destroyCameraInterface() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
