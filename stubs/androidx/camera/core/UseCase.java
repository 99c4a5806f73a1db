// Stand-in for CameraX (androidx.camera, only 1.5+ is served, which needs newer AndroidX than the app uses): a use of the camera, live while bound.
package androidx.camera.core;

public abstract class UseCase {
    final int aspectRatio;
    boolean attached;

    UseCase(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    /** Called by ProcessCameraProvider when the use case is bound to the camera. */
    public void onAttached() {
        attached = true;
    }

    /** Called by ProcessCameraProvider when the use case is unbound. */
    public void onDetached() {
        attached = false;
    }
}
