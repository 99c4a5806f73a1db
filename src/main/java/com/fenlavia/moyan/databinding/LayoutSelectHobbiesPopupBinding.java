/*
 * Binds the layout_select_hobbies_popup layout: a RelativeLayout root with a close icon, a confirm
 * text, a hobby list and a title. inflate creates the tree and passes its root to bind. bind looks
 * up the four views in order and throws for the first one absent. The list gets no adapter or
 * layout manager here, so the caller must supply them.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutSelectHobbiesPopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final TextView actionConfirm;

  @NonNull
  public final RecyclerView rvHobbies;

  @NonNull
  public final TextView tvHobbiesTitle;

  private LayoutSelectHobbiesPopupBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView actionClose, @NonNull TextView actionConfirm,
      @NonNull RecyclerView rvHobbies, @NonNull TextView tvHobbiesTitle) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.actionConfirm = actionConfirm;
    this.rvHobbies = rvHobbies;
    this.tvHobbiesTitle = tvHobbiesTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectHobbiesPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectHobbiesPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies LayoutParams here. The root is attached manually below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_hobbies_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectHobbiesPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw, and id keeps the failing ID. All four must be found to
    // reach the return.
    missingId: {
      // findViewById searches only this root and its descendants, so IDs with the same names in
      // other layouts do not interfere.
      id = R.id.action_close;
      ImageView actionClose = rootView.findViewById(id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.action_confirm;
      TextView actionConfirm = rootView.findViewById(id);
      if (actionConfirm == null) {
        break missingId;
      }

      id = R.id.rv_hobbies;
      RecyclerView rvHobbies = rootView.findViewById(id);
      if (rvHobbies == null) {
        break missingId;
      }

      id = R.id.tv_hobbies_title;
      TextView tvHobbiesTitle = rootView.findViewById(id);
      if (tvHobbiesTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException even when all
      // children were found.
      return new LayoutSelectHobbiesPopupBinding((RelativeLayout) rootView, actionClose,
          actionConfirm, rvHobbies, tvHobbiesTitle);
    }
    // Reports the ID of the first lookup that failed, in lookup order: action_close,
    // action_confirm, rv_hobbies, tv_hobbies_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
