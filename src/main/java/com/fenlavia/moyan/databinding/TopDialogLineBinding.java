/*
 * Binds R.layout.top_dialog_line, which exposes no child views. inflate requires a parent,
 * inflates the layout straight into it, and binds the parent itself. So getRoot returns the
 * container passed in, not a view created from the layout.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class TopDialogLineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TopDialogLineBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopDialogLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is inflated directly into it and the
    // parent becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, since parent is non-null.
    inflater.inflate(R.layout.top_dialog_line, parent);
    // bind receives the parent, not the inflated view, so the binding's root is the container
    // supplied by the caller.
    return bind(parent);
  }

  @NonNull
  public static TopDialogLineBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name, because the constructor would otherwise store a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TopDialogLineBinding(rootView);
  }
}
