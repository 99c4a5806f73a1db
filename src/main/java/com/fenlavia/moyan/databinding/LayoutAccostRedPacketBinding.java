/*
 * Binds the layout_accost_red_packet layout to an immutable holder of its ConstraintLayout root
 * and ten child views: one ImageView, two SVGAImageViews, a LinearLayout and six TextViews.
 * inflate builds the tree and passes its root to bind, which looks up each child by id in a fixed
 * order and throws on the first one that is absent. A holder is built only when all ten are found,
 * so its fields are never null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class LayoutAccostRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseRedPacket;

  /**
   * The field is typed as SVGAImageView, so the assignment in bind casts the found view. The
   * layout must declare that class for this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final SVGAImageView ivOpenRedPacket;

  @NonNull
  public final SVGAImageView ivRedPacketBg;

  @NonNull
  public final LinearLayout llOpenRedPacketDes;

  @NonNull
  public final TextView tvAmountDes;

  @NonNull
  public final TextView tvEarningType;

  @NonNull
  public final TextView tvRedPacketAccountDes;

  @NonNull
  public final TextView tvRedPacketAmount;

  @NonNull
  public final TextView tvRedPacketContent;

  @NonNull
  public final TextView tvRedPacketDes;

  /**
   * The constructor is private, so bind is the only path that creates a holder. bind passes each
   * view only after it has passed its null check.
   */
  private LayoutAccostRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseRedPacket, @NonNull SVGAImageView ivOpenRedPacket,
      @NonNull SVGAImageView ivRedPacketBg, @NonNull LinearLayout llOpenRedPacketDes,
      @NonNull TextView tvAmountDes, @NonNull TextView tvEarningType,
      @NonNull TextView tvRedPacketAccountDes, @NonNull TextView tvRedPacketAmount,
      @NonNull TextView tvRedPacketContent, @NonNull TextView tvRedPacketDes) {
    this.rootView = rootView;
    this.ivCloseRedPacket = ivCloseRedPacket;
    this.ivOpenRedPacket = ivOpenRedPacket;
    this.ivRedPacketBg = ivRedPacketBg;
    this.llOpenRedPacketDes = llOpenRedPacketDes;
    this.tvAmountDes = tvAmountDes;
    this.tvEarningType = tvEarningType;
    this.tvRedPacketAccountDes = tvRedPacketAccountDes;
    this.tvRedPacketAmount = tvRedPacketAmount;
    this.tvRedPacketContent = tvRedPacketContent;
    this.tvRedPacketDes = tvRedPacketDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccostRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccostRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it. Inflating with
    // attach false first lets bind run on the inflated root itself; an attaching inflate would
    // return the parent instead.
    View root = inflater.inflate(R.layout.layout_accost_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccostRedPacketBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // The ten lookups run in the order of the constructor's parameters. For example, if
    // tv_amount_des and tv_red_packet_des are both missing, the first four lookups succeed, id
    // stops at R.id.tv_amount_des, and only that name appears in the message.
    missingId: {
      id = R.id.iv_close_red_packet;
      ImageView ivCloseRedPacket = rootView.findViewById(id);
      if (ivCloseRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_open_red_packet;
      SVGAImageView ivOpenRedPacket = rootView.findViewById(id);
      if (ivOpenRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_bg;
      SVGAImageView ivRedPacketBg = rootView.findViewById(id);
      if (ivRedPacketBg == null) {
        break missingId;
      }

      id = R.id.ll_open_red_packet_des;
      LinearLayout llOpenRedPacketDes = rootView.findViewById(id);
      if (llOpenRedPacketDes == null) {
        break missingId;
      }

      id = R.id.tv_amount_des;
      TextView tvAmountDes = rootView.findViewById(id);
      if (tvAmountDes == null) {
        break missingId;
      }

      id = R.id.tv_earning_type;
      TextView tvEarningType = rootView.findViewById(id);
      if (tvEarningType == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_account_des;
      TextView tvRedPacketAccountDes = rootView.findViewById(id);
      if (tvRedPacketAccountDes == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_amount;
      TextView tvRedPacketAmount = rootView.findViewById(id);
      if (tvRedPacketAmount == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_content;
      TextView tvRedPacketContent = rootView.findViewById(id);
      if (tvRedPacketContent == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_des;
      TextView tvRedPacketDes = rootView.findViewById(id);
      if (tvRedPacketDes == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout,
      // even when it holds all ten child ids.
      return new LayoutAccostRedPacketBinding((ConstraintLayout) rootView, ivCloseRedPacket,
          ivOpenRedPacket, ivRedPacketBg, llOpenRedPacketDes, tvAmountDes, tvEarningType,
          tvRedPacketAccountDes, tvRedPacketAmount, tvRedPacketContent, tvRedPacketDes);
    }
    // getResourceName gives the full package:type/entry name for the id that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
