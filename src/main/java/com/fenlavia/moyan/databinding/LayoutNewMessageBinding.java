/*
 * Binds layout_new_message, whose whole tree is one TextView. That TextView serves both as the
 * root returned by getRoot and as the public llNewMessageContainer field, so bind performs no
 * lookups at all.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutNewMessageBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView; no child search is involved.
   */
  @NonNull
  public final TextView llNewMessageContainer;

  private LayoutNewMessageBinding(@NonNull TextView rootView,
      @NonNull TextView llNewMessageContainer) {
    this.rootView = rootView;
    this.llNewMessageContainer = llNewMessageContainer;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. It must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewMessageBinding bind(@NonNull View rootView) {
    // This check is explicit because bind calls nothing on rootView, so a null would otherwise
    // pass into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    TextView llNewMessageContainer = (TextView) rootView;
    return new LayoutNewMessageBinding((TextView) rootView, llNewMessageContainer);
  }
}
