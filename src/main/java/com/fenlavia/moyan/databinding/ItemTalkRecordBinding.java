/*
 * Binds the item_talk_record layout to four typed children under a LinearLayout root. inflate
 * hands the new tree to bind, which searches by id for the type icon and three text views in that
 * fixed order. It either returns a binding holding all of them or throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;

public final class ItemTalkRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTalkType;

  @NonNull
  public final TextView tvCallTalk;

  @NonNull
  public final TextView tvTalkDes;

  @NonNull
  public final TextView tvTalkRecord;

  /**
   * Private constructor; only bind calls it, after each child has passed its null check.
   */
  private ItemTalkRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTalkType,
      @NonNull TextView tvCallTalk, @NonNull TextView tvTalkDes,
      @NonNull TextView tvTalkRecord) {
    this.rootView = rootView;
    this.ivTalkType = ivTalkType;
    this.tvCallTalk = tvCallTalk;
    this.tvTalkDes = tvTalkDes;
    this.tvTalkRecord = tvTalkRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTalkRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: no layout params from a container, and the root is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTalkRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_talk_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTalkRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // findViewById searches the root and all its descendants, so each child may sit at any depth
      // in the layout.
      id = R.id.iv_talk_type;
      ImageView ivTalkType = rootView.findViewById(id);
      if (ivTalkType == null) {
        break missingId;
      }

      id = R.id.tv_call_talk;
      TextView tvCallTalk = rootView.findViewById(id);
      if (tvCallTalk == null) {
        break missingId;
      }

      id = R.id.tv_talk_des;
      TextView tvTalkDes = rootView.findViewById(id);
      if (tvTalkDes == null) {
        break missingId;
      }

      id = R.id.tv_talk_record;
      TextView tvTalkRecord = rootView.findViewById(id);
      if (tvTalkRecord == null) {
        break missingId;
      }

      return new ItemTalkRecordBinding((LinearLayout) rootView, ivTalkType, tvCallTalk, tvTalkDes,
          tvTalkRecord);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
