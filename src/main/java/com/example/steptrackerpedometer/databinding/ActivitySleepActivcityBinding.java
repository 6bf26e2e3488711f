/*
 * Gives typed access to the activity_sleep_activcity layout: its root LinearLayout and eight child
 * views (three image views, one RelativeLayout, one LinearLayout and three text views), held as
 * final fields. A caller either inflates the layout through one of the two inflate methods or
 * hands an existing view to bind; both routes end in bind. bind looks up each child by id beneath
 * the root in field order and builds the object through the private constructor only when every
 * lookup succeeds; otherwise it throws with the name of the first absent id. Nothing changes after
 * construction.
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

public final class ActivitySleepActivcityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgSleepGraph;

  @NonNull
  public final AppCompatImageView imgSleepShare;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final LinearLayout llSleepMain;

  @NonNull
  public final AppCompatTextView txtSetRecordManuallySleep;

  @NonNull
  public final AppCompatTextView txtSetTargetSleep;

  @NonNull
  public final AppCompatTextView txtTodayTarget;

  /**
   * Private, so instances come only from bind, which has already confirmed every argument is
   * non-null.
   */
  private ActivitySleepActivcityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgSleepGraph,
      @NonNull AppCompatImageView imgSleepShare, @NonNull RelativeLayout llAdView,
      @NonNull LinearLayout llSleepMain, @NonNull AppCompatTextView txtSetRecordManuallySleep,
      @NonNull AppCompatTextView txtSetTargetSleep, @NonNull AppCompatTextView txtTodayTarget) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgSleepGraph = imgSleepGraph;
    this.imgSleepShare = imgSleepShare;
    this.llAdView = llAdView;
    this.llSleepMain = llSleepMain;
    this.txtSetRecordManuallySleep = txtSetRecordManuallySleep;
    this.txtSetTargetSleep = txtSetTargetSleep;
    this.txtTodayTarget = txtTodayTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepActivcityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has not been added anywhere and the caller must place
    // it, for example through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepActivcityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflated layout root, not the parent, comes back
    // for bind to search and cast; the parent only provides layout parameters. When attachToParent
    // is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_sleep_activcity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepActivcityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id on the view that failed; if
    // imgBack, imgSleepGraph and imgSleepShare are found but llAdView is not, the exception names
    // llAdView and later views are not searched.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgSleepGraph;
      AppCompatImageView imgSleepGraph = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgSleepGraph);
      if (imgSleepGraph == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgSleepShare;
      AppCompatImageView imgSleepShare = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgSleepShare);
      if (imgSleepShare == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llAdView);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llSleepMain;
      LinearLayout llSleepMain = rootView.findViewById(R.id.llSleepMain);
      if (llSleepMain == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSetRecordManuallySleep;
      AppCompatTextView txtSetRecordManuallySleep = rootView.findViewById(com.zdwx.pedometer.counter.R.id.txtSetRecordManuallySleep);
      if (txtSetRecordManuallySleep == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSetTargetSleep;
      AppCompatTextView txtSetTargetSleep = rootView.findViewById(com.zdwx.pedometer.counter.R.id.txtSetTargetSleep);
      if (txtSetTargetSleep == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayTarget;
      AppCompatTextView txtTodayTarget = rootView.findViewById(com.zdwx.pedometer.counter.R.id.txtTodayTarget);
      if (txtTodayTarget == null) {
        break missingId;
      }

      // The cast means a root that is not a LinearLayout fails here with ClassCastException even
      // when all eight children exist.
      return new ActivitySleepActivcityBinding((LinearLayout) rootView, imgBack, imgSleepGraph,
          imgSleepShare, llAdView, llSleepMain, txtSetRecordManuallySleep, txtSetTargetSleep,
          txtTodayTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
