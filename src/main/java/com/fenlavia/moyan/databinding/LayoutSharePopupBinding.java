/*
 * Binds the layout_share_popup layout, which contains a close icon and four share labels, to typed
 * final fields. The inflate methods inflate the layout and hand the root to bind. bind checks each
 * of the five views by ID and either returns the holder or throws with the name of the first ID it
 * did not find.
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

public final class LayoutSharePopupBinding implements ViewBinding {
  /**
   * Declared as LinearLayout, and bind casts the view it receives to this type, so any other root
   * type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCloseShare;

  @NonNull
  public final TextView actionShareFavorite;

  @NonNull
  public final TextView actionShareQq;

  @NonNull
  public final TextView actionShareQqzone;

  @NonNull
  public final TextView actionShareWechat;

  /**
   * Private, so bind, with its null checks, is the only way to create an instance.
   */
  private LayoutSharePopupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionCloseShare, @NonNull TextView actionShareFavorite,
      @NonNull TextView actionShareQq, @NonNull TextView actionShareQqzone,
      @NonNull TextView actionShareWechat) {
    this.rootView = rootView;
    this.actionCloseShare = actionCloseShare;
    this.actionShareFavorite = actionShareFavorite;
    this.actionShareQq = actionShareQq;
    this.actionShareQqzone = actionShareQqzone;
    this.actionShareWechat = actionShareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSharePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSharePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. When it is true, the root is added to parent
    // by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_share_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSharePopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup, so a break leaves id equal to the ID that could not
    // be found. The close icon is checked first and the share labels follow.
    missingId: {
      id = R.id.action_close_share;
      ImageView actionCloseShare = rootView.findViewById(id);
      if (actionCloseShare == null) {
        break missingId;
      }

      id = R.id.action_share_favorite;
      TextView actionShareFavorite = rootView.findViewById(id);
      if (actionShareFavorite == null) {
        break missingId;
      }

      id = R.id.action_share_qq;
      TextView actionShareQq = rootView.findViewById(id);
      if (actionShareQq == null) {
        break missingId;
      }

      id = R.id.action_share_qqzone;
      TextView actionShareQqzone = rootView.findViewById(id);
      if (actionShareQqzone == null) {
        break missingId;
      }

      id = R.id.action_share_wechat;
      TextView actionShareWechat = rootView.findViewById(id);
      if (actionShareWechat == null) {
        break missingId;
      }

      // Only reached when all five views were found.
      return new LayoutSharePopupBinding((LinearLayout) rootView, actionCloseShare,
          actionShareFavorite, actionShareQq, actionShareQqzone, actionShareWechat);
    }
    // For example, if action_share_wechat is missing, the message ends in a name of the form
    // package:id/action_share_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
