/*
 * Maps the layout_first_recharge layout to typed, final view references so callers reach its
 * charge button, close and background images, three radio options in a radio group, gift list,
 * coin and container layouts, animation view and coin text without repeated lookups. Callers get
 * an instance through inflate, which creates the view tree and hands it to bind, or through bind
 * directly on a tree that is already inflated. bind resolves every required id in a fixed order.
 * It then either builds the instance through the private constructor or throws, naming the first
 * id it could not find. The root of the tree must be a RelativeLayout.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

/**
 * Instances are immutable: every field is final and is set once by the private constructor, and
 * only bind calls that constructor.
 */
public final class LayoutFirstRechargeBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the supplied root to RelativeLayout, so it is typed
   * that way here and getRoot returns it as such.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionChargeNow;

  @NonNull
  public final ImageView ivCloseFirstRecharge;

  @NonNull
  public final ImageView ivFirstRechargeBg;

  @NonNull
  public final RelativeLayout llFirstRechargeContainer;

  @NonNull
  public final RadioButton rbFirstRecharge;

  @NonNull
  public final RadioButton rbSecondRecharge;

  @NonNull
  public final RadioButton rbThirdRecharge;

  @NonNull
  public final RecyclerView recyclerRechargeGift;

  @NonNull
  public final RadioGroup rgRecharge;

  @NonNull
  public final RelativeLayout rlCoinContainer;

  @NonNull
  public final RelativeLayout rlRechargeContainer;

  @NonNull
  public final SVGAImageView svgPickPhoneCharge;

  @NonNull
  public final TextView tvRechargeCoin;

  /**
   * Private so that instances come only from bind, after each of the thirteen child views has been
   * checked for null.
   */
  private LayoutFirstRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionChargeNow, @NonNull ImageView ivCloseFirstRecharge,
      @NonNull ImageView ivFirstRechargeBg, @NonNull RelativeLayout llFirstRechargeContainer,
      @NonNull RadioButton rbFirstRecharge, @NonNull RadioButton rbSecondRecharge,
      @NonNull RadioButton rbThirdRecharge, @NonNull RecyclerView recyclerRechargeGift,
      @NonNull RadioGroup rgRecharge, @NonNull RelativeLayout rlCoinContainer,
      @NonNull RelativeLayout rlRechargeContainer, @NonNull SVGAImageView svgPickPhoneCharge,
      @NonNull TextView tvRechargeCoin) {
    this.rootView = rootView;
    this.actionChargeNow = actionChargeNow;
    this.ivCloseFirstRecharge = ivCloseFirstRecharge;
    this.ivFirstRechargeBg = ivFirstRechargeBg;
    this.llFirstRechargeContainer = llFirstRechargeContainer;
    this.rbFirstRecharge = rbFirstRecharge;
    this.rbSecondRecharge = rbSecondRecharge;
    this.rbThirdRecharge = rbThirdRecharge;
    this.recyclerRechargeGift = recyclerRechargeGift;
    this.rgRecharge = rgRecharge;
    this.rlCoinContainer = rlCoinContainer;
    this.rlRechargeContainer = rlRechargeContainer;
    this.svgPickPhoneCharge = svgPickPhoneCharge;
    this.tvRechargeCoin = tvRechargeCoin;
  }

  /**
   * Returns the same root that bind received; when the binding was built through inflate, this is
   * the freshly inflated view to add or display.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a container and is not
   * attached anywhere; use the three-argument form to supply a parent.
   */
  @NonNull
  public static LayoutFirstRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFirstRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here and done separately below, so the inflater returns this layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_first_recharge, parent, false);
    // Calling with attachToParent true and a null parent fails with a NullPointerException at
    // addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView, where findViewById also matches rootView itself,
   * and returns a binding only when every one is present.
   */
  @NonNull
  public static LayoutFirstRechargeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Lookups run in this fixed order, and if several ids are absent the first one in the sequence
    // is reported. Example: if rb_second_recharge is missing, the first five lookups succeed, id
    // is set to R.id.rb_second_recharge, and the break skips the return. The exception text then
    // ends with that id's resource name.
    missingId: {
      id = R.id.action_charge_now;
      TextView actionChargeNow = rootView.findViewById(id);
      if (actionChargeNow == null) {
        break missingId;
      }

      id = R.id.iv_close_first_recharge;
      ImageView ivCloseFirstRecharge = rootView.findViewById(id);
      if (ivCloseFirstRecharge == null) {
        break missingId;
      }

      id = R.id.iv_first_recharge_bg;
      ImageView ivFirstRechargeBg = rootView.findViewById(id);
      if (ivFirstRechargeBg == null) {
        break missingId;
      }

      id = R.id.ll_first_recharge_container;
      RelativeLayout llFirstRechargeContainer = rootView.findViewById(id);
      if (llFirstRechargeContainer == null) {
        break missingId;
      }

      id = R.id.rb_first_recharge;
      RadioButton rbFirstRecharge = rootView.findViewById(id);
      if (rbFirstRecharge == null) {
        break missingId;
      }

      id = R.id.rb_second_recharge;
      RadioButton rbSecondRecharge = rootView.findViewById(id);
      if (rbSecondRecharge == null) {
        break missingId;
      }

      id = R.id.rb_third_recharge;
      RadioButton rbThirdRecharge = rootView.findViewById(id);
      if (rbThirdRecharge == null) {
        break missingId;
      }

      id = R.id.recycler_recharge_gift;
      RecyclerView recyclerRechargeGift = rootView.findViewById(id);
      if (recyclerRechargeGift == null) {
        break missingId;
      }

      id = R.id.rg_recharge;
      RadioGroup rgRecharge = rootView.findViewById(id);
      if (rgRecharge == null) {
        break missingId;
      }

      id = R.id.rl_coin_container;
      RelativeLayout rlCoinContainer = rootView.findViewById(id);
      if (rlCoinContainer == null) {
        break missingId;
      }

      id = R.id.rl_recharge_container;
      RelativeLayout rlRechargeContainer = rootView.findViewById(id);
      if (rlRechargeContainer == null) {
        break missingId;
      }

      id = R.id.svg_pick_phone_charge;
      SVGAImageView svgPickPhoneCharge = rootView.findViewById(id);
      if (svgPickPhoneCharge == null) {
        break missingId;
      }

      id = R.id.tv_recharge_coin;
      TextView tvRechargeCoin = rootView.findViewById(id);
      if (tvRechargeCoin == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new LayoutFirstRechargeBinding((RelativeLayout) rootView, actionChargeNow,
          ivCloseFirstRecharge, ivFirstRechargeBg, llFirstRechargeContainer, rbFirstRecharge,
          rbSecondRecharge, rbThirdRecharge, recyclerRechargeGift, rgRecharge, rlCoinContainer,
          rlRechargeContainer, svgPickPhoneCharge, tvRechargeCoin);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // binding that holds an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
