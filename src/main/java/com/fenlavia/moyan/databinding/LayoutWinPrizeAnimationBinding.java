/*
 * Binds the prize animation layout. inflate builds R.layout.layout_win_prize_animation and passes
 * its root to bind. bind finds the single SVGAImageView from the svgaplayer library under a
 * ConstraintLayout root and builds an instance holding both. If that view is absent, bind throws
 * instead of returning a partly filled binding.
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

public final class LayoutWinPrizeAnimationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The animation view that callers drive; it is found by ID, so it must sit under the root in the
   * layout.
   */
  @NonNull
  public final SVGAImageView svgWinPrize;

  private LayoutWinPrizeAnimationBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgWinPrize) {
    this.rootView = rootView;
    this.svgWinPrize = svgWinPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinPrizeAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinPrizeAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent supplies only layout params here and the optional
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_win_prize_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinPrizeAnimationBinding bind(@NonNull View rootView) {
    // Look up the required view; if missing, it is reported by its ID.
    int id;
    // With one required view, the labeled block either returns the binding or falls through to the
    // error path below.
    missingId: {
      id = R.id.svg_win_prize;
      SVGAImageView svgWinPrize = rootView.findViewById(id);
      if (svgWinPrize == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even though the animation view
      // was found.
      return new LayoutWinPrizeAnimationBinding((ConstraintLayout) rootView, svgWinPrize);
    }
    // The ID kept in id is resolved to its full resource name, ending in id/svg_win_prize, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
