/*
 * Binds item_family_list, a RelativeLayout row with a family avatar and a family-name label.
 * inflate inflates without attaching, adds the root to parent when asked, and calls bind. bind
 * finds both children by ID and throws, naming the first absent one.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemFamilyListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView civFamilyAvatar;

  @NonNull
  public final TextView tvFamilyName;

  /**
   * Only bind constructs this, after both views were found, so neither field is null.
   */
  private ItemFamilyListBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView civFamilyAvatar, @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.civFamilyAvatar = civFamilyAvatar;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, and attaching is done by addView. A null parent with
    // attachToParent true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.item_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so the code after the block can name the missing view.
      // civ_family_avatar is checked first and is the one reported if both are absent.
      id = R.id.civ_family_avatar;
      ShapeableImageView civFamilyAvatar = rootView.findViewById(id);
      if (civFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ItemFamilyListBinding((RelativeLayout) rootView, civFamilyAvatar, tvFamilyName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
