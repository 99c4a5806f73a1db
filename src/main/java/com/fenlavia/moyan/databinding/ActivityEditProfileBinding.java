/*
 * Binds one layout's view tree to typed public references: a LinearLayoutCompat root with layout
 * containers, image views, two RecyclerViews, a ProgressBar, a TitleBarLayout and many TextViews
 * beneath it. Data flows one way: inflate builds the tree from the layout id and passes its root
 * to bind. bind looks up every required id in a fixed sequence and, only if all are present, hands
 * the views to the private constructor. The result holds fixed references and no other state. A
 * missing id ends the process with an exception that names that id.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

/**
 * Turns off the rawtypes and CanBeFinal inspections for the whole class; it has no effect at run
 * time.
 */
@SuppressWarnings({"rawtypes", "CanBeFinal"})
public final class ActivityEditProfileBinding implements ViewBinding {

  // This is the same object that was passed to bind, narrowed to LinearLayoutCompat. getRoot
  // returns it, so the layout's root element must be of that class.
  @NonNull
  private final LinearLayoutCompat rootView;

  // Every public field is assigned once in the constructor from a lookup that bind has already
  // checked for null, so callers can use these fields without null checks for the life of the
  // binding.
  @NonNull
  public final LinearLayoutCompat actionAppointment;

  @NonNull
  public final LinearLayoutCompat actionChooseHeight;

  // Unlike most action fields, this one is a RelativeLayout. If this view's class changes in the
  // layout, the field, the constructor parameter and the local in bind must all change with it.
  @NonNull
  public final RelativeLayout actionChooseHobbies;

  @NonNull
  public final LinearLayoutCompat actionChooseIncome;

  @NonNull
  public final LinearLayoutCompat actionChooseProfession;

  @NonNull
  public final LinearLayoutCompat actionChooseWeight;

  @NonNull
  public final LinearLayoutCompat actionCohabit;

  @NonNull
  public final LinearLayoutCompat actionEditAge;

  @NonNull
  public final LinearLayoutCompat actionEditEmotion;

  @NonNull
  public final LinearLayoutCompat actionEditHeartContent;

  @NonNull
  public final LinearLayoutCompat actionEditNikeName;

  @NonNull
  public final LinearLayoutCompat actionEditSex;

  // The field types are not interchangeable. Each must match, or be a superclass of, the class
  // that the layout uses for that id, or binding fails with a ClassCastException.
  @NonNull
  public final ImageView actionPlayVoice;

  @NonNull
  public final LinearLayoutCompat actionUpdateAvatar;

  @NonNull
  public final ConstraintLayout actionVoiceRecording;

  @NonNull
  public final LinearLayout llImageVideoContainer;

  @NonNull
  public final LinearLayoutCompat llRecordProgress;

  // The binding only holds this ProgressBar. Its range and progress are whatever the layout
  // declares until a caller sets them.
  @NonNull
  public final ProgressBar progressVoicePlay;

  // bind sets no adapter on this or on rvPhotos, so the caller has to supply one before either
  // list can show items.
  @NonNull
  public final RecyclerView recyclerHobbies;

  @NonNull
  public final ShapeableImageView rivAvatar;

  @NonNull
  public final ShapeableImageView rivImageVideoThumb;

  @NonNull
  public final RecyclerView rvPhotos;

  // The lookup for this id succeeds only if the layout uses exactly this class, or a subclass of
  // it.
  @NonNull
  public final TitleBarLayout titleBarPublish;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvAvatarState;

  @NonNull
  public final TextView tvAvatarTips;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCohabit;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvHeartContent;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvHobbies;

  @NonNull
  public final TextView tvImageVideoStatus;

  @NonNull
  public final TextView tvIncome;

  @NonNull
  public final TextView tvInfoTips;

  @NonNull
  public final TextView tvNikeName;

  @NonNull
  public final TextView tvPhotoNumber;

  @NonNull
  public final TextView tvPhotoTips;

  @NonNull
  public final TextView tvProfession;

  @NonNull
  public final TextView tvRecordDes;

  @NonNull
  public final TextView tvRecordTips;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvVoiceStatus;

  @NonNull
  public final TextView tvVoiceTime;

  @NonNull
  public final TextView tvWeight;

  // The constructor is private, so bind is the only way to build an instance, and that is what
  // keeps every field non-null. Its parameters come in the same order as the fields and as the
  // locals in bind. Many of them share a type, so swapping two arguments still compiles but binds
  // the wrong views.
  private ActivityEditProfileBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat actionAppointment,
      @NonNull LinearLayoutCompat actionChooseHeight,
      @NonNull RelativeLayout actionChooseHobbies,
      @NonNull LinearLayoutCompat actionChooseIncome,
      @NonNull LinearLayoutCompat actionChooseProfession,
      @NonNull LinearLayoutCompat actionChooseWeight, @NonNull LinearLayoutCompat actionCohabit,
      @NonNull LinearLayoutCompat actionEditAge, @NonNull LinearLayoutCompat actionEditEmotion,
      @NonNull LinearLayoutCompat actionEditHeartContent,
      @NonNull LinearLayoutCompat actionEditNikeName, @NonNull LinearLayoutCompat actionEditSex,
      @NonNull ImageView actionPlayVoice, @NonNull LinearLayoutCompat actionUpdateAvatar,
      @NonNull ConstraintLayout actionVoiceRecording, @NonNull LinearLayout llImageVideoContainer,
      @NonNull LinearLayoutCompat llRecordProgress, @NonNull ProgressBar progressVoicePlay,
      @NonNull RecyclerView recyclerHobbies, @NonNull ShapeableImageView rivAvatar,
      @NonNull ShapeableImageView rivImageVideoThumb, @NonNull RecyclerView rvPhotos,
      @NonNull TitleBarLayout titleBarPublish, @NonNull TextView tvAge,
      @NonNull TextView tvAppointment, @NonNull TextView tvAvatarState,
      @NonNull TextView tvAvatarTips, @NonNull TextView tvCity, @NonNull TextView tvCohabit,
      @NonNull TextView tvEmotion, @NonNull TextView tvHeartContent, @NonNull TextView tvHeight,
      @NonNull TextView tvHobbies, @NonNull TextView tvImageVideoStatus,
      @NonNull TextView tvIncome, @NonNull TextView tvInfoTips, @NonNull TextView tvNikeName,
      @NonNull TextView tvPhotoNumber, @NonNull TextView tvPhotoTips,
      @NonNull TextView tvProfession, @NonNull TextView tvRecordDes,
      @NonNull TextView tvRecordTips, @NonNull TextView tvRecordTitle, @NonNull TextView tvSex,
      @NonNull TextView tvVoiceStatus, @NonNull TextView tvVoiceTime, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.actionAppointment = actionAppointment;
    this.actionChooseHeight = actionChooseHeight;
    this.actionChooseHobbies = actionChooseHobbies;
    this.actionChooseIncome = actionChooseIncome;
    this.actionChooseProfession = actionChooseProfession;
    this.actionChooseWeight = actionChooseWeight;
    this.actionCohabit = actionCohabit;
    this.actionEditAge = actionEditAge;
    this.actionEditEmotion = actionEditEmotion;
    this.actionEditHeartContent = actionEditHeartContent;
    this.actionEditNikeName = actionEditNikeName;
    this.actionEditSex = actionEditSex;
    this.actionPlayVoice = actionPlayVoice;
    this.actionUpdateAvatar = actionUpdateAvatar;
    this.actionVoiceRecording = actionVoiceRecording;
    this.llImageVideoContainer = llImageVideoContainer;
    this.llRecordProgress = llRecordProgress;
    this.progressVoicePlay = progressVoicePlay;
    this.recyclerHobbies = recyclerHobbies;
    this.rivAvatar = rivAvatar;
    this.rivImageVideoThumb = rivImageVideoThumb;
    this.rvPhotos = rvPhotos;
    this.titleBarPublish = titleBarPublish;
    this.tvAge = tvAge;
    this.tvAppointment = tvAppointment;
    this.tvAvatarState = tvAvatarState;
    this.tvAvatarTips = tvAvatarTips;
    this.tvCity = tvCity;
    this.tvCohabit = tvCohabit;
    this.tvEmotion = tvEmotion;
    this.tvHeartContent = tvHeartContent;
    this.tvHeight = tvHeight;
    this.tvHobbies = tvHobbies;
    this.tvImageVideoStatus = tvImageVideoStatus;
    this.tvIncome = tvIncome;
    this.tvInfoTips = tvInfoTips;
    this.tvNikeName = tvNikeName;
    this.tvPhotoNumber = tvPhotoNumber;
    this.tvPhotoTips = tvPhotoTips;
    this.tvProfession = tvProfession;
    this.tvRecordDes = tvRecordDes;
    this.tvRecordTips = tvRecordTips;
    this.tvRecordTitle = tvRecordTitle;
    this.tvSex = tvSex;
    this.tvVoiceStatus = tvVoiceStatus;
    this.tvVoiceTime = tvVoiceTime;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the root as LinearLayoutCompat, which is narrower than the View that ViewBinding
    // declares, through a covariant return. Callers can then use layout-specific methods without a
    // cast.
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and nothing is
    // attached; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, if given, only supplies layout params, and
    // attaching is done by the explicit addView below. This way inflate returns the layout's own
    // root rather than parent, which bind needs because it casts that view to LinearLayoutCompat.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  // findViewById checks rootView itself and then its descendants, so a required view nested at any
  // depth is found. A view outside this tree is never found.
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // The labeled block gives every lookup one shared exit. A break skips the return and drops to
    // the error path, while reaching the end of the block means every view was found.
    missingId: {
      // Only the first missing id in this sequence is reported. For example, if both tv_age and
      // tv_weight are absent, tv_age is checked first and is the only one named in the message.
      id = R.id.action_appointment;
      LinearLayoutCompat actionAppointment = rootView.findViewById(id);
      if (actionAppointment == null) {
        break missingId;
      }

      id = R.id.action_choose_height;
      LinearLayoutCompat actionChooseHeight = rootView.findViewById(id);
      if (actionChooseHeight == null) {
        break missingId;
      }

      // Each local's declared type sets the inferred generic type of findViewById, so the cast
      // happens at this assignment. A view with this id that is not a RelativeLayout throws a
      // ClassCastException here, not the missing-view error.
      id = R.id.action_choose_hobbies;
      RelativeLayout actionChooseHobbies = rootView.findViewById(id);
      if (actionChooseHobbies == null) {
        break missingId;
      }

      id = R.id.action_choose_income;
      LinearLayoutCompat actionChooseIncome = rootView.findViewById(id);
      if (actionChooseIncome == null) {
        break missingId;
      }

      id = R.id.action_choose_profession;
      LinearLayoutCompat actionChooseProfession = rootView.findViewById(id);
      if (actionChooseProfession == null) {
        break missingId;
      }

      id = R.id.action_choose_weight;
      LinearLayoutCompat actionChooseWeight = rootView.findViewById(id);
      if (actionChooseWeight == null) {
        break missingId;
      }

      id = R.id.action_cohabit;
      LinearLayoutCompat actionCohabit = rootView.findViewById(id);
      if (actionCohabit == null) {
        break missingId;
      }

      id = R.id.action_edit_age;
      LinearLayoutCompat actionEditAge = rootView.findViewById(id);
      if (actionEditAge == null) {
        break missingId;
      }

      id = R.id.action_edit_emotion;
      LinearLayoutCompat actionEditEmotion = rootView.findViewById(id);
      if (actionEditEmotion == null) {
        break missingId;
      }

      id = R.id.action_edit_heart_content;
      LinearLayoutCompat actionEditHeartContent = rootView.findViewById(id);
      if (actionEditHeartContent == null) {
        break missingId;
      }

      id = R.id.action_edit_nike_name;
      LinearLayoutCompat actionEditNikeName = rootView.findViewById(id);
      if (actionEditNikeName == null) {
        break missingId;
      }

      id = R.id.action_edit_sex;
      LinearLayoutCompat actionEditSex = rootView.findViewById(id);
      if (actionEditSex == null) {
        break missingId;
      }

      id = R.id.action_play_voice;
      ImageView actionPlayVoice = rootView.findViewById(id);
      if (actionPlayVoice == null) {
        break missingId;
      }

      id = R.id.action_update_avatar;
      LinearLayoutCompat actionUpdateAvatar = rootView.findViewById(id);
      if (actionUpdateAvatar == null) {
        break missingId;
      }

      // ConstraintLayout, and ShapeableImageView further down, come from the AndroidX
      // ConstraintLayout and Material libraries, which must be on the classpath for these lookups
      // to compile and run.
      id = R.id.action_voice_recording;
      ConstraintLayout actionVoiceRecording = rootView.findViewById(id);
      if (actionVoiceRecording == null) {
        break missingId;
      }

      id = R.id.ll_image_video_container;
      LinearLayout llImageVideoContainer = rootView.findViewById(id);
      if (llImageVideoContainer == null) {
        break missingId;
      }

      id = R.id.ll_record_progress;
      LinearLayoutCompat llRecordProgress = rootView.findViewById(id);
      if (llRecordProgress == null) {
        break missingId;
      }

      id = R.id.progress_voice_play;
      ProgressBar progressVoicePlay = rootView.findViewById(id);
      if (progressVoicePlay == null) {
        break missingId;
      }

      id = R.id.recycler_hobbies;
      RecyclerView recyclerHobbies = rootView.findViewById(id);
      if (recyclerHobbies == null) {
        break missingId;
      }

      id = R.id.riv_avatar;
      ShapeableImageView rivAvatar = rootView.findViewById(id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.riv_image_video_thumb;
      ShapeableImageView rivImageVideoThumb = rootView.findViewById(id);
      if (rivImageVideoThumb == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.title_bar_publish;
      TitleBarLayout titleBarPublish = rootView.findViewById(id);
      if (titleBarPublish == null) {
        break missingId;
      }

      // From here on, every lookup is a TextView. A TextView lookup also accepts subclasses such
      // as EditText or Button, so switching one of these views to such a subclass in the layout
      // would still bind.
      id = R.id.tv_age;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = rootView.findViewById(id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_avatar_state;
      TextView tvAvatarState = rootView.findViewById(id);
      if (tvAvatarState == null) {
        break missingId;
      }

      id = R.id.tv_avatar_tips;
      TextView tvAvatarTips = rootView.findViewById(id);
      if (tvAvatarTips == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_cohabit;
      TextView tvCohabit = rootView.findViewById(id);
      if (tvCohabit == null) {
        break missingId;
      }

      id = R.id.tv_emotion;
      TextView tvEmotion = rootView.findViewById(id);
      if (tvEmotion == null) {
        break missingId;
      }

      id = R.id.tv_heart_content;
      TextView tvHeartContent = rootView.findViewById(id);
      if (tvHeartContent == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_hobbies;
      TextView tvHobbies = rootView.findViewById(id);
      if (tvHobbies == null) {
        break missingId;
      }

      id = R.id.tv_image_video_status;
      TextView tvImageVideoStatus = rootView.findViewById(id);
      if (tvImageVideoStatus == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView tvIncome = rootView.findViewById(id);
      if (tvIncome == null) {
        break missingId;
      }

      id = R.id.tv_info_tips;
      TextView tvInfoTips = rootView.findViewById(id);
      if (tvInfoTips == null) {
        break missingId;
      }

      id = R.id.tv_nike_name;
      TextView tvNikeName = rootView.findViewById(id);
      if (tvNikeName == null) {
        break missingId;
      }

      id = R.id.tv_photo_number;
      TextView tvPhotoNumber = rootView.findViewById(id);
      if (tvPhotoNumber == null) {
        break missingId;
      }

      id = R.id.tv_photo_tips;
      TextView tvPhotoTips = rootView.findViewById(id);
      if (tvPhotoTips == null) {
        break missingId;
      }

      id = R.id.tv_profession;
      TextView tvProfession = rootView.findViewById(id);
      if (tvProfession == null) {
        break missingId;
      }

      id = R.id.tv_record_des;
      TextView tvRecordDes = rootView.findViewById(id);
      if (tvRecordDes == null) {
        break missingId;
      }

      id = R.id.tv_record_tips;
      TextView tvRecordTips = rootView.findViewById(id);
      if (tvRecordTips == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = rootView.findViewById(id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_voice_status;
      TextView tvVoiceStatus = rootView.findViewById(id);
      if (tvVoiceStatus == null) {
        break missingId;
      }

      id = R.id.tv_voice_time;
      TextView tvVoiceTime = rootView.findViewById(id);
      if (tvVoiceTime == null) {
        break missingId;
      }

      // This is the last lookup in the sequence. A view added to the layout is only required once
      // it gets a check like these and a matching constructor argument.
      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null here. The root is cast
      // without a check, so a rootView that is not a LinearLayoutCompat throws a
      // ClassCastException even though every child was found.
      return new ActivityEditProfileBinding((LinearLayoutCompat) rootView, actionAppointment,
          actionChooseHeight, actionChooseHobbies, actionChooseIncome, actionChooseProfession,
          actionChooseWeight, actionCohabit, actionEditAge, actionEditEmotion,
          actionEditHeartContent, actionEditNikeName, actionEditSex, actionPlayVoice,
          actionUpdateAvatar, actionVoiceRecording, llImageVideoContainer, llRecordProgress,
          progressVoicePlay, recyclerHobbies, rivAvatar, rivImageVideoThumb, rvPhotos,
          titleBarPublish, tvAge, tvAppointment, tvAvatarState, tvAvatarTips, tvCity, tvCohabit,
          tvEmotion, tvHeartContent, tvHeight, tvHobbies, tvImageVideoStatus, tvIncome, tvInfoTips,
          tvNikeName, tvPhotoNumber, tvPhotoTips, tvProfession, tvRecordDes, tvRecordTips,
          tvRecordTitle, tvSex, tvVoiceStatus, tvVoiceTime, tvWeight);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message points
    // to the view in the layout. No partial binding is returned; the call ends in a
    // NullPointerException that carries this name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
