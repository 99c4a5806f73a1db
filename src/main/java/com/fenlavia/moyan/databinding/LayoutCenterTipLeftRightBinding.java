/*
 * Binds the center tip variant with two action TextViews, a close ImageView and a content TextView
 * under a LinearLayout root. inflate builds the tree from R.layout.layout_center_tip_left_right,
 * optionally attaches it, then calls bind. bind finds all four views by id in order, action_left
 * first. The binding exists only when all four are present; otherwise bind throws, naming the
 * first missing id.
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

public final class LayoutCenterTipLeftRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionLeft;

  @NonNull
  public final TextView actionRight;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final TextView tvTipContent;

  private LayoutCenterTipLeftRightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionLeft, @NonNull TextView actionRight, @NonNull ImageView ivCloseTip,
      @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.actionLeft = actionLeft;
    this.actionRight = actionRight;
    this.ivCloseTip = ivCloseTip;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterTipLeftRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterTipLeftRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so that bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_center_tip_left_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterTipLeftRightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.iv_close_tip;
      ImageView ivCloseTip = rootView.findViewById(id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type fails here
      // with ClassCastException rather than with the missing-id message.
      return new LayoutCenterTipLeftRightBinding((LinearLayout) rootView, actionLeft, actionRight,
          ivCloseTip, tvTipContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
