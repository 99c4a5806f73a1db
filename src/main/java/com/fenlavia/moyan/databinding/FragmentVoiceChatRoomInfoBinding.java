/*
 * Gives typed access to the views of the fragment_voice_chat_room_info layout, a LinearLayout
 * holding room details, a member list and two action controls. Both inflate overloads produce the
 * root view and pass it to bind. bind resolves all eight required children by ID, in declaration
 * order, before calling the private constructor, so no field can be null. Any missing child stops
 * the process with a NullPointerException naming its ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

public final class FragmentVoiceChatRoomInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 关闭
   */
  @NonNull
  public final ImageView close;

  /**
   * joinFamily is an AppCompatButton; this binding only exposes it, so click handling must be
   * registered by the caller.
   */
  @NonNull
  public final AppCompatButton joinFamily;

  @NonNull
  public final TextView notice;

  /**
   * Typed as ShapeableImageView, so the layout's room_avatar view must be that type or a subclass
   * of it.
   */
  @NonNull
  public final ShapeableImageView roomAvatar;

  @NonNull
  public final TextView roomId;

  @NonNull
  public final TextView roomMemberCount;

  @NonNull
  public final TextView roomName;

  /**
   * The RecyclerView for members comes with no adapter from this class, so the caller has to
   * supply one.
   */
  @NonNull
  public final RecyclerView rvMemberList;

  private FragmentVoiceChatRoomInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull AppCompatButton joinFamily, @NonNull TextView notice,
      @NonNull ShapeableImageView roomAvatar, @NonNull TextView roomId,
      @NonNull TextView roomMemberCount, @NonNull TextView roomName,
      @NonNull RecyclerView rvMemberList) {
    this.rootView = rootView;
    this.close = close;
    this.joinFamily = joinFamily;
    this.notice = notice;
    this.roomAvatar = roomAvatar;
    this.roomId = roomId;
    this.roomMemberCount = roomMemberCount;
    this.roomName = roomName;
    this.rvMemberList = rvMemberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceChatRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceChatRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the parent's layout params while letting this method
    // decide whether to attach; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_voice_chat_room_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceChatRoomInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup, id is set to the ID that lookup uses. When a lookup returns null, the
    // break carries that ID to the error path. Example: if room_id is missing, close, join_family,
    // notice and room_avatar have passed, and the message names room_id.
    missingId: {
      id = R.id.close;
      // R.id.close is found as an ImageView here, while the contribution layout expects a
      // FrameLayout for the same ID; each layout's own view type must match its binding.
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.join_family;
      AppCompatButton joinFamily = rootView.findViewById(id);
      if (joinFamily == null) {
        break missingId;
      }

      id = R.id.notice;
      TextView notice = rootView.findViewById(id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.room_avatar;
      ShapeableImageView roomAvatar = rootView.findViewById(id);
      if (roomAvatar == null) {
        break missingId;
      }

      id = R.id.room_id;
      TextView roomId = rootView.findViewById(id);
      if (roomId == null) {
        break missingId;
      }

      id = R.id.room_member_count;
      TextView roomMemberCount = rootView.findViewById(id);
      if (roomMemberCount == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.rv_member_list;
      RecyclerView rvMemberList = rootView.findViewById(id);
      if (rvMemberList == null) {
        break missingId;
      }

      // Reached only with all eight views found. The root must be a LinearLayout, or the cast
      // throws.
      return new FragmentVoiceChatRoomInfoBinding((LinearLayout) rootView, close, joinFamily,
          notice, roomAvatar, roomId, roomMemberCount, roomName, rvMemberList);
    }
    // Resolves the failing ID to its name for the message; the lookups left unchecked after it are
    // not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
