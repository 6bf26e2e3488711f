/*
 * Binds a scrolling layout with a bar chart, previous and next image views, a RecyclerView and the
 * txtCurrentWeek text view. The two inflate methods both end in bind, which finds the five views
 * by ID in field order and throws a NullPointerException naming the first one absent; the private
 * constructor is reached only once all five are found.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;
import com.github.mikephil.charting.charts.BarChart;

/**
 * Matches FragmentSleep31DaysBinding in structure but requires rvWeeklyReport and txtCurrentWeek,
 * so a layout carrying only the monthly IDs cannot be bound here.
 */
public final class FragmentSleep7DaysBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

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

  private FragmentSleep7DaysBinding(@NonNull NestedScrollView rootView, @NonNull BarChart chart,
      @NonNull AppCompatImageView imgNext, @NonNull AppCompatImageView imgPrevious,
      @NonNull RecyclerView rvWeeklyReport, @NonNull AppCompatTextView txtCurrentWeek) {
    this.rootView = rootView;
    this.chart = chart;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.rvWeeklyReport = rvWeeklyReport;
    this.txtCurrentWeek = txtCurrentWeek;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleep7DaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleep7DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because attaching inside inflate
    // would return parent instead of the layout's top view.
    View root = inflater.inflate(R.layout.fragment_sleep7_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleep7DaysBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before calling findViewById, so when the block is left by a break,
    // id names exactly the view that was missing.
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

      // Runs only when all five lookups succeeded; the cast assumes a NestedScrollView root.
      return new FragmentSleep7DaysBinding((NestedScrollView) rootView, chart, imgNext, imgPrevious,
          rvWeeklyReport, txtCurrentWeek);
    }
    // Maps the numeric ID back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
