/*
 * Binds the activity_reminder layout by looking up eight required views, plus the LinearLayout
 * root, once and keeping them in final fields. Control always runs from inflate to bind. bind
 * either returns a complete binding or throws, naming the first view it could not find. The fields
 * are set once at construction, so they always refer to the tree that was given to bind and not to
 * any tree inflated later.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  /**
   * Declared as RelativeLayout whatever the name suggests; findViewById's generic return is cast
   * on assignment in bind, so the XML element must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final LinearLayout llDailySetReinder;

  @NonNull
  public final LinearLayout llMainReminder;

  @NonNull
  public final LinearLayout llRepeatTime;

  @NonNull
  public final AppCompatTextView txtSatedTimer;

  @NonNull
  public final AppCompatTextView txtSaveBtn;

  @NonNull
  public final AppCompatTextView txtSelectedDays;

  /**
   * Private, so instances come only from bind once every required view has been found.
   */
  private ActivityReminderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull RelativeLayout llAdView,
      @NonNull LinearLayout llDailySetReinder, @NonNull LinearLayout llMainReminder,
      @NonNull LinearLayout llRepeatTime, @NonNull AppCompatTextView txtSatedTimer,
      @NonNull AppCompatTextView txtSaveBtn, @NonNull AppCompatTextView txtSelectedDays) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llAdView = llAdView;
    this.llDailySetReinder = llDailySetReinder;
    this.llMainReminder = llMainReminder;
    this.llRepeatTime = llRepeatTime;
    this.txtSatedTimer = txtSatedTimer;
    this.txtSaveBtn = txtSaveBtn;
    this.txtSelectedDays = txtSelectedDays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for the case with no parent and no attachment; the caller adds the root to a
    // container itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the inflated root as the value that is
    // returned. A null parent together with attachToParent true would reach addView on null.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block early; id still holds the failing id, so the code
    // after the block can name it.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgBack;
      // findViewById searches rootView and its descendants, so these views may sit at any depth;
      // with duplicate ids, the first match found is used.
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llDailySetReinder;
      LinearLayout llDailySetReinder = rootView.findViewById(id);
      if (llDailySetReinder == null) {
        break missingId;
      }

      id = R.id.llMainReminder;
      LinearLayout llMainReminder = rootView.findViewById(id);
      if (llMainReminder == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llRepeatTime;
      LinearLayout llRepeatTime = rootView.findViewById(id);
      if (llRepeatTime == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSatedTimer;
      AppCompatTextView txtSatedTimer = rootView.findViewById(id);
      if (txtSatedTimer == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSaveBtn;
      AppCompatTextView txtSaveBtn = rootView.findViewById(id);
      if (txtSaveBtn == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSelectedDays;
      AppCompatTextView txtSelectedDays = rootView.findViewById(id);
      if (txtSelectedDays == null) {
        break missingId;
      }

      // Reached only after all eight views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityReminderBinding((LinearLayout) rootView, imgBack, llAdView,
          llDailySetReinder, llMainReminder, llRepeatTime, txtSatedTimer, txtSaveBtn,
          txtSelectedDays);
    }
    // A missing view is reported as a NullPointerException whose message carries the resource name
    // of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
