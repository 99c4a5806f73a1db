/*
 * Binds the item_chat_red_packet layout, a LinearLayout root holding one shared content container
 * plus left and right pairs of content layouts, red packet containers, greeting texts and name
 * texts. inflate creates the tree and passes its root to bind. bind looks up the nine children by
 * id in a fixed order and stops at the first one missing, so a returned binding has every field
 * set. The holder keeps no state beyond these final references.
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

import com.fenlavia.moyan.R;

public final class ItemChatRedPacketBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private ItemChatRedPacketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContentLeft, @NonNull LinearLayout llContentRight,
      @NonNull RelativeLayout rlChatContentContainer,
      @NonNull RelativeLayout rlRedPacketContainerLeft,
      @NonNull RelativeLayout rlRedPacketContainerRight,
      @NonNull TextView tvRedPacketGreetingLeft, @NonNull TextView tvRedPacketGreetingRight,
      @NonNull TextView tvRedPacketNameLeft, @NonNull TextView tvRedPacketNameRight) {
    this.rootView = rootView;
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

  @NonNull
  public static ItemChatRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the call still returns the inflated view, which is what bind must receive. Attaching is left
    // to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRedPacketBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing one can be named in the exception.
    int id;
    // A break jumps past the return to the throw, carrying the id of the failed lookup. This keeps
    // a single error path for all nine checks.
    missingId: {
      // The lookups run in this order, so if several ids are absent the exception names the first.
      // With ll_content_left present and both right-side views missing, it reports
      // ll_content_right.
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

      // The root is cast only after all nine lookups pass. A root that is not a LinearLayout fails
      // here with ClassCastException instead of a missing-view error.
      return new ItemChatRedPacketBinding((LinearLayout) rootView, llContentLeft, llContentRight,
          rlChatContentContainer, rlRedPacketContainerLeft, rlRedPacketContainerRight,
          tvRedPacketGreetingLeft, tvRedPacketGreetingRight, tvRedPacketNameLeft,
          tvRedPacketNameRight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
