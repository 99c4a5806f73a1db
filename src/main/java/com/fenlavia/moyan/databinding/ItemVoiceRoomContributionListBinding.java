/*
 * Binds R.layout.item_voice_room_contribution_list, a LinearLayout root that exposes an avatar and
 * three TextViews named order, name and contributionValue. Either inflate overload yields the tree
 * and passes it to bind. bind finds the four children by id and stops with the missing view's
 * resource name if any is absent. The private constructor only stores references, so the binding
 * holds no state beyond these views.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemVoiceRoomContributionListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout; bind's cast makes that root type a
   * precondition.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView contributionValue;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView order;

  private ItemVoiceRoomContributionListBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView contributionValue,
      @NonNull TextView name, @NonNull TextView order) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.contributionValue = contributionValue;
    this.name = name;
    this.order = order;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomContributionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no container: the row is neither attached nor given layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomContributionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's XML width and height become
    // layout params for that parent's type.
    View root = inflater.inflate(R.layout.item_voice_room_contribution_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomContributionListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.avatar_view;
      ShapeableImageView avatarView = (ShapeableImageView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.contribution_value;
      TextView contributionValue = (TextView) rootView.findViewById(id);
      if (contributionValue == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = (TextView) rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      return new ItemVoiceRoomContributionListBinding((LinearLayout) rootView, avatarView,
          contributionValue, name, order);
    }
    // getResourceName turns the integer id into its package-qualified name, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
