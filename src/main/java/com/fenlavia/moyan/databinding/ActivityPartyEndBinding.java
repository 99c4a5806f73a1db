/*
 * Wraps the party-end screen's inflated layout so code reaches its sixteen child views through
 * typed final fields instead of repeated lookups. The static inflate methods build the view tree
 * from R.layout.activity_party_end and hand it to bind. bind finds each child by id in a fixed
 * order and calls the private constructor only after all of them are found, so a binding exists
 * only when every view is present. If any id is absent, bind throws a NullPointerException naming
 * the first missing one, and no binding is returned.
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
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityPartyEndBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind casts the view it
   * is given to RelativeLayout, so the layout's root element must be that class or a subclass of
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds a child view found by bind. The fields are final, so each points
   * at the same view for the binding's whole life, and none is null because bind throws rather
   * than build a binding with a gap.
   */
  @NonNull
  public final TextView actionBackHome;

  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ConstraintLayout clRoomData;

  @NonNull
  public final ImageView ivRoomBg;

  /**
   * Typed as the app's own TitleBarLayout. The generic findViewById result is cast to this type on
   * assignment in bind, so a layout entry of another view class fails there with a
   * ClassCastException, not with the missing-view error.
   */
  @NonNull
  public final TitleBarLayout titleBarPartyEnd;

  @NonNull
  public final TextView tvAudienceTitle;

  @NonNull
  public final TextView tvAudienceValue;

  @NonNull
  public final TextView tvCharmTitle;

  @NonNull
  public final TextView tvCharmValue;

  @NonNull
  public final TextView tvDiamondsTitle;

  @NonNull
  public final TextView tvDiamondsValue;

  @NonNull
  public final TextView tvPartyIncome;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, passing the views in parameter order. Most parameters are TextViews, so
   * swapping two in the call still compiles but wires the wrong view to a field. Keep bind's
   * argument list and this list in step when adding or removing a view.
   */
  private ActivityPartyEndBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionBackHome,
      @NonNull ShapeableImageView civUserAvatar, @NonNull ConstraintLayout clRoomData,
      @NonNull ImageView ivRoomBg, @NonNull TitleBarLayout titleBarPartyEnd,
      @NonNull TextView tvAudienceTitle, @NonNull TextView tvAudienceValue,
      @NonNull TextView tvCharmTitle, @NonNull TextView tvCharmValue,
      @NonNull TextView tvDiamondsTitle, @NonNull TextView tvDiamondsValue,
      @NonNull TextView tvPartyIncome, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTimeValue, @NonNull TextView tvUserId, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionBackHome = actionBackHome;
    this.civUserAvatar = civUserAvatar;
    this.clRoomData = clRoomData;
    this.ivRoomBg = ivRoomBg;
    this.titleBarPartyEnd = titleBarPartyEnd;
    this.tvAudienceTitle = tvAudienceTitle;
    this.tvAudienceValue = tvAudienceValue;
    this.tvCharmTitle = tvCharmTitle;
    this.tvCharmValue = tvCharmValue;
    this.tvDiamondsTitle = tvDiamondsTitle;
    this.tvDiamondsValue = tvDiamondsValue;
    this.tvPartyIncome = tvPartyIncome;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeValue = tvTimeValue;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  /**
   * Returns the root stored at construction, the same object on every call, not a fresh lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater has no container to
   * build layout params from, so the root's layout_ attributes do not take effect until the view
   * is added somewhere.
   */
  @NonNull
  public static ActivityPartyEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static ActivityPartyEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it create layout params of
    // the parent's type for the root. The explicit addView below does the attaching, so bind
    // receives the new root itself rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_party_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on one made by inflate. For example,
   * if tv_charm_title is absent, the first seven lookups succeed and the eighth finds null and
   * breaks out with id still set to R.id.tv_charm_title. The views already found are dropped, and
   * the later ones are never searched.
   */
  @NonNull
  public static ActivityPartyEndBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported.
    int id;
    // The only normal exit from this labeled block is the return at its end, so any break skips
    // the constructor and falls through to the error path after the block.
    missingId: {
      id = R.id.action_back_home;
      TextView actionBackHome = rootView.findViewById(id);
      if (actionBackHome == null) {
        break missingId;
      }

      id = R.id.civ_user_avatar;
      ShapeableImageView civUserAvatar = rootView.findViewById(id);
      if (civUserAvatar == null) {
        break missingId;
      }

      id = R.id.cl_room_data;
      ConstraintLayout clRoomData = rootView.findViewById(id);
      if (clRoomData == null) {
        break missingId;
      }

      id = R.id.iv_room_bg;
      ImageView ivRoomBg = rootView.findViewById(id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.title_bar_party_end;
      TitleBarLayout titleBarPartyEnd = rootView.findViewById(id);
      if (titleBarPartyEnd == null) {
        break missingId;
      }

      id = R.id.tv_audience_title;
      TextView tvAudienceTitle = rootView.findViewById(id);
      if (tvAudienceTitle == null) {
        break missingId;
      }

      id = R.id.tv_audience_value;
      TextView tvAudienceValue = rootView.findViewById(id);
      if (tvAudienceValue == null) {
        break missingId;
      }

      id = R.id.tv_charm_title;
      TextView tvCharmTitle = rootView.findViewById(id);
      if (tvCharmTitle == null) {
        break missingId;
      }

      id = R.id.tv_charm_value;
      TextView tvCharmValue = rootView.findViewById(id);
      if (tvCharmValue == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_title;
      TextView tvDiamondsTitle = rootView.findViewById(id);
      if (tvDiamondsTitle == null) {
        break missingId;
      }

      id = R.id.tv_diamonds_value;
      TextView tvDiamondsValue = rootView.findViewById(id);
      if (tvDiamondsValue == null) {
        break missingId;
      }

      id = R.id.tv_party_income;
      TextView tvPartyIncome = rootView.findViewById(id);
      if (tvPartyIncome == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_value;
      TextView tvTimeValue = rootView.findViewById(id);
      if (tvTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed. If rootView is not a RelativeLayout,
      // it throws ClassCastException here instead of the missing-view error.
      return new ActivityPartyEndBinding((RelativeLayout) rootView, actionBackHome, civUserAvatar,
          clRoomData, ivRoomBg, titleBarPartyEnd, tvAudienceTitle, tvAudienceValue, tvCharmTitle,
          tvCharmValue, tvDiamondsTitle, tvDiamondsValue, tvPartyIncome, tvTimeTitle, tvTimeValue,
          tvUserId, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/entry form, e.g.
    // "com.fenlavia.moyan:id/tv_user_id", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block. A mismatch between layout and binding surfaces when
    // the views are bound, not later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
