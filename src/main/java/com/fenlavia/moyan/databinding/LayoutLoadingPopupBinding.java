/*
 * Binds the views of the layout_loading_popup layout to typed fields. inflate builds the view tree
 * from the resource, optionally adds it to a parent, and passes the root to bind. bind looks up
 * each required child by ID and either returns a filled binding or throws naming the first missing
 * ID. The root also serves as llLoadingContainer, so both fields refer to the same LinearLayout.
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

@SuppressWarnings("unused")
public final class LayoutLoadingPopupBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoadingContainer;

  @NonNull
  public final LottieAnimationView loadingLottieView;

  @NonNull
  public final TextView tvLoadingDes;

  private LayoutLoadingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoadingContainer, @NonNull LottieAnimationView loadingLottieView,
      @NonNull TextView tvLoadingDes) {
    this.rootView = rootView;
    this.llLoadingContainer = llLoadingContainer;
    this.loadingLottieView = loadingLottieView;
    this.tvLoadingDes = tvLoadingDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets the parent still
    // supply layout params while bind receives the inflated root rather than the parent. If
    // attachToParent is true and parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_loading_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is the root itself, so no lookup is done for it. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llLoadingContainer = (LinearLayout) rootView;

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

      return new LayoutLoadingPopupBinding((LinearLayout) rootView, llLoadingContainer,
          loadingLottieView, tvLoadingDes);
    }
    // Reached only through break, when id holds the lookup that returned null. getResourceName
    // turns that integer into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
