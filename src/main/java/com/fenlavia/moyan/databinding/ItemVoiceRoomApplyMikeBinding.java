/*
 * Binds R.layout.item_voice_room_apply_mike, a ConstraintLayout root with agree, refuse and name
 * TextViews, a ShapeableImageView avatar and two ImageViews. The inflate overloads create the tree
 * and pass it to bind, which finds all six children by id in field order. It builds the binding
 * only after every lookup succeeds. The fields are final and non-null, so a holder can put a new
 * row's data into the same views and attach click handling to agree and refuse without searching
 * again.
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

public final class ItemVoiceRoomApplyMikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agree;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView refuse;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView vipLevelIcon;

  private ItemVoiceRoomApplyMikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agree, @NonNull ShapeableImageView avatarView, @NonNull TextView name,
      @NonNull TextView refuse, @NonNull ImageView vipIcon, @NonNull ImageView vipLevelIcon) {
    this.rootView = rootView;
    this.agree = agree;
    this.avatarView = avatarView;
    this.name = name;
    this.refuse = refuse;
    this.vipIcon = vipIcon;
    this.vipLevelIcon = vipLevelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRoomApplyMikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch in the
    // three-argument overload is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRoomApplyMikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the view is added separately,
    // so bind still receives the inflated root and not the parent that inflate would otherwise
    // return.
    View root = inflater.inflate(R.layout.item_voice_room_apply_mike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRoomApplyMikeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.agree;
      TextView agree = (TextView) rootView.findViewById(id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ShapeableImageView avatarView = (ShapeableImageView) rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      // Other row layouts use ids such as R.id.name and R.id.avatar_view too. The search covers
      // only rootView's subtree, so matches elsewhere in the window are not picked up.
      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.refuse;
      TextView refuse = (TextView) rootView.findViewById(id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = (ImageView) rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_level_icon;
      ImageView vipLevelIcon = (ImageView) rootView.findViewById(id);
      if (vipLevelIcon == null) {
        break missingId;
      }

      // Built only after all six lookups have produced non-null views.
      return new ItemVoiceRoomApplyMikeBinding((ConstraintLayout) rootView, agree, avatarView, name,
          refuse, vipIcon, vipLevelIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
