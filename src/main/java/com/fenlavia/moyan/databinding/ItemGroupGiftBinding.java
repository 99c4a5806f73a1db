/*
 * Holds typed references to the item_group_gift layout, a mirrored pair of gift-message views plus
 * one RelativeLayout container. Each of the left and right sides has a gift image, an avatar, a
 * content layout, a bubble layout, a gift name and a sender name. Both inflate overloads end in
 * bind, which resolves all thirteen children by id and returns a binding only when every one is
 * found. The binding holds no state beyond these final view references.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemGroupGiftBinding implements ViewBinding {
  /**
   * Root of the inflated row. getRoot returns it, and it is also the view that every child lookup
   * searches under.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLeftGift;

  @NonNull
  public final ShapeableImageView ivLeftGiftAvatar;

  @NonNull
  public final ImageView ivRightGift;

  @NonNull
  public final ShapeableImageView ivRightGiftAvatar;

  @NonNull
  public final LinearLayout llContentLeft;

  @NonNull
  public final LinearLayout llContentRight;

  @NonNull
  public final LinearLayout llGiftBubbleLeft;

  @NonNull
  public final LinearLayout llGiftBubbleRight;

  /**
   * A single container shared by both sides rather than one per side.
   */
  @NonNull
  public final RelativeLayout rlChatContentContainer;

  @NonNull
  public final TextView tvLeftGiftName;

  @NonNull
  public final TextView tvLeftSenderName;

  @NonNull
  public final TextView tvRightGiftName;

  @NonNull
  public final TextView tvRightSenderName;

  /**
   * Takes the root plus all thirteen child views in field order. It is private, so instances come
   * only from bind after every lookup has succeeded.
   */
  private ItemGroupGiftBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLeftGift,
      @NonNull ShapeableImageView ivLeftGiftAvatar, @NonNull ImageView ivRightGift,
      @NonNull ShapeableImageView ivRightGiftAvatar, @NonNull LinearLayout llContentLeft,
      @NonNull LinearLayout llContentRight, @NonNull LinearLayout llGiftBubbleLeft,
      @NonNull LinearLayout llGiftBubbleRight, @NonNull RelativeLayout rlChatContentContainer,
      @NonNull TextView tvLeftGiftName, @NonNull TextView tvLeftSenderName,
      @NonNull TextView tvRightGiftName, @NonNull TextView tvRightSenderName) {
    this.rootView = rootView;
    this.ivLeftGift = ivLeftGift;
    this.ivLeftGiftAvatar = ivLeftGiftAvatar;
    this.ivRightGift = ivRightGift;
    this.ivRightGiftAvatar = ivRightGiftAvatar;
    this.llContentLeft = llContentLeft;
    this.llContentRight = llContentRight;
    this.llGiftBubbleLeft = llGiftBubbleLeft;
    this.llGiftBubbleRight = llGiftBubbleRight;
    this.rlChatContentContainer = rlChatContentContainer;
    this.tvLeftGiftName = tvLeftGiftName;
    this.tvLeftSenderName = tvLeftSenderName;
    this.tvRightGiftName = tvRightGiftName;
    this.tvRightSenderName = tvRightSenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does that instead. The parent is still
    // passed so layout params are generated from it, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_group_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was absent.
    // The fixed order decides which id is reported when several are missing: gifts and avatars,
    // then content and bubble layouts, then the container, then the names.
    missingId: {
      id = R.id.iv_left_gift;
      ImageView ivLeftGift = rootView.findViewById(id);
      if (ivLeftGift == null) {
        break missingId;
      }

      id = R.id.iv_left_gift_avatar;
      ShapeableImageView ivLeftGiftAvatar = rootView.findViewById(id);
      if (ivLeftGiftAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_gift;
      ImageView ivRightGift = rootView.findViewById(id);
      if (ivRightGift == null) {
        break missingId;
      }

      id = R.id.iv_right_gift_avatar;
      ShapeableImageView ivRightGiftAvatar = rootView.findViewById(id);
      if (ivRightGiftAvatar == null) {
        break missingId;
      }

      id = R.id.ll_content_left;
      LinearLayout llContentLeft = rootView.findViewById(id);
      if (llContentLeft == null) {
        break missingId;
      }

      id = R.id.ll_content_right;
      LinearLayout llContentRight = rootView.findViewById(id);
      if (llContentRight == null) {
        break missingId;
      }

      id = R.id.ll_gift_bubble_left;
      LinearLayout llGiftBubbleLeft = rootView.findViewById(id);
      if (llGiftBubbleLeft == null) {
        break missingId;
      }

      id = R.id.ll_gift_bubble_right;
      LinearLayout llGiftBubbleRight = rootView.findViewById(id);
      if (llGiftBubbleRight == null) {
        break missingId;
      }

      id = R.id.rl_chat_content_container;
      RelativeLayout rlChatContentContainer = rootView.findViewById(id);
      if (rlChatContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_left_gift_name;
      TextView tvLeftGiftName = rootView.findViewById(id);
      if (tvLeftGiftName == null) {
        break missingId;
      }

      id = R.id.tv_left_sender_name;
      TextView tvLeftSenderName = rootView.findViewById(id);
      if (tvLeftSenderName == null) {
        break missingId;
      }

      id = R.id.tv_right_gift_name;
      TextView tvRightGiftName = rootView.findViewById(id);
      if (tvRightGiftName == null) {
        break missingId;
      }

      id = R.id.tv_right_sender_name;
      TextView tvRightSenderName = rootView.findViewById(id);
      if (tvRightSenderName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the root view to be a
      // LinearLayout.
      return new ItemGroupGiftBinding((LinearLayout) rootView, ivLeftGift, ivLeftGiftAvatar,
          ivRightGift, ivRightGiftAvatar, llContentLeft, llContentRight, llGiftBubbleLeft,
          llGiftBubbleRight, rlChatContentContainer, tvLeftGiftName, tvLeftSenderName,
          tvRightGiftName, tvRightSenderName);
    }
    // Turns the int id into its resource name, so the NullPointerException message names the
    // layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
