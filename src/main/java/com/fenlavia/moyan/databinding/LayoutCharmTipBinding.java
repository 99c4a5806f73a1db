/*
 * Binds the charm tip layout: a close ImageView and an SVGAImageView animation view under a
 * ConstraintLayout root. inflate builds the tree from R.layout.layout_charm_tip, adds it to a
 * parent only when attachToParent is true, and passes the tree to bind. bind looks up the close
 * button, then the animation view, and throws naming whichever is missing first.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutCharmTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionCloseUpdate;

  @NonNull
  public final SVGAImageView svgCharmUpdate;

  private LayoutCharmTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionCloseUpdate, @NonNull SVGAImageView svgCharmUpdate) {
    this.rootView = rootView;
    this.actionCloseUpdate = actionCloseUpdate;
    this.svgCharmUpdate = svgCharmUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCharmTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCharmTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching waits for addView so the return value
    // stays the inflated root.
    View root = inflater.inflate(R.layout.layout_charm_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCharmTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.action_close_update;
      ImageView actionCloseUpdate = rootView.findViewById(id);
      if (actionCloseUpdate == null) {
        break missingId;
      }

      id = R.id.svg_charm_update;
      SVGAImageView svgCharmUpdate = rootView.findViewById(id);
      if (svgCharmUpdate == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to pass; otherwise ClassCastException is
      // thrown instead of the missing-id exception.
      return new LayoutCharmTipBinding((ConstraintLayout) rootView, actionCloseUpdate,
          svgCharmUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
