/*
 * Holds direct references to the views of the item_exclusive_red_packet layout: a LinearLayout
 * root with mirrored left and right receiver images, content columns, red-packet containers, and
 * greeting and name text views. Both inflate overloads end in bind. bind looks up each child by ID
 * once and hands all eleven to the private constructor, so callers read fields instead of
 * searching the tree again. bind either returns a fully populated object or throws, naming the
 * first ID it could not find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemExclusiveRedPacketBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed through getRoot. bind casts it to
   * LinearLayout, so if the layout's root is any other type the cast throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView civLeftReceiver;

  @NonNull
  public final ShapeableImageView civRightReceiver;

  @NonNull
  public final LinearLayout llContentLeft;

  @NonNull
  public final LinearLayout llContentRight;

  @NonNull
  public final RelativeLayout rlChatContentContainer;

  @NonNull
  public final RelativeLayout rlRedPacketContainerLeft;

  @NonNull
  public final RelativeLayout rlRedPacketContainerRight;

  @NonNull
  public final TextView tvRedPacketGreetingLeft;

  @NonNull
  public final TextView tvRedPacketGreetingRight;

  @NonNull
  public final TextView tvRedPacketNameLeft;

  @NonNull
  public final TextView tvRedPacketNameRight;

  private ItemExclusiveRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView civLeftReceiver, @NonNull ShapeableImageView civRightReceiver,
      @NonNull LinearLayout llContentLeft, @NonNull LinearLayout llContentRight,
      @NonNull RelativeLayout rlChatContentContainer,
      @NonNull RelativeLayout rlRedPacketContainerLeft,
      @NonNull RelativeLayout rlRedPacketContainerRight,
      @NonNull TextView tvRedPacketGreetingLeft, @NonNull TextView tvRedPacketGreetingRight,
      @NonNull TextView tvRedPacketNameLeft, @NonNull TextView tvRedPacketNameRight) {
    this.rootView = rootView;
    this.civLeftReceiver = civLeftReceiver;
    this.civRightReceiver = civRightReceiver;
    this.llContentLeft = llContentLeft;
    this.llContentRight = llContentRight;
    this.rlChatContentContainer = rlChatContentContainer;
    this.rlRedPacketContainerLeft = rlRedPacketContainerLeft;
    this.rlRedPacketContainerRight = rlRedPacketContainerRight;
    this.tvRedPacketGreetingLeft = tvRedPacketGreetingLeft;
    this.tvRedPacketGreetingRight = tvRedPacketGreetingRight;
    this.tvRedPacketNameLeft = tvRedPacketNameLeft;
    this.tvRedPacketNameRight = tvRedPacketNameRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams,
   * and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemExclusiveRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExclusiveRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed, with attachToRoot false, so the inflater builds the root's
    // LayoutParams from parent. Attaching is left to the explicit addView below, so the root is
    // added at most once.
    View root = inflater.inflate(R.layout.item_exclusive_red_packet, parent, false);
    // When attachToParent is true, parent must be non-null; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the resource ID in id before the lookup, so a null result breaks out of the
   * labeled block with id naming that view. Lookups run in field order, so only the first missing
   * view is reported even if several are absent.
   */
  @NonNull
  public static ItemExclusiveRedPacketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Java accepts the read of id after this block only because every break follows an assignment
    // to id. A new lookup added here must set id before its break or the class will not compile.
    missingId: {
      id = R.id.civ_left_receiver;
      ShapeableImageView civLeftReceiver = rootView.findViewById(id);
      if (civLeftReceiver == null) {
        break missingId;
      }

      id = R.id.civ_right_receiver;
      ShapeableImageView civRightReceiver = rootView.findViewById(id);
      if (civRightReceiver == null) {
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

      id = R.id.rl_chat_content_container;
      RelativeLayout rlChatContentContainer = rootView.findViewById(id);
      if (rlChatContentContainer == null) {
        break missingId;
      }

      id = R.id.rl_red_packet_container_left;
      RelativeLayout rlRedPacketContainerLeft = rootView.findViewById(id);
      if (rlRedPacketContainerLeft == null) {
        break missingId;
      }

      id = R.id.rl_red_packet_container_right;
      RelativeLayout rlRedPacketContainerRight = rootView.findViewById(id);
      if (rlRedPacketContainerRight == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_greeting_left;
      TextView tvRedPacketGreetingLeft = rootView.findViewById(id);
      if (tvRedPacketGreetingLeft == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_greeting_right;
      TextView tvRedPacketGreetingRight = rootView.findViewById(id);
      if (tvRedPacketGreetingRight == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_name_left;
      TextView tvRedPacketNameLeft = rootView.findViewById(id);
      if (tvRedPacketNameLeft == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_name_right;
      TextView tvRedPacketNameRight = rootView.findViewById(id);
      if (tvRedPacketNameRight == null) {
        break missingId;
      }

      // Reaching this point means all eleven children were found under rootView. The cast still
      // requires the layout root to be a LinearLayout.
      return new ItemExclusiveRedPacketBinding((LinearLayout) rootView, civLeftReceiver,
          civRightReceiver, llContentLeft, llContentRight, rlChatContentContainer,
          rlRedPacketContainerLeft, rlRedPacketContainerRight, tvRedPacketGreetingLeft,
          tvRedPacketGreetingRight, tvRedPacketNameLeft, tvRedPacketNameRight);
    }
    // getResourceName returns the full package:type/entry form, for example ending in
    // id/civ_left_receiver if the very first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
