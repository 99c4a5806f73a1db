/*
 * Binds item_family_detail, a ConstraintLayout with an avatar image, a member-level label and a
 * user-name label. inflate inflates the layout, attaches it to parent only on request, and
 * delegates to bind. bind resolves the three children in field order and either returns all of
 * them or throws with the first missing ID.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemFamilyDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final TextView tvMemberLevel;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, and bind is the only caller, so every field is present once an instance exists.
   */
  private ItemFamilyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView civUserAvatar, @NonNull TextView tvMemberLevel,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.civUserAvatar = civUserAvatar;
    this.tvMemberLevel = tvMemberLevel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for LayoutParams. The third argument stays false so the
    // root is attached once, by the addView below, never twice.
    View root = inflater.inflate(R.layout.item_family_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break follows an assignment to id, which is what lets the read of id after the block
    // compile; keep that order when adding lookups.
    missingId: {
      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_member_level;
      TextView tvMemberLevel = rootView.findViewById(id);
      if (tvMemberLevel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ItemFamilyDetailBinding((ConstraintLayout) rootView, civUserAvatar, tvMemberLevel,
          tvUserName);
    }
    // For example, if civ_user_avatar exists but tv_member_level does not, id holds
    // R.id.tv_member_level and the message ends in id/tv_member_level.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
