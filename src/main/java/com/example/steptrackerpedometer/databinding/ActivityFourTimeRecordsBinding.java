/*
 * Wraps the records screen layout, exposing its header and detail containers, several
 * share-related images and containers, and the text views for steps, distance, calories, times,
 * dates and totals as typed fields. inflate produces the layout and passes its root to bind. bind
 * looks up twenty-four children by id in a fixed order and hands them, with the root, to the
 * private constructor in that same order. If any lookup returns null the sequence stops and a
 * NullPointerException naming that id is thrown, so no partly filled binding is ever created.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ActivityFourTimeRecordsBinding implements ViewBinding {
  /**
   * bind casts the supplied view to this type, so only a LinearLayout root yields a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgMainShare;

  @NonNull
  public final AppCompatImageView imgShare;

  @NonNull
  public final AppCompatImageView imgShareWater;

  @NonNull
  public final LinearLayout llFourRecordDetail;

  @NonNull
  public final LinearLayout llMainHeader;

  /**
   * Typed as LinearLayout. bind assigns whatever findViewById returns for this id to that type, so
   * the layout must use a LinearLayout or subclass here, or binding fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeShare;

  @NonNull
  public final LinearLayout relativeShareWater;

  @NonNull
  public final AppCompatImageView shareBg;

  @NonNull
  public final AppCompatTextView txtCardDateAndTime;

  @NonNull
  public final AppCompatTextView txtCardSteps;

  @NonNull
  public final AppCompatTextView txtCardTitle;

  @NonNull
  public final AppCompatTextView txtSetTarget;

  @NonNull
  public final AppCompatTextView txtShareDate;

  @NonNull
  public final AppCompatTextView txtShareDateWater;

  @NonNull
  public final AppCompatTextView txtShareDistance;

  @NonNull
  public final AppCompatTextView txtShareTime;

  @NonNull
  public final AppCompatTextView txtShareTitle;

  @NonNull
  public final AppCompatTextView txtShareTotalGlass;

  @NonNull
  public final AppCompatTextView txtShareTotalMl;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTodayCalories;

  @NonNull
  public final AppCompatTextView txtTodayDistance;

  @NonNull
  public final AppCompatTextView txtTodayTimes;

  /**
   * Private so instances come only from bind, which has already confirmed every argument is
   * non-null. The parameter order must match bind's final call, since many adjacent parameters
   * share a type and a swap would compile yet wire views to the wrong fields.
   */
  private ActivityFourTimeRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgMainShare,
      @NonNull AppCompatImageView imgShare, @NonNull AppCompatImageView imgShareWater,
      @NonNull LinearLayout llFourRecordDetail, @NonNull LinearLayout llMainHeader,
      @NonNull LinearLayout relativeShare, @NonNull LinearLayout relativeShareWater,
      @NonNull AppCompatImageView shareBg, @NonNull AppCompatTextView txtCardDateAndTime,
      @NonNull AppCompatTextView txtCardSteps, @NonNull AppCompatTextView txtCardTitle,
      @NonNull AppCompatTextView txtSetTarget, @NonNull AppCompatTextView txtShareDate,
      @NonNull AppCompatTextView txtShareDateWater, @NonNull AppCompatTextView txtShareDistance,
      @NonNull AppCompatTextView txtShareTime, @NonNull AppCompatTextView txtShareTitle,
      @NonNull AppCompatTextView txtShareTotalGlass, @NonNull AppCompatTextView txtShareTotalMl,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTodayCalories,
      @NonNull AppCompatTextView txtTodayDistance, @NonNull AppCompatTextView txtTodayTimes) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgMainShare = imgMainShare;
    this.imgShare = imgShare;
    this.imgShareWater = imgShareWater;
    this.llFourRecordDetail = llFourRecordDetail;
    this.llMainHeader = llMainHeader;
    this.relativeShare = relativeShare;
    this.relativeShareWater = relativeShareWater;
    this.shareBg = shareBg;
    this.txtCardDateAndTime = txtCardDateAndTime;
    this.txtCardSteps = txtCardSteps;
    this.txtCardTitle = txtCardTitle;
    this.txtSetTarget = txtSetTarget;
    this.txtShareDate = txtShareDate;
    this.txtShareDateWater = txtShareDateWater;
    this.txtShareDistance = txtShareDistance;
    this.txtShareTime = txtShareTime;
    this.txtShareTitle = txtShareTitle;
    this.txtShareTotalGlass = txtShareTotalGlass;
    this.txtShareTotalMl = txtShareTotalMl;
    this.txtTitle = txtTitle;
    this.txtTodayCalories = txtTodayCalories;
    this.txtTodayDistance = txtTodayDistance;
    this.txtTodayTimes = txtTodayTimes;
  }

  /**
   * Narrows ViewBinding's View return type so callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityFourTimeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attachToParent is true, since
   * LayoutInflater.inflate with attach on would return the parent rather than the layout root. The
   * root is then added by hand before binding. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityFourTimeRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_four_time_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFourTimeRecordsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is reassigned before every lookup so that a break leaves it holding the failing view's
    // id. For example, with imgBack and imgMainShare present but imgShare absent, two lookups
    // succeed, the third breaks, and id is imgShare's id.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgBack;
      // findViewById checks rootView and every descendant and returns a single match, so an id
      // repeated in the layout binds only one of its views.
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgMainShare;
      AppCompatImageView imgMainShare = rootView.findViewById(id);
      if (imgMainShare == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgShare;
      AppCompatImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgShareWater;
      AppCompatImageView imgShareWater = rootView.findViewById(id);
      if (imgShareWater == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llFourRecordDetail;
      LinearLayout llFourRecordDetail = rootView.findViewById(id);
      if (llFourRecordDetail == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llMainHeader;
      LinearLayout llMainHeader = rootView.findViewById(id);
      if (llMainHeader == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.relativeShare;
      LinearLayout relativeShare = rootView.findViewById(id);
      if (relativeShare == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.relativeShareWater;
      LinearLayout relativeShareWater = rootView.findViewById(id);
      if (relativeShareWater == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.shareBg;
      AppCompatImageView shareBg = rootView.findViewById(id);
      if (shareBg == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtCardDateAndTime;
      AppCompatTextView txtCardDateAndTime = rootView.findViewById(id);
      if (txtCardDateAndTime == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtCardSteps;
      AppCompatTextView txtCardSteps = rootView.findViewById(id);
      if (txtCardSteps == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtCardTitle;
      AppCompatTextView txtCardTitle = rootView.findViewById(id);
      if (txtCardTitle == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSetTarget;
      AppCompatTextView txtSetTarget = rootView.findViewById(id);
      if (txtSetTarget == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtShareDate;
      AppCompatTextView txtShareDate = rootView.findViewById(id);
      if (txtShareDate == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtShareDateWater;
      AppCompatTextView txtShareDateWater = rootView.findViewById(id);
      if (txtShareDateWater == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtShareDistance;
      AppCompatTextView txtShareDistance = rootView.findViewById(id);
      if (txtShareDistance == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtShareTime;
      AppCompatTextView txtShareTime = rootView.findViewById(id);
      if (txtShareTime == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtShareTitle;
      AppCompatTextView txtShareTitle = rootView.findViewById(id);
      if (txtShareTitle == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtShareTotalGlass;
      AppCompatTextView txtShareTotalGlass = rootView.findViewById(id);
      if (txtShareTotalGlass == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtShareTotalMl;
      AppCompatTextView txtShareTotalMl = rootView.findViewById(id);
      if (txtShareTotalMl == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayCalories;
      AppCompatTextView txtTodayCalories = rootView.findViewById(id);
      if (txtTodayCalories == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayDistance;
      AppCompatTextView txtTodayDistance = rootView.findViewById(id);
      if (txtTodayDistance == null) {
        break missingId;
      }

      // This is the final lookup; failing here means all twenty-three earlier views were found.
      id = com.zdwx.pedometer.counter.R.id.txtTodayTimes;
      AppCompatTextView txtTodayTimes = rootView.findViewById(id);
      if (txtTodayTimes == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The root cast to LinearLayout happens
      // only here, after the searches, so a wrong root type surfaces as ClassCastException only
      // once every child has been found.
      return new ActivityFourTimeRecordsBinding((LinearLayout) rootView, imgBack, imgMainShare,
          imgShare, imgShareWater, llFourRecordDetail, llMainHeader, relativeShare,
          relativeShareWater, shareBg, txtCardDateAndTime, txtCardSteps, txtCardTitle, txtSetTarget,
          txtShareDate, txtShareDateWater, txtShareDistance, txtShareTime, txtShareTitle,
          txtShareTotalGlass, txtShareTotalMl, txtTitle, txtTodayCalories, txtTodayDistance,
          txtTodayTimes);
    }
    // Resolves the failing id to its package:type/entry resource name so the exception says which
    // view is absent, for example the name for txtTodayTimes when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
