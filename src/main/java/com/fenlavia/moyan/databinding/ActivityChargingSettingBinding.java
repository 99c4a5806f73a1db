/*
 * Binds the charging-settings layout to its views: three RelativeLayout rows, a text action, two
 * SwitchMaterial toggles, a TitleBarLayout and three price TextViews. inflate builds the tree from
 * R.layout.activity_charging_setting and hands the root to bind. bind finds all ten ids in order,
 * throws at the first one missing, and only then calls the private constructor. The resulting
 * references are final and non-null for the life of the instance.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityChargingSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three containers are typed as RelativeLayout, so a layout that changes their class makes
   * bind throw ClassCastException at assignment instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout actionAudioPriceContainer;

  @NonNull
  public final RelativeLayout actionChatContainer;

  @NonNull
  public final TextView actionImproveCharm;

  @NonNull
  public final RelativeLayout actionVideoPriceContainer;

  /**
   * Both switches are looked up by separate ids; bind does not link them to the price rows.
   */
  @NonNull
  public final SwitchMaterial switchAudioAccept;

  @NonNull
  public final SwitchMaterial switchVideoAccept;

  @NonNull
  public final TitleBarLayout titleBarAnswer;

  @NonNull
  public final TextView tvAudioPrice;

  @NonNull
  public final TextView tvChatPrice;

  @NonNull
  public final TextView tvVideoPrice;

  /**
   * Only bind reaches this constructor, and only after every argument has been checked for null.
   */
  private ActivityChargingSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout actionAudioPriceContainer,
      @NonNull RelativeLayout actionChatContainer, @NonNull TextView actionImproveCharm,
      @NonNull RelativeLayout actionVideoPriceContainer, @NonNull SwitchMaterial switchAudioAccept,
      @NonNull SwitchMaterial switchVideoAccept, @NonNull TitleBarLayout titleBarAnswer,
      @NonNull TextView tvAudioPrice, @NonNull TextView tvChatPrice, @NonNull TextView tvVideoPrice) {
    this.rootView = rootView;
    this.actionAudioPriceContainer = actionAudioPriceContainer;
    this.actionChatContainer = actionChatContainer;
    this.actionImproveCharm = actionImproveCharm;
    this.actionVideoPriceContainer = actionVideoPriceContainer;
    this.switchAudioAccept = switchAudioAccept;
    this.switchVideoAccept = switchVideoAccept;
    this.titleBarAnswer = titleBarAnswer;
    this.tvAudioPrice = tvAudioPrice;
    this.tvChatPrice = tvChatPrice;
    this.tvVideoPrice = tvVideoPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargingSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargingSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; the parent, if given,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_charging_setting, parent, false);
    // A true attachToParent with a null parent throws on addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargingSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Order matters for the error: if title_bar_answer and tv_chat_price were both absent, the six
    // earlier lookups pass, id stops at R.id.title_bar_answer, and only that name is reported.
    missingId: {
      id = R.id.action_audio_price_container;
      RelativeLayout actionAudioPriceContainer = rootView.findViewById(id);
      if (actionAudioPriceContainer == null) {
        break missingId;
      }

      id = R.id.action_chat_container;
      RelativeLayout actionChatContainer = rootView.findViewById(id);
      if (actionChatContainer == null) {
        break missingId;
      }

      id = R.id.action_improve_charm;
      TextView actionImproveCharm = rootView.findViewById(id);
      if (actionImproveCharm == null) {
        break missingId;
      }

      id = R.id.action_video_price_container;
      RelativeLayout actionVideoPriceContainer = rootView.findViewById(id);
      if (actionVideoPriceContainer == null) {
        break missingId;
      }

      id = R.id.switch_audio_accept;
      SwitchMaterial switchAudioAccept = rootView.findViewById(id);
      if (switchAudioAccept == null) {
        break missingId;
      }

      id = R.id.switch_video_accept;
      SwitchMaterial switchVideoAccept = rootView.findViewById(id);
      if (switchVideoAccept == null) {
        break missingId;
      }

      id = R.id.title_bar_answer;
      TitleBarLayout titleBarAnswer = rootView.findViewById(id);
      if (titleBarAnswer == null) {
        break missingId;
      }

      id = R.id.tv_audio_price;
      TextView tvAudioPrice = rootView.findViewById(id);
      if (tvAudioPrice == null) {
        break missingId;
      }

      id = R.id.tv_chat_price;
      TextView tvChatPrice = rootView.findViewById(id);
      if (tvChatPrice == null) {
        break missingId;
      }

      id = R.id.tv_video_price;
      TextView tvVideoPrice = rootView.findViewById(id);
      if (tvVideoPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all ten views are found, so a wrong root type surfaces
      // here as ClassCastException.
      return new ActivityChargingSettingBinding((LinearLayout) rootView, actionAudioPriceContainer,
          actionChatContainer, actionImproveCharm, actionVideoPriceContainer, switchAudioAccept,
          switchVideoAccept, titleBarAnswer, tvAudioPrice, tvChatPrice, tvVideoPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the package:type/entry name from getResourceName, so
    // it names the layout id that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
