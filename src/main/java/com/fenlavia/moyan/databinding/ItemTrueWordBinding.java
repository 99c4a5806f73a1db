/*
 * Binds the item_true_word layout, a LinearLayout root with a FrameLayout, two ImageViews and a
 * TextView. inflate builds the tree and passes it to bind, which looks up the four children in
 * order and returns a binding only when every one is found. Otherwise bind throws a
 * NullPointerException naming the first missing id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemTrueWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAccostContent;

  /**
   * Separate from ivAccostRedpacket: each view has its own id and is looked up on its own.
   */
  @NonNull
  public final ImageView ivAccostLeftRedpacket;

  @NonNull
  public final ImageView ivAccostRedpacket;

  @NonNull
  public final TextView tvWordQuestion;

  /**
   * Private; the only caller is bind, after each argument has passed its null check.
   */
  private ItemTrueWordBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAccostContent, @NonNull ImageView ivAccostLeftRedpacket,
      @NonNull ImageView ivAccostRedpacket, @NonNull TextView tvWordQuestion) {
    this.rootView = rootView;
    this.flAccostContent = flAccostContent;
    this.ivAccostLeftRedpacket = ivAccostLeftRedpacket;
    this.ivAccostRedpacket = ivAccostRedpacket;
    this.tvWordQuestion = tvWordQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrueWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrueWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without attaching; attaching happens only through addView,
    // so a true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.item_true_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrueWordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The FrameLayout is checked first, so its absence is reported ahead of any missing image or
      // text view.
      id = R.id.fl_accost_content;
      FrameLayout flAccostContent = rootView.findViewById(id);
      if (flAccostContent == null) {
        break missingId;
      }

      id = R.id.iv_accost_left_redpacket;
      ImageView ivAccostLeftRedpacket = rootView.findViewById(id);
      if (ivAccostLeftRedpacket == null) {
        break missingId;
      }

      id = R.id.iv_accost_redpacket;
      ImageView ivAccostRedpacket = rootView.findViewById(id);
      if (ivAccostRedpacket == null) {
        break missingId;
      }

      id = R.id.tv_word_question;
      TextView tvWordQuestion = rootView.findViewById(id);
      if (tvWordQuestion == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast, which comes after all four lookups
      // have succeeded.
      return new ItemTrueWordBinding((LinearLayout) rootView, flAccostContent,
          ivAccostLeftRedpacket, ivAccostRedpacket, tvWordQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
