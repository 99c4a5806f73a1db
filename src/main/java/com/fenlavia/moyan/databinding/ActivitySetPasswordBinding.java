/*
 * Wraps the view tree of the activity_set_password layout, whose root is a LinearLayoutCompat, and
 * exposes seven child views as public final fields. Each inflate overload builds the tree and
 * hands it to bind. bind looks each view up by id, throws on the first one it cannot find, and
 * only then calls the private constructor, so any instance holds a non-null reference in every
 * field.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete type, so callers get a
   * LinearLayoutCompat without casting.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView actionClose;

  @NonNull
  public final AppCompatButton actionCommit;

  @NonNull
  public final ImageView actionPwd2Open;

  @NonNull
  public final ImageView actionPwdOpen;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwd2;

  @NonNull
  public final TitleBarLayout titleBarLoveStory;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked for null.
   */
  private ActivitySetPasswordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView actionClose, @NonNull AppCompatButton actionCommit,
      @NonNull ImageView actionPwd2Open, @NonNull ImageView actionPwdOpen, @NonNull EditText etPwd,
      @NonNull EditText etPwd2, @NonNull TitleBarLayout titleBarLoveStory) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionCommit = actionCommit;
    this.actionPwd2Open = actionPwd2Open;
    this.actionPwdOpen = actionPwdOpen;
    this.etPwd = etPwd;
    this.etPwd2 = etPwd2;
    this.titleBarLoveStory = titleBarLoveStory;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached and the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view afterwards, because inflating with attach set to true
    // would return the parent instead of the layout root, and bind needs the layout root. When
    // attachToParent is true, parent must be non-null or the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.action_close;
      // findViewById searches rootView and all its descendants; if an id occurs twice in the tree,
      // the first match found is taken.
      TextView actionClose = rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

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

      id = R.id.action_pwd_open;
      ImageView actionPwdOpen = rootView.findViewById(id);
      if (actionPwdOpen == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd2;
      EditText etPwd2 = rootView.findViewById(id);
      if (etPwd2 == null) {
        break missingId;
      }

      id = R.id.title_bar_love_story;
      TitleBarLayout titleBarLoveStory = rootView.findViewById(id);
      if (titleBarLoveStory == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other view class here throws
      // ClassCastException even after every lookup succeeded.
      return new ActivitySetPasswordBinding((LinearLayoutCompat) rootView, actionClose,
          actionCommit, actionPwd2Open, actionPwdOpen, etPwd, etPwd2, titleBarLoveStory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
