/*
 * Binds the example_5_calendar_day layout, a RelativeLayout holding a CircularProgressBar, a
 * TextView and an ImageView, and exposes them as final fields. inflate always delegates to bind,
 * which looks up the three children by id and throws a NullPointerException naming the first one
 * that is absent. The root is stored twice, as the private rootView returned by getRoot and as the
 * public exFiveDayLayout.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class Example5CalendarDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBarDailyGoal;

  @NonNull
  public final RelativeLayout exFiveDayLayout;

  @NonNull
  public final TextView exFiveDayText;

  @NonNull
  public final ImageView imgComplete;

  private Example5CalendarDayBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar circularProgressBarDailyGoal,
      @NonNull RelativeLayout exFiveDayLayout, @NonNull TextView exFiveDayText,
      @NonNull ImageView imgComplete) {
    this.rootView = rootView;
    this.circularProgressBarDailyGoal = circularProgressBarDailyGoal;
    this.exFiveDayLayout = exFiveDayLayout;
    this.exFiveDayText = exFiveDayText;
    this.imgComplete = imgComplete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Example5CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Example5CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.example_5_calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Example5CalendarDayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.circularProgressBarDailyGoal;
      CircularProgressBar circularProgressBarDailyGoal = rootView.findViewById(id);
      if (circularProgressBarDailyGoal == null) {
        break missingId;
      }

      // exFiveDayLayout is not searched for because it is the root itself, so it cannot be
      // missing, and id keeps the previous value at this step.
      RelativeLayout exFiveDayLayout = (RelativeLayout) rootView;

      id = R.id.exFiveDayText;
      TextView exFiveDayText = rootView.findViewById(id);
      if (exFiveDayText == null) {
        break missingId;
      }

      id = R.id.imgComplete;
      ImageView imgComplete = rootView.findViewById(id);
      if (imgComplete == null) {
        break missingId;
      }

      return new Example5CalendarDayBinding((RelativeLayout) rootView,
          circularProgressBarDailyGoal, exFiveDayLayout, exFiveDayText, imgComplete);
    }
    // Converts the last attempted id into its resource name; for example, a layout without
    // imgComplete produces a message ending in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
