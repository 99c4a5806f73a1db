/*
 * Binds the item_sign layout: a ConstraintLayout holding a state image, an SVGA animation view and
 * amount and rank texts. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the four children by id in order and throws on the first one missing; otherwise it
 * builds a holder whose final fields keep those views for as long as the holder lives.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemSignBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast in bind only after every lookup succeeds, so a wrong root type
   * shows up as ClassCastException, not as a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSignState;

  /**
   * Found under R.id.svg_sign_icon and typed as SVGAImageView, so bind fails with
   * ClassCastException if the view under that id has another type.
   */
  @NonNull
  public final SVGAImageView svgSignIcon;

  @NonNull
  public final TextView tvSignAmount;

  @NonNull
  public final TextView tvSignRank;

  private ItemSignBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSignState,
      @NonNull SVGAImageView svgSignIcon, @NonNull TextView tvSignAmount,
      @NonNull TextView tvSignRank) {
    this.rootView = rootView;
    this.ivSignState = ivSignState;
    this.svgSignIcon = svgSignIcon;
    this.tvSignAmount = tvSignAmount;
    this.tvSignRank = tvSignRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement and layout params to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False keeps the inflater returning the item root. Any attachment happens on the next lines,
    // which require a non-null parent.
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // The first null lookup ends the block with id still set to that view's id. For example, a
    // missing tv_sign_amount is reported, and tv_sign_rank is never checked.
    missingId: {
      id = R.id.iv_sign_state;
      ImageView ivSignState = rootView.findViewById(id);
      if (ivSignState == null) {
        break missingId;
      }

      id = R.id.svg_sign_icon;
      SVGAImageView svgSignIcon = rootView.findViewById(id);
      if (svgSignIcon == null) {
        break missingId;
      }

      id = R.id.tv_sign_amount;
      TextView tvSignAmount = rootView.findViewById(id);
      if (tvSignAmount == null) {
        break missingId;
      }

      id = R.id.tv_sign_rank;
      TextView tvSignRank = rootView.findViewById(id);
      if (tvSignRank == null) {
        break missingId;
      }

      return new ItemSignBinding((ConstraintLayout) rootView, ivSignState, svgSignIcon, tvSignAmount,
          tvSignRank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
