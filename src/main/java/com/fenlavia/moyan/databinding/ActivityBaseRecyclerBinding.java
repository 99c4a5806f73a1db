/*
 * Binds the activity_base_recycler layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind finds the RecyclerView and the TitleBarLayout by ID under that root and
 * stores them with the root in an immutable holder. Callers show getRoot() and reach the children
 * through the public fields. A layout that lacks either child fails in bind with a
 * NullPointerException.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenlavia.moyan.R;
import com.fenlavia.moyan.widget.TitleBarLayout;

public final class ActivityBaseRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rvProfessionList;

  @NonNull
  public final TitleBarLayout titleBarPublish;

  private ActivityBaseRecyclerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rvProfessionList, @NonNull TitleBarLayout titleBarPublish) {
    this.rootView = rootView;
    this.rvProfessionList = rvProfessionList;
    this.titleBarPublish = titleBarPublish;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root LayoutParams from the parent, and inflate returns
    // the root rather than the parent. Attaching is then done by hand, so attachToParent true
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseRecyclerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // If rv_profession_list and title_bar_publish are both absent, the message names only
    // rv_profession_list, because that lookup runs first.
    missingId: {
      id = R.id.rv_profession_list;
      RecyclerView rvProfessionList = rootView.findViewById(id);
      if (rvProfessionList == null) {
        break missingId;
      }

      id = R.id.title_bar_publish;
      TitleBarLayout titleBarPublish = rootView.findViewById(id);
      if (titleBarPublish == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new ActivityBaseRecyclerBinding((LinearLayoutCompat) rootView, rvProfessionList,
          titleBarPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
