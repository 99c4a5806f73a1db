/*
 * Holds direct references to the views of the layout activity_edit_voice_chat_room_notice so
 * callers do not need repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. Callers can also call bind on a tree that is already inflated. bind finds the button, text
 * field, title bar and count label by id and stores them with the root. It returns a binding only
 * when all four are found; otherwise it throws, naming the first id it could not find.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityEditVoiceChatRoomNoticeBinding implements ViewBinding {
  /**
   * The root of the bound tree. bind casts the view it was given to LinearLayout, so getRoot
   * returns that same view object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final TitleBarLayout titleBar;

  @NonNull
  public final TextView tvLimitCount;

  private ActivityEditVoiceChatRoomNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull EditText etNotice,
      @NonNull TitleBarLayout titleBar, @NonNull TextView tvLimitCount) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etNotice = etNotice;
    this.titleBar = titleBar;
    this.tvLimitCount = tvLimitCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditVoiceChatRoomNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the new root gets no layout params from a container and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditVoiceChatRoomNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is held back with false and done by addView below, so bind receives the layout's own root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_edit_voice_chat_room_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditVoiceChatRoomNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_notice;
      EditText etNotice = rootView.findViewById(id);
      if (etNotice == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBarLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_limit_count;
      TextView tvLimitCount = rootView.findViewById(id);
      if (tvLimitCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout, even
      // after every id was found.
      return new ActivityEditVoiceChatRoomNoticeBinding((LinearLayout) rootView, btnConfirm,
          etNotice, titleBar, tvLimitCount);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
