/*
 * Binds the views of the activity_login layout to typed, final fields so callers can reach them
 * without repeated findViewById calls. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up sixteen ids in a fixed order and stops at the first one that is absent, throwing an
 * exception that names it. The included loading popup is wrapped in its own binding rather than
 * kept as a raw View.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.LockableNestedScrollView;

/**
 * Only bind can build an instance, since the constructor is private, so every public field holds a
 * view that was found under the root.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox actionCheckAgree;

  @NonNull
  public final FrameLayout flEmpty;

  /**
   * Holds the included loading popup as its own binding rather than a raw View, so that popup's
   * child views are reached through this nested object.
   */
  @NonNull
  public final LayoutLoadingPopupBinding includeLoginLoading;

  @NonNull
  public final ImageView ivLoginBg;

  @NonNull
  public final LinearLayout llLoginAgreement;

  @NonNull
  public final LinearLayout llThirdLoginWay;

  @NonNull
  public final LockableNestedScrollView nestedScrollViewLogin;

  @NonNull
  public final RelativeLayout rlOtherLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLoginCanSee;

  @NonNull
  public final TextView tvLoginPhone;

  @NonNull
  public final ImageView tvLoginQq;

  @NonNull
  public final ImageView tvLoginWx;

  @NonNull
  public final TextView tvOtherLoginWay;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvRecommendNum;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null here.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox actionCheckAgree, @NonNull FrameLayout flEmpty,
      @NonNull LayoutLoadingPopupBinding includeLoginLoading, @NonNull ImageView ivLoginBg,
      @NonNull LinearLayout llLoginAgreement, @NonNull LinearLayout llThirdLoginWay,
      @NonNull LockableNestedScrollView nestedScrollViewLogin,
      @NonNull RelativeLayout rlOtherLogin, @NonNull TextView tvAgreement,
      @NonNull TextView tvLoginCanSee, @NonNull TextView tvLoginPhone,
      @NonNull ImageView tvLoginQq, @NonNull ImageView tvLoginWx,
      @NonNull TextView tvOtherLoginWay, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvRecommendNum) {
    this.rootView = rootView;
    this.actionCheckAgree = actionCheckAgree;
    this.flEmpty = flEmpty;
    this.includeLoginLoading = includeLoginLoading;
    this.ivLoginBg = ivLoginBg;
    this.llLoginAgreement = llLoginAgreement;
    this.llThirdLoginWay = llThirdLoginWay;
    this.nestedScrollViewLogin = nestedScrollViewLogin;
    this.rlOtherLogin = rlOtherLogin;
    this.tvAgreement = tvAgreement;
    this.tvLoginCanSee = tvLoginCanSee;
    this.tvLoginPhone = tvLoginPhone;
    this.tvLoginQq = tvLoginQq;
    this.tvLoginWx = tvLoginWx;
    this.tvOtherLoginWay = tvOtherLoginWay;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvRecommendNum = tvRecommendNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root gets no layout params from a parent, and the
   * caller is left to add the returned root itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not the parent;
    // parent is still passed so the root's layout_ attributes are resolved against it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, and its lookups search the inflated root's own subtree
    // either way.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below, while full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.action_check_agree;
      AppCompatCheckBox actionCheckAgree = (AppCompatCheckBox) rootView.findViewById(id);
      if (actionCheckAgree == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = (FrameLayout) rootView.findViewById(id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.include_login_loading;
      View includeLoginLoading = rootView.findViewById(id);
      if (includeLoginLoading == null) {
        break missingId;
      }
      // The popup is bound only after its included root has been found, and
      // LayoutLoadingPopupBinding.bind resolves that layout's own children.
      LayoutLoadingPopupBinding binding_includeLoginLoading = LayoutLoadingPopupBinding.bind(includeLoginLoading);

      id = R.id.iv_login_bg;
      ImageView ivLoginBg = (ImageView) rootView.findViewById(id);
      if (ivLoginBg == null) {
        break missingId;
      }

      id = R.id.ll_login_agreement;
      LinearLayout llLoginAgreement = (LinearLayout) rootView.findViewById(id);
      if (llLoginAgreement == null) {
        break missingId;
      }

      id = R.id.ll_third_login_way;
      LinearLayout llThirdLoginWay = (LinearLayout) rootView.findViewById(id);
      if (llThirdLoginWay == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view_login;
      LockableNestedScrollView nestedScrollViewLogin = (LockableNestedScrollView) rootView.findViewById(id);
      if (nestedScrollViewLogin == null) {
        break missingId;
      }

      id = R.id.rl_other_login;
      RelativeLayout rlOtherLogin = (RelativeLayout) rootView.findViewById(id);
      if (rlOtherLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_login_can_see;
      TextView tvLoginCanSee = (TextView) rootView.findViewById(id);
      if (tvLoginCanSee == null) {
        break missingId;
      }

      id = R.id.tv_login_phone;
      TextView tvLoginPhone = (TextView) rootView.findViewById(id);
      if (tvLoginPhone == null) {
        break missingId;
      }

      id = R.id.tv_login_qq;
      ImageView tvLoginQq = (ImageView) rootView.findViewById(id);
      if (tvLoginQq == null) {
        break missingId;
      }

      id = R.id.tv_login_wx;
      ImageView tvLoginWx = (ImageView) rootView.findViewById(id);
      if (tvLoginWx == null) {
        break missingId;
      }

      id = R.id.tv_other_login_way;
      TextView tvOtherLoginWay = (TextView) rootView.findViewById(id);
      if (tvOtherLoginWay == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = (TextView) rootView.findViewById(id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_recommend_num;
      TextView tvRecommendNum = (TextView) rootView.findViewById(id);
      if (tvRecommendNum == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // view given to bind is not a ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, actionCheckAgree, flEmpty,
          binding_includeLoginLoading, ivLoginBg, llLoginAgreement, llThirdLoginWay,
          nestedScrollViewLogin, rlOtherLogin, tvAgreement, tvLoginCanSee, tvLoginPhone, tvLoginQq,
          tvLoginWx, tvOtherLoginWay, tvPrivacyPolicy, tvRecommendNum);
    }
    // id still holds the last id tried, which is the absent one. For example, if fl_empty is
    // absent, the lookups stop at the second step and the message names fl_empty.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
