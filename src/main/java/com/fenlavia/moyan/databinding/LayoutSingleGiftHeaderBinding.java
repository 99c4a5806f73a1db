/*
 * Binds the layout_single_gift_header layout, whose RelativeLayout root holds an avatar image and
 * three text views, to typed public fields. inflate produces the view tree and passes it to bind,
 * which runs four findViewById lookups in order and builds the binding only once all of them
 * succeed. When a lookup fails, bind reports only the first missing id, even if later ones are
 * also absent.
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

public final class LayoutSingleGiftHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Material ShapeableImageView, so the avatar's corner or outline shape comes from the view's
   * shape appearance and not from a plain ImageView.
   */
  @NonNull
  public final ShapeableImageView avatarView;

  /**
   * Bound from the id text1 as written in the layout.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView userInfoCard;

  @NonNull
  public final TextView userName;

  private LayoutSingleGiftHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView avatarView, @NonNull TextView text1,
      @NonNull TextView userInfoCard, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.text1 = text1;
    this.userInfoCard = userInfoCard;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleGiftHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that have no container yet; the result has no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleGiftHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides LayoutParams creation here; it is not attached during the inflate
    // call.
    View root = inflater.inflate(R.layout.layout_single_gift_header, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleGiftHeaderBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.avatar_view;
      ShapeableImageView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.user_info_card;
      TextView userInfoCard = rootView.findViewById(id);
      if (userInfoCard == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout fails with ClassCastException when bind is given a view
      // from a layout with another root type.
      return new LayoutSingleGiftHeaderBinding((RelativeLayout) rootView, avatarView, text1,
          userInfoCard, userName);
    }
    // Example: if user_info_card is missing, the third lookup breaks out, and the message names
    // user_info_card even if user_name is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
