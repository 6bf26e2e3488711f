/*
 * Binds the fragment_chart_month layout, a LinearLayout root holding a CalendarView, a
 * month-and-year text, next and previous image views, a RecyclerView and a total text, each in a
 * public final field. Both inflate overloads end in bind, which searches for the six children one
 * at a time. It returns a binding only when all six are present; the first missing one ends the
 * search and raises a NullPointerException that carries that view's resource name.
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
import com.kizitonwose.calendarview.CalendarView;

public final class FragmentChartMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final AppCompatTextView exFiveMonthYearText;

  @NonNull
  public final AppCompatImageView exFiveNextMonthImage;

  @NonNull
  public final AppCompatImageView exFivePreviousMonthImage;

  @NonNull
  public final RecyclerView rvMonthlyReport;

  @NonNull
  public final AppCompatTextView txtTodayTotalVal;

  private FragmentChartMonthBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView calendarView, @NonNull AppCompatTextView exFiveMonthYearText,
      @NonNull AppCompatImageView exFiveNextMonthImage,
      @NonNull AppCompatImageView exFivePreviousMonthImage,
      @NonNull RecyclerView rvMonthlyReport, @NonNull AppCompatTextView txtTodayTotalVal) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.exFiveMonthYearText = exFiveMonthYearText;
    this.exFiveNextMonthImage = exFiveNextMonthImage;
    this.exFivePreviousMonthImage = exFivePreviousMonthImage;
    this.rvMonthlyReport = rvMonthlyReport;
    this.txtTodayTotalVal = txtTodayTotalVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root unattached while still using parent for layout params; addView
    // below attaches it only on request and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_chart_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartMonthBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for all failures: any break skips the constructor,
    // and id then holds whichever lookup came up empty.
    missingId: {
      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      // The header text, the next and previous images and the calendar are all required; if
      // exFiveMonthYearText is absent, the search stops here and the two image lookups never run.
      id = R.id.exFiveMonthYearText;
      AppCompatTextView exFiveMonthYearText = rootView.findViewById(id);
      if (exFiveMonthYearText == null) {
        break missingId;
      }

      id = R.id.exFiveNextMonthImage;
      AppCompatImageView exFiveNextMonthImage = rootView.findViewById(id);
      if (exFiveNextMonthImage == null) {
        break missingId;
      }

      id = R.id.exFivePreviousMonthImage;
      AppCompatImageView exFivePreviousMonthImage = rootView.findViewById(id);
      if (exFivePreviousMonthImage == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.rvMonthlyReport;
      RecyclerView rvMonthlyReport = rootView.findViewById(id);
      if (rvMonthlyReport == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayTotalVal;
      AppCompatTextView txtTodayTotalVal = rootView.findViewById(id);
      if (txtTodayTotalVal == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; a different root type throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentChartMonthBinding((LinearLayout) rootView, calendarView,
          exFiveMonthYearText, exFiveNextMonthImage, exFivePreviousMonthImage, rvMonthlyReport,
          txtTodayTotalVal);
    }
    // Only the last assigned id is reported, so a layout missing several of these views names just
    // the first one found missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
