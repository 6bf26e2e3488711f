/*
 * Binds the fragment_chart_week layout, a LinearLayout root holding a BarChart, next and previous
 * image views, a RecyclerView and two text views, and stores them in public final fields. inflate
 * creates the tree and passes its root to bind, which looks up the six children in a fixed order.
 * bind either returns a binding with all fields set or throws a NullPointerException naming the
 * first child it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentChartWeekBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPrevious;

  @NonNull
  public final RecyclerView rvWeeklyReport;

  @NonNull
  public final AppCompatTextView txtCurrentWeek;

  @NonNull
  public final AppCompatTextView txtTodayTotalVal;

  private FragmentChartWeekBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull AppCompatImageView imgNext, @NonNull AppCompatImageView imgPrevious,
      @NonNull RecyclerView rvWeeklyReport, @NonNull AppCompatTextView txtCurrentWeek,
      @NonNull AppCompatTextView txtTodayTotalVal) {
    this.rootView = rootView;
    this.chart = chart;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.rvWeeklyReport = rvWeeklyReport;
    this.txtCurrentWeek = txtCurrentWeek;
    this.txtTodayTotalVal = txtTodayTotalVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params and does not attach; the separate
    // addView step below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chart_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartWeekBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the view about to be searched, so a break leaves it
    // pointing at the failed one; if rvWeeklyReport is missing, for example, the message names
    // rvWeeklyReport and the two text views are skipped.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.chart;
      BarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgNext;
      AppCompatImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPrevious;
      AppCompatImageView imgPrevious = rootView.findViewById(id);
      if (imgPrevious == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.rvWeeklyReport;
      RecyclerView rvWeeklyReport = rootView.findViewById(id);
      if (rvWeeklyReport == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtCurrentWeek;
      AppCompatTextView txtCurrentWeek = rootView.findViewById(id);
      if (txtCurrentWeek == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayTotalVal;
      AppCompatTextView txtTodayTotalVal = rootView.findViewById(id);
      if (txtTodayTotalVal == null) {
        break missingId;
      }

      // All six children were found, so the binding is built with no null fields; the cast
      // requires the layout's top element to be a LinearLayout.
      return new FragmentChartWeekBinding((LinearLayout) rootView, chart, imgNext, imgPrevious,
          rvWeeklyReport, txtCurrentWeek, txtTodayTotalVal);
    }
    // Reached only through a break; the numeric id is resolved to its resource name so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
