// Stand-in for PhotoView (com.github.chrisbanes.photoview), not served on Maven Central: a tap beside the photo.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
