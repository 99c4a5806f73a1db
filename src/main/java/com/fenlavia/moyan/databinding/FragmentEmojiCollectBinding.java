/*
 * Wraps the fragment_emoji_collect layout, whose root view is itself the RecyclerView, so bind
 * needs no child lookup and cannot fail on a missing ID. inflate produces the root and passes it
 * to bind, which only checks for null and casts.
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

public final class FragmentEmojiCollectBinding implements ViewBinding {

  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView; both fields refer to the layout root.
   */
  @NonNull
  public final RecyclerView recyclerCollectEmoji;

  private FragmentEmojiCollectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerCollectEmoji) {
    this.rootView = rootView;
    this.recyclerCollectEmoji = recyclerCollectEmoji;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmojiCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmojiCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_emoji_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmojiCollectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails this cast with ClassCastException.
    RecyclerView recyclerCollectEmoji = (RecyclerView) rootView;

    // The single root object is passed twice, once as the root and once as the list.
    return new FragmentEmojiCollectBinding((RecyclerView) rootView, recyclerCollectEmoji);
  }
}
