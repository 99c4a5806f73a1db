// Stand-in for the FaceUnity beauty module (com.faceunity.nama, demo module, not served): camera helpers.
package com.faceunity.nama.utils;

import android.hardware.Camera;

public class CameraUtils {
    /** The sensor orientation of a usual phone: 270 for the front camera, 90 for the back one. */
    public static int getCameraOrientation(int cameraFacing) {
        return cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
    }
}
