/*
 * Holds direct references to the views of the layout_room_personal_info_popup layout, so callers
 * can read and update them without repeated lookups. An instance comes from one of two routes:
 * inflate creates the view tree and passes its root to bind, or bind is called on a tree that
 * already exists. bind looks up 24 child views in a fixed order and builds the object only when
 * every one is found. If any is absent, it throws and names the first absent ID. After
 * construction every field is final and points into the same tree that getRoot returns.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class LayoutRoomPersonalInfoPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which also satisfies the ViewBinding contract.
   * It is typed ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionComplaint;

  @NonNull
  public final TextView actionCopyId;

  @NonNull
  public final TextView actionGotoFollowers;

  @NonNull
  public final TextView actionGotoMessage;

  @NonNull
  public final TextView actionGotoPersonalCenter;

  @NonNull
  public final TextView actionSendGift;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ImageView ivRichIcon;

  @NonNull
  public final LinearLayout llOpearationContainer;

  @NonNull
  public final LinearLayout llRichVipContainer;

  /**
   * Nothing here sets an adapter or layout manager, so the caller must supply both before this
   * list can show anything.
   */
  @NonNull
  public final RecyclerView recyclerUserPermission;

  @NonNull
  public final RelativeLayout rlPermissionContainer;

  @NonNull
  public final TextView tvAnchorValue;

  @NonNull
  public final TextView tvCharm;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansNumber;

  @NonNull
  public final TextView tvPermissionTitle;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWealth;

  @NonNull
  public final TextView tvWealthValue;

  @NonNull
  public final View viewLineLeft;

  @NonNull
  public final View viewLineRight;

  private LayoutRoomPersonalInfoPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionComplaint, @NonNull TextView actionCopyId,
      @NonNull TextView actionGotoFollowers, @NonNull TextView actionGotoMessage,
      @NonNull TextView actionGotoPersonalCenter, @NonNull TextView actionSendGift,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ImageView ivRichIcon,
      @NonNull LinearLayout llOpearationContainer, @NonNull LinearLayout llRichVipContainer,
      @NonNull RecyclerView recyclerUserPermission, @NonNull RelativeLayout rlPermissionContainer,
      @NonNull TextView tvAnchorValue, @NonNull TextView tvCharm, @NonNull TextView tvFans,
      @NonNull TextView tvFansNumber, @NonNull TextView tvPermissionTitle,
      @NonNull TextView tvUserAge, @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull TextView tvWealth, @NonNull TextView tvWealthValue, @NonNull View viewLineLeft,
      @NonNull View viewLineRight) {
    this.rootView = rootView;
    this.actionComplaint = actionComplaint;
    this.actionCopyId = actionCopyId;
    this.actionGotoFollowers = actionGotoFollowers;
    this.actionGotoMessage = actionGotoMessage;
    this.actionGotoPersonalCenter = actionGotoPersonalCenter;
    this.actionSendGift = actionSendGift;
    this.civUserAvatar = civUserAvatar;
    this.ivRichIcon = ivRichIcon;
    this.llOpearationContainer = llOpearationContainer;
    this.llRichVipContainer = llRichVipContainer;
    this.recyclerUserPermission = recyclerUserPermission;
    this.rlPermissionContainer = rlPermissionContainer;
    this.tvAnchorValue = tvAnchorValue;
    this.tvCharm = tvCharm;
    this.tvFans = tvFans;
    this.tvFansNumber = tvFansNumber;
    this.tvPermissionTitle = tvPermissionTitle;
    this.tvUserAge = tvUserAge;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.tvWealth = tvWealth;
    this.tvWealthValue = tvWealthValue;
    this.viewLineLeft = viewLineLeft;
    this.viewLineRight = viewLineRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes are not applied. The caller must supply params when it adds getRoot() to a
   * container.
   */
  @NonNull
  public static LayoutRoomPersonalInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * When parent is given but attachToParent is false, parent only supplies LayoutParams for the
   * root.
   */
  @NonNull
  public static LayoutRoomPersonalInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. bind
    // needs that root, so attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.layout_room_personal_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after addView makes no difference to the lookups, because findViewById searches only
    // from root downward.
    return bind(root);
  }

  @NonNull
  public static LayoutRoomPersonalInfoPopupBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Control reaches the
    // return only when all 24 lookups succeed.
    missingId: {
      // The lookups run in this order, so the first missing one decides the message. If both
      // tv_charm and tv_fans are absent, only tv_charm is reported.
      id = R.id.action_complaint;
      TextView actionComplaint = rootView.findViewById(id);
      if (actionComplaint == null) {
        break missingId;
      }

      id = R.id.action_copy_id;
      TextView actionCopyId = rootView.findViewById(id);
      if (actionCopyId == null) {
        break missingId;
      }

      id = R.id.action_goto_followers;
      TextView actionGotoFollowers = rootView.findViewById(id);
      if (actionGotoFollowers == null) {
        break missingId;
      }

      id = R.id.action_goto_message;
      TextView actionGotoMessage = rootView.findViewById(id);
      if (actionGotoMessage == null) {
        break missingId;
      }

      id = R.id.action_goto_personal_center;
      TextView actionGotoPersonalCenter = rootView.findViewById(id);
      if (actionGotoPersonalCenter == null) {
        break missingId;
      }

      id = R.id.action_send_gift;
      TextView actionSendGift = rootView.findViewById(id);
      if (actionSendGift == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      // The found view is cast to ShapeableImageView by generic inference. A view with this ID but
      // of an unrelated type causes a ClassCastException, not the missing-view error.
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_rich_icon;
      ImageView ivRichIcon = rootView.findViewById(id);
      if (ivRichIcon == null) {
        break missingId;
      }

      id = R.id.ll_opearation_container;
      LinearLayout llOpearationContainer = rootView.findViewById(id);
      if (llOpearationContainer == null) {
        break missingId;
      }

      id = R.id.ll_rich_vip_container;
      LinearLayout llRichVipContainer = rootView.findViewById(id);
      if (llRichVipContainer == null) {
        break missingId;
      }

      id = R.id.recycler_user_permission;
      RecyclerView recyclerUserPermission = rootView.findViewById(id);
      if (recyclerUserPermission == null) {
        break missingId;
      }

      id = R.id.rl_permission_container;
      RelativeLayout rlPermissionContainer = rootView.findViewById(id);
      if (rlPermissionContainer == null) {
        break missingId;
      }

      id = R.id.tv_anchor_value;
      TextView tvAnchorValue = rootView.findViewById(id);
      if (tvAnchorValue == null) {
        break missingId;
      }

      id = R.id.tv_charm;
      TextView tvCharm = rootView.findViewById(id);
      if (tvCharm == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_number;
      TextView tvFansNumber = rootView.findViewById(id);
      if (tvFansNumber == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_age;
      TextView tvUserAge = rootView.findViewById(id);
      if (tvUserAge == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_wealth;
      TextView tvWealth = rootView.findViewById(id);
      if (tvWealth == null) {
        break missingId;
      }

      id = R.id.tv_wealth_value;
      TextView tvWealthValue = rootView.findViewById(id);
      if (tvWealthValue == null) {
        break missingId;
      }

      id = R.id.view_line_left;
      View viewLineLeft = rootView.findViewById(id);
      if (viewLineLeft == null) {
        break missingId;
      }

      id = R.id.view_line_right;
      View viewLineRight = rootView.findViewById(id);
      if (viewLineRight == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout. Otherwise this cast throws even when every
      // child was found.
      return new LayoutRoomPersonalInfoPopupBinding((ConstraintLayout) rootView, actionComplaint,
          actionCopyId, actionGotoFollowers, actionGotoMessage, actionGotoPersonalCenter,
          actionSendGift, civUserAvatar, ivRichIcon, llOpearationContainer, llRichVipContainer,
          recyclerUserPermission, rlPermissionContainer, tvAnchorValue, tvCharm, tvFans,
          tvFansNumber, tvPermissionTitle, tvUserAge, tvUserId, tvUserName, tvWealth, tvWealthValue,
          viewLineLeft, viewLineRight);
    }
    // Converts the integer ID into its full resource name of the form package:id/name. The error
    // then reads, for example, "Missing required view with ID: <package>:id/tv_wealth".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
