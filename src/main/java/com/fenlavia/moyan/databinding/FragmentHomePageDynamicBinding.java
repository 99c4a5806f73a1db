/*
 * Binds fragment_home_page_dynamic, whose root FrameLayout is itself the only exposed view: bind
 * performs no id lookups, it just casts the root and stores it twice, as the private rootView and
 * as flDynamicContainer.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class FragmentHomePageDynamicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flDynamicContainer;

  private FragmentHomePageDynamicBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDynamicContainer) {
    this.rootView = rootView;
    this.flDynamicContainer = flDynamicContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the FrameLayout root; attachment, if requested,
    // happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_page_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageDynamicBinding bind(@NonNull View rootView) {
    // Explicit check because no findViewById call would fail first; a null root gives a
    // NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flDynamicContainer = (FrameLayout) rootView;

    return new FragmentHomePageDynamicBinding((FrameLayout) rootView, flDynamicContainer);
  }
}
