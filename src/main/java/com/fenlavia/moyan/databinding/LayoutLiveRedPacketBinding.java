/*
 * Binds layout_live_red_packet, a ConstraintLayout root with a close image, two SVGA animation
 * views, a LinearLayout and seven text views. Both inflate methods end in bind, which runs eleven
 * findViewById lookups in a fixed order and passes the results to the private constructor. The
 * first lookup that returns null stops the chain, and its id is reported through a
 * NullPointerException, so no partly filled binding is ever returned.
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

public final class LayoutLiveRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseRedPacket;

  /**
   * Typed as SVGAImageView from the svgaplayer library rather than ImageView, so animation calls
   * are available on it; the generic findViewById result is cast at assignment, and a view of
   * another type under this id fails with ClassCastException.
   */
  @NonNull
  public final SVGAImageView ivOpenRedPacket;

  /**
   * Also an SVGAImageView, with the same type rule as ivOpenRedPacket.
   */
  @NonNull
  public final SVGAImageView ivRedPacketBg;

  /**
   * A LinearLayout found by its own id, unlike bindings whose container field is the root itself.
   */
  @NonNull
  public final LinearLayout llOpenRedPacketDes;

  @NonNull
  public final TextView tvEarningType;

  @NonNull
  public final TextView tvLiveRedPacketMinute;

  @NonNull
  public final TextView tvRedPacketAccountDes;

  @NonNull
  public final TextView tvRedPacketAmount;

  @NonNull
  public final TextView tvRedPacketContent;

  @NonNull
  public final TextView tvRedPacketErrorInfo;

  @NonNull
  public final TextView tvRedPacketFrom;

  /**
   * Private, with parameters in the same order bind looks them up; bind has null-checked each
   * argument before it calls this.
   */
  private LayoutLiveRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseRedPacket, @NonNull SVGAImageView ivOpenRedPacket,
      @NonNull SVGAImageView ivRedPacketBg, @NonNull LinearLayout llOpenRedPacketDes,
      @NonNull TextView tvEarningType, @NonNull TextView tvLiveRedPacketMinute,
      @NonNull TextView tvRedPacketAccountDes, @NonNull TextView tvRedPacketAmount,
      @NonNull TextView tvRedPacketContent, @NonNull TextView tvRedPacketErrorInfo,
      @NonNull TextView tvRedPacketFrom) {
    this.rootView = rootView;
    this.ivCloseRedPacket = ivCloseRedPacket;
    this.ivOpenRedPacket = ivOpenRedPacket;
    this.ivRedPacketBg = ivRedPacketBg;
    this.llOpenRedPacketDes = llOpenRedPacketDes;
    this.tvEarningType = tvEarningType;
    this.tvLiveRedPacketMinute = tvLiveRedPacketMinute;
    this.tvRedPacketAccountDes = tvRedPacketAccountDes;
    this.tvRedPacketAmount = tvRedPacketAmount;
    this.tvRedPacketContent = tvRedPacketContent;
    this.tvRedPacketErrorInfo = tvRedPacketErrorInfo;
    this.tvRedPacketFrom = tvRedPacketFrom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView below does the attaching, so a true
    // attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_live_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRedPacketBinding bind(@NonNull View rootView) {
    // Holds whichever id is being searched, so after a break it identifies the missing view.
    int id;
    missingId: {
      // When several ids are absent, only the first one in this order is reported, so adding that
      // view back may expose the next missing one on the following run.
      id = R.id.iv_close_red_packet;
      ImageView ivCloseRedPacket = rootView.findViewById(id);
      if (ivCloseRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_open_red_packet;
      // The SVGAImageView type is enforced by the assignment cast, not by the null check that
      // follows.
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
      // The assignment types this result as LinearLayout, so a view of another kind under
      // ll_open_red_packet_des throws ClassCastException, not the missing-view error.
      LinearLayout llOpenRedPacketDes = rootView.findViewById(id);
      if (llOpenRedPacketDes == null) {
        break missingId;
      }

      id = R.id.tv_earning_type;
      TextView tvEarningType = rootView.findViewById(id);
      if (tvEarningType == null) {
        break missingId;
      }

      id = R.id.tv_live_red_packet_minute;
      TextView tvLiveRedPacketMinute = rootView.findViewById(id);
      if (tvLiveRedPacketMinute == null) {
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

      id = R.id.tv_red_packet_error_info;
      TextView tvRedPacketErrorInfo = rootView.findViewById(id);
      if (tvRedPacketErrorInfo == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_from;
      TextView tvRedPacketFrom = rootView.findViewById(id);
      if (tvRedPacketFrom == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found, so a wrong root type surfaces
      // as ClassCastException after the id checks have passed.
      return new LayoutLiveRedPacketBinding((ConstraintLayout) rootView, ivCloseRedPacket,
          ivOpenRedPacket, ivRedPacketBg, llOpenRedPacketDes, tvEarningType, tvLiveRedPacketMinute,
          tvRedPacketAccountDes, tvRedPacketAmount, tvRedPacketContent, tvRedPacketErrorInfo,
          tvRedPacketFrom);
    }
    // Only reached by a break; for example, a missing tv_red_packet_from gives a message ending in
    // id/tv_red_packet_from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
