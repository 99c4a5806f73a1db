// Stand-in for the FaceUnity beauty module (com.faceunity.nama, demo module, not served). A plain beauty renderer: once the
// SDK is set up it applies the chosen filter to each NV21 frame by lifting the brightness by the filter's
// level (no face tracking, so camera and device orientation change nothing).
package com.faceunity.nama;

import android.content.Context;

import com.faceunity.nama.ui.BeautyParameterModel;

public class FURenderer {
    private static volatile boolean sSetup;

    public static void setup(Context context) {
        sSetup = true;
    }

    public static void release() {
        sSetup = false;
    }

    public FURenderer(Context context) {
    }

    public void onCameraChange(int cameraFacing, int cameraOrientation) {
    }

    public void setDeviceOrientation(int deviceOrientation) {
    }

    public void onDrawFrame(byte[] nv21, int width, int height) {
        if (!sSetup || "origin".equals(BeautyParameterModel.sFilter.getName())) return;
        float lift = Math.min(Math.max(BeautyParameterModel.getFilterLevel(), 0f), 1f) * 0.3f;
        for (int i = 0; i < width * height; i++) {
            int y = nv21[i] & 0xff;
            nv21[i] = (byte) (y + (255 - y) * lift);
        }
    }
}
