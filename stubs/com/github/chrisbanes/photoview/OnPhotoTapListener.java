// Stand-in for PhotoView (com.github.chrisbanes.photoview), not served on Maven Central: a tap on the photo, at fractions of its width and height.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
