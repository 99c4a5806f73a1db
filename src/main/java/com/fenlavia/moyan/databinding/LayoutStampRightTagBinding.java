/*
 * Mirrors the left stamp binding for the layout_stamp_right_tag layout. bind finds the right-hand
 * seal image and name text by id, and uses the RelativeLayout root itself as the stamp container.
 * The inflate overloads build the tree and delegate to bind. A missing id ends in a
 * NullPointerException that names it, and a root of the wrong type ends in a ClassCastException.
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

public final class LayoutStampRightTagBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatRightSealTag;

  /**
   * Holds the root view itself, so it is always the same object that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rlRightStampContainer;

  @NonNull
  public final TextView tvChatRightSealName;

  private LayoutStampRightTagBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChatRightSealTag, @NonNull RelativeLayout rlRightStampContainer,
      @NonNull TextView tvChatRightSealName) {
    this.rootView = rootView;
    this.ivChatRightSealTag = ivChatRightSealTag;
    this.rlRightStampContainer = rlRightStampContainer;
    this.tvChatRightSealName = tvChatRightSealName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStampRightTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller decides later where the root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStampRightTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here; attaching is handled separately
    // below.
    View root = inflater.inflate(R.layout.layout_stamp_right_tag, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent whenever attachToParent is true, otherwise it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStampRightTagBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.iv_chat_right_seal_tag;
      ImageView ivChatRightSealTag = rootView.findViewById(id);
      if (ivChatRightSealTag == null) {
        break missingId;
      }

      // No lookup or null check is needed, because the container is the root. The cast does throw
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlRightStampContainer = (RelativeLayout) rootView;

      id = R.id.tv_chat_right_seal_name;
      TextView tvChatRightSealName = rootView.findViewById(id);
      if (tvChatRightSealName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the container, so both fields refer
      // to one view.
      return new LayoutStampRightTagBinding((RelativeLayout) rootView, ivChatRightSealTag,
          rlRightStampContainer, tvChatRightSealName);
    }
    // Example: if tv_chat_right_seal_name is missing, the message names it, and the seal image
    // found earlier is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
