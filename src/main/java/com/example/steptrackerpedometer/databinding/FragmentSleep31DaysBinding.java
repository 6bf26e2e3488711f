/*
 * Binds a scrolling layout made of a bar chart, two image views named for previous and next, a
 * RecyclerView and a month label text view. Callers inflate it through either inflate method or
 * pass an existing tree to bind; bind looks up the five views in order and throws on the first
 * missing one, so an instance always has all five set.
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
 * A view binding class for the layout resource {@code fragment_sleep31_days.xml}.<br><br>
 * This class implements {@link ViewBinding} to provide access to views and resources easily.
 * Each view instance in the object is accessed via a public field with the same name as resource IDs.
 */
public final class FragmentSleep31DaysBinding implements ViewBinding {
  /**
   * Top-level NestedScrollView, reachable only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * BarChart from the charting library; the ID chart is also used by the other layouts in this
   * document, but bind searches only the tree under this root.
   */
  @NonNull
  public final BarChart chart;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPrevious;

  @NonNull
  public final RecyclerView rvMonthlyReport;

  @NonNull
  public final AppCompatTextView txtCurrentMonth;

  /**
   * Stores the five references as given; bind has already checked each one for null.
   */
  private FragmentSleep31DaysBinding(@NonNull NestedScrollView rootView, @NonNull BarChart chart,
      @NonNull AppCompatImageView imgNext, @NonNull AppCompatImageView imgPrevious,
      @NonNull RecyclerView rvMonthlyReport, @NonNull AppCompatTextView txtCurrentMonth) {
    this.rootView = rootView;
    this.chart = chart;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.rvMonthlyReport = rvMonthlyReport;
    this.txtCurrentMonth = txtCurrentMonth;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSleep31DaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSleep31DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so root is the layout's own top view rather than parent; parent,
    // if given, still shapes the layout parameters.
    View root = inflater.inflate(R.layout.fragment_sleep31_days, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSleep31DaysBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that failed.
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

      id = com.zdwx.pedometer.counter.R.id.rvMonthlyReport;
      RecyclerView rvMonthlyReport = rootView.findViewById(id);
      if (rvMonthlyReport == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtCurrentMonth;
      AppCompatTextView txtCurrentMonth = rootView.findViewById(id);
      if (txtCurrentMonth == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView; any other root type
      // fails here with a ClassCastException.
      return new FragmentSleep31DaysBinding((NestedScrollView) rootView, chart, imgNext,
          imgPrevious, rvMonthlyReport, txtCurrentMonth);
    }
    // The message carries the full resource name, for example an entry ending in rvMonthlyReport
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
