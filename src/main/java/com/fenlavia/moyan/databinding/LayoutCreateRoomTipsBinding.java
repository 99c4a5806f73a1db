/*
 * Binds the create-room tips layout, rooted in a LinearLayout, to two action texts and three
 * images, all looked up by ID. inflate creates the tree detached, optionally adds it to parent,
 * and hands it to bind. bind fails with the name of the first view it cannot find.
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

public final class LayoutCreateRoomTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionLeft;

  @NonNull
  public final TextView actionRight;

  @NonNull
  public final ImageView ivAuth;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final ImageView ivLevel;

  private LayoutCreateRoomTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionLeft, @NonNull TextView actionRight, @NonNull ImageView ivAuth,
      @NonNull ImageView ivCloseTip, @NonNull ImageView ivLevel) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.ivAuth = ivAuth;
    this.ivCloseTip = ivCloseTip;
    this.ivLevel = ivLevel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateRoomTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateRoomTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, so parent only supplies layout params;
    // a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_create_room_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateRoomTipsBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its ID for the error message.
    int id;
    missingId: {
      // Because R IDs are shared across the app, the same action_left and iv_close_tip IDs also
      // appear in the family tips binding; findViewById here searches only this layout's tree.
      id = R.id.action_left;
      TextView actionLeft = rootView.findViewById(id);
      if (actionLeft == null) {
        break missingId;
      }

      id = R.id.action_right;
      TextView actionRight = rootView.findViewById(id);
      if (actionRight == null) {
        break missingId;
      }

      // The two images are looked up between the close image and the actions, so the order of
      // these checks decides which missing ID is reported when several are absent.
      id = R.id.iv_auth;
      ImageView ivAuth = rootView.findViewById(id);
      if (ivAuth == null) {
        break missingId;
      }

      id = R.id.iv_close_tip;
      ImageView ivCloseTip = rootView.findViewById(id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        break missingId;
      }

      // The root is cast only once all five children are found, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new LayoutCreateRoomTipsBinding((LinearLayout) rootView, actionLeft, actionRight,
          ivAuth, ivCloseTip, ivLevel);
    }
    // The resource name of the failed ID, taken from the root's resources, is added to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
