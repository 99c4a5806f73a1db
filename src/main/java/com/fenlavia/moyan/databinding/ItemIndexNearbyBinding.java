/*
 * Builds typed references to the views of the item_index_nearby layout so callers can reach them
 * without their own lookups. The inflate overloads turn the layout into a view tree and hand its
 * root to bind. bind looks up thirteen child views by id and, only when every one is found, wraps
 * them with the LinearLayout root in a new instance. A missing view ends bind with a
 * NullPointerException naming that id, so a returned binding never holds a null field. All fields
 * are final and set once by the private constructor, which only bind reaches.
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
import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

public final class ItemIndexNearbyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clNearTitleContainer;

  @NonNull
  public final ImageView ivAccostState;

  @NonNull
  public final ShapeableImageView ivRecommendAvatar;

  @NonNull
  public final ImageView ivRecommendVerification;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final RelativeLayout llAccostContainer;

  @NonNull
  public final RecyclerView recyclerRecommendDynamic;

  @NonNull
  public final SVGAImageView svgPartyingState;

  @NonNull
  public final TextView tvIndexDes;

  @NonNull
  public final TextView tvOnlineStatus;

  @NonNull
  public final TextView tvRecommendHello;

  @NonNull
  public final TextView tvRecommendName;

  @NonNull
  public final TextView tvUserMonologue;

  /**
   * Several parameters share a type, such as the five TextViews, so swapping two arguments in
   * bind's call would compile yet put views in the wrong fields.
   */
  private ItemIndexNearbyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clNearTitleContainer, @NonNull ImageView ivAccostState,
      @NonNull ShapeableImageView ivRecommendAvatar, @NonNull ImageView ivRecommendVerification,
      @NonNull ImageView ivVipIcon, @NonNull RelativeLayout llAccostContainer,
      @NonNull RecyclerView recyclerRecommendDynamic, @NonNull SVGAImageView svgPartyingState,
      @NonNull TextView tvIndexDes, @NonNull TextView tvOnlineStatus,
      @NonNull TextView tvRecommendHello, @NonNull TextView tvRecommendName,
      @NonNull TextView tvUserMonologue) {
    this.rootView = rootView;
    this.clNearTitleContainer = clNearTitleContainer;
    this.ivAccostState = ivAccostState;
    this.ivRecommendAvatar = ivRecommendAvatar;
    this.ivRecommendVerification = ivRecommendVerification;
    this.ivVipIcon = ivVipIcon;
    this.llAccostContainer = llAccostContainer;
    this.recyclerRecommendDynamic = recyclerRecommendDynamic;
    this.svgPartyingState = svgPartyingState;
    this.tvIndexDes = tvIndexDes;
    this.tvOnlineStatus = tvOnlineStatus;
    this.tvRecommendHello = tvRecommendHello;
    this.tvRecommendName = tvRecommendName;
    this.tvUserMonologue = tvUserMonologue;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndexNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndexNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent; a non-null parent still supplies layout params built from the root's
    // layout attributes.
    View root = inflater.inflate(R.layout.item_index_nearby, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since this call dereferences it.
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemIndexNearbyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups go in a fixed order and stop at the first null, so when several views are absent
      // only the first is named; with both iv_vip_icon and tv_user_monologue missing, id holds
      // iv_vip_icon at the break.
      id = R.id.cl_near_title_container;
      ConstraintLayout clNearTitleContainer = rootView.findViewById(id);
      if (clNearTitleContainer == null) {
        break missingId;
      }

      id = R.id.iv_accost_state;
      ImageView ivAccostState = rootView.findViewById(id);
      if (ivAccostState == null) {
        break missingId;
      }

      id = R.id.iv_recommend_avatar;
      ShapeableImageView ivRecommendAvatar = rootView.findViewById(id);
      if (ivRecommendAvatar == null) {
        break missingId;
      }

      id = R.id.iv_recommend_verification;
      ImageView ivRecommendVerification = rootView.findViewById(id);
      if (ivRecommendVerification == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = rootView.findViewById(id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.ll_accost_container;
      RelativeLayout llAccostContainer = rootView.findViewById(id);
      if (llAccostContainer == null) {
        break missingId;
      }

      id = R.id.recycler_recommend_dynamic;
      RecyclerView recyclerRecommendDynamic = rootView.findViewById(id);
      if (recyclerRecommendDynamic == null) {
        break missingId;
      }

      id = R.id.svg_partying_state;
      SVGAImageView svgPartyingState = rootView.findViewById(id);
      if (svgPartyingState == null) {
        break missingId;
      }

      id = R.id.tv_index_des;
      TextView tvIndexDes = rootView.findViewById(id);
      if (tvIndexDes == null) {
        break missingId;
      }

      id = R.id.tv_online_status;
      TextView tvOnlineStatus = rootView.findViewById(id);
      if (tvOnlineStatus == null) {
        break missingId;
      }

      id = R.id.tv_recommend_hello;
      TextView tvRecommendHello = rootView.findViewById(id);
      if (tvRecommendHello == null) {
        break missingId;
      }

      id = R.id.tv_recommend_name;
      TextView tvRecommendName = rootView.findViewById(id);
      if (tvRecommendName == null) {
        break missingId;
      }

      id = R.id.tv_user_monologue;
      TextView tvUserMonologue = rootView.findViewById(id);
      if (tvUserMonologue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; the root cast comes after the id
      // checks, so a missing view is reported before a wrong root type would throw
      // ClassCastException.
      return new ItemIndexNearbyBinding((LinearLayout) rootView, clNearTitleContainer,
          ivAccostState, ivRecommendAvatar, ivRecommendVerification, ivVipIcon, llAccostContainer,
          recyclerRecommendDynamic, svgPartyingState, tvIndexDes, tvOnlineStatus, tvRecommendHello,
          tvRecommendName, tvUserMonologue);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
