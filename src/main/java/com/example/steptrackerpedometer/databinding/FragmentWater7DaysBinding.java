/*
 * Holds typed references to the views of the seven-day water layout: a ScrollView root, a BarChart
 * and three text views. Both inflate overloads build the layout and pass its root to bind. bind
 * looks up each child by id in a fixed order and builds the binding only when every lookup
 * succeeds. If any lookup fails, it throws a NullPointerException naming the first missing id.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentWater7DaysBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final AppCompatTextView txtSetTarget7Days;

  @NonNull
  public final AppCompatTextView txtTodayWaterDate;

  @NonNull
  public final AppCompatTextView txtWaterWeekDate;

  private FragmentWater7DaysBinding(@NonNull ScrollView rootView, @NonNull BarChart chart,
      @NonNull AppCompatTextView txtSetTarget7Days, @NonNull AppCompatTextView txtTodayWaterDate,
      @NonNull AppCompatTextView txtWaterWeekDate) {
    this.rootView = rootView;
    this.chart = chart;
    this.txtSetTarget7Days = txtSetTarget7Days;
    this.txtTodayWaterDate = txtTodayWaterDate;
    this.txtWaterWeekDate = txtWaterWeekDate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWater7DaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWater7DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, so bind searches the new tree; a non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_water7_days, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWater7DaysBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the view that was not
    // found, so the code after the block can report that exact id.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.chart;
      BarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSetTarget7Days;
      AppCompatTextView txtSetTarget7Days = rootView.findViewById(id);
      if (txtSetTarget7Days == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayWaterDate;
      AppCompatTextView txtTodayWaterDate = rootView.findViewById(id);
      if (txtTodayWaterDate == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtWaterWeekDate;
      AppCompatTextView txtWaterWeekDate = rootView.findViewById(id);
      if (txtWaterWeekDate == null) {
        break missingId;
      }

      // The root handed to bind must be a ScrollView; any other view type makes this cast throw
      // ClassCastException.
      return new FragmentWater7DaysBinding((ScrollView) rootView, chart, txtSetTarget7Days,
          txtTodayWaterDate, txtWaterWeekDate);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
