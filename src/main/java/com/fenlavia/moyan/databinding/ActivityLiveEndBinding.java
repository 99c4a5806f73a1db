/*
 * Holds typed references to the views of the activity_live_end layout. These are a title bar, a
 * back action, user details, four title and value text pairs and a recommendation list with its
 * container. The inflate methods build the tree and hand its root to bind, or bind is called
 * directly on an existing tree. bind resolves twenty ids one at a time, in the order the fields
 * are declared, and throws a NullPointerException naming the first id that is absent. The root
 * must be a RelativeLayout, because bind casts it to that type for getRoot.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityLiveEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionBackHome;

  /**
   * Typed as the Material ShapeableImageView, so callers can use its shape API without a cast of
   * their own.
   */
  @NonNull
  public final ShapeableImageView civUserAvatar;

  @NonNull
  public final ConstraintLayout clRoomData;

  @NonNull
  public final ImageView ivAnchorLevel;

  @NonNull
  public final ImageView ivRoomBg;

  @NonNull
  public final LinearLayout llRecommendLive;

  /**
   * Nothing in this class sets an adapter on the list; that is left to whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvRecommendLives;

  @NonNull
  public final TitleBarLayout titleBarPartyEnd;

  @NonNull
  public final TextView tvAnchorTitle;

  @NonNull
  public final TextView tvAnchorValue;

  @NonNull
  public final TextView tvAudienceTitle;

  @NonNull
  public final TextView tvAudienceValue;

  @NonNull
  public final TextView tvDiamondsTitle;

  @NonNull
  public final TextView tvDiamondsValue;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimeValue;

  @NonNull
  public final TextView tvUserAge;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after each of the twenty lookups has returned a view, so none of the
   * final fields is ever null.
   */
  private ActivityLiveEndBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionBackHome, @NonNull ShapeableImageView civUserAvatar,
      @NonNull ConstraintLayout clRoomData, @NonNull ImageView ivAnchorLevel,
      @NonNull ImageView ivRoomBg, @NonNull LinearLayout llRecommendLive,
      @NonNull RecyclerView rvRecommendLives, @NonNull TitleBarLayout titleBarPartyEnd,
      @NonNull TextView tvAnchorTitle, @NonNull TextView tvAnchorValue,
      @NonNull TextView tvAudienceTitle, @NonNull TextView tvAudienceValue,
      @NonNull TextView tvDiamondsTitle, @NonNull TextView tvDiamondsValue,
      @NonNull TextView tvRecommendTitle, @NonNull TextView tvTimeTitle,
      @NonNull TextView tvTimeValue, @NonNull TextView tvUserAge, @NonNull TextView tvUserId,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.actionBackHome = actionBackHome;
    this.civUserAvatar = civUserAvatar;
    this.clRoomData = clRoomData;
    this.ivAnchorLevel = ivAnchorLevel;
    this.ivRoomBg = ivRoomBg;
    this.llRecommendLive = llRecommendLive;
    this.rvRecommendLives = rvRecommendLives;
    this.titleBarPartyEnd = titleBarPartyEnd;
    this.tvAnchorTitle = tvAnchorTitle;
    this.tvAnchorValue = tvAnchorValue;
    this.tvAudienceTitle = tvAudienceTitle;
    this.tvAudienceValue = tvAudienceValue;
    this.tvDiamondsTitle = tvDiamondsTitle;
    this.tvDiamondsValue = tvDiamondsValue;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeValue = tvTimeValue;
    this.tvUserAge = tvUserAge;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through the explicit
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveEndBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      id = R.id.iv_anchor_level;
      ImageView ivAnchorLevel = rootView.findViewById(id);
      if (ivAnchorLevel == null) {
        break missingId;
      }

      id = R.id.iv_room_bg;
      ImageView ivRoomBg = rootView.findViewById(id);
      if (ivRoomBg == null) {
        break missingId;
      }

      id = R.id.ll_recommend_live;
      LinearLayout llRecommendLive = rootView.findViewById(id);
      if (llRecommendLive == null) {
        break missingId;
      }

      id = R.id.rv_recommend_lives;
      RecyclerView rvRecommendLives = rootView.findViewById(id);
      if (rvRecommendLives == null) {
        break missingId;
      }

      id = R.id.title_bar_party_end;
      // findViewById infers its return type from the variable, so if the element with this id is
      // not a TitleBarLayout the assignment throws ClassCastException instead of breaking to the
      // error.
      TitleBarLayout titleBarPartyEnd = rootView.findViewById(id);
      if (titleBarPartyEnd == null) {
        break missingId;
      }

      id = R.id.tv_anchor_title;
      TextView tvAnchorTitle = rootView.findViewById(id);
      if (tvAnchorTitle == null) {
        break missingId;
      }

      id = R.id.tv_anchor_value;
      TextView tvAnchorValue = rootView.findViewById(id);
      if (tvAnchorValue == null) {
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

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = rootView.findViewById(id);
      if (tvRecommendTitle == null) {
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

      id = R.id.tv_user_age;
      TextView tvUserAge = rootView.findViewById(id);
      if (tvUserAge == null) {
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

      // Reached only when all twenty views were found; a root element other than RelativeLayout
      // fails this cast with ClassCastException.
      return new ActivityLiveEndBinding((RelativeLayout) rootView, actionBackHome, civUserAvatar,
          clRoomData, ivAnchorLevel, ivRoomBg, llRecommendLive, rvRecommendLives, titleBarPartyEnd,
          tvAnchorTitle, tvAnchorValue, tvAudienceTitle, tvAudienceValue, tvDiamondsTitle,
          tvDiamondsValue, tvRecommendTitle, tvTimeTitle, tvTimeValue, tvUserAge, tvUserId,
          tvUserName);
    }
    // id is the last one assigned before the break, so if the first nineteen views exist and
    // tv_user_name does not, the message names tv_user_name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
