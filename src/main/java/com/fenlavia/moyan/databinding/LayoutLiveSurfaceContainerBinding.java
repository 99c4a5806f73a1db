/*
 * Binds layout_live_surface_container, a ConstraintLayout root holding two FrameLayout containers
 * and two SVGA animation views. Both inflate methods end in bind, which searches for the four
 * children in order and throws on the first one missing. clLiveSurfaceContainer is the root
 * itself, so it, rootView and getRoot() all refer to one view. Views added to the FrameLayout
 * fields live inside this tree, so they share its attachment to any parent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutLiveSurfaceContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout clLiveSurfaceContainer;

  @NonNull
  public final FrameLayout flLiveAnchorContainer;

  @NonNull
  public final FrameLayout flLiveOtherContainer;

  /**
   * An SVGAImageView from the svgaplayer library; the assignment cast in bind fails with
   * ClassCastException if svg_pk_owner is some other view type.
   */
  @NonNull
  public final SVGAImageView svgPkOwner;

  @NonNull
  public final SVGAImageView svgPkTarget;

  /**
   * Receives the root twice, as rootView and as clLiveSurfaceContainer, when bind builds it.
   */
  private LayoutLiveSurfaceContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveSurfaceContainer,
      @NonNull FrameLayout flLiveAnchorContainer, @NonNull FrameLayout flLiveOtherContainer,
      @NonNull SVGAImageView svgPkOwner, @NonNull SVGAImageView svgPkTarget) {
    this.rootView = rootView;
    this.clLiveSurfaceContainer = clLiveSurfaceContainer;
    this.flLiveAnchorContainer = flLiveAnchorContainer;
    this.flLiveOtherContainer = flLiveOtherContainer;
    this.svgPkOwner = svgPkOwner;
    this.svgPkTarget = svgPkTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveSurfaceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveSurfaceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches, so a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_live_surface_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveSurfaceContainerBinding bind(@NonNull View rootView) {
    // Left unassigned until the first lookup; that is allowed because every break comes after id
    // has been set.
    int id;
    missingId: {
      // Needs no id; if the root is not a ConstraintLayout, this throws ClassCastException before
      // any child is searched.
      ConstraintLayout clLiveSurfaceContainer = (ConstraintLayout) rootView;

      id = R.id.fl_live_anchor_container;
      FrameLayout flLiveAnchorContainer = rootView.findViewById(id);
      if (flLiveAnchorContainer == null) {
        break missingId;
      }

      id = R.id.fl_live_other_container;
      FrameLayout flLiveOtherContainer = rootView.findViewById(id);
      if (flLiveOtherContainer == null) {
        break missingId;
      }

      id = R.id.svg_pk_owner;
      SVGAImageView svgPkOwner = rootView.findViewById(id);
      if (svgPkOwner == null) {
        break missingId;
      }

      id = R.id.svg_pk_target;
      SVGAImageView svgPkTarget = rootView.findViewById(id);
      if (svgPkTarget == null) {
        break missingId;
      }

      // Each FrameLayout and SVGA view here has passed its null check, so every field of the new
      // binding is non-null.
      return new LayoutLiveSurfaceContainerBinding((ConstraintLayout) rootView,
          clLiveSurfaceContainer, flLiveAnchorContainer, flLiveOtherContainer, svgPkOwner,
          svgPkTarget);
    }
    // Only reached by a break; for example, a missing svg_pk_target leaves that id in id, and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
