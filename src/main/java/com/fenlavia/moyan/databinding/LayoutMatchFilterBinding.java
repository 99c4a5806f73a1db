/*
 * Binds layout_match_filter, a LinearLayout with cancel and confirm TextViews, a RangeSeekBar and
 * a SwitchCompat. Both inflate overloads end in bind, which resolves the four children in the
 * order cancel, confirm, range, switch. It builds the binding only when all four are present and
 * otherwise throws a NullPointerException naming the first missing ID. The fields are final, so a
 * binding always reflects the single view tree it was created from.
 */
package com.fenlavia.moyan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.fenlavia.moyan.R;

/**
 * 匹配过滤弹窗控件绑定
 */
@SuppressWarnings("unused")
public final class LayoutMatchFilterBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancelFilter;

  @NonNull
  public final TextView actionConfirmFilter;

  /**
   * findViewById's generic result is cast to RangeSeekBar at the assignment in bind, so a view of
   * another class at range_match throws ClassCastException there.
   */
  @NonNull
  public final RangeSeekBar rangeMatch;

  /**
   * This is the androidx SwitchCompat, not the platform Switch. The view in the layout must be of
   * this class for the assignment in bind to succeed.
   */
  @NonNull
  public final SwitchCompat switchMatchContinue;

  private LayoutMatchFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actionCancelFilter, @NonNull TextView actionConfirmFilter,
      @NonNull RangeSeekBar rangeMatch, @NonNull SwitchCompat switchMatchContinue) {
    this.rootView = rootView;
    this.actionCancelFilter = actionCancelFilter;
    this.actionConfirmFilter = actionConfirmFilter;
    this.rangeMatch = rangeMatch;
    this.switchMatchContinue = switchMatchContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must take getRoot and add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_match_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_cancel_filter;
      TextView actionCancelFilter = rootView.findViewById(id);
      if (actionCancelFilter == null) {
        break missingId;
      }

      id = R.id.action_confirm_filter;
      TextView actionConfirmFilter = rootView.findViewById(id);
      if (actionConfirmFilter == null) {
        break missingId;
      }

      id = R.id.range_match;
      RangeSeekBar rangeMatch = rootView.findViewById(id);
      if (rangeMatch == null) {
        break missingId;
      }

      // Last lookup: if every earlier lookup passed and this one is null, the message names
      // switch_match_continue.
      id = R.id.switch_match_continue;
      SwitchCompat switchMatchContinue = rootView.findViewById(id);
      if (switchMatchContinue == null) {
        break missingId;
      }

      // Every lookup has passed at this point, so no field of the new binding is null.
      return new LayoutMatchFilterBinding((LinearLayout) rootView, actionCancelFilter,
          actionConfirmFilter, rangeMatch, switchMatchContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
