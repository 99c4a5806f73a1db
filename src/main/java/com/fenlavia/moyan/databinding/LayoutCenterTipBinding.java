/*
 * Binds the center tip layout: a close ImageView plus confirm and content TextViews under a
 * LinearLayout root. inflate creates the tree from R.layout.layout_center_tip, adds it to the
 * parent only when asked, and passes it to bind. bind resolves the three views by id in a fixed
 * order and throws on the first one that is absent, naming it.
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

public final class LayoutCenterTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseTip;

  @NonNull
  public final TextView tvTipConfirm;

  @NonNull
  public final TextView tvTipContent;

  private LayoutCenterTipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCloseTip,
      @NonNull TextView tvTipConfirm, @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.ivCloseTip = ivCloseTip;
    this.tvTipConfirm = tvTipConfirm;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_center_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first miss. For example, if tv_tip_confirm is absent,
    // id still holds R.id.tv_tip_confirm when the break jumps past the return. The exception then
    // names that id, and tv_tip_content is never searched.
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

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      return new LayoutCenterTipBinding((LinearLayout) rootView, ivCloseTip, tvTipConfirm,
          tvTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
