/*
 * Wraps the fragment_car_mall layout, whose root is the car mall RecyclerView, so getRoot and
 * recyclerCarMall return the same view. inflate creates the tree and passes it to bind, which
 * checks and casts the root without looking up children.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class FragmentCarMallBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerCarMall;

  private FragmentCarMallBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerCarMall) {
    this.rootView = rootView;
    this.recyclerCarMall = recyclerCarMall;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only, and with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_car_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarMallBinding bind(@NonNull View rootView) {
    // With no child lookups, null is the only rejected input apart from a root that is not a
    // RecyclerView, which fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerCarMall = (RecyclerView) rootView;

    return new FragmentCarMallBinding((RecyclerView) rootView, recyclerCarMall);
  }
}
