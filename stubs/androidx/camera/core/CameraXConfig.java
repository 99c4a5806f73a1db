// Stand-in for CameraX (androidx.camera, only 1.5+ is served, which needs newer AndroidX than the app uses): the configuration an Application gives.
package androidx.camera.core;

public final class CameraXConfig {
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }
}
