/*
 * Wraps the chat_tip_info layout: a FrameLayout root with a LinearLayout tip container and a
 * TextView for tip content. inflate creates the views, optionally adds them to a parent, and
 * passes the root to bind, which finds both children by id and rejects a tree that lacks either
 * one.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ChatTipInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llTipContainer;

  @NonNull
  public final TextView tvTipContent;

  private ChatTipInfoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llTipContainer,
      @NonNull TextView tvTipContent) {
    this.rootView = rootView;
    this.llTipContainer = llTipContainer;
    this.tvTipContent = tvTipContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTipInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTipInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the parent's layout params on
    // the root while leaving attachment to the flag.
    View root = inflater.inflate(R.layout.chat_tip_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTipInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order matters for the error: ll_tip_container is checked first, so it is the one
      // reported when both are absent.
      id = R.id.ll_tip_container;
      LinearLayout llTipContainer = rootView.findViewById(id);
      if (llTipContainer == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException for any other root type.
      return new ChatTipInfoBinding((FrameLayout) rootView, llTipContainer, tvTipContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
