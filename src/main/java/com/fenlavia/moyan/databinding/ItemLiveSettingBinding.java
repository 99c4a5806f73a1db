/*
 * Binds the item_live_setting layout, whose root is a LinearLayoutCompat, to an icon field and a
 * text field. bind looks up both children by id and only then builds the instance, throwing with
 * the missing id's name if either is absent.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemLiveSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivLiveIcon;

  @NonNull
  public final TextView tvLiveDes;

  private ItemLiveSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivLiveIcon, @NonNull TextView tvLiveDes) {
    this.rootView = rootView;
    this.ivLiveIcon = ivLiveIcon;
    this.tvLiveDes = tvLiveDes;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the flag below adds it, and needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.item_live_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.iv_live_icon;
      ImageView ivLiveIcon = rootView.findViewById(id);
      if (ivLiveIcon == null) {
        break missingId;
      }

      id = R.id.tv_live_des;
      TextView tvLiveDes = rootView.findViewById(id);
      if (tvLiveDes == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemLiveSettingBinding((LinearLayoutCompat) rootView, ivLiveIcon, tvLiveDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
