/*
 * Binds the activity_bind_account layout to typed fields. It holds fourteen children: five
 * EditTexts, six TextViews, an AppCompatButton, a TitleBarLayout and a plain View, all under a
 * LinearLayout root. inflate creates the layout and passes its root to bind. bind looks up each
 * child by ID in a fixed order and hands all of them to the private constructor. An instance
 * exists only when every lookup succeeds, so each public field is non-null; the first missing ID
 * aborts with a NullPointerException.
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

public final class ActivityBindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton actionConfirmBind;

  /**
   * This field is typed TextView, so bind accepts any view under action_get_code that is a
   * TextView or subclass. A view of another type throws ClassCastException at the assignment.
   */
  @NonNull
  public final TextView actionGetCode;

  @NonNull
  public final EditText edAccountName;

  @NonNull
  public final EditText edAccountNum;

  @NonNull
  public final EditText edPhoneNum;

  @NonNull
  public final EditText edVerifyNum;

  @NonNull
  public final EditText etIdCardNum;

  /**
   * This field is typed as a plain View, so any kind of view with ID line_verify satisfies bind;
   * only its absence fails.
   */
  @NonNull
  public final View lineVerify;

  @NonNull
  public final TitleBarLayout titleBarAccount;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvIdCardNum;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvVerifyNum;

  /**
   * The constructor is private, so instances come only from bind, which passes views already
   * checked for null. For that reason the constructor does no checks of its own.
   */
  private ActivityBindAccountBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton actionConfirmBind, @NonNull TextView actionGetCode,
      @NonNull EditText edAccountName, @NonNull EditText edAccountNum,
      @NonNull EditText edPhoneNum, @NonNull EditText edVerifyNum,
      @NonNull EditText etIdCardNum, @NonNull View lineVerify,
      @NonNull TitleBarLayout titleBarAccount, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountTitle, @NonNull TextView tvIdCardNum,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvVerifyNum) {
    this.rootView = rootView;
    this.actionConfirmBind = actionConfirmBind;
    this.actionGetCode = actionGetCode;
    this.edAccountName = edAccountName;
    this.edAccountNum = edAccountNum;
    this.edPhoneNum = edPhoneNum;
    this.edVerifyNum = edVerifyNum;
    this.etIdCardNum = etIdCardNum;
    this.lineVerify = lineVerify;
    this.titleBarAccount = titleBarAccount;
    this.tvAccountName = tvAccountName;
    this.tvAccountTitle = tvAccountTitle;
    this.tvIdCardNum = tvIdCardNum;
    this.tvPhoneNum = tvPhoneNum;
    this.tvVerifyNum = tvVerifyNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no LayoutParams from a container until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take LayoutParams from parent while inflate returns
    // the root itself. Attaching by hand afterwards requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The id variable is overwritten before each of the fourteen lookups, so a break leaves it
    // holding the failing ID. For example, with ed_phone_num absent, the four earlier lookups
    // succeed and the error names ed_phone_num even if later views are missing too.
    missingId: {
      id = R.id.action_confirm_bind;
      AppCompatButton actionConfirmBind = rootView.findViewById(id);
      if (actionConfirmBind == null) {
        break missingId;
      }

      id = R.id.action_get_code;
      TextView actionGetCode = rootView.findViewById(id);
      if (actionGetCode == null) {
        break missingId;
      }

      id = R.id.ed_account_name;
      EditText edAccountName = rootView.findViewById(id);
      if (edAccountName == null) {
        break missingId;
      }

      id = R.id.ed_account_num;
      EditText edAccountNum = rootView.findViewById(id);
      if (edAccountNum == null) {
        break missingId;
      }

      id = R.id.ed_phone_num;
      EditText edPhoneNum = rootView.findViewById(id);
      if (edPhoneNum == null) {
        break missingId;
      }

      id = R.id.ed_verify_num;
      EditText edVerifyNum = rootView.findViewById(id);
      if (edVerifyNum == null) {
        break missingId;
      }

      id = R.id.et_id_card_num;
      EditText etIdCardNum = rootView.findViewById(id);
      if (etIdCardNum == null) {
        break missingId;
      }

      id = R.id.line_verify;
      View lineVerify = rootView.findViewById(id);
      if (lineVerify == null) {
        break missingId;
      }

      id = R.id.title_bar_account;
      TitleBarLayout titleBarAccount = rootView.findViewById(id);
      if (titleBarAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = rootView.findViewById(id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_title;
      TextView tvAccountTitle = rootView.findViewById(id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_id_card_num;
      TextView tvIdCardNum = rootView.findViewById(id);
      if (tvIdCardNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = rootView.findViewById(id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_verify_num;
      TextView tvVerifyNum = rootView.findViewById(id);
      if (tvVerifyNum == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new ActivityBindAccountBinding((LinearLayout) rootView, actionConfirmBind,
          actionGetCode, edAccountName, edAccountNum, edPhoneNum, edVerifyNum, etIdCardNum,
          lineVerify, titleBarAccount, tvAccountName, tvAccountTitle, tvIdCardNum, tvPhoneNum,
          tvVerifyNum);
    }
    // Runs only after a break. getResourceName expands the numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
