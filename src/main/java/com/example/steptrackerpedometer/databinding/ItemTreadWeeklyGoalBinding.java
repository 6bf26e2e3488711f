/*
 * Binds an item_tread_weekly_goal cell, exposing its root LinearLayout, a circular progress bar
 * and a day-name-and-steps text. The inflate overloads create the tree and pass it to bind. bind
 * looks up both children in order and returns the instance once both exist, or throws naming the
 * first missing id.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class ItemTreadWeeklyGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * View type from the circularprogressbar library; bind checks only that it exists, and progress
   * values are set by callers.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final AppCompatTextView txtDayNameSteps;

  private ItemTreadWeeklyGoalBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar circularProgressBar,
      @NonNull AppCompatTextView txtDayNameSteps) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.txtDayNameSteps = txtDayNameSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemTreadWeeklyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching mean the cell's layout_ attributes are ignored during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreadWeeklyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the cell itself; the parent, if any, supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_tread_weekly_goal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreadWeeklyGoalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Resolved through a fully qualified R class rather than the imported one; the inflated
      // layout must carry exactly this value.
      id = com.zdwx.pedometer.counter.R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.txtDayNameSteps;
      AppCompatTextView txtDayNameSteps = rootView.findViewById(id);
      if (txtDayNameSteps == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new ItemTreadWeeklyGoalBinding((LinearLayout) rootView, circularProgressBar,
          txtDayNameSteps);
    }
    // If the progress bar is missing, its id is reported without looking up txtDayNameSteps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
