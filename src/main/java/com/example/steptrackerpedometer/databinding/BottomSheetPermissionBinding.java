/*
 * Binds the permission bottom-sheet layout, whose root is a ConstraintLayout, to typed fields for
 * four LinearLayout containers and three text views. Both inflate overloads inflate the layout and
 * hand the root to bind. bind resolves each child by id and throws on the first one it cannot
 * find, so every constructed instance has all seven fields set.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class BottomSheetPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerSleepTarget;

  @NonNull
  public final LinearLayout llAllowView;

  @NonNull
  public final LinearLayout llBottomPermission;

  @NonNull
  public final LinearLayout llSettingView;

  @NonNull
  public final AppCompatTextView txtAllowBtn;

  @NonNull
  public final AppCompatTextView txtGoToSetBtn;

  @NonNull
  public final AppCompatTextView txtUpdateSetting;

  /**
   * Private, so the only way to get an instance is through bind after all seven lookups succeed.
   */
  private BottomSheetPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerSleepTarget, @NonNull LinearLayout llAllowView,
      @NonNull LinearLayout llBottomPermission, @NonNull LinearLayout llSettingView,
      @NonNull AppCompatTextView txtAllowBtn, @NonNull AppCompatTextView txtGoToSetBtn,
      @NonNull AppCompatTextView txtUpdateSetting) {
    this.rootView = rootView;
    this.containerSleepTarget = containerSleepTarget;
    this.llAllowView = llAllowView;
    this.llBottomPermission = llBottomPermission;
    this.llSettingView = llSettingView;
    this.txtAllowBtn = txtAllowBtn;
    this.txtGoToSetBtn = txtGoToSetBtn;
    this.txtUpdateSetting = txtUpdateSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root while attachToRoot stays false, and the
    // optional addView below attaches it once. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.bottom_sheet_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. For example, with llSettingView missing, the first three
   * containers are found, the fourth lookup returns null, the text views are never checked, and
   * the message names llSettingView's resource.
   */
  @NonNull
  public static BottomSheetPermissionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.containerSleepTarget;
      LinearLayout containerSleepTarget = rootView.findViewById(id);
      if (containerSleepTarget == null) {
        break missingId;
      }

      id = R.id.llAllowView;
      LinearLayout llAllowView = rootView.findViewById(id);
      if (llAllowView == null) {
        break missingId;
      }

      id = R.id.llBottomPermission;
      LinearLayout llBottomPermission = rootView.findViewById(id);
      if (llBottomPermission == null) {
        break missingId;
      }

      id = R.id.llSettingView;
      LinearLayout llSettingView = rootView.findViewById(id);
      if (llSettingView == null) {
        break missingId;
      }

      id = R.id.txtAllowBtn;
      AppCompatTextView txtAllowBtn = rootView.findViewById(id);
      if (txtAllowBtn == null) {
        break missingId;
      }

      id = R.id.txtGoToSetBtn;
      AppCompatTextView txtGoToSetBtn = rootView.findViewById(id);
      if (txtGoToSetBtn == null) {
        break missingId;
      }

      id = R.id.txtUpdateSetting;
      AppCompatTextView txtUpdateSetting = rootView.findViewById(id);
      if (txtUpdateSetting == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new BottomSheetPermissionBinding((ConstraintLayout) rootView, containerSleepTarget,
          llAllowView, llBottomPermission, llSettingView, txtAllowBtn, txtGoToSetBtn,
          txtUpdateSetting);
    }
    // Only the single id that failed is reported; any later missing views surface only after this
    // one is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
