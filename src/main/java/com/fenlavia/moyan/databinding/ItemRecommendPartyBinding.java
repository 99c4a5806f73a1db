/*
 * Turns the item_recommend_party layout, rooted in a LinearLayout, into a holder for a party
 * thumbnail, an online-count container and the text views inside it, plus a label, a title and a
 * subtitle. Items are created either through an inflate overload, which ends in bind, or by
 * passing an existing root to bind. bind looks up all six children in a fixed order. It returns a
 * fully populated holder or throws, naming the first child it could not find.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ItemRecommendPartyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView rivPartyThumb;

  /**
   * Held separately from tvRecommendOnlineNum, so the whole online-count block can be shown or
   * hidden without touching the count text.
   */
  @NonNull
  public final RelativeLayout rlOnlineNum;

  @NonNull
  public final TextView tvRecommendLabel;

  /**
   * Bound by its own id; finding rlOnlineNum does not guarantee this view exists, so bind checks
   * it separately.
   */
  @NonNull
  public final TextView tvRecommendOnlineNum;

  @NonNull
  public final TextView tvRecommendSubTitle;

  @NonNull
  public final TextView tvRecommendTitle;

  private ItemRecommendPartyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView rivPartyThumb, @NonNull RelativeLayout rlOnlineNum,
      @NonNull TextView tvRecommendLabel, @NonNull TextView tvRecommendOnlineNum,
      @NonNull TextView tvRecommendSubTitle, @NonNull TextView tvRecommendTitle) {
    this.rootView = rootView;
    this.rivPartyThumb = rivPartyThumb;
    this.rlOnlineNum = rlOnlineNum;
    this.tvRecommendLabel = tvRecommendLabel;
    this.tvRecommendOnlineNum = tvRecommendOnlineNum;
    this.tvRecommendSubTitle = tvRecommendSubTitle;
    this.tvRecommendTitle = tvRecommendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendPartyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPartyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; a non-null parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_recommend_party, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendPartyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go thumbnail, online container, label, online count, subtitle, title. With several
    // children absent, only the earliest in this order is reported, because the block exits at the
    // first null.
    missingId: {
      id = R.id.riv_party_thumb;
      ShapeableImageView rivPartyThumb = rootView.findViewById(id);
      if (rivPartyThumb == null) {
        break missingId;
      }

      id = R.id.rl_online_num;
      RelativeLayout rlOnlineNum = rootView.findViewById(id);
      if (rlOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_recommend_label;
      TextView tvRecommendLabel = rootView.findViewById(id);
      if (tvRecommendLabel == null) {
        break missingId;
      }

      id = R.id.tv_recommend_online_num;
      TextView tvRecommendOnlineNum = rootView.findViewById(id);
      if (tvRecommendOnlineNum == null) {
        break missingId;
      }

      id = R.id.tv_recommend_sub_title;
      TextView tvRecommendSubTitle = rootView.findViewById(id);
      if (tvRecommendSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_title;
      TextView tvRecommendTitle = rootView.findViewById(id);
      if (tvRecommendTitle == null) {
        break missingId;
      }

      // All six references are non-null by this point; the remaining risk is a root that is not a
      // LinearLayout, which makes this cast throw a ClassCastException.
      return new ItemRecommendPartyBinding((LinearLayout) rootView, rivPartyThumb, rlOnlineNum,
          tvRecommendLabel, tvRecommendOnlineNum, tvRecommendSubTitle, tvRecommendTitle);
    }
    // Maps the failing id to its resource name, so a layout missing only the title reports
    // tv_recommend_title once the five earlier lookups have succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
