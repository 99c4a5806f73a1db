/*
 * Binds layout_guard_tip, whose ConstraintLayout root holds one required SVGAImageView from the
 * svgaplayer library, exposed as svgGuard. inflate delegates to bind, which either returns the
 * binding or throws naming svg_guard when that view is absent.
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

public final class LayoutGuardTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgGuard;

  private LayoutGuardTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgGuard) {
    this.rootView = rootView;
    this.svgGuard = svgGuard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuardTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attach is false here; addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_guard_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuardTipBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the first view ID that was not found.
    int id;
    missingId: {
      id = R.id.svg_guard;
      // The cast needs the view with this ID to be an SVGAImageView or a subclass; a plain
      // ImageView there throws ClassCastException.
      SVGAImageView svgGuard = (SVGAImageView) rootView.findViewById(id);
      if (svgGuard == null) {
        break missingId;
      }

      return new LayoutGuardTipBinding((ConstraintLayout) rootView, svgGuard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
