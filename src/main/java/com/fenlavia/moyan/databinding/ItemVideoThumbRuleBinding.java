/*
 * Gives typed access to the image and label of one item_video_thumb_rule layout, whose root must
 * be a LinearLayout. inflate inflates the layout and hands it to bind, which finds both children
 * by id and throws naming the first missing one.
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

public final class ItemVideoThumbRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRuleThumb;

  @NonNull
  public final TextView tvRuleName;

  /**
   * Only bind calls this, after both lookups returned a view.
   */
  private ItemVideoThumbRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRuleThumb,
      @NonNull TextView tvRuleName) {
    this.rootView = rootView;
    this.ivRuleThumb = ivRuleThumb;
    this.tvRuleName = tvRuleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoThumbRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoThumbRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The view is added to it on the following line when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_video_thumb_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoThumbRuleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.iv_rule_thumb;
      ImageView ivRuleThumb = rootView.findViewById(id);
      if (ivRuleThumb == null) {
        break missingId;
      }

      id = R.id.tv_rule_name;
      TextView tvRuleName = rootView.findViewById(id);
      if (tvRuleName == null) {
        break missingId;
      }

      return new ItemVideoThumbRuleBinding((LinearLayout) rootView, ivRuleThumb, tvRuleName);
    }
    // If iv_rule_thumb is missing, tv_rule_name is never searched and the message names
    // iv_rule_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
