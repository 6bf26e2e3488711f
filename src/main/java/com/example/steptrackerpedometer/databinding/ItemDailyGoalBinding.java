/*
 * Gives typed access to a daily-goal item: a LinearLayout root with a circular progress bar and a
 * day-name text view. inflate builds the layout and hands its root to bind. bind locates the
 * progress bar and then the text view by id, and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class ItemDailyGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBarDailyGoal;

  @NonNull
  public final AppCompatTextView txtDayName;

  private ItemDailyGoalBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar circularProgressBarDailyGoal,
      @NonNull AppCompatTextView txtDayName) {
    this.rootView = rootView;
    this.circularProgressBarDailyGoal = circularProgressBarDailyGoal;
    this.txtDayName = txtDayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is what bind searches; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_daily_goal, parent, false);
    // With attachToParent true, parent must not be null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyGoalBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block carries id, which still holds the failed lookup, to the
    // reporting code below.
    missingId: {
      id = R.id.circularProgressBarDailyGoal;
      CircularProgressBar circularProgressBarDailyGoal = rootView.findViewById(id);
      if (circularProgressBarDailyGoal == null) {
        break missingId;
      }

      id = R.id.txtDayName;
      AppCompatTextView txtDayName = rootView.findViewById(id);
      if (txtDayName == null) {
        break missingId;
      }

      // bind expects a LinearLayout root; passing any other view type fails at this cast.
      return new ItemDailyGoalBinding((LinearLayout) rootView, circularProgressBarDailyGoal,
          txtDayName);
    }
    // The numeric id is turned into its full resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
