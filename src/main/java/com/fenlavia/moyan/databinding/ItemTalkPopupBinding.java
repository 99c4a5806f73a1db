/*
 * Binds the item_talk_popup layout: inflate creates the tree under a LinearLayout root, and bind
 * finds four children by id in the order lock icon, content, guard text, price, then builds the
 * binding. If any child is absent, bind stops with a NullPointerException naming that id, so
 * callers get either every field non-null or no binding at all.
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

public final class ItemTalkPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTalkLock;

  @NonNull
  public final TextView tvTalkContent;

  @NonNull
  public final TextView tvTalkGuardTogether;

  @NonNull
  public final TextView tvTalkPrice;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ItemTalkPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTalkLock,
      @NonNull TextView tvTalkContent, @NonNull TextView tvTalkGuardTogether,
      @NonNull TextView tvTalkPrice) {
    this.rootView = rootView;
    this.ivTalkLock = ivTalkLock;
    this.tvTalkContent = tvTalkContent;
    this.tvTalkGuardTogether = tvTalkGuardTogether;
    this.tvTalkPrice = tvTalkPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_talk_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkPopupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // If both the lock icon and the price were missing, the error would name iv_talk_lock,
      // because the checks stop at the first failure.
      id = R.id.iv_talk_lock;
      ImageView ivTalkLock = rootView.findViewById(id);
      if (ivTalkLock == null) {
        break missingId;
      }

      id = R.id.tv_talk_content;
      TextView tvTalkContent = rootView.findViewById(id);
      if (tvTalkContent == null) {
        break missingId;
      }

      id = R.id.tv_talk_guard_together;
      TextView tvTalkGuardTogether = rootView.findViewById(id);
      if (tvTalkGuardTogether == null) {
        break missingId;
      }

      id = R.id.tv_talk_price;
      TextView tvTalkPrice = rootView.findViewById(id);
      if (tvTalkPrice == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a wrong root type shows up as
      // ClassCastException only on layouts that have every child.
      return new ItemTalkPopupBinding((LinearLayout) rootView, ivTalkLock, tvTalkContent,
          tvTalkGuardTogether, tvTalkPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
