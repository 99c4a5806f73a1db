/*
 * Binds the layout_apply_mike_tip layout to an immutable holder of its LinearLayout root, one
 * ImageView and three TextViews. inflate builds the view tree and passes its root to bind. bind
 * checks the four child ids in a fixed order and constructs the holder only when all are found;
 * otherwise it throws with the first missing id's resource name.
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

public final class LayoutApplyMikeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final TextView tvTipConfirm;

  /**
   * This is a separate view from tvTipConfirm, found under its own id tv_tip_confirm2, and both
   * must exist for bind to succeed.
   */
  @NonNull
  public final TextView tvTipConfirm2;

  @NonNull
  public final TextView tvTipContent;

  private LayoutApplyMikeTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseTip,
      @NonNull TextView tvTipConfirm, @NonNull TextView tvTipConfirm2,
      @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.ivCloseTip = ivCloseTip;
    this.tvTipConfirm = tvTipConfirm;
    this.tvTipConfirm2 = tvTipConfirm2;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyMikeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyMikeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, as the addView call below is made on it. The
    // inflate call itself never attaches, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.layout_apply_mike_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyMikeTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.iv_close_tip;
      ImageView ivCloseTip = rootView.findViewById(id);
      if (ivCloseTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_confirm;
      TextView tvTipConfirm = rootView.findViewById(id);
      if (tvTipConfirm == null) {
        break missingId;
      }

      // If tv_tip_confirm2 and tv_tip_content are both absent, id stops here at
      // R.id.tv_tip_confirm2, and that is the only name in the message.
      id = R.id.tv_tip_confirm2;
      TextView tvTipConfirm2 = rootView.findViewById(id);
      if (tvTipConfirm2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new LayoutApplyMikeTipBinding((LinearLayout) rootView, ivCloseTip, tvTipConfirm,
          tvTipConfirm2, tvTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
