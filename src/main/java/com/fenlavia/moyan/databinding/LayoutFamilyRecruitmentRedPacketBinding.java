/*
 * Holds direct references to the fourteen child views of the family recruitment red packet layout
 * under a ConstraintLayout root. Both inflate methods read layout_family_recruitment_red_packet
 * and pass the new root to bind, and bind can also be called on a view inflated elsewhere. bind
 * looks up each id in a fixed order and either builds the instance with every reference set or
 * throws naming the first id it could not find. All fields are final, so a binding keeps pointing
 * at the same views for as long as it is held.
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

public final class LayoutFamilyRecruitmentRedPacketBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails with ClassCastException after all fourteen lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseRedPacket;

  /**
   * The lookup result is assigned straight to ShapeableImageView, so a view with this id of a
   * different type fails with ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final ShapeableImageView rivFamilyAvatar;

  /**
   * The two RelativeLayout containers are separate required lookups, and dropping either id from
   * the layout makes bind throw.
   */
  @NonNull
  public final RelativeLayout rlRedPacketPackedContainer;

  @NonNull
  public final RelativeLayout rlRedPacketUnpackContainer;

  /**
   * The two SVGAImageView fields are found like any other view. This class never starts, stops or
   * loads anything on them.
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

  private LayoutFamilyRecruitmentRedPacketBinding(@NonNull ConstraintLayout rootView,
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
    return rootView;
  }

  /**
   * Uses no parent, so the root is not attached anywhere and the inflater has no container to
   * derive its layout parameters from.
   */
  @NonNull
  public static LayoutFamilyRecruitmentRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFamilyRecruitmentRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from the parent without adding it. Adding happens below through addView, which throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_family_recruitment_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFamilyRecruitmentRedPacketBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and stop at the first null. For example, if riv_family_avatar is
    // absent, id still holds that value when the break happens and the remaining twelve ids are
    // never searched.
    missingId: {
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

      // Reached only when all fourteen lookups returned views, so no argument here is null.
      return new LayoutFamilyRecruitmentRedPacketBinding((ConstraintLayout) rootView,
          ivCloseRedPacket, rivFamilyAvatar, rlRedPacketPackedContainer, rlRedPacketUnpackContainer,
          svgOpenRedPacket, svgRedPacketBg, tvCheckRedPacketPackDetail, tvCoinSavedAccount,
          tvComeWhichFamily, tvComeWho, tvFamilyName, tvFamilyRecruitHead,
          tvPackRedPacketJoinFamilyDes, tvRedPacketPackCoin);
    }
    // getResourceName maps the stored id to its full resource name, so the exception message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
