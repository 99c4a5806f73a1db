/*
 * Binds the exit-login layout, a FrameLayout root with one action text view. inflate builds the
 * tree and passes its root to bind, which performs the single lookup and throws, naming
 * action_exit_login, if it is missing.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutExitLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actionExitLogin;

  private LayoutExitLoginBinding(@NonNull FrameLayout rootView, @NonNull TextView actionExitLogin) {
    this.rootView = rootView;
    this.actionExitLogin = actionExitLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExitLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExitLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_exit_login, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExitLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_exit_login;
      TextView actionExitLogin = rootView.findViewById(id);
      if (actionExitLogin == null) {
        break missingId;
      }

      // The FrameLayout cast requires that type at the layout's top; anything else throws
      // ClassCastException before the binding is built.
      return new LayoutExitLoginBinding((FrameLayout) rootView, actionExitLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
