// Stand-in for CameraX (androidx.camera, only 1.5+ is served, which needs newer AndroidX than the app uses): a preview's request for a surface to show the camera stream.
package androidx.camera.core;

public final class SurfaceRequest {
    SurfaceRequest() {
    }
}
