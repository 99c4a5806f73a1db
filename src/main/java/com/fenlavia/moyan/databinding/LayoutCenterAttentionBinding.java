/*
 * Binds the layout_center_attention layout: a LinearLayout root with a close ImageView, a confirm
 * TextView, a RelativeLayout rl_sub, and four TextViews for title, content, sub-title and
 * sub-content. The inflate overloads create the tree and hand it to bind. bind resolves all seven
 * children in a fixed order and either returns a holder whose fields are all non-null or throws
 * naming the first absent ID. Callers then reach each view through its final field without
 * searching the tree again.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutCenterAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final RelativeLayout rlSub;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private LayoutCenterAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionClose, @NonNull TextView actionConfirm,
      @NonNull RelativeLayout rlSub, @NonNull TextView tvContent, @NonNull TextView tvSubContent,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionConfirm = actionConfirm;
    this.rlSub = rlSub;
    this.tvContent = tvContent;
    this.tvSubContent = tvSubContent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, since attach is forced to false.
    // The explicit addView then attaches the root, so a null parent with attachToParent true is
    // not allowed.
    View root = inflater.inflate(R.layout.layout_center_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterAttentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the blocks decides which ID is reported. If rl_sub and tv_title are both
    // missing, the break happens at rl_sub with id holding rl_sub, and the later lookups are
    // skipped.
    missingId: {
      id = R.id.action_close;
      ImageView actionClose = rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      TextView actionConfirm = rootView.findViewById(id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.rl_sub;
      RelativeLayout rlSub = rootView.findViewById(id);
      if (rlSub == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = rootView.findViewById(id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCenterAttentionBinding((LinearLayout) rootView, actionClose, actionConfirm,
          rlSub, tvContent, tvSubContent, tvSubTitle, tvTitle);
    }
    // getResourceName converts the stored numeric ID into its resource name, so the message shows
    // an entry such as id/rl_sub instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
