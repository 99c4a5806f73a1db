/*
 * Holds typed references to the item_gift_mike layout: a LinearLayout root with an avatar image, a
 * background image and a name text view. Inflating goes through bind, which finds the three
 * children in a fixed order. It returns a binding only if all three are present; otherwise it
 * throws naming the first missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemGiftMikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarView;

  @NonNull
  public final ImageView mikeBg;

  @NonNull
  public final TextView tvMikeName;

  private ItemGiftMikeBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull ImageView mikeBg,
      @NonNull TextView tvMikeName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.mikeBg = mikeBg;
    this.tvMikeName = tvMikeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftMikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftMikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. With a non-null parent the inflater uses it for layout params,
    // and when attachToParent is true the root is then added by hand.
    View root = inflater.inflate(R.layout.item_gift_mike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftMikeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, then background, then name; if several are missing, only the first in
    // this order is reported.
    missingId: {
      id = R.id.avatar_view;
      ShapeableImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.mike_bg;
      ImageView mikeBg = rootView.findViewById(id);
      if (mikeBg == null) {
        break missingId;
      }

      id = R.id.tv_mike_name;
      TextView tvMikeName = rootView.findViewById(id);
      if (tvMikeName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type fails here with a
      // ClassCastException rather than the missing-view error.
      return new ItemGiftMikeBinding((LinearLayout) rootView, avatarView, mikeBg, tvMikeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
