/*
 * Gives typed access to the views of the activity_update_password layout: three EditTexts for the
 * original and new passwords, an ImageView beside each, a commit button and a title bar. inflate
 * creates the tree and sends its root to bind. bind resolves the eight ids in a fixed order and
 * either returns a fully populated object or throws for the first id it cannot find. The root is a
 * LinearLayoutCompat, and bind relies on that through its cast.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityUpdatePasswordBinding implements ViewBinding {
  /**
   * The LinearLayoutCompat type must match the layout's root element, because bind casts the root
   * to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionCommit;

  /**
   * actionPwd2Open, actionPwd3Open and actionPwdOpen are three separate ImageViews. Nothing in
   * this binding links any of them to a particular EditText; that pairing is left to the caller.
   */
  @NonNull
  public final ImageView actionPwd2Open;

  @NonNull
  public final ImageView actionPwd3Open;

  @NonNull
  public final ImageView actionPwdOpen;

  @NonNull
  public final EditText etPwdNew;

  /**
   * Held apart from etPwdNew. Comparing the two entries is left to whoever reads both fields.
   */
  @NonNull
  public final EditText etPwdNew2;

  @NonNull
  public final EditText etPwdOriginal;

  @NonNull
  public final TitleBarLayout titleBarLoveStory;

  private ActivityUpdatePasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton actionCommit, @NonNull ImageView actionPwd2Open,
      @NonNull ImageView actionPwd3Open, @NonNull ImageView actionPwdOpen,
      @NonNull EditText etPwdNew, @NonNull EditText etPwdNew2, @NonNull EditText etPwdOriginal,
      @NonNull TitleBarLayout titleBarLoveStory) {
    this.rootView = rootView;
    this.actionCommit = actionCommit;
    this.actionPwd2Open = actionPwd2Open;
    this.actionPwd3Open = actionPwd3Open;
    this.actionPwdOpen = actionPwdOpen;
    this.etPwdNew = etPwdNew;
    this.etPwdNew2 = etPwdNew2;
    this.etPwdOriginal = etPwdOriginal;
    this.titleBarLoveStory = titleBarLoveStory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent for layout params. The caller must place getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. Attachment, if asked for,
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow id order, so action_pwd2_open is checked before action_pwd_open, and a
      // missing view is reported in this sequence, not in screen order.
      id = R.id.action_commit;
      AppCompatButton actionCommit = rootView.findViewById(id);
      if (actionCommit == null) {
        break missingId;
      }

      id = R.id.action_pwd2_open;
      ImageView actionPwd2Open = rootView.findViewById(id);
      if (actionPwd2Open == null) {
        break missingId;
      }

      id = R.id.action_pwd3_open;
      ImageView actionPwd3Open = rootView.findViewById(id);
      if (actionPwd3Open == null) {
        break missingId;
      }

      id = R.id.action_pwd_open;
      ImageView actionPwdOpen = rootView.findViewById(id);
      if (actionPwdOpen == null) {
        break missingId;
      }

      id = R.id.et_pwd_new;
      EditText etPwdNew = rootView.findViewById(id);
      if (etPwdNew == null) {
        break missingId;
      }

      id = R.id.et_pwd_new2;
      EditText etPwdNew2 = rootView.findViewById(id);
      if (etPwdNew2 == null) {
        break missingId;
      }

      id = R.id.et_pwd_original;
      EditText etPwdOriginal = rootView.findViewById(id);
      if (etPwdOriginal == null) {
        break missingId;
      }

      // The layout must hold a TitleBarLayout under exactly this id name, or the binding fails at
      // this step.
      id = R.id.title_bar_love_story;
      TitleBarLayout titleBarLoveStory = rootView.findViewById(id);
      if (titleBarLoveStory == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new ActivityUpdatePasswordBinding((LinearLayoutCompat) rootView, actionCommit,
          actionPwd2Open, actionPwd3Open, actionPwdOpen, etPwdNew, etPwdNew2, etPwdOriginal,
          titleBarLoveStory);
    }
    // For example, if et_pwd_new2 is missing, the first five lookups pass, id stays
    // R.id.et_pwd_new2, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
