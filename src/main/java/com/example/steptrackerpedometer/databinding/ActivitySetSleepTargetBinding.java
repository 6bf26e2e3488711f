/*
 * Binds the activity_set_sleep_target layout, the largest of these bindings with fifteen required
 * views under a LinearLayout root. inflate creates the tree without attaching it unless asked,
 * then passes it to bind. bind resolves each view by id in a fixed order and constructs the
 * binding only after all fifteen are found; otherwise it throws, naming the first missing id. The
 * views include a CircularProgressBar from an external library, so the layout must declare that
 * class for its lookup to succeed.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivitySetSleepTargetBinding implements ViewBinding {
  /**
   * The root returned by getRoot; because bind casts it, it is always a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardTodayDate;

  /**
   * A view type from the circularprogressbar library. The XML element must be this class or a
   * subclass of it, since bind assigns the lookup result straight to this type.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RelativeLayout llAdView;

  /**
   * Declared as RelativeLayout, as are llAdView and llWakeUpTime, while llSetTargetBtn and
   * llSleepSetTargetMain are LinearLayouts; the XML elements must match these types.
   */
  @NonNull
  public final RelativeLayout llBedTime;

  @NonNull
  public final LinearLayout llSetTargetBtn;

  @NonNull
  public final LinearLayout llSleepSetTargetMain;

  @NonNull
  public final RelativeLayout llWakeUpTime;

  @NonNull
  public final AppCompatTextView txtSetTargetCancel;

  @NonNull
  public final AppCompatTextView txtSetTargetDone;

  @NonNull
  public final AppCompatTextView txtTodayBedTime;

  @NonNull
  public final AppCompatTextView txtTodayDate;

  @NonNull
  public final AppCompatTextView txtTodayWakeUpTime;

  @NonNull
  public final AppCompatTextView txtTotalHours;

  @NonNull
  public final AppCompatTextView txtTotalMin;

  private ActivitySetSleepTargetBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardTodayDate, @NonNull CircularProgressBar circularProgressBar,
      @NonNull AppCompatImageView imgBack, @NonNull RelativeLayout llAdView,
      @NonNull RelativeLayout llBedTime, @NonNull LinearLayout llSetTargetBtn,
      @NonNull LinearLayout llSleepSetTargetMain, @NonNull RelativeLayout llWakeUpTime,
      @NonNull AppCompatTextView txtSetTargetCancel, @NonNull AppCompatTextView txtSetTargetDone,
      @NonNull AppCompatTextView txtTodayBedTime, @NonNull AppCompatTextView txtTodayDate,
      @NonNull AppCompatTextView txtTodayWakeUpTime, @NonNull AppCompatTextView txtTotalHours,
      @NonNull AppCompatTextView txtTotalMin) {
    this.rootView = rootView;
    this.cardTodayDate = cardTodayDate;
    this.circularProgressBar = circularProgressBar;
    this.imgBack = imgBack;
    this.llAdView = llAdView;
    this.llBedTime = llBedTime;
    this.llSetTargetBtn = llSetTargetBtn;
    this.llSleepSetTargetMain = llSleepSetTargetMain;
    this.llWakeUpTime = llWakeUpTime;
    this.txtSetTargetCancel = txtSetTargetCancel;
    this.txtSetTargetDone = txtSetTargetDone;
    this.txtTodayBedTime = txtTodayBedTime;
    this.txtTodayDate = txtTodayDate;
    this.txtTodayWakeUpTime = txtTodayWakeUpTime;
    this.txtTotalHours = txtTotalHours;
    this.txtTotalMin = txtTotalMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetSleepTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; layout_* attributes on the root element are ignored and the caller
    // attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetSleepTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here on purpose: the view is added below only when requested, so the
    // return value is always the inflated root. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_set_sleep_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetSleepTargetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out of this block leaves id naming the
    // failing view. The order of the checks decides which missing view gets reported when more
    // than one is absent.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.cardTodayDate;
      CardView cardTodayDate = rootView.findViewById(id);
      if (cardTodayDate == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.circularProgressBar;
      // If the XML uses a different view class under this id, the assignment throws
      // ClassCastException instead of breaking out.
      CircularProgressBar circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llBedTime;
      RelativeLayout llBedTime = rootView.findViewById(id);
      if (llBedTime == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llSetTargetBtn;
      LinearLayout llSetTargetBtn = rootView.findViewById(id);
      if (llSetTargetBtn == null) {
        break missingId;
      }

      id = R.id.llSleepSetTargetMain;
      LinearLayout llSleepSetTargetMain = rootView.findViewById(id);
      if (llSleepSetTargetMain == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llWakeUpTime;
      RelativeLayout llWakeUpTime = rootView.findViewById(id);
      if (llWakeUpTime == null) {
        break missingId;
      }

      id = R.id.txtSetTargetCancel;
      AppCompatTextView txtSetTargetCancel = rootView.findViewById(id);
      if (txtSetTargetCancel == null) {
        break missingId;
      }

      id = R.id.txtSetTargetDone;
      AppCompatTextView txtSetTargetDone = rootView.findViewById(id);
      if (txtSetTargetDone == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayBedTime;
      AppCompatTextView txtTodayBedTime = rootView.findViewById(id);
      if (txtTodayBedTime == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayDate;
      AppCompatTextView txtTodayDate = rootView.findViewById(id);
      if (txtTodayDate == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayWakeUpTime;
      AppCompatTextView txtTodayWakeUpTime = rootView.findViewById(id);
      if (txtTodayWakeUpTime == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTotalHours;
      AppCompatTextView txtTotalHours = rootView.findViewById(id);
      if (txtTotalHours == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTotalMin;
      AppCompatTextView txtTotalMin = rootView.findViewById(id);
      if (txtTotalMin == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the root is cast to LinearLayout,
      // so a different root type throws ClassCastException here.
      return new ActivitySetSleepTargetBinding((LinearLayout) rootView, cardTodayDate,
          circularProgressBar, imgBack, llAdView, llBedTime, llSetTargetBtn, llSleepSetTargetMain,
          llWakeUpTime, txtSetTargetCancel, txtSetTargetDone, txtTodayBedTime, txtTodayDate,
          txtTodayWakeUpTime, txtTotalHours, txtTotalMin);
    }
    // Builds the message from the resource name of the failing id; for example, if only
    // txtTotalMin is missing, fourteen checks pass and that entry is the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
