/*
 * Gives typed access to the views of the layout_red_packet layout so callers do not repeat
 * findViewById lookups. An instance is built either by an inflate overload, which inflates the
 * layout and hands its root to bind, or by calling bind on a root inflated elsewhere. bind looks
 * up all twelve child views by id and builds the object only when every lookup succeeds; otherwise
 * it throws, naming the first absent id. Each field is final and set once by the private
 * constructor.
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

/**
 * Holds the root ConstraintLayout and twelve child views; the private constructor leaves bind as
 * the only way to create one.
 */
public final class LayoutRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCloseRedPacket;

  @NonNull
  public final SVGAImageView ivOpenRedPacket;

  @NonNull
  public final SVGAImageView ivRedPacketBg;

  @NonNull
  public final LinearLayout llOpenRedPacketDes;

  @NonNull
  public final TextView tvCheckRedPacket;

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

  @NonNull
  public final TextView tvRedPacketFrom;

  @NonNull
  public final TextView tvRedPacketOver;

  /**
   * Only stores references; bind has already checked that none of them is null before calling
   * this.
   */
  private LayoutRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCloseRedPacket, @NonNull SVGAImageView ivOpenRedPacket,
      @NonNull SVGAImageView ivRedPacketBg, @NonNull LinearLayout llOpenRedPacketDes,
      @NonNull TextView tvCheckRedPacket, @NonNull TextView tvEarningType,
      @NonNull TextView tvRedPacketAccountDes, @NonNull TextView tvRedPacketAmount,
      @NonNull TextView tvRedPacketContent, @NonNull TextView tvRedPacketDes,
      @NonNull TextView tvRedPacketFrom, @NonNull TextView tvRedPacketOver) {
    this.rootView = rootView;
    this.ivCloseRedPacket = ivCloseRedPacket;
    this.ivOpenRedPacket = ivOpenRedPacket;
    this.ivRedPacketBg = ivRedPacketBg;
    this.llOpenRedPacketDes = llOpenRedPacketDes;
    this.tvCheckRedPacket = tvCheckRedPacket;
    this.tvEarningType = tvEarningType;
    this.tvRedPacketAccountDes = tvRedPacketAccountDes;
    this.tvRedPacketAmount = tvRedPacketAmount;
    this.tvRedPacketContent = tvRedPacketContent;
    this.tvRedPacketDes = tvRedPacketDes;
    this.tvRedPacketFrom = tvRedPacketFrom;
    this.tvRedPacketOver = tvRedPacketOver;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static LayoutRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to inflate only so the root's layout params come from it, with
   * attachToRoot false, because attaching there would make inflate return the parent instead of
   * the new root. Attachment is done by addView, so parent must be non-null whenever
   * attachToParent is true or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the root is already in the parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be the layout's root ConstraintLayout; findViewById searches rootView and its
   * descendants, and the cast in the constructor call throws ClassCastException for any other root
   * type.
   */
  @NonNull
  public static LayoutRedPacketBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block to the throw below; a full pass returns from
    // inside it, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this fixed order: if both iv_close_red_packet and tv_red_packet_over are
      // absent, the message names iv_close_red_packet.
      id = R.id.iv_close_red_packet;
      ImageView ivCloseRedPacket = (ImageView) rootView.findViewById(id);
      if (ivCloseRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_open_red_packet;
      SVGAImageView ivOpenRedPacket = (SVGAImageView) rootView.findViewById(id);
      if (ivOpenRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_bg;
      SVGAImageView ivRedPacketBg = (SVGAImageView) rootView.findViewById(id);
      if (ivRedPacketBg == null) {
        break missingId;
      }

      id = R.id.ll_open_red_packet_des;
      LinearLayout llOpenRedPacketDes = (LinearLayout) rootView.findViewById(id);
      if (llOpenRedPacketDes == null) {
        break missingId;
      }

      id = R.id.tv_check_red_packet;
      TextView tvCheckRedPacket = (TextView) rootView.findViewById(id);
      if (tvCheckRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_earning_type;
      TextView tvEarningType = (TextView) rootView.findViewById(id);
      if (tvEarningType == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_account_des;
      TextView tvRedPacketAccountDes = (TextView) rootView.findViewById(id);
      if (tvRedPacketAccountDes == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_amount;
      TextView tvRedPacketAmount = (TextView) rootView.findViewById(id);
      if (tvRedPacketAmount == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_content;
      TextView tvRedPacketContent = (TextView) rootView.findViewById(id);
      if (tvRedPacketContent == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_des;
      TextView tvRedPacketDes = (TextView) rootView.findViewById(id);
      if (tvRedPacketDes == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_from;
      TextView tvRedPacketFrom = (TextView) rootView.findViewById(id);
      if (tvRedPacketFrom == null) {
        break missingId;
      }

      id = R.id.tv_red_packet_over;
      TextView tvRedPacketOver = (TextView) rootView.findViewById(id);
      if (tvRedPacketOver == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new LayoutRedPacketBinding((ConstraintLayout) rootView, ivCloseRedPacket,
          ivOpenRedPacket, ivRedPacketBg, llOpenRedPacketDes, tvCheckRedPacket, tvEarningType,
          tvRedPacketAccountDes, tvRedPacketAmount, tvRedPacketContent, tvRedPacketDes,
          tvRedPacketFrom, tvRedPacketOver);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
