/*
 * Binds the layout_center_function_tip layout: a LinearLayout root with a confirm TextView, an
 * ImageView, and title and content TextViews. inflate builds the tree and calls bind. bind finds
 * the four children once in field order and stores them in final fields. A holder is returned only
 * when every child exists; otherwise bind throws naming the first missing ID.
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

public final class LayoutCenterFunctionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutCenterFunctionTipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionConfirm, @NonNull ImageView ivTips, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionConfirm = actionConfirm;
    this.ivTips = ivTips;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCenterFunctionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCenterFunctionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only reads layout params from parent. The addView
    // below attaches the root when asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.layout_center_function_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCenterFunctionTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the view currently being searched for. If iv_tips is the first absent view,
    // the break leaves id at iv_tips, and the message names it even when later views are missing
    // too.
    missingId: {
      id = R.id.action_confirm;
      TextView actionConfirm = rootView.findViewById(id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null, so every field of the holder is set.
      // A root that is not a LinearLayout fails this cast.
      return new LayoutCenterFunctionTipBinding((LinearLayout) rootView, actionConfirm, ivTips,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
