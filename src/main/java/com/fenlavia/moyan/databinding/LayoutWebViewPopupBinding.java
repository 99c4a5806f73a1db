/*
 * Binds the web view popup layout: inflate builds it from R.layout.layout_web_view_popup, and bind
 * locates a close image and a LollipopFixedWebView beneath a FrameLayout root. The lookups run in
 * a fixed order and stop at the first absent view. The result is an instance with final fields
 * that callers use to reach both views.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.LollipopFixedWebView;

public final class LayoutWebViewPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionCloseWinPrize;

  @NonNull
  public final LollipopFixedWebView webViewPopup;

  private LayoutWebViewPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionCloseWinPrize, @NonNull LollipopFixedWebView webViewPopup) {
    this.rootView = rootView;
    this.actionCloseWinPrize = actionCloseWinPrize;
    this.webViewPopup = webViewPopup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebViewPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebViewPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so attaching is done only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.layout_web_view_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebViewPopupBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The close image is checked before the web view, so when both are absent the message names
    // action_close_win_prize.
    missingId: {
      id = R.id.action_close_win_prize;
      ImageView actionCloseWinPrize = rootView.findViewById(id);
      if (actionCloseWinPrize == null) {
        break missingId;
      }

      id = R.id.web_view_popup;
      // findViewById is generic, so the result is typed as LollipopFixedWebView without a cast; a
      // view of another class under this ID would fail with ClassCastException on this assignment.
      LollipopFixedWebView webViewPopup = rootView.findViewById(id);
      if (webViewPopup == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws even after both lookups succeed.
      return new LayoutWebViewPopupBinding((FrameLayout) rootView, actionCloseWinPrize,
          webViewPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
