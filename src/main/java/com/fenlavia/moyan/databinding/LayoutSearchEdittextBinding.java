/*
 * Binds the layout_search_edittext layout: a LinearLayout root holding a text input and an icon
 * beside it. inflate creates the tree and calls bind, which finds both views or throws with the
 * first missing ID. Input and icon behavior are left entirely to the caller.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutSearchEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivCleanContent;

  private LayoutSearchEdittextBinding(@NonNull LinearLayout rootView, @NonNull EditText edSearch,
      @NonNull ImageView ivCleanContent) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.ivCleanContent = ivCleanContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attach is false. That lets bind
    // search from the root downward.
    View root = inflater.inflate(R.layout.layout_search_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchEdittextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ed_search is checked first, so if both views are absent the error names ed_search.
      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.iv_clean_content;
      ImageView ivCleanContent = rootView.findViewById(id);
      if (ivCleanContent == null) {
        break missingId;
      }

      // Succeeds only for a LinearLayout root; any other root type throws ClassCastException.
      return new LayoutSearchEdittextBinding((LinearLayout) rootView, edSearch, ivCleanContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
