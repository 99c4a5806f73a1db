/*
 * Inflates the activity_create_family_voice_room layout, or takes an already inflated root, and
 * resolves nine child views by id into final fields so callers reach them without their own
 * lookups. Both inflate overloads end in bind. bind checks every id in a fixed order and either
 * builds the holder through the private constructor or throws, naming the first id it could not
 * find. The root must be a RelativeLayout, since bind casts it to that type and getRoot returns it
 * as one.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;

/**
 * Each field is assigned once in the constructor, and only bind calls that constructor, so every
 * field of a live instance is non-null.
 */
public final class ActivityCreateFamilyVoiceRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCreate;

  @NonNull
  public final AppCompatCheckBox checkProtocol;

  @NonNull
  public final LinearLayout protocolContainer;

  @NonNull
  public final RelativeLayout rlChooseAvatar;

  @NonNull
  public final RelativeLayout rlEditName;

  @NonNull
  public final ShapeableImageView roomAvatar;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final RecyclerView rvBgList;

  @NonNull
  public final TextView tvVoiceRoomProtocol;

  private ActivityCreateFamilyVoiceRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCreate, @NonNull AppCompatCheckBox checkProtocol,
      @NonNull LinearLayout protocolContainer, @NonNull RelativeLayout rlChooseAvatar,
      @NonNull RelativeLayout rlEditName, @NonNull ShapeableImageView roomAvatar,
      @NonNull TextView roomName, @NonNull RecyclerView rvBgList,
      @NonNull TextView tvVoiceRoomProtocol) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.checkProtocol = checkProtocol;
    this.protocolContainer = protocolContainer;
    this.rlChooseAvatar = rlChooseAvatar;
    this.rlEditName = rlEditName;
    this.roomAvatar = roomAvatar;
    this.roomName = roomName;
    this.rvBgList = rvBgList;
    this.tvVoiceRoomProtocol = tvVoiceRoomProtocol;
  }

  /**
   * The covariant return type lets callers use the root as a RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateFamilyVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and gets no layout params from a parent; the
    // caller attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateFamilyVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while keeping the returned view the layout's own root, which bind needs.
    // attachToParent true with a null parent makes the next line throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_family_voice_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateFamilyVoiceRoomBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_create;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id. Its generic return type makes this assignment a cast, so a view of another class under
      // this id throws ClassCastException instead of breaking out.
      AppCompatButton btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.check_protocol;
      AppCompatCheckBox checkProtocol = rootView.findViewById(id);
      if (checkProtocol == null) {
        break missingId;
      }

      id = R.id.protocol_container;
      LinearLayout protocolContainer = rootView.findViewById(id);
      if (protocolContainer == null) {
        break missingId;
      }

      id = R.id.rl_choose_avatar;
      RelativeLayout rlChooseAvatar = rootView.findViewById(id);
      if (rlChooseAvatar == null) {
        break missingId;
      }

      id = R.id.rl_edit_name;
      RelativeLayout rlEditName = rootView.findViewById(id);
      if (rlEditName == null) {
        break missingId;
      }

      id = R.id.room_avatar;
      ShapeableImageView roomAvatar = rootView.findViewById(id);
      if (roomAvatar == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = rootView.findViewById(id);
      if (roomName == null) {
        break missingId;
      }

      id = R.id.rv_bg_list;
      RecyclerView rvBgList = rootView.findViewById(id);
      if (rvBgList == null) {
        break missingId;
      }

      id = R.id.tv_voice_room_protocol;
      TextView tvVoiceRoomProtocol = rootView.findViewById(id);
      if (tvVoiceRoomProtocol == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityCreateFamilyVoiceRoomBinding((RelativeLayout) rootView, btnCreate,
          checkProtocol, protocolContainer, rlChooseAvatar, rlEditName, roomAvatar, roomName,
          rvBgList, tvVoiceRoomProtocol);
    }
    // Only a break reaches this line, because the labelled block ends in a return. id still holds
    // the failing lookup's id, and getResourceName turns it into a name of the form
    // package:id/room_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
