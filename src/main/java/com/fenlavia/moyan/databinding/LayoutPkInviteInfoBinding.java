/*
 * Binds the inflated layout_pk_invite_info tree to typed, non-null references for its named views:
 * accept, refuse and close controls, two avatar images, a vs image, four selectable rows and the
 * text views that show their values. It uses many of the same id names as the layout_pk_challenge
 * binding, with accept and refuse buttons in place of a single go button. Either inflate overload
 * inflates the layout and delegates to bind, the only method that resolves views and calls the
 * private constructor. An instance is immutable once returned.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

/**
 * Every field is final and set once from bind, so code that reads a field always gets the view
 * found at bind time.
 */
public final class LayoutPkInviteInfoBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its return type narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionAcceptPk;

  @NonNull
  public final ImageView actionClosePk;

  @NonNull
  public final AppCompatButton actionRefusePk;

  @NonNull
  public final ShapeableImageView civPkOther;

  @NonNull
  public final ShapeableImageView civPkSelf;

  @NonNull
  public final ImageView ivPkVs;

  @NonNull
  public final RelativeLayout rlSelectPkPunishmentContent;

  @NonNull
  public final RelativeLayout rlSelectPkPunishmentTime;

  @NonNull
  public final RelativeLayout rlSelectPkTheme;

  @NonNull
  public final RelativeLayout rlSelectPkTime;

  @NonNull
  public final TextView tvPkOtherName;

  @NonNull
  public final TextView tvPkPunishmentContent;

  @NonNull
  public final TextView tvPkPunishmentTimeContent;

  @NonNull
  public final TextView tvPkSelfName;

  @NonNull
  public final TextView tvPkThemeContent;

  @NonNull
  public final TextView tvPkTimeContent;

  @NonNull
  public final TextView tvPkVs;

  /**
   * Only bind calls this, and only once all seventeen lookups have succeeded, so no field can end
   * up null.
   */
  private LayoutPkInviteInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionAcceptPk, @NonNull ImageView actionClosePk,
      @NonNull AppCompatButton actionRefusePk, @NonNull ShapeableImageView civPkOther,
      @NonNull ShapeableImageView civPkSelf, @NonNull ImageView ivPkVs,
      @NonNull RelativeLayout rlSelectPkPunishmentContent,
      @NonNull RelativeLayout rlSelectPkPunishmentTime, @NonNull RelativeLayout rlSelectPkTheme,
      @NonNull RelativeLayout rlSelectPkTime, @NonNull TextView tvPkOtherName,
      @NonNull TextView tvPkPunishmentContent, @NonNull TextView tvPkPunishmentTimeContent,
      @NonNull TextView tvPkSelfName, @NonNull TextView tvPkThemeContent,
      @NonNull TextView tvPkTimeContent, @NonNull TextView tvPkVs) {
    this.rootView = rootView;
    this.actionAcceptPk = actionAcceptPk;
    this.actionClosePk = actionClosePk;
    this.actionRefusePk = actionRefusePk;
    this.civPkOther = civPkOther;
    this.civPkSelf = civPkSelf;
    this.ivPkVs = ivPkVs;
    this.rlSelectPkPunishmentContent = rlSelectPkPunishmentContent;
    this.rlSelectPkPunishmentTime = rlSelectPkPunishmentTime;
    this.rlSelectPkTheme = rlSelectPkTheme;
    this.rlSelectPkTime = rlSelectPkTime;
    this.tvPkOtherName = tvPkOtherName;
    this.tvPkPunishmentContent = tvPkPunishmentContent;
    this.tvPkPunishmentTimeContent = tvPkPunishmentTimeContent;
    this.tvPkSelfName = tvPkSelfName;
    this.tvPkThemeContent = tvPkThemeContent;
    this.tvPkTimeContent = tvPkTimeContent;
    this.tvPkVs = tvPkVs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkInviteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: layout_ attributes on the root element are ignored, and the caller is left to
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkInviteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that parent, if present, only shapes the root's LayoutParams;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_pk_invite_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in declaration order, and the first null result jumps past the constructor with
   * id set to that view. For example, if action_refuse_pk and tv_pk_vs were both missing, only
   * action_refuse_pk would be named, because it is checked first.
   */
  @NonNull
  public static LayoutPkInviteInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_accept_pk;
      // The implicit cast from findViewById means a view with this id but a different class fails
      // with ClassCastException, not with the missing-view error.
      AppCompatButton actionAcceptPk = rootView.findViewById(id);
      if (actionAcceptPk == null) {
        break missingId;
      }

      id = R.id.action_close_pk;
      ImageView actionClosePk = rootView.findViewById(id);
      if (actionClosePk == null) {
        break missingId;
      }

      id = R.id.action_refuse_pk;
      AppCompatButton actionRefusePk = rootView.findViewById(id);
      if (actionRefusePk == null) {
        break missingId;
      }

      id = R.id.civ_pk_other;
      ShapeableImageView civPkOther = rootView.findViewById(id);
      if (civPkOther == null) {
        break missingId;
      }

      id = R.id.civ_pk_self;
      ShapeableImageView civPkSelf = rootView.findViewById(id);
      if (civPkSelf == null) {
        break missingId;
      }

      id = R.id.iv_pk_vs;
      ImageView ivPkVs = rootView.findViewById(id);
      if (ivPkVs == null) {
        break missingId;
      }

      id = R.id.rl_select_pk_punishment_content;
      RelativeLayout rlSelectPkPunishmentContent = rootView.findViewById(id);
      if (rlSelectPkPunishmentContent == null) {
        break missingId;
      }

      id = R.id.rl_select_pk_punishment_time;
      RelativeLayout rlSelectPkPunishmentTime = rootView.findViewById(id);
      if (rlSelectPkPunishmentTime == null) {
        break missingId;
      }

      id = R.id.rl_select_pk_theme;
      RelativeLayout rlSelectPkTheme = rootView.findViewById(id);
      if (rlSelectPkTheme == null) {
        break missingId;
      }

      id = R.id.rl_select_pk_time;
      RelativeLayout rlSelectPkTime = rootView.findViewById(id);
      if (rlSelectPkTime == null) {
        break missingId;
      }

      id = R.id.tv_pk_other_name;
      TextView tvPkOtherName = rootView.findViewById(id);
      if (tvPkOtherName == null) {
        break missingId;
      }

      id = R.id.tv_pk_punishment_content;
      TextView tvPkPunishmentContent = rootView.findViewById(id);
      if (tvPkPunishmentContent == null) {
        break missingId;
      }

      id = R.id.tv_pk_punishment_time_content;
      TextView tvPkPunishmentTimeContent = rootView.findViewById(id);
      if (tvPkPunishmentTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_pk_self_name;
      TextView tvPkSelfName = rootView.findViewById(id);
      if (tvPkSelfName == null) {
        break missingId;
      }

      id = R.id.tv_pk_theme_content;
      TextView tvPkThemeContent = rootView.findViewById(id);
      if (tvPkThemeContent == null) {
        break missingId;
      }

      id = R.id.tv_pk_time_content;
      TextView tvPkTimeContent = rootView.findViewById(id);
      if (tvPkTimeContent == null) {
        break missingId;
      }

      id = R.id.tv_pk_vs;
      TextView tvPkVs = rootView.findViewById(id);
      if (tvPkVs == null) {
        break missingId;
      }

      // Succeeds only if the root element itself is a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new LayoutPkInviteInfoBinding((ConstraintLayout) rootView, actionAcceptPk,
          actionClosePk, actionRefusePk, civPkOther, civPkSelf, ivPkVs, rlSelectPkPunishmentContent,
          rlSelectPkPunishmentTime, rlSelectPkTheme, rlSelectPkTime, tvPkOtherName,
          tvPkPunishmentContent, tvPkPunishmentTimeContent, tvPkSelfName, tvPkThemeContent,
          tvPkTimeContent, tvPkVs);
    }
    // Runs only after a break, turning the numeric id into its package:id/entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
