/*
 * Binds a contribution header with three parallel slots, first, second and third, under a
 * ConstraintLayout root. Each slot has its own avatar, container, value and name views. inflate
 * builds the tree, optionally adds it to parent, and passes it to bind. bind resolves all twelve
 * child views by ID in slot order and throws on the first one that is absent. Callers fill each
 * slot through its prefixed public fields.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutContributionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first slot's four views are declared here; the second and third slots below repeat the
   * same four view types in the same order.
   */
  @NonNull
  public final ShapeableImageView firstAvatarView;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextView firstContributionValue;

  @NonNull
  public final TextView firstName;

  @NonNull
  public final ShapeableImageView secondAvatarView;

  @NonNull
  public final LinearLayout secondContainer;

  @NonNull
  public final TextView secondContributionValue;

  @NonNull
  public final TextView secondName;

  @NonNull
  public final ShapeableImageView thirdAvatarView;

  @NonNull
  public final LinearLayout thirdContainer;

  @NonNull
  public final TextView thirdContributionValue;

  @NonNull
  public final TextView thirdName;

  /**
   * The constructor does no lookups of its own; it only stores the views that bind has already
   * found, which is why bind is the only way to build an instance.
   */
  private LayoutContributionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView firstAvatarView, @NonNull LinearLayout firstContainer,
      @NonNull TextView firstContributionValue, @NonNull TextView firstName,
      @NonNull ShapeableImageView secondAvatarView, @NonNull LinearLayout secondContainer,
      @NonNull TextView secondContributionValue, @NonNull TextView secondName,
      @NonNull ShapeableImageView thirdAvatarView, @NonNull LinearLayout thirdContainer,
      @NonNull TextView thirdContributionValue, @NonNull TextView thirdName) {
    this.rootView = rootView;
    this.firstAvatarView = firstAvatarView;
    this.firstContainer = firstContainer;
    this.firstContributionValue = firstContributionValue;
    this.firstName = firstName;
    this.secondAvatarView = secondAvatarView;
    this.secondContainer = secondContainer;
    this.secondContributionValue = secondContributionValue;
    this.secondName = secondName;
    this.thirdAvatarView = thirdAvatarView;
    this.thirdContainer = thirdContainer;
    this.thirdContributionValue = thirdContributionValue;
    this.thirdName = thirdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContributionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContributionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the ConstraintLayout root, while attaching
    // is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_contribution_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContributionHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID for the error message.
    int id;
    // Lookups run from the first slot to the third, and within each slot in the order avatar,
    // container, value, name. This order decides which ID the error reports: if both second_name
    // and third_name are missing, the exception names second_name, because the block breaks before
    // third_name is looked up.
    missingId: {
      id = R.id.first_avatar_view;
      ShapeableImageView firstAvatarView = rootView.findViewById(id);
      if (firstAvatarView == null) {
        break missingId;
      }

      id = R.id.first_container;
      LinearLayout firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.first_contribution_value;
      TextView firstContributionValue = rootView.findViewById(id);
      if (firstContributionValue == null) {
        break missingId;
      }

      id = R.id.first_name;
      TextView firstName = rootView.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.second_avatar_view;
      ShapeableImageView secondAvatarView = rootView.findViewById(id);
      if (secondAvatarView == null) {
        break missingId;
      }

      id = R.id.second_container;
      LinearLayout secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.second_contribution_value;
      TextView secondContributionValue = rootView.findViewById(id);
      if (secondContributionValue == null) {
        break missingId;
      }

      id = R.id.second_name;
      TextView secondName = rootView.findViewById(id);
      if (secondName == null) {
        break missingId;
      }

      // The third slot is checked last, so a missing third-slot view is reported only when every
      // first- and second-slot view is present.
      id = R.id.third_avatar_view;
      ShapeableImageView thirdAvatarView = rootView.findViewById(id);
      if (thirdAvatarView == null) {
        break missingId;
      }

      id = R.id.third_container;
      LinearLayout thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.third_contribution_value;
      TextView thirdContributionValue = rootView.findViewById(id);
      if (thirdContributionValue == null) {
        break missingId;
      }

      id = R.id.third_name;
      TextView thirdName = rootView.findViewById(id);
      if (thirdName == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found, so a root of the wrong type
      // throws ClassCastException rather than the missing-view error.
      return new LayoutContributionHeaderBinding((ConstraintLayout) rootView, firstAvatarView,
          firstContainer, firstContributionValue, firstName, secondAvatarView, secondContainer,
          secondContributionValue, secondName, thirdAvatarView, thirdContainer,
          thirdContributionValue, thirdName);
    }
    // id still holds the ID that failed the lookup, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
