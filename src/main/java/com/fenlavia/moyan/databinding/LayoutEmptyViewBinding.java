/*
 * Binds the generic empty-state layout: a next-action AppCompatButton, an image, a title text and
 * a subtitle text under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * confirms each child by id in declaration order before calling the private constructor. The
 * layoutEmptyView field is not a separate child but the root itself, so it and getRoot return the
 * same object.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionDoNext;

  @NonNull
  public final ImageView imgEmpty;

  /**
   * Same object as rootView, set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout layoutEmptyView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptySub;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionDoNext, @NonNull ImageView imgEmpty,
      @NonNull LinearLayout layoutEmptyView, @NonNull TextView tvEmpty,
      @NonNull TextView tvEmptySub) {
    this.rootView = rootView;
    this.actionDoNext = actionDoNext;
    this.imgEmpty = imgEmpty;
    this.layoutEmptyView = layoutEmptyView;
    this.tvEmpty = tvEmpty;
    this.tvEmptySub = tvEmptySub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_do_next;
      AppCompatButton actionDoNext = rootView.findViewById(id);
      if (actionDoNext == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = rootView.findViewById(id);
      if (imgEmpty == null) {
        break missingId;
      }

      // Taken by casting the root instead of by a findViewById lookup, so this step has no null
      // check and leaves id untouched. A root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout layoutEmptyView = (LinearLayout) rootView;

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub;
      TextView tvEmptySub = rootView.findViewById(id);
      if (tvEmptySub == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((LinearLayout) rootView, actionDoNext, imgEmpty,
          layoutEmptyView, tvEmpty, tvEmptySub);
    }
    // The name reported is the first absent one among action_do_next, img_empty, tv_empty and
    // tv_empty_sub, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
