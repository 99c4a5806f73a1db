/*
 * Holds typed references to the exclusive red packet layout. Its ConstraintLayout root contains a
 * close image, a ShapeableImageView avatar, two RelativeLayout containers, two SVGAImageView
 * animation views and eight text views. inflate creates the tree and passes its root to bind,
 * which checks all fourteen children by id in a fixed order and throws on the first one that is
 * absent. The private constructor is reached only from bind after every check has passed, so each
 * public field refers to a view of that tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutExclusiveRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseRedPacket;

  /**
   * A Material ShapeableImageView, which can clip its image to a shape model such as rounded
   * corners.
   */
  @NonNull
  public final ShapeableImageView rivFamilyAvatar;

  @NonNull
  public final RelativeLayout rlRedPacketPackedContainer;

  @NonNull
  public final RelativeLayout rlRedPacketUnpackContainer;

  /**
   * SVGAImageView comes from the svgaplayer library and plays SVGA animations. This binding only
   * finds the view; loading and playback are left to the code that uses it.
   */
  @NonNull
  public final SVGAImageView svgOpenRedPacket;

  @NonNull
  public final SVGAImageView svgRedPacketBg;

  @NonNull
  public final TextView tvCheckRedPacketPackDetail;

  @NonNull
  public final TextView tvCoinSavedAccount;

  @NonNull
  public final TextView tvComeWhichFamily;

  @NonNull
  public final TextView tvComeWho;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvFamilyRecruitHead;

  @NonNull
  public final TextView tvPackRedPacketJoinFamilyDes;

  @NonNull
  public final TextView tvRedPacketPackCoin;

  /**
   * Parameters follow the same order as the lookups in bind. The positional call there must stay
   * in step with this list: eight arguments share the TextView type, so a swap would still compile
   * but wire the wrong views.
   */
  private LayoutExclusiveRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseRedPacket, @NonNull ShapeableImageView rivFamilyAvatar,
      @NonNull RelativeLayout rlRedPacketPackedContainer,
      @NonNull RelativeLayout rlRedPacketUnpackContainer, @NonNull SVGAImageView svgOpenRedPacket,
      @NonNull SVGAImageView svgRedPacketBg, @NonNull TextView tvCheckRedPacketPackDetail,
      @NonNull TextView tvCoinSavedAccount, @NonNull TextView tvComeWhichFamily,
      @NonNull TextView tvComeWho, @NonNull TextView tvFamilyName,
      @NonNull TextView tvFamilyRecruitHead, @NonNull TextView tvPackRedPacketJoinFamilyDes,
      @NonNull TextView tvRedPacketPackCoin) {
    this.rootView = rootView;
    this.ivCloseRedPacket = ivCloseRedPacket;
    this.rivFamilyAvatar = rivFamilyAvatar;
    this.rlRedPacketPackedContainer = rlRedPacketPackedContainer;
    this.rlRedPacketUnpackContainer = rlRedPacketUnpackContainer;
    this.svgOpenRedPacket = svgOpenRedPacket;
    this.svgRedPacketBg = svgRedPacketBg;
    this.tvCheckRedPacketPackDetail = tvCheckRedPacketPackDetail;
    this.tvCoinSavedAccount = tvCoinSavedAccount;
    this.tvComeWhichFamily = tvComeWhichFamily;
    this.tvComeWho = tvComeWho;
    this.tvFamilyName = tvFamilyName;
    this.tvFamilyRecruitHead = tvFamilyRecruitHead;
    this.tvPackRedPacketJoinFamilyDes = tvPackRedPacketJoinFamilyDes;
    this.tvRedPacketPackCoin = tvRedPacketPackCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type directly, narrowing the View declared by ViewBinding, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutExclusiveRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExclusiveRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; if attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_exclusive_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExclusiveRedPacketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first null ends the block, so later views are not
      // searched at all.
      id = R.id.iv_close_red_packet;
      ImageView ivCloseRedPacket = rootView.findViewById(id);
      if (ivCloseRedPacket == null) {
        break missingId;
      }

      id = R.id.riv_family_avatar;
      ShapeableImageView rivFamilyAvatar = rootView.findViewById(id);
      if (rivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.rl_red_packet_packed_container;
      RelativeLayout rlRedPacketPackedContainer = rootView.findViewById(id);
      if (rlRedPacketPackedContainer == null) {
        break missingId;
      }

      id = R.id.rl_red_packet_unpack_container;
      RelativeLayout rlRedPacketUnpackContainer = rootView.findViewById(id);
      if (rlRedPacketUnpackContainer == null) {
        break missingId;
      }

      id = R.id.svg_open_red_packet;
      SVGAImageView svgOpenRedPacket = rootView.findViewById(id);
      if (svgOpenRedPacket == null) {
        break missingId;
      }

      id = R.id.svg_red_packet_bg;
      SVGAImageView svgRedPacketBg = rootView.findViewById(id);
      if (svgRedPacketBg == null) {
        break missingId;
      }

      id = R.id.tv_check_red_packet_pack_detail;
      TextView tvCheckRedPacketPackDetail = rootView.findViewById(id);
      if (tvCheckRedPacketPackDetail == null) {
        break missingId;
      }

      id = R.id.tv_coin_saved_account;
      TextView tvCoinSavedAccount = rootView.findViewById(id);
      if (tvCoinSavedAccount == null) {
        break missingId;
      }

      id = R.id.tv_come_which_family;
      TextView tvComeWhichFamily = rootView.findViewById(id);
      if (tvComeWhichFamily == null) {
        break missingId;
      }

      id = R.id.tv_come_who;
      TextView tvComeWho = rootView.findViewById(id);
      if (tvComeWho == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = rootView.findViewById(id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_family_recruit_head;
      TextView tvFamilyRecruitHead = rootView.findViewById(id);
      if (tvFamilyRecruitHead == null) {
        break missingId;
      }

      id = R.id.tv_pack_red_packet_join_family_des;
      TextView tvPackRedPacketJoinFamilyDes = rootView.findViewById(id);
      if (tvPackRedPacketJoinFamilyDes == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_pack_coin;
      TextView tvRedPacketPackCoin = rootView.findViewById(id);
      if (tvRedPacketPackCoin == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout top element. The other fourteen arguments are the
      // non-null views found above, passed by position.
      return new LayoutExclusiveRedPacketBinding((ConstraintLayout) rootView, ivCloseRedPacket,
          rivFamilyAvatar, rlRedPacketPackedContainer, rlRedPacketUnpackContainer,
          svgOpenRedPacket, svgRedPacketBg, tvCheckRedPacketPackDetail, tvCoinSavedAccount,
          tvComeWhichFamily, tvComeWho, tvFamilyName, tvFamilyRecruitHead,
          tvPackRedPacketJoinFamilyDes, tvRedPacketPackCoin);
    }
    // If tv_come_who and tv_family_name were both absent, the message names only tv_come_who. The
    // break happens at the tenth lookup, before tv_family_name is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
