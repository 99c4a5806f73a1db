/*
 * Turns the item_profession layout, rooted in a LinearLayoutCompat, into a holder for a profession
 * name, a plain top divider view and an included bottom divider. The bottom divider is wrapped in
 * its own LayoutDividerLineBinding. The root is exposed twice: through getRoot and as
 * actionChooseProfession. bind checks bottom_line, top_line and tv_profession_name in that order
 * and throws on the first one it cannot find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemProfessionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat actionChooseProfession;

  @NonNull
  public final LayoutDividerLineBinding bottomLine;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvProfessionName;

  private ItemProfessionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat actionChooseProfession,
      @NonNull LayoutDividerLineBinding bottomLine, @NonNull View topLine,
      @NonNull TextView tvProfessionName) {
    this.rootView = rootView;
    this.actionChooseProfession = actionChooseProfession;
    this.bottomLine = bottomLine;
    this.topLine = topLine;
    this.tvProfessionName = tvProfessionName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Filled by casting the root, with no lookup, so this reference can never be reported as
      // missing. A root of another type throws a ClassCastException here, before any id is
      // checked.
      LinearLayoutCompat actionChooseProfession = (LinearLayoutCompat) rootView;

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }
      // The include is bound as soon as it is found and before top_line is checked. If top_line or
      // the name view turns out to be missing, this nested binding is simply dropped when the
      // exception is thrown.
      LayoutDividerLineBinding binding_bottomLine = LayoutDividerLineBinding.bind(bottomLine);

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_profession_name;
      TextView tvProfessionName = rootView.findViewById(id);
      if (tvProfessionName == null) {
        break missingId;
      }

      return new ItemProfessionBinding((LinearLayoutCompat) rootView, actionChooseProfession,
          binding_bottomLine, topLine, tvProfessionName);
    }
    // The id reported is the last one assigned before the break, so it can only be bottom_line,
    // top_line or tv_profession_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
