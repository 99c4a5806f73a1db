/*
 * Holds typed references to the chat tag container's nine views: matching left and right sets of
 * two ImageViews and a TextView, plus a RelativeLayout and two LinearLayouts. The layout merges
 * its children into a parent the caller must supply. inflate attaches them there and binds against
 * the parent. bind finds all nine ids in field order and throws on the first miss, so a holder is
 * never returned with a missing view.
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
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

import java.util.Objects;

public final class LayoutChatTagContainerBinding implements ViewBinding {
  /**
   * The view bind searched; when built by inflate this is the caller's parent, so getRoot returns
   * a view that may hold children unrelated to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView chatGenderLeft;

  @NonNull
  public final ImageView chatGenderRight;

  @NonNull
  public final TextView chatUserNameLeft;

  @NonNull
  public final TextView chatUserNameRight;

  @NonNull
  public final ImageView chatVipIconLeft;

  @NonNull
  public final ImageView chatVipIconRight;

  @NonNull
  public final RelativeLayout flTagContainer;

  @NonNull
  public final LinearLayout llLeftTagContainer;

  @NonNull
  public final LinearLayout llRightTagContainer;

  private LayoutChatTagContainerBinding(@NonNull View rootView,
      @NonNull ImageView chatGenderLeft, @NonNull ImageView chatGenderRight,
      @NonNull TextView chatUserNameLeft, @NonNull TextView chatUserNameRight,
      @NonNull ImageView chatVipIconLeft, @NonNull ImageView chatVipIconRight,
      @NonNull RelativeLayout flTagContainer, @NonNull LinearLayout llLeftTagContainer,
      @NonNull LinearLayout llRightTagContainer) {
    this.rootView = rootView;
    this.chatGenderLeft = chatGenderLeft;
    this.chatGenderRight = chatGenderRight;
    this.chatUserNameLeft = chatUserNameLeft;
    this.chatUserNameRight = chatUserNameRight;
    this.chatVipIconLeft = chatVipIconLeft;
    this.chatVipIconRight = chatVipIconRight;
    this.flTagContainer = flTagContainer;
    this.llLeftTagContainer = llLeftTagContainer;
    this.llRightTagContainer = llRightTagContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatTagContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent"; the layout cannot exist without one.
    Objects.requireNonNull(parent, "parent");
    // Because parent is non-null, this call attaches the children to it and returns parent itself,
    // so bind is handed parent directly.
    inflater.inflate(R.layout.layout_chat_tag_container, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutChatTagContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Left and right views are checked alternately by kind, so if only the right-side views are
    // missing the first report is chat_gender_right, the second check.
    missingId: {
      id = R.id.chat_gender_left;
      ImageView chatGenderLeft = rootView.findViewById(id);
      if (chatGenderLeft == null) {
        break missingId;
      }

      id = R.id.chat_gender_right;
      ImageView chatGenderRight = rootView.findViewById(id);
      if (chatGenderRight == null) {
        break missingId;
      }

      id = R.id.chat_user_name_left;
      TextView chatUserNameLeft = rootView.findViewById(id);
      if (chatUserNameLeft == null) {
        break missingId;
      }

      id = R.id.chat_user_name_right;
      TextView chatUserNameRight = rootView.findViewById(id);
      if (chatUserNameRight == null) {
        break missingId;
      }

      id = R.id.chat_vip_icon_left;
      ImageView chatVipIconLeft = rootView.findViewById(id);
      if (chatVipIconLeft == null) {
        break missingId;
      }

      id = R.id.chat_vip_icon_right;
      ImageView chatVipIconRight = rootView.findViewById(id);
      if (chatVipIconRight == null) {
        break missingId;
      }

      id = R.id.fl_tag_container;
      RelativeLayout flTagContainer = rootView.findViewById(id);
      if (flTagContainer == null) {
        break missingId;
      }

      id = R.id.ll_left_tag_container;
      LinearLayout llLeftTagContainer = rootView.findViewById(id);
      if (llLeftTagContainer == null) {
        break missingId;
      }

      id = R.id.ll_right_tag_container;
      LinearLayout llRightTagContainer = rootView.findViewById(id);
      if (llRightTagContainer == null) {
        break missingId;
      }

      // Reached only once all nine lookups succeed; the same rootView that was searched is stored
      // as the root.
      return new LayoutChatTagContainerBinding(rootView, chatGenderLeft, chatGenderRight,
          chatUserNameLeft, chatUserNameRight, chatVipIconLeft, chatVipIconRight, flTagContainer,
          llLeftTagContainer, llRightTagContainer);
    }
    // Runs only after a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
