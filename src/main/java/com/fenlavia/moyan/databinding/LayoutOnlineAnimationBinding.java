/*
 * Binds layout_online_animation, a ConstraintLayout root whose one required child is an
 * SVGAImageView from the svgaplayer library. inflate builds the tree and passes it to bind. bind
 * either finds that child by id and wraps it with the root, or throws naming the missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutOnlineAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only finds the view; it does not load or start any animation on it.
   */
  @NonNull
  public final SVGAImageView svgUserOnline;

  private LayoutOnlineAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgUserOnline) {
    this.rootView = rootView;
    this.svgUserOnline = svgUserOnline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnlineAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlineAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_online_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlineAnimationBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so the error can name the missing view.
    int id;
    // With a single lookup, the break path can only report svg_user_online.
    missingId: {
      id = R.id.svg_user_online;
      SVGAImageView svgUserOnline = rootView.findViewById(id);
      if (svgUserOnline == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutOnlineAnimationBinding((ConstraintLayout) rootView, svgUserOnline);
    }
    // Maps the id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
