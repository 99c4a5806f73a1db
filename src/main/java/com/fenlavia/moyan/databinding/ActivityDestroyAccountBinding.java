/*
 * Inflates the activity_destroy_account layout, or binds an existing root, and holds its four
 * child views as final fields: a check box, a button, a linear container and a text view. Both
 * inflate overloads hand off to bind, which looks the ids up in a fixed order and throws
 * NullPointerException naming the first one absent. No partially filled holder is ever returned.
 * The root has to be a LinearLayout, since bind casts it and getRoot returns it by that type.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

/**
 * Only the private constructor sets these final fields, and only bind calls it after every lookup
 * has passed.
 */
public final class ActivityDestroyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox actionCheckAgree;

  @NonNull
  public final AppCompatButton actionDestroyAccount;

  @NonNull
  public final LinearLayout llAgreeContainer;

  @NonNull
  public final TextView tvDestroyTips;

  private ActivityDestroyAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox actionCheckAgree, @NonNull AppCompatButton actionDestroyAccount,
      @NonNull LinearLayout llAgreeContainer, @NonNull TextView tvDestroyTips) {
    this.rootView = rootView;
    this.actionCheckAgree = actionCheckAgree;
    this.actionDestroyAccount = actionDestroyAccount;
    this.llAgreeContainer = llAgreeContainer;
    this.tvDestroyTips = tvDestroyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDestroyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's own root, which bind
    // needs; with true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.activity_destroy_account, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDestroyAccountBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both action_check_agree and tv_destroy_tips
      // are missing, the message names action_check_agree.
      id = R.id.action_check_agree;
      AppCompatCheckBox actionCheckAgree = rootView.findViewById(id);
      if (actionCheckAgree == null) {
        break missingId;
      }

      id = R.id.action_destroy_account;
      AppCompatButton actionDestroyAccount = rootView.findViewById(id);
      if (actionDestroyAccount == null) {
        break missingId;
      }

      id = R.id.ll_agree_container;
      LinearLayout llAgreeContainer = rootView.findViewById(id);
      if (llAgreeContainer == null) {
        break missingId;
      }

      id = R.id.tv_destroy_tips;
      TextView tvDestroyTips = rootView.findViewById(id);
      if (tvDestroyTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all four
      // children were found.
      return new ActivityDestroyAccountBinding((LinearLayout) rootView, actionCheckAgree,
          actionDestroyAccount, llAgreeContainer, tvDestroyTips);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
