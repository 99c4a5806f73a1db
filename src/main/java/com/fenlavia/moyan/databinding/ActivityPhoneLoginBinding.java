/*
 * Gives typed, non-null access to the views of the activity_phone_login layout, whose root must be
 * a ConstraintLayout. The inflate overloads inflate that layout and end in bind, while bind alone
 * wraps a tree that already exists. bind checks eleven ids in a fixed order and either builds the
 * object or throws a NullPointerException naming the first id it did not find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.fenlavia.moyan.R;

/**
 * Built only through bind, since the constructor is private; each field is final and keeps its
 * view for the life of the object.
 */
public final class ActivityPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionCommit;

  @NonNull
  public final TextView actionGotoCodeLogin;

  @NonNull
  public final ImageView actionPwdOpen;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final FrameLayout flTitleLoginContainer;

  @NonNull
  public final LinearLayoutCompat llInputPhoneNum;

  @NonNull
  public final RelativeLayout rlInputPhoneCode;

  @NonNull
  public final SVGAImageView svgLogin;

  @NonNull
  public final TextView tvLoginCanSee;

  @NonNull
  public final TextView tvPhoneLoginDes;

  /**
   * Stores each argument without checking it; non-null values are guaranteed only because bind
   * tests every lookup first.
   */
  private ActivityPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionCommit, @NonNull TextView actionGotoCodeLogin,
      @NonNull ImageView actionPwdOpen, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull FrameLayout flTitleLoginContainer, @NonNull LinearLayoutCompat llInputPhoneNum,
      @NonNull RelativeLayout rlInputPhoneCode, @NonNull SVGAImageView svgLogin,
      @NonNull TextView tvLoginCanSee, @NonNull TextView tvPhoneLoginDes) {
    this.rootView = rootView;
    this.actionCommit = actionCommit;
    this.actionGotoCodeLogin = actionGotoCodeLogin;
    this.actionPwdOpen = actionPwdOpen;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.flTitleLoginContainer = flTitleLoginContainer;
    this.llInputPhoneNum = llInputPhoneNum;
    this.rlInputPhoneCode = rlInputPhoneCode;
    this.svgLogin = svgLogin;
    this.tvLoginCanSee = tvLoginCanSee;
    this.tvPhoneLoginDes = tvPhoneLoginDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so that inflate
    // returns the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_phone_login, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // A break skips the return and reaches the throwing code with id still set to the failed
    // lookup; if et_phone and svg_login are both absent, et_phone is reported because it is
    // checked first.
    missingId: {
      id = R.id.action_commit;
      // The found view is cast to AppCompatButton on assignment, so a view with this id but
      // another class throws ClassCastException instead of returning null.
      AppCompatButton actionCommit = rootView.findViewById(id);
      if (actionCommit == null) {
        break missingId;
      }

      id = R.id.action_goto_code_login;
      TextView actionGotoCodeLogin = rootView.findViewById(id);
      if (actionGotoCodeLogin == null) {
        break missingId;
      }

      id = R.id.action_pwd_open;
      ImageView actionPwdOpen = rootView.findViewById(id);
      if (actionPwdOpen == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.fl_title_login_container;
      FrameLayout flTitleLoginContainer = rootView.findViewById(id);
      if (flTitleLoginContainer == null) {
        break missingId;
      }

      id = R.id.ll_input_phone_num;
      LinearLayoutCompat llInputPhoneNum = rootView.findViewById(id);
      if (llInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.rl_input_phone_code;
      RelativeLayout rlInputPhoneCode = rootView.findViewById(id);
      if (rlInputPhoneCode == null) {
        break missingId;
      }

      id = R.id.svg_login;
      SVGAImageView svgLogin = rootView.findViewById(id);
      if (svgLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_can_see;
      TextView tvLoginCanSee = rootView.findViewById(id);
      if (tvLoginCanSee == null) {
        break missingId;
      }

      id = R.id.tv_phone_login_des;
      TextView tvPhoneLoginDes = rootView.findViewById(id);
      if (tvPhoneLoginDes == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new ActivityPhoneLoginBinding((ConstraintLayout) rootView, actionCommit,
          actionGotoCodeLogin, actionPwdOpen, etPhone, etPwd, flTitleLoginContainer, llInputPhoneNum,
          rlInputPhoneCode, svgLogin, tvLoginCanSee, tvPhoneLoginDes);
    }
    // For example, this gives "Missing required view with ID: com.fenlavia.moyan:id/et_pwd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
