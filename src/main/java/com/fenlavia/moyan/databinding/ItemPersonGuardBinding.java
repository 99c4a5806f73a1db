/*
 * Holds typed references to the views of the item_person_guard layout, so callers reach each child
 * without repeated lookups. Both inflate methods build the view tree from that layout and pass it
 * to bind. bind finds each of the five required children by id and builds the instance only when
 * every one is present. Otherwise it throws an exception that names the first id it could not
 * find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemPersonGuardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind assigns the root itself here instead of looking up a
   * child, so a listener set on it covers the whole item.
   */
  @NonNull
  public final ConstraintLayout actionGotoDetail;

  @NonNull
  public final ShapeableImageView civGuardAvatar;

  @NonNull
  public final ImageView ivGuardRank;

  @NonNull
  public final TextView tvGuardIntimacyValue;

  @NonNull
  public final TextView tvGuardIntimacyValueTitle;

  @NonNull
  public final TextView tvGuardName;

  private ItemPersonGuardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGotoDetail, @NonNull ShapeableImageView civGuardAvatar,
      @NonNull ImageView ivGuardRank, @NonNull TextView tvGuardIntimacyValue,
      @NonNull TextView tvGuardIntimacyValueTitle, @NonNull TextView tvGuardName) {
    this.rootView = rootView;
    this.actionGotoDetail = actionGotoDetail;
    this.civGuardAvatar = civGuardAvatar;
    this.ivGuardRank = ivGuardRank;
    this.tvGuardIntimacyValue = tvGuardIntimacyValue;
    this.tvGuardIntimacyValueTitle = tvGuardIntimacyValueTitle;
    this.tvGuardName = tvGuardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonGuardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonGuardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent is used only to supply layout params and attaching is done by
    // hand below. Because of that, parent must be non-null whenever attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_person_guard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonGuardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. At that point id
    // still holds the id that was not found.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view error.
      ConstraintLayout actionGotoDetail = (ConstraintLayout) rootView;

      id = R.id.civ_guard_avatar;
      ShapeableImageView civGuardAvatar = rootView.findViewById(id);
      if (civGuardAvatar == null) {
        break missingId;
      }

      id = R.id.iv_guard_rank;
      ImageView ivGuardRank = rootView.findViewById(id);
      if (ivGuardRank == null) {
        break missingId;
      }

      id = R.id.tv_guard_intimacy_value;
      TextView tvGuardIntimacyValue = rootView.findViewById(id);
      if (tvGuardIntimacyValue == null) {
        break missingId;
      }

      id = R.id.tv_guard_intimacy_value_title;
      TextView tvGuardIntimacyValueTitle = rootView.findViewById(id);
      if (tvGuardIntimacyValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_guard_name;
      TextView tvGuardName = rootView.findViewById(id);
      if (tvGuardName == null) {
        break missingId;
      }

      return new ItemPersonGuardBinding((ConstraintLayout) rootView, actionGotoDetail,
          civGuardAvatar, ivGuardRank, tvGuardIntimacyValue, tvGuardIntimacyValueTitle,
          tvGuardName);
    }
    // For example, if only tv_guard_name is absent, id was last set to R.id.tv_guard_name, so the
    // message carries that resource's package-qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
