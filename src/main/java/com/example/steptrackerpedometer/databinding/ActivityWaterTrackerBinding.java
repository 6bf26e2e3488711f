/*
 * Wraps the inflated water-tracker layout, holding a typed, non-null reference to its LinearLayout
 * root and to each of its thirteen child views. Callers either use one of the two inflate
 * overloads, which both end in bind, or call bind directly on a view tree they already have. bind
 * looks each child up by id in a fixed order and builds an instance only when every lookup
 * succeeds. Otherwise it throws, naming the first id it could not find. All fields are final, so a
 * binding never changes after construction.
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
import com.github.jhonnyx2012.horizontalpickersleep.HorizontalPickerSleep;
import com.scwang.wave.MultiWaveHeader;

public final class ActivityWaterTrackerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the ViewBinding accessor; bind fills it by casting
   * the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnSetTarget;

  @NonNull
  public final HorizontalPickerSleep horizontalRvSleep;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgGlass;

  @NonNull
  public final AppCompatImageView imgMinus;

  @NonNull
  public final AppCompatImageView imgPlus;

  @NonNull
  public final AppCompatImageView imgWaterGraph;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final LinearLayout llWaterMain;

  @NonNull
  public final AppCompatTextView txtTodayDate;

  @NonNull
  public final AppCompatTextView txtTotalGlassWithMl;

  @NonNull
  public final AppCompatTextView txtValueWater;

  @NonNull
  public final MultiWaveHeader waveHeader;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityWaterTrackerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSetTarget, @NonNull HorizontalPickerSleep horizontalRvSleep,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgGlass,
      @NonNull AppCompatImageView imgMinus, @NonNull AppCompatImageView imgPlus,
      @NonNull AppCompatImageView imgWaterGraph, @NonNull RelativeLayout llAdView,
      @NonNull LinearLayout llWaterMain, @NonNull AppCompatTextView txtTodayDate,
      @NonNull AppCompatTextView txtTotalGlassWithMl, @NonNull AppCompatTextView txtValueWater,
      @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.btnSetTarget = btnSetTarget;
    this.horizontalRvSleep = horizontalRvSleep;
    this.imgBack = imgBack;
    this.imgGlass = imgGlass;
    this.imgMinus = imgMinus;
    this.imgPlus = imgPlus;
    this.imgWaterGraph = imgWaterGraph;
    this.llAdView = llAdView;
    this.llWaterMain = llWaterMain;
    this.txtTodayDate = txtTodayDate;
    this.txtTotalGlassWithMl = txtTotalGlassWithMl;
    this.txtValueWater = txtValueWater;
    this.waveHeader = waveHeader;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrower than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's own layout_ attributes have no ViewGroup to build
   * LayoutParams from and are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityWaterTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaterTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the root's layout_ attributes become matching
    // LayoutParams. Because attachToRoot is false and the add happens below, the root is attached
    // at most once. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_water_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in field order. For example, if imgGlass is absent, id holds the imgGlass id
   * when the break fires, the remaining lookups never run, and the exception message ends with
   * that id's resource name.
   */
  @NonNull
  public static ActivityWaterTrackerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block and skips the constructor, so reaching the return
    // means all thirteen views were found.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.btnSetTarget;
      AppCompatTextView btnSetTarget = rootView.findViewById(id);
      if (btnSetTarget == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.horizontalRvSleep;
      HorizontalPickerSleep horizontalRvSleep = rootView.findViewById(id);
      if (horizontalRvSleep == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgGlass;
      AppCompatImageView imgGlass = rootView.findViewById(id);
      if (imgGlass == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgMinus;
      AppCompatImageView imgMinus = rootView.findViewById(id);
      if (imgMinus == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPlus;
      AppCompatImageView imgPlus = rootView.findViewById(id);
      if (imgPlus == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgWaterGraph;
      AppCompatImageView imgWaterGraph = rootView.findViewById(id);
      if (imgWaterGraph == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llWaterMain;
      LinearLayout llWaterMain = rootView.findViewById(id);
      if (llWaterMain == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayDate;
      AppCompatTextView txtTodayDate = rootView.findViewById(id);
      if (txtTodayDate == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTotalGlassWithMl;
      AppCompatTextView txtTotalGlassWithMl = rootView.findViewById(id);
      if (txtTotalGlassWithMl == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtValueWater;
      AppCompatTextView txtValueWater = rootView.findViewById(id);
      if (txtValueWater == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.waveHeader;
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityWaterTrackerBinding((LinearLayout) rootView, btnSetTarget,
          horizontalRvSleep, imgBack, imgGlass, imgMinus, imgPlus, imgWaterGraph, llAdView,
          llWaterMain, txtTodayDate, txtTotalGlassWithMl, txtValueWater, waveHeader);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
