/*
 * Binds layout_loading_header, a LinearLayout root holding a Lottie animation view and a
 * description text. Both inflate methods end in bind, which finds the two children by id and
 * throws NullPointerException naming the first one that is absent. Callers read the fields
 * afterwards without searching the tree again.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenlavia.moyan.R;

public final class LayoutLoadingHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LottieAnimationView from the Lottie library, so animation playback calls can be made on it
   * directly; a view of another type under loading_lottie_view throws ClassCastException in bind.
   */
  @NonNull
  public final LottieAnimationView loadingLottieView;

  @NonNull
  public final TextView tvLoadingDes;

  private LayoutLoadingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView loadingLottieView, @NonNull TextView tvLoadingDes) {
    this.rootView = rootView;
    this.loadingLottieView = loadingLottieView;
    this.tvLoadingDes = tvLoadingDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching; the addView below attaches, so
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both ids are missing, loading_lottie_view is the one reported.
      id = R.id.loading_lottie_view;
      LottieAnimationView loadingLottieView = rootView.findViewById(id);
      if (loadingLottieView == null) {
        break missingId;
      }

      id = R.id.tv_loading_des;
      TextView tvLoadingDes = rootView.findViewById(id);
      if (tvLoadingDes == null) {
        break missingId;
      }

      return new LayoutLoadingHeaderBinding((LinearLayout) rootView, loadingLottieView,
          tvLoadingDes);
    }
    // Only reached by a break; id still holds the failing lookup, and its resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
