/*
 * Wraps the activity_set_target layout in an object that holds its root LinearLayout and eight
 * child views as final fields, so callers use typed references instead of their own lookups. Both
 * inflate overloads inflate the layout, optionally add it to a parent, and pass the result to
 * bind. bind finds every child by id under the root and calls the private constructor only when
 * all are present; otherwise it throws, so no half-filled object is returned. The object keeps no
 * state beyond these references.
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ActivitySetTargetBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields reach only the children, so this is how a caller gets
   * the whole layout to display.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnSetTarget;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final LinearLayout llSetTargetMain;

  @NonNull
  public final AppCompatTextView txtTotalTarget;

  private ActivitySetTargetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnSetTarget, @NonNull CircularProgressBar circularProgressBar,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgMinus,
      @NonNull AppCompatImageView imgPlus, @NonNull RelativeLayout llAdView,
      @NonNull LinearLayout llSetTargetMain, @NonNull AppCompatTextView txtTotalTarget) {
    this.rootView = rootView;
    this.btnSetTarget = btnSetTarget;
    this.circularProgressBar = circularProgressBar;
    this.imgBack = imgBack;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.llAdView = llAdView;
    this.llSetTargetMain = llSetTargetMain;
    this.txtTotalTarget = txtTotalTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's XML layout parameters are not applied and the
    // parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so inflate returns the layout's own root, which bind must receive;
    // the parent only supplies layout parameters. With attachToParent true the parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.activity_set_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTargetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // For example, if btnSetTarget and circularProgressBar are found but imgBack is not, the block
    // exits with id holding the imgBack id and the remaining lookups never run.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.btnSetTarget;
      LinearLayout btnSetTarget = rootView.findViewById(com.zdwx.pedometer.counter.R.id.btnSetTarget);
      if (btnSetTarget == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = rootView.findViewById(com.zdwx.pedometer.counter.R.id.circularProgressBar);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgMinus;
      AppCompatImageView imgMinus = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgMinus);
      if (imgMinus == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPlus;
      AppCompatImageView imgPlus = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgPlus);
      if (imgPlus == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llAdView);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llSetTargetMain;
      LinearLayout llSetTargetMain = rootView.findViewById(R.id.llSetTargetMain);
      if (llSetTargetMain == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTotalTarget;
      AppCompatTextView txtTotalTarget = rootView.findViewById(com.zdwx.pedometer.counter.R.id.txtTotalTarget);
      if (txtTotalTarget == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivitySetTargetBinding((LinearLayout) rootView, btnSetTarget,
          circularProgressBar, imgBack, imgMinus, imgPlus, llAdView, llSetTargetMain,
          txtTotalTarget);
    }
    // getResourceName yields the package:type/entry name, so the message names the absent view by
    // its id entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
