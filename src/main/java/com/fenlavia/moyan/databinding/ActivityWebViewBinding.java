/*
 * Binds the activity_web_view layout, whose RelativeLayout root also serves as the web container,
 * to typed fields for a button, a progress bar, an error view and a web view. The inflate methods
 * build the tree and call bind, and bind checks four child IDs in order and throws at the first
 * one it cannot find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.EmptyView;
import com.fenlavia.moyan.widget.LollipopFixedWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton actionFeedbackSuggest;

  @NonNull
  public final ProgressBar progressWebView;

  /**
   * This field holds the same object as rootView, because bind assigns the root itself here
   * instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout rlWebContainer;

  @NonNull
  public final EmptyView webErrorContainer;

  @NonNull
  public final LollipopFixedWebView webView;

  private ActivityWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton actionFeedbackSuggest, @NonNull ProgressBar progressWebView,
      @NonNull RelativeLayout rlWebContainer, @NonNull EmptyView webErrorContainer,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.actionFeedbackSuggest = actionFeedbackSuggest;
    this.progressWebView = progressWebView;
    this.rlWebContainer = rlWebContainer;
    this.webErrorContainer = webErrorContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching is a separate addView call,
   * which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Only four lookups can fail here. If action_feedback_suggest and progress_web_view are found
    // but web_error_container is not, the break leaves id at R.id.web_error_container.
    missingId: {
      id = R.id.action_feedback_suggest;
      AppCompatButton actionFeedbackSuggest = (AppCompatButton) rootView.findViewById(id);
      if (actionFeedbackSuggest == null) {
        break missingId;
      }

      id = R.id.progress_web_view;
      ProgressBar progressWebView = (ProgressBar) rootView.findViewById(id);
      if (progressWebView == null) {
        break missingId;
      }

      // No lookup and no id update are needed, because the container is the root. A
      // non-RelativeLayout root throws ClassCastException here, before the remaining lookups.
      RelativeLayout rlWebContainer = (RelativeLayout) rootView;

      id = R.id.web_error_container;
      EmptyView webErrorContainer = (EmptyView) rootView.findViewById(id);
      if (webErrorContainer == null) {
        break missingId;
      }

      id = R.id.web_view;
      LollipopFixedWebView webView = (LollipopFixedWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((RelativeLayout) rootView, actionFeedbackSuggest,
          progressWebView, rlWebContainer, webErrorContainer, webView);
    }
    // Reached only through a break, so id always names the first view in the order above that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
