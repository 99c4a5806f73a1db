/*
 * Wraps the item_custom_text_word layout, whose root is itself a single TextView, so the root and
 * tvWordQuestion are the same object. Both inflate overloads inflate the layout and hand the root
 * to bind, which only checks for null and casts.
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

public final class ItemCustomTextWordBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvWordQuestion;

  private ItemCustomTextWordBinding(@NonNull TextView rootView, @NonNull TextView tvWordQuestion) {
    this.rootView = rootView;
    this.tvWordQuestion = tvWordQuestion;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomTextWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomTextWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_custom_text_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomTextWordBinding bind(@NonNull View rootView) {
    // There is no id lookup here. The only failure checks are this null test and the cast below,
    // which throws ClassCastException for a root that is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvWordQuestion = (TextView) rootView;

    return new ItemCustomTextWordBinding((TextView) rootView, tvWordQuestion);
  }
}
