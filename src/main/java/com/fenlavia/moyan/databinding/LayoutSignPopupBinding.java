/*
 * Gives callers typed, direct references to the views of the layout_sign_popup layout, so they
 * need no lookups of their own. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds six views by id in a fixed order, then either returns a populated binding or
 * throws, naming the first view it could not find. bind is the only caller of the private
 * constructor, so each instance holds six non-null views together with the root they came from.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutSignPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton actionSignNow;

  @NonNull
  public final ImageView ivCloseSign;

  @NonNull
  public final ImageView ivSignBg;

  @NonNull
  public final RecyclerView recyclerSign;

  @NonNull
  public final TextView tvSignDay;

  @NonNull
  public final TextView tvSignDayTitle;

  /**
   * Private, so a binding can only come from bind, after every lookup has succeeded.
   */
  private LayoutSignPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton actionSignNow, @NonNull ImageView ivCloseSign,
      @NonNull ImageView ivSignBg, @NonNull RecyclerView recyclerSign, @NonNull TextView tvSignDay,
      @NonNull TextView tvSignDayTitle) {
    this.rootView = rootView;
    this.actionSignNow = actionSignNow;
    this.ivCloseSign = ivCloseSign;
    this.ivSignBg = ivSignBg;
    this.recyclerSign = recyclerSign;
    this.tvSignDay = tvSignDay;
    this.tvSignDayTitle = tvSignDayTitle;
  }

  /**
   * Narrowing the return type to ConstraintLayout lets callers use layout-specific methods on the
   * root without casting it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSignPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams for the root from, so the
    // root's layout_ attributes stay unapplied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSignPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent. The parent, when given, is still used to create LayoutParams that suit it.
    View root = inflater.inflate(R.layout.layout_sign_popup, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException,
      // so callers that ask to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSignPopupBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.action_sign_now;
      AppCompatButton actionSignNow = rootView.findViewById(id);
      if (actionSignNow == null) {
        break missingId;
      }

      id = R.id.iv_close_sign;
      ImageView ivCloseSign = rootView.findViewById(id);
      if (ivCloseSign == null) {
        break missingId;
      }

      id = R.id.iv_sign_bg;
      ImageView ivSignBg = rootView.findViewById(id);
      if (ivSignBg == null) {
        break missingId;
      }

      id = R.id.recycler_sign;
      RecyclerView recyclerSign = rootView.findViewById(id);
      if (recyclerSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_day;
      TextView tvSignDay = rootView.findViewById(id);
      if (tvSignDay == null) {
        break missingId;
      }

      id = R.id.tv_sign_day_title;
      TextView tvSignDayTitle = rootView.findViewById(id);
      if (tvSignDayTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed to bind is not a ConstraintLayout,
      // for example the root of a different layout.
      return new LayoutSignPopupBinding((ConstraintLayout) rootView, actionSignNow, ivCloseSign,
          ivSignBg, recyclerSign, tvSignDay, tvSignDayTitle);
    }
    // Example: if iv_close_sign is absent, the block stops at the second lookup, and the message
    // ends with the full resource name, of the form package:id/iv_close_sign.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
