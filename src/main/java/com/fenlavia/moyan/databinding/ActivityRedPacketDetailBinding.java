/*
 * Gives typed access to the views of the red packet detail screen, whose root is a
 * ConstraintLayout. Both inflate overloads build the tree from R.layout.activity_red_packet_detail
 * and pass its root to bind. bind looks up sixteen child views by ID and stops at the first one it
 * cannot find. Only bind calls the private constructor, so every instance holds a full set of
 * non-null views in final fields that never change after creation.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.fenlavia.moyan.widget.ArcImageView;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityRedPacketDetailBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its type matches the cast in bind, so a layout whose
   * root is not a ConstraintLayout fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ArcImageView aivRedPacket;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final FrameLayout flRedPacketTitle;

  /**
   * Declared as a plain View, so a view of any class with this ID satisfies the lookup in bind.
   */
  @NonNull
  public final View lineRedPacket;

  @NonNull
  public final LinearLayout llWhoSendRedPacket;

  @NonNull
  public final RecyclerView recyclerRedPacket;

  @NonNull
  public final RelativeLayout rlRedPacketCenterContainer;

  @NonNull
  public final RelativeLayout rlRedpacketEarning;

  @NonNull
  public final TitleBarLayout titleBarRedPacket;

  @NonNull
  public final TextView tvEarningAmount;

  @NonNull
  public final TextView tvEarningCoinTag;

  @NonNull
  public final TextView tvExclusiveTag;

  @NonNull
  public final TextView tvReceiverExclusive;

  @NonNull
  public final TextView tvRedPacketGreeting;

  @NonNull
  public final TextView tvRedPacketNum;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the views without checking them. bind rejects nulls before calling this, and the
   * constructor is private, so no other path can pass one in.
   */
  private ActivityRedPacketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ArcImageView aivRedPacket, @NonNull ShapeableImageView civUserAvatar,
      @NonNull FrameLayout flRedPacketTitle, @NonNull View lineRedPacket,
      @NonNull LinearLayout llWhoSendRedPacket, @NonNull RecyclerView recyclerRedPacket,
      @NonNull RelativeLayout rlRedPacketCenterContainer, @NonNull RelativeLayout rlRedpacketEarning,
      @NonNull TitleBarLayout titleBarRedPacket, @NonNull TextView tvEarningAmount,
      @NonNull TextView tvEarningCoinTag, @NonNull TextView tvExclusiveTag,
      @NonNull TextView tvReceiverExclusive, @NonNull TextView tvRedPacketGreeting,
      @NonNull TextView tvRedPacketNum, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.aivRedPacket = aivRedPacket;
    this.civUserAvatar = civUserAvatar;
    this.flRedPacketTitle = flRedPacketTitle;
    this.lineRedPacket = lineRedPacket;
    this.llWhoSendRedPacket = llWhoSendRedPacket;
    this.recyclerRedPacket = recyclerRedPacket;
    this.rlRedPacketCenterContainer = rlRedPacketCenterContainer;
    this.rlRedpacketEarning = rlRedpacketEarning;
    this.titleBarRedPacket = titleBarRedPacket;
    this.tvEarningAmount = tvEarningAmount;
    this.tvEarningCoinTag = tvEarningCoinTag;
    this.tvExclusiveTag = tvExclusiveTag;
    this.tvReceiverExclusive = tvReceiverExclusive;
    this.tvRedPacketGreeting = tvRedPacketGreeting;
    this.tvRedPacketNum = tvRedPacketNum;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the same root view that bind received. This is the view the caller shows or adds to a
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it.
    // Attaching is done by the explicit addView below, not by the inflater.
    View root = inflater.inflate(R.layout.activity_red_packet_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so the root stays in the parent even if bind then
    // throws.
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named.
    int id;
    // Each lookup that returns null breaks out of this block with id still set to that view's ID,
    // which skips the construction at the end. Reaching the return means all sixteen views were
    // found.
    missingId: {
      id = R.id.aiv_red_packet;
      // findViewById searches rootView and its descendants. If a view with this ID exists but is
      // not an ArcImageView, the assignment throws a ClassCastException instead of breaking out.
      ArcImageView aivRedPacket = rootView.findViewById(id);
      if (aivRedPacket == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.fl_red_packet_title;
      FrameLayout flRedPacketTitle = rootView.findViewById(id);
      if (flRedPacketTitle == null) {
        break missingId;
      }

      id = R.id.line_red_packet;
      View lineRedPacket = rootView.findViewById(id);
      if (lineRedPacket == null) {
        break missingId;
      }

      id = R.id.ll_who_send_red_packet;
      LinearLayout llWhoSendRedPacket = rootView.findViewById(id);
      if (llWhoSendRedPacket == null) {
        break missingId;
      }

      id = R.id.recycler_red_packet;
      RecyclerView recyclerRedPacket = rootView.findViewById(id);
      if (recyclerRedPacket == null) {
        break missingId;
      }

      id = R.id.rl_red_packet_center_container;
      RelativeLayout rlRedPacketCenterContainer = rootView.findViewById(id);
      if (rlRedPacketCenterContainer == null) {
        break missingId;
      }

      id = R.id.rl_redpacket_earning;
      RelativeLayout rlRedpacketEarning = rootView.findViewById(id);
      if (rlRedpacketEarning == null) {
        break missingId;
      }

      id = R.id.title_bar_red_packet;
      TitleBarLayout titleBarRedPacket = rootView.findViewById(id);
      if (titleBarRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_earning_amount;
      TextView tvEarningAmount = rootView.findViewById(id);
      if (tvEarningAmount == null) {
        break missingId;
      }

      id = R.id.tv_earning_coin_tag;
      TextView tvEarningCoinTag = rootView.findViewById(id);
      if (tvEarningCoinTag == null) {
        break missingId;
      }

      id = R.id.tv_exclusive_tag;
      TextView tvExclusiveTag = rootView.findViewById(id);
      if (tvExclusiveTag == null) {
        break missingId;
      }

      id = R.id.tv_receiver_exclusive;
      TextView tvReceiverExclusive = rootView.findViewById(id);
      if (tvReceiverExclusive == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_greeting;
      TextView tvRedPacketGreeting = rootView.findViewById(id);
      if (tvRedPacketGreeting == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_num;
      TextView tvRedPacketNum = rootView.findViewById(id);
      if (tvRedPacketNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing the error names only the
      // first. For example, if civ_user_avatar and tv_user_name are both absent, only
      // civ_user_avatar is reported.
      return new ActivityRedPacketDetailBinding((ConstraintLayout) rootView, aivRedPacket,
          civUserAvatar, flRedPacketTitle, lineRedPacket, llWhoSendRedPacket, recyclerRedPacket,
          rlRedPacketCenterContainer, rlRedpacketEarning, titleBarRedPacket, tvEarningAmount,
          tvEarningCoinTag, tvExclusiveTag, tvReceiverExclusive, tvRedPacketGreeting,
          tvRedPacketNum, tvUserName);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name, so the caller can see
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
