/*
 * Binds the layout_stamp_left_tag layout's image and text to typed fields. bind looks up two views
 * by id and treats the RelativeLayout root itself as the stamp container, so the container needs
 * no lookup and is identical to getRoot(). inflate always ends in bind, and bind throws with the
 * first missing id's name when a lookup fails.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutStampLeftTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatLeftSealTag;

  /**
   * The same object as rootView, exposed under a second name. Changes made through this field and
   * through getRoot() affect one view.
   */
  @NonNull
  public final RelativeLayout rlLeftStampContainer;

  @NonNull
  public final TextView tvChatLeftSealName;

  private LayoutStampLeftTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChatLeftSealTag, @NonNull RelativeLayout rlLeftStampContainer,
      @NonNull TextView tvChatLeftSealName) {
    this.rootView = rootView;
    this.ivChatLeftSealTag = ivChatLeftSealTag;
    this.rlLeftStampContainer = rlLeftStampContainer;
    this.tvChatLeftSealName = tvChatLeftSealName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStampLeftTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStampLeftTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_stamp_left_tag, parent, false);
    if (attachToParent) {
      // With attachToParent set to true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStampLeftTagBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_chat_left_seal_tag;
      ImageView ivChatLeftSealTag = rootView.findViewById(id);
      if (ivChatLeftSealTag == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the lookups. A root that is not a RelativeLayout
      // fails with ClassCastException before tv_chat_left_seal_name is even checked.
      RelativeLayout rlLeftStampContainer = (RelativeLayout) rootView;

      id = R.id.tv_chat_left_seal_name;
      TextView tvChatLeftSealName = rootView.findViewById(id);
      if (tvChatLeftSealName == null) {
        break missingId;
      }

      return new LayoutStampLeftTagBinding((RelativeLayout) rootView, ivChatLeftSealTag,
          rlLeftStampContainer, tvChatLeftSealName);
    }
    // Only the two looked-up ids can reach this point; the container cannot, because it is never
    // searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
