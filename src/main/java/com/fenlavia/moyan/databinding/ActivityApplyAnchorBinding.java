/*
 * View binding for the anchor application layout, which holds certification rows, photo and video
 * check areas, a photo list and a nested add-item include. inflate turns the layout resource into
 * views and passes the root to bind. bind finds every required view by ID in a fixed order, wraps
 * the included block in its own binding, and builds the object only when all of them are present.
 * A single absent view ends the process with a NullPointerException naming that ID, and the result
 * exposes each view as a public final field and the root through getRoot().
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class ActivityApplyAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionCommit;

  @NonNull
  public final ImageView actionDeleteImageVideo;

  @NonNull
  public final TextView actionNameCertification;

  @NonNull
  public final TextView actionRealCertification;

  /**
   * Nested binding for the included add-item layout, built in bind from the include's root view
   * rather than stored as a plain view reference.
   */
  @NonNull
  public final ItemDynamicAddBinding includePhotoAdd;

  @NonNull
  public final ImageView ivNameCertification;

  @NonNull
  public final ImageView ivPhotoCheck;

  @NonNull
  public final ImageView ivRealCertification;

  @NonNull
  public final ImageView ivVideoCheck;

  @NonNull
  public final LinearLayout llNameCertification;

  @NonNull
  public final LinearLayout llPhotoCheck;

  @NonNull
  public final LinearLayout llRealCertification;

  @NonNull
  public final LinearLayout llVideoCheck;

  @NonNull
  public final ShapeableImageView rivImageVideoThumb;

  /**
   * Typed as LinearLayout, and bind assigns the found view to this type, so a different widget
   * class under rl_video_check raises ClassCastException.
   */
  @NonNull
  public final LinearLayout rlVideoCheck;

  @NonNull
  public final RelativeLayout rlVideoThumb;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvPhotoNumber;

  @NonNull
  public final TextView tvVideoCheck;

  @NonNull
  public final TextView tvVideoCheck2;

  @NonNull
  public final TextView tvVideoNumber;

  /**
   * Private, so instances come only from bind, which passes in views it has already found in the
   * root's tree and checked for null.
   */
  private ActivityApplyAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionCommit, @NonNull ImageView actionDeleteImageVideo,
      @NonNull TextView actionNameCertification, @NonNull TextView actionRealCertification,
      @NonNull ItemDynamicAddBinding includePhotoAdd, @NonNull ImageView ivNameCertification,
      @NonNull ImageView ivPhotoCheck, @NonNull ImageView ivRealCertification,
      @NonNull ImageView ivVideoCheck, @NonNull LinearLayout llNameCertification,
      @NonNull LinearLayout llPhotoCheck, @NonNull LinearLayout llRealCertification,
      @NonNull LinearLayout llVideoCheck, @NonNull ShapeableImageView rivImageVideoThumb,
      @NonNull LinearLayout rlVideoCheck, @NonNull RelativeLayout rlVideoThumb,
      @NonNull RecyclerView rvPhotos, @NonNull TextView tvPhotoNumber,
      @NonNull TextView tvVideoCheck, @NonNull TextView tvVideoCheck2,
      @NonNull TextView tvVideoNumber) {
    this.rootView = rootView;
    this.actionCommit = actionCommit;
    this.actionDeleteImageVideo = actionDeleteImageVideo;
    this.actionNameCertification = actionNameCertification;
    this.actionRealCertification = actionRealCertification;
    this.includePhotoAdd = includePhotoAdd;
    this.ivNameCertification = ivNameCertification;
    this.ivPhotoCheck = ivPhotoCheck;
    this.ivRealCertification = ivRealCertification;
    this.ivVideoCheck = ivVideoCheck;
    this.llNameCertification = llNameCertification;
    this.llPhotoCheck = llPhotoCheck;
    this.llRealCertification = llRealCertification;
    this.llVideoCheck = llVideoCheck;
    this.rivImageVideoThumb = rivImageVideoThumb;
    this.rlVideoCheck = rlVideoCheck;
    this.rlVideoThumb = rlVideoThumb;
    this.rvPhotos = rvPhotos;
    this.tvPhotoNumber = tvPhotoNumber;
    this.tvVideoCheck = tvVideoCheck;
    this.tvVideoCheck2 = tvVideoCheck2;
    this.tvVideoNumber = tvVideoNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only borrows parent for layout params; the addView
    // below attaches the view when requested and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_apply_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAnchorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: each failed check breaks out with id still set to
    // the ID just searched, and only falling through to the return avoids the throw below.
    missingId: {
      id = R.id.action_commit;
      // findViewById searches the root and its descendants, and the result is cast to the declared
      // type, so a view of another class under this ID fails with ClassCastException instead of
      // the missing-ID message.
      AppCompatButton actionCommit = rootView.findViewById(id);
      if (actionCommit == null) {
        break missingId;
      }

      id = R.id.action_delete_image_video;
      ImageView actionDeleteImageVideo = rootView.findViewById(id);
      if (actionDeleteImageVideo == null) {
        break missingId;
      }

      id = R.id.action_name_certification;
      TextView actionNameCertification = rootView.findViewById(id);
      if (actionNameCertification == null) {
        break missingId;
      }

      id = R.id.action_real_certification;
      TextView actionRealCertification = rootView.findViewById(id);
      if (actionRealCertification == null) {
        break missingId;
      }

      id = R.id.include_photo_add;
      // Fetched as a plain View, since here it is only checked for presence and then passed whole
      // to the nested binding's bind.
      View includePhotoAdd = rootView.findViewById(id);
      if (includePhotoAdd == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method directly, so the missing-ID
      // message below is not produced for views inside the include.
      ItemDynamicAddBinding binding_includePhotoAdd = ItemDynamicAddBinding.bind(includePhotoAdd);

      id = R.id.iv_name_certification;
      ImageView ivNameCertification = rootView.findViewById(id);
      if (ivNameCertification == null) {
        break missingId;
      }

      id = R.id.iv_photo_check;
      ImageView ivPhotoCheck = rootView.findViewById(id);
      if (ivPhotoCheck == null) {
        break missingId;
      }

      id = R.id.iv_real_certification;
      ImageView ivRealCertification = rootView.findViewById(id);
      if (ivRealCertification == null) {
        break missingId;
      }

      id = R.id.iv_video_check;
      ImageView ivVideoCheck = rootView.findViewById(id);
      if (ivVideoCheck == null) {
        break missingId;
      }

      id = R.id.ll_name_certification;
      LinearLayout llNameCertification = rootView.findViewById(id);
      if (llNameCertification == null) {
        break missingId;
      }

      id = R.id.ll_photo_check;
      LinearLayout llPhotoCheck = rootView.findViewById(id);
      if (llPhotoCheck == null) {
        break missingId;
      }

      id = R.id.ll_real_certification;
      LinearLayout llRealCertification = rootView.findViewById(id);
      if (llRealCertification == null) {
        break missingId;
      }

      id = R.id.ll_video_check;
      LinearLayout llVideoCheck = rootView.findViewById(id);
      if (llVideoCheck == null) {
        break missingId;
      }

      id = R.id.riv_image_video_thumb;
      ShapeableImageView rivImageVideoThumb = rootView.findViewById(id);
      if (rivImageVideoThumb == null) {
        break missingId;
      }

      id = R.id.rl_video_check;
      LinearLayout rlVideoCheck = rootView.findViewById(id);
      if (rlVideoCheck == null) {
        break missingId;
      }

      id = R.id.rl_video_thumb;
      RelativeLayout rlVideoThumb = rootView.findViewById(id);
      if (rlVideoThumb == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_photo_number;
      TextView tvPhotoNumber = rootView.findViewById(id);
      if (tvPhotoNumber == null) {
        break missingId;
      }

      id = R.id.tv_video_check;
      TextView tvVideoCheck = rootView.findViewById(id);
      if (tvVideoCheck == null) {
        break missingId;
      }

      id = R.id.tv_video_check2;
      TextView tvVideoCheck2 = rootView.findViewById(id);
      if (tvVideoCheck2 == null) {
        break missingId;
      }

      // Last lookup: if tv_video_number is absent while every earlier view exists, id still holds
      // its ID when the block breaks, and the message names tv_video_number.
      id = R.id.tv_video_number;
      TextView tvVideoNumber = rootView.findViewById(id);
      if (tvVideoNumber == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, and several are same-typed ImageViews
      // and TextViews, so swapping two would still compile and put views into the wrong fields.
      return new ActivityApplyAnchorBinding((LinearLayout) rootView, actionCommit,
          actionDeleteImageVideo, actionNameCertification, actionRealCertification,
          binding_includePhotoAdd, ivNameCertification, ivPhotoCheck, ivRealCertification,
          ivVideoCheck, llNameCertification, llPhotoCheck, llRealCertification, llVideoCheck,
          rivImageVideoThumb, rlVideoCheck, rlVideoThumb, rvPhotos, tvPhotoNumber, tvVideoCheck,
          tvVideoCheck2, tvVideoNumber);
    }
    // getResourceName gives the full entry name, for example com.fenlavia.moyan:id/rv_photos when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same type as a null dereference, with
    // the fixed prefix followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
