/*
 * Wraps the achievement-detail layout in a view binding. inflate builds the view tree and hands
 * its root to bind, which looks up each required child by ID and keeps it in a final field for
 * callers to use. bind checks the children one at a time in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names that view's resource. The root
 * LinearLayout also serves as mainBgColor, so those two references point to the same view.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ActivityAchievementDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridDailyGoals;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCurrentMedal;

  @NonNull
  public final AppCompatImageView imgOuterBorder;

  @NonNull
  public final AppCompatImageView imgTotalType;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final LinearLayout llMainAchievementDetail;

  @NonNull
  public final LinearLayout llMainHeader;

  /**
   * Not a looked-up child: bind sets this to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout mainBgColor;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTotalDesc;

  private ActivityAchievementDetailBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gridDailyGoals, @NonNull AppCompatImageView imgBack,
      @NonNull AppCompatImageView imgCurrentMedal, @NonNull AppCompatImageView imgOuterBorder,
      @NonNull AppCompatImageView imgTotalType, @NonNull RelativeLayout llAdView,
      @NonNull LinearLayout llMainAchievementDetail, @NonNull LinearLayout llMainHeader,
      @NonNull LinearLayout mainBgColor, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtTotalDesc) {
    this.rootView = rootView;
    this.gridDailyGoals = gridDailyGoals;
    this.imgBack = imgBack;
    this.imgCurrentMedal = imgCurrentMedal;
    this.imgOuterBorder = imgOuterBorder;
    this.imgTotalType = imgTotalType;
    this.llAdView = llAdView;
    this.llMainAchievementDetail = llMainAchievementDetail;
    this.llMainHeader = llMainHeader;
    this.mainBgColor = mainBgColor;
    this.txtTitle = txtTitle;
    this.txtTotalDesc = txtTotalDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchievementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to create layout params,
    // and attaching happens through addView below when asked. Calling this with attachToParent
    // true and a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_achievement_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementDetailBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID that
    // failed. For example, if gridDailyGoals is found but imgBack is absent, the message names
    // imgBack's resource.
    int id;
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.gridDailyGoals;
      GridView gridDailyGoals = rootView.findViewById(id);
      if (gridDailyGoals == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgCurrentMedal;
      AppCompatImageView imgCurrentMedal = rootView.findViewById(id);
      if (imgCurrentMedal == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgOuterBorder;
      AppCompatImageView imgOuterBorder = rootView.findViewById(id);
      if (imgOuterBorder == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgTotalType;
      AppCompatImageView imgTotalType = rootView.findViewById(id);
      if (imgTotalType == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llMainAchievementDetail;
      LinearLayout llMainAchievementDetail = rootView.findViewById(id);
      if (llMainAchievementDetail == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llMainHeader;
      LinearLayout llMainHeader = rootView.findViewById(id);
      if (llMainHeader == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so there is no null check. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout mainBgColor = (LinearLayout) rootView;

      id = com.zdwx.pedometer.counter.R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTotalDesc;
      AppCompatTextView txtTotalDesc = rootView.findViewById(id);
      if (txtTotalDesc == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, because each break jumps past this return to the
      // error path below.
      return new ActivityAchievementDetailBinding((LinearLayout) rootView, gridDailyGoals, imgBack,
          imgCurrentMedal, imgOuterBorder, imgTotalType, llAdView, llMainAchievementDetail,
          llMainHeader, mainBgColor, txtTitle, txtTotalDesc);
    }
    // getResourceName turns the integer ID into its package:type/name form so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
