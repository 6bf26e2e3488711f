/*
 * Inflates the dialog_permission_request layout and collects its six named child views into final
 * fields, with the RelativeLayout root available through getRoot. Both inflate overloads end in
 * bind, which looks up each view by id in a fixed order and either returns a fully populated
 * binding or throws, so callers never see a null field. Use inflate to build a fresh view tree, or
 * bind when the tree already exists, then read the public fields to wire up the buttons and text.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class DialogPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout diologPermissionTipsBtnAgree;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView tvUserYinsi;

  private DialogPermissionRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull LinearLayout diologPermissionTipsBtnAgree,
      @NonNull LinearLayout llAgreement, @NonNull TextView tvTitle,
      @NonNull TextView tvUserAgreement, @NonNull TextView tvUserYinsi) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.diologPermissionTipsBtnAgree = diologPermissionTipsBtnAgree;
    this.llAgreement = llAgreement;
    this.tvTitle = tvTitle;
    this.tvUserAgreement = tvUserAgreement;
    this.tvUserYinsi = tvUserYinsi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but false keeps the root
    // detached; attaching happens separately below, so bind always receives this layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_permission_request, parent, false);
    // If attachToParent is true and parent is null, this throws a NullPointerException, so
    // attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and the first null result breaks out of this
    // block; id then still names the missing view and the constructor call is skipped.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.diolog_permission_tips_btn_agree;
      LinearLayout diologPermissionTipsBtnAgree = rootView.findViewById(id);
      if (diologPermissionTipsBtnAgree == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_Agreement;
      TextView tvUserAgreement = rootView.findViewById(id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_user_yinsi;
      TextView tvUserYinsi = rootView.findViewById(id);
      if (tvUserYinsi == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root type fails
      // with ClassCastException rather than the missing-view message.
      return new DialogPermissionRequestBinding((RelativeLayout) rootView, btnCancel,
          diologPermissionTipsBtnAgree, llAgreement, tvTitle, tvUserAgreement, tvUserYinsi);
    }
    // This is reached only after a break; getResourceName turns the numeric id into its
    // package:type/name form for the exception text, so a missing cancel button is reported under
    // its btn_cancel name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
