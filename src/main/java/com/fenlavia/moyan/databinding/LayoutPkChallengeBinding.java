/*
 * Wraps the inflated layout_pk_challenge view tree and gives callers typed, non-null references to
 * each of its named child views, so they never call findViewById themselves. Callers enter through
 * either inflate overload, which inflates the layout and passes the result to bind, or call bind
 * directly on a tree inflated elsewhere. bind is the one place views are resolved, and the private
 * constructor is reached only from it. Once built, an instance only holds fixed references and
 * does no further work.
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
 * Each public field is assigned once, from bind's lookups, and is never reassigned, so it keeps
 * pointing at the same view for as long as the tree is kept.
 */
public final class LayoutPkChallengeBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionClosePk;

  @NonNull
  public final AppCompatButton actionGoPk;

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

  private LayoutPkChallengeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionClosePk, @NonNull AppCompatButton actionGoPk,
      @NonNull ShapeableImageView civPkOther, @NonNull ShapeableImageView civPkSelf,
      @NonNull ImageView ivPkVs, @NonNull RelativeLayout rlSelectPkPunishmentContent,
      @NonNull RelativeLayout rlSelectPkPunishmentTime, @NonNull RelativeLayout rlSelectPkTheme,
      @NonNull RelativeLayout rlSelectPkTime, @NonNull TextView tvPkOtherName,
      @NonNull TextView tvPkPunishmentContent, @NonNull TextView tvPkPunishmentTimeContent,
      @NonNull TextView tvPkSelfName, @NonNull TextView tvPkThemeContent,
      @NonNull TextView tvPkTimeContent, @NonNull TextView tvPkVs) {
    this.rootView = rootView;
    this.actionClosePk = actionClosePk;
    this.actionGoPk = actionGoPk;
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

  /**
   * Inflates with no parent, so layout_ attributes on the root that need a parent's LayoutParams
   * are dropped; the caller must supply params or add the root to a container itself.
   */
  @NonNull
  public static LayoutPkChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so parent can still generate LayoutParams for
    // the root while the actual attach is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_pk_challenge, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order inside the labelled block. The first lookup that
   * returns null breaks out with id still holding that id, so only the first missing view is
   * reported even when several are absent.
   */
  @NonNull
  public static LayoutPkChallengeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.action_close_pk;
      // findViewById searches rootView and all its descendants. The result is cast by assignment,
      // so a view that has this id but another type throws ClassCastException instead of reaching
      // the null check.
      ImageView actionClosePk = rootView.findViewById(id);
      if (actionClosePk == null) {
        break missingId;
      }

      id = R.id.action_go_pk;
      AppCompatButton actionGoPk = rootView.findViewById(id);
      if (actionGoPk == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; a tree rooted in any
      // other type fails here with ClassCastException, after every lookup has succeeded.
      return new LayoutPkChallengeBinding((ConstraintLayout) rootView, actionClosePk, actionGoPk,
          civPkOther, civPkSelf, ivPkVs, rlSelectPkPunishmentContent, rlSelectPkPunishmentTime,
          rlSelectPkTheme, rlSelectPkTime, tvPkOtherName, tvPkPunishmentContent,
          tvPkPunishmentTimeContent, tvPkSelfName, tvPkThemeContent, tvPkTimeContent, tvPkVs);
    }
    // Reached only through a break. getResourceName gives the package:id/entry form, so a missing
    // tv_pk_vs yields a message ending in id/tv_pk_vs. This String may share the label's name
    // because Java keeps labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
