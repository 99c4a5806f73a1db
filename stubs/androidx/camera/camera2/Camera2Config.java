// Stand-in for CameraX (androidx.camera, only 1.5+ is served, which needs newer AndroidX than the app uses): the Camera2 configuration.
package androidx.camera.camera2;

import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    public static CameraXConfig defaultConfig() {
        return new CameraXConfig();
    }
}
