/*
 * View binding for the activity_apply_dating_goddess layout, covering real-name and real-person
 * rows, a photo list, a video rule list, a video thumbnail and a nested add-item include. inflate
 * creates the tree from the layout resource and hands its root to bind, which looks up each
 * required view by ID in a fixed order and wraps the include in its own binding. The object is
 * built only when every lookup succeeds; otherwise a NullPointerException names the first absent
 * ID. Callers read the widgets through the public final fields and show getRoot().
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

public final class ActivityApplyDatingGoddessBinding implements ViewBinding {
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
   * Binding for the included add-item layout, created in bind from the include's root view.
   */
  @NonNull
  public final ItemDynamicAddBinding includeAdd;

  @NonNull
  public final ImageView ivImagePhotoOk;

  @NonNull
  public final ImageView ivImageVideoOk;

  @NonNull
  public final ImageView ivNameCertificationOk;

  @NonNull
  public final ImageView ivRealCertificationOk;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llRealPersonal;

  @NonNull
  public final RecyclerView recyclerImagePhoto;

  @NonNull
  public final RecyclerView recyclerVideoRule;

  @NonNull
  public final ShapeableImageView rivImageVideoThumb;

  @NonNull
  public final RelativeLayout rlVideoThumb;

  @NonNull
  public final TextView tvImagePhotoNumber;

  @NonNull
  public final TextView tvImageVideoStatus;

  @NonNull
  public final TextView tvVideoNumber;

  /**
   * Private, and only bind calls it, after checking that every view exists, so each field holds a
   * non-null view.
   */
  private ActivityApplyDatingGoddessBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionCommit, @NonNull ImageView actionDeleteImageVideo,
      @NonNull TextView actionNameCertification, @NonNull TextView actionRealCertification,
      @NonNull ItemDynamicAddBinding includeAdd, @NonNull ImageView ivImagePhotoOk,
      @NonNull ImageView ivImageVideoOk, @NonNull ImageView ivNameCertificationOk,
      @NonNull ImageView ivRealCertificationOk, @NonNull LinearLayout llRealName,
      @NonNull LinearLayout llRealPersonal, @NonNull RecyclerView recyclerImagePhoto,
      @NonNull RecyclerView recyclerVideoRule, @NonNull ShapeableImageView rivImageVideoThumb,
      @NonNull RelativeLayout rlVideoThumb, @NonNull TextView tvImagePhotoNumber,
      @NonNull TextView tvImageVideoStatus, @NonNull TextView tvVideoNumber) {
    this.rootView = rootView;
    this.actionCommit = actionCommit;
    this.actionDeleteImageVideo = actionDeleteImageVideo;
    this.actionNameCertification = actionNameCertification;
    this.actionRealCertification = actionRealCertification;
    this.includeAdd = includeAdd;
    this.ivImagePhotoOk = ivImagePhotoOk;
    this.ivImageVideoOk = ivImageVideoOk;
    this.ivNameCertificationOk = ivNameCertificationOk;
    this.ivRealCertificationOk = ivRealCertificationOk;
    this.llRealName = llRealName;
    this.llRealPersonal = llRealPersonal;
    this.recyclerImagePhoto = recyclerImagePhoto;
    this.recyclerVideoRule = recyclerVideoRule;
    this.rivImageVideoThumb = rivImageVideoThumb;
    this.rlVideoThumb = rlVideoThumb;
    this.tvImagePhotoNumber = tvImagePhotoNumber;
    this.tvImageVideoStatus = tvImageVideoStatus;
    this.tvVideoNumber = tvVideoNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyDatingGoddessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so container layout params are not applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyDatingGoddessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching happens below when attachToParent
    // is true, and then a null parent throws from addView.
    View root = inflater.inflate(R.layout.activity_apply_dating_goddess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyDatingGoddessBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search keeps it equal to the last ID tried, so a break reports
    // exactly the view that was absent; with both include_add and tv_video_number missing,
    // include_add is reported because it is checked first.
    missingId: {
      id = R.id.action_commit;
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

      id = R.id.include_add;
      // Only the presence of the include is checked here; the whole subtree root is passed to the
      // nested bind.
      View includeAdd = rootView.findViewById(id);
      if (includeAdd == null) {
        break missingId;
      }
      // An exception from the nested bind propagates out unchanged and bypasses the missing-ID
      // message below.
      ItemDynamicAddBinding binding_includeAdd = ItemDynamicAddBinding.bind(includeAdd);

      id = R.id.iv_image_photo_ok;
      ImageView ivImagePhotoOk = rootView.findViewById(id);
      if (ivImagePhotoOk == null) {
        break missingId;
      }

      id = R.id.iv_image_video_ok;
      ImageView ivImageVideoOk = rootView.findViewById(id);
      if (ivImageVideoOk == null) {
        break missingId;
      }

      id = R.id.iv_name_certification_ok;
      ImageView ivNameCertificationOk = rootView.findViewById(id);
      if (ivNameCertificationOk == null) {
        break missingId;
      }

      id = R.id.iv_real_certification_ok;
      ImageView ivRealCertificationOk = rootView.findViewById(id);
      if (ivRealCertificationOk == null) {
        break missingId;
      }

      id = R.id.ll_real_name;
      LinearLayout llRealName = rootView.findViewById(id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_real_personal;
      LinearLayout llRealPersonal = rootView.findViewById(id);
      if (llRealPersonal == null) {
        break missingId;
      }

      id = R.id.recycler_image_photo;
      // Both lists are typed RecyclerView, and the assignment casts the found view, so another
      // widget class under this ID raises ClassCastException.
      RecyclerView recyclerImagePhoto = rootView.findViewById(id);
      if (recyclerImagePhoto == null) {
        break missingId;
      }

      id = R.id.recycler_video_rule;
      RecyclerView recyclerVideoRule = rootView.findViewById(id);
      if (recyclerVideoRule == null) {
        break missingId;
      }

      id = R.id.riv_image_video_thumb;
      ShapeableImageView rivImageVideoThumb = rootView.findViewById(id);
      if (rivImageVideoThumb == null) {
        break missingId;
      }

      id = R.id.rl_video_thumb;
      RelativeLayout rlVideoThumb = rootView.findViewById(id);
      if (rlVideoThumb == null) {
        break missingId;
      }

      id = R.id.tv_image_photo_number;
      TextView tvImagePhotoNumber = rootView.findViewById(id);
      if (tvImagePhotoNumber == null) {
        break missingId;
      }

      id = R.id.tv_image_video_status;
      TextView tvImageVideoStatus = rootView.findViewById(id);
      if (tvImageVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_video_number;
      TextView tvVideoNumber = rootView.findViewById(id);
      if (tvVideoNumber == null) {
        break missingId;
      }

      // Positional arguments must match the constructor order, and many are same-typed, so a swap
      // would compile yet assign views to the wrong fields; the root cast also fails if the layout
      // root is not a LinearLayout.
      return new ActivityApplyDatingGoddessBinding((LinearLayout) rootView, actionCommit,
          actionDeleteImageVideo, actionNameCertification, actionRealCertification,
          binding_includeAdd, ivImagePhotoOk, ivImageVideoOk, ivNameCertificationOk,
          ivRealCertificationOk, llRealName, llRealPersonal, recyclerImagePhoto, recyclerVideoRule,
          rivImageVideoThumb, rlVideoThumb, tvImagePhotoNumber, tvImageVideoStatus, tvVideoNumber);
    }
    // The message carries the full resource name, for example com.fenlavia.moyan:id/tv_video_number.
    String missingId = rootView.getResources().getResourceName(id);
    // The labeled block is left early only by a break, so this throw runs exactly when a lookup
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
