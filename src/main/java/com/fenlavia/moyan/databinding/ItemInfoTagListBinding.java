/*
 * Wraps the item_info_tag_list layout, whose root is a LinearLayoutCompat, in a binding that holds
 * its RecyclerView and title TextView. The inflate overloads build the view tree and pass it to
 * bind. bind finds both children by id and throws a NullPointerException naming the first one
 * missing, so a returned binding always has both fields set.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemInfoTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvTagList;

  @NonNull
  public final TextView tvTagTitle;

  private ItemInfoTagListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvTagList, @NonNull TextView tvTagTitle) {
    this.rootView = rootView;
    this.rvTagList = rvTagList;
    this.tvTagTitle = tvTagTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if asked,
    // happens by hand next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_info_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoTagListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // rv_tag_list is checked before tv_tag_title, so if both are absent the message names
      // rv_tag_list.
      id = R.id.rv_tag_list;
      RecyclerView rvTagList = rootView.findViewById(id);
      if (rvTagList == null) {
        break missingId;
      }

      id = R.id.tv_tag_title;
      TextView tvTagTitle = rootView.findViewById(id);
      if (tvTagTitle == null) {
        break missingId;
      }

      return new ItemInfoTagListBinding((LinearLayoutCompat) rootView, rvTagList, tvTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
