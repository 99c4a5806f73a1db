/*
 * Holds an icon ImageView and a name TextView found under the LinearLayout root of the
 * item_live_authority layout. inflate creates the views and calls bind. bind looks up both
 * children by id and builds the binding only when both are present; otherwise it throws a
 * NullPointerException carrying the missing resource name.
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

import com.fenlavia.moyan.R;

public final class ItemLiveAuthorityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAuthorityIcon;

  @NonNull
  public final TextView tvAuthorityName;

  private ItemLiveAuthorityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAuthorityIcon, @NonNull TextView tvAuthorityName) {
    this.rootView = rootView;
    this.ivAuthorityIcon = ivAuthorityIcon;
    this.tvAuthorityName = tvAuthorityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, so bind gets the right
    // view; a true attachToParent then needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_live_authority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveAuthorityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // iv_authority_icon is checked first, so it is the one named if both views are absent.
      id = R.id.iv_authority_icon;
      ImageView ivAuthorityIcon = rootView.findViewById(id);
      if (ivAuthorityIcon == null) {
        break missingId;
      }

      id = R.id.tv_authority_name;
      TextView tvAuthorityName = rootView.findViewById(id);
      if (tvAuthorityName == null) {
        break missingId;
      }

      return new ItemLiveAuthorityBinding((LinearLayout) rootView, ivAuthorityIcon,
          tvAuthorityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
