/*
 * Binds the car-barn detail layout to typed references of its views, so callers use fields instead
 * of repeated lookups. Either inflate overload builds the view tree from
 * R.layout.activity_carbarn_detail and hands its root to bind. bind resolves every required id
 * under that root in a fixed order and only then runs the private constructor. A caller that
 * already holds an inflated root can call bind directly. All view fields are final and never null,
 * because bind throws before construction if any view is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityCarbarnDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout only after all lookups pass, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionBuyCarBarn;

  @NonNull
  public final TextView actionPreviewCarBarn;

  @NonNull
  public final ConstraintLayout clCarBarnContainer;

  @NonNull
  public final ImageView ivCarBarnThumb;

  /**
   * The three period buttons are looked up by their own ids, separately from rgCarPeriod; bind
   * does not check where they sit in the tree.
   */
  @NonNull
  public final AppCompatRadioButton rbPeriodFirst;

  @NonNull
  public final AppCompatRadioButton rbPeriodSecond;

  @NonNull
  public final AppCompatRadioButton rbPeriodThird;

  @NonNull
  public final RadioGroup rgCarPeriod;

  @NonNull
  public final TitleBarLayout titleBarCarBarn;

  @NonNull
  public final TextView tvCarBarnDes;

  @NonNull
  public final TextView tvCarBarnName;

  @NonNull
  public final TextView tvCarBarnPeriodTitle;

  @NonNull
  public final TextView tvCarBarnPrice;

  @NonNull
  public final TextView tvCarBarnPriceTitle;

  @NonNull
  public final TextView tvCarBarnSpecial;

  private ActivityCarbarnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionBuyCarBarn, @NonNull TextView actionPreviewCarBarn,
      @NonNull ConstraintLayout clCarBarnContainer, @NonNull ImageView ivCarBarnThumb,
      @NonNull AppCompatRadioButton rbPeriodFirst, @NonNull AppCompatRadioButton rbPeriodSecond,
      @NonNull AppCompatRadioButton rbPeriodThird, @NonNull RadioGroup rgCarPeriod,
      @NonNull TitleBarLayout titleBarCarBarn, @NonNull TextView tvCarBarnDes,
      @NonNull TextView tvCarBarnName, @NonNull TextView tvCarBarnPeriodTitle,
      @NonNull TextView tvCarBarnPrice, @NonNull TextView tvCarBarnPriceTitle,
      @NonNull TextView tvCarBarnSpecial) {
    this.rootView = rootView;
    this.actionBuyCarBarn = actionBuyCarBarn;
    this.actionPreviewCarBarn = actionPreviewCarBarn;
    this.clCarBarnContainer = clCarBarnContainer;
    this.ivCarBarnThumb = ivCarBarnThumb;
    this.rbPeriodFirst = rbPeriodFirst;
    this.rbPeriodSecond = rbPeriodSecond;
    this.rbPeriodThird = rbPeriodThird;
    this.rgCarPeriod = rgCarPeriod;
    this.titleBarCarBarn = titleBarCarBarn;
    this.tvCarBarnDes = tvCarBarnDes;
    this.tvCarBarnName = tvCarBarnName;
    this.tvCarBarnPeriodTitle = tvCarBarnPeriodTitle;
    this.tvCarBarnPrice = tvCarBarnPrice;
    this.tvCarBarnPriceTitle = tvCarBarnPriceTitle;
    this.tvCarBarnSpecial = tvCarBarnSpecial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a parent and stays detached, so the
   * caller must add getRoot() to a window or container itself.
   */
  @NonNull
  public static ActivityCarbarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarbarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // returned view is the layout's own root, not the parent. A true attachToParent needs a
    // non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_carbarn_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. Each result is assigned to the declared
   * field type, so a view under the right id but of another class throws ClassCastException
   * instead of breaking out.
   */
  @NonNull
  public static ActivityCarbarnDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first absent view, so later ids are never
    // searched; reaching the return means all fifteen were found.
    missingId: {
      id = R.id.action_buy_car_barn;
      AppCompatButton actionBuyCarBarn = rootView.findViewById(id);
      if (actionBuyCarBarn == null) {
        break missingId;
      }

      id = R.id.action_preview_car_barn;
      TextView actionPreviewCarBarn = rootView.findViewById(id);
      if (actionPreviewCarBarn == null) {
        break missingId;
      }

      id = R.id.cl_car_barn_container;
      ConstraintLayout clCarBarnContainer = rootView.findViewById(id);
      if (clCarBarnContainer == null) {
        break missingId;
      }

      id = R.id.iv_car_barn_thumb;
      ImageView ivCarBarnThumb = rootView.findViewById(id);
      if (ivCarBarnThumb == null) {
        break missingId;
      }

      id = R.id.rb_period_first;
      AppCompatRadioButton rbPeriodFirst = rootView.findViewById(id);
      if (rbPeriodFirst == null) {
        break missingId;
      }

      id = R.id.rb_period_second;
      AppCompatRadioButton rbPeriodSecond = rootView.findViewById(id);
      if (rbPeriodSecond == null) {
        break missingId;
      }

      id = R.id.rb_period_third;
      AppCompatRadioButton rbPeriodThird = rootView.findViewById(id);
      if (rbPeriodThird == null) {
        break missingId;
      }

      id = R.id.rg_car_period;
      RadioGroup rgCarPeriod = rootView.findViewById(id);
      if (rgCarPeriod == null) {
        break missingId;
      }

      id = R.id.title_bar_car_barn;
      TitleBarLayout titleBarCarBarn = rootView.findViewById(id);
      if (titleBarCarBarn == null) {
        break missingId;
      }

      id = R.id.tv_car_barn_des;
      TextView tvCarBarnDes = rootView.findViewById(id);
      if (tvCarBarnDes == null) {
        break missingId;
      }

      id = R.id.tv_car_barn_name;
      TextView tvCarBarnName = rootView.findViewById(id);
      if (tvCarBarnName == null) {
        break missingId;
      }

      id = R.id.tv_car_barn_period_title;
      TextView tvCarBarnPeriodTitle = rootView.findViewById(id);
      if (tvCarBarnPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_car_barn_price;
      TextView tvCarBarnPrice = rootView.findViewById(id);
      if (tvCarBarnPrice == null) {
        break missingId;
      }

      id = R.id.tv_car_barn_price_title;
      TextView tvCarBarnPriceTitle = rootView.findViewById(id);
      if (tvCarBarnPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_car_barn_special;
      TextView tvCarBarnSpecial = rootView.findViewById(id);
      if (tvCarBarnSpecial == null) {
        break missingId;
      }

      return new ActivityCarbarnDetailBinding((LinearLayout) rootView, actionBuyCarBarn,
          actionPreviewCarBarn, clCarBarnContainer, ivCarBarnThumb, rbPeriodFirst, rbPeriodSecond,
          rbPeriodThird, rgCarPeriod, titleBarCarBarn, tvCarBarnDes, tvCarBarnName,
          tvCarBarnPeriodTitle, tvCarBarnPrice, tvCarBarnPriceTitle, tvCarBarnSpecial);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, if only
    // cl_car_barn_container were absent, the first two lookups pass, id holds that id, and the
    // message ends with id/cl_car_barn_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
