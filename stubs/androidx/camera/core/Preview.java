// Stand-in for CameraX (androidx.camera, only 1.5+ is served, which needs newer AndroidX than the app uses): the camera preview; once bound and given a
// surface provider it asks the provider to show the stream.
package androidx.camera.core;

public final class Preview extends UseCase {
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider provider;

    private Preview(int aspectRatio) {
        super(aspectRatio);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        this.provider = provider;
        request();
    }

    @Override
    public void onAttached() {
        super.onAttached();
        request();
    }

    private void request() {
        if (attached && provider != null) provider.onSurfaceRequested(new SurfaceRequest());
    }

    public static final class Builder {
        private int aspectRatio = AspectRatio.RATIO_4_3;

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Preview build() {
            return new Preview(aspectRatio);
        }
    }
}
