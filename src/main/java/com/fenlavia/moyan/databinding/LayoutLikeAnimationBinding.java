/*
 * Binds the layout_like_animation layout, whose root is itself a Lottie LottieAnimationView with
 * no children looked up. inflate builds it and bind wraps the cast root, so getRoot() is the
 * animation view callers drive.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlavia.moyan.R;

import java.util.Objects;

public final class LayoutLikeAnimationBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  private LayoutLikeAnimationBinding(@NonNull LottieAnimationView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLikeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLikeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_like_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLikeAnimationBinding bind(@NonNull View rootView) {
    // There are no child lookups that could report a missing view, so a null root is stopped here
    // with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the layout's root is not a LottieAnimationView.
    return new LayoutLikeAnimationBinding((LottieAnimationView) rootView);
  }
}
