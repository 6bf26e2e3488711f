/*
 * Binds the fragment_chart_day layout, a LinearLayout root containing a CardView, a BarChart, a
 * HorizontalPicker, two image views, a RecyclerView and a text view, each kept in a public final
 * field. inflate builds the tree from the layout resource and passes its root to bind, which
 * searches for the seven children in declaration order. If all of them are found, bind returns a
 * binding with every field set; otherwise it throws a NullPointerException naming the first absent
 * id, and later views are never searched.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.github.mikephil.charting.charts.BarChart;

public final class FragmentChartDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardSeeAllData;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final HorizontalPicker dtpWeightSet;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPrevious;

  @NonNull
  public final RecyclerView rvFourTimeRecord;

  @NonNull
  public final AppCompatTextView txtTodayTotalVal;

  private FragmentChartDayBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardSeeAllData, @NonNull BarChart chart,
      @NonNull HorizontalPicker dtpWeightSet, @NonNull AppCompatImageView imgNext,
      @NonNull AppCompatImageView imgPrevious, @NonNull RecyclerView rvFourTimeRecord,
      @NonNull AppCompatTextView txtTodayTotalVal) {
    this.rootView = rootView;
    this.cardSeeAllData = cardSeeAllData;
    this.chart = chart;
    this.dtpWeightSet = dtpWeightSet;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.rvFourTimeRecord = rvFourTimeRecord;
    this.txtTodayTotalVal = txtTodayTotalVal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached even when attachToParent is true and then added with addView,
    // so bind always receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chart_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartDayBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null stops the search with id naming that view;
    // for example, if chart is absent, id holds the chart id and dtpWeightSet is never looked up.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.cardSeeAllData;
      CardView cardSeeAllData = rootView.findViewById(id);
      if (cardSeeAllData == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.chart;
      BarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.dtpWeightSet;
      HorizontalPicker dtpWeightSet = rootView.findViewById(id);
      if (dtpWeightSet == null) {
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

      id = com.zdwx.pedometer.counter.R.id.rvFourTimeRecord;
      RecyclerView rvFourTimeRecord = rootView.findViewById(id);
      if (rvFourTimeRecord == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayTotalVal;
      AppCompatTextView txtTodayTotalVal = rootView.findViewById(id);
      if (txtTodayTotalVal == null) {
        break missingId;
      }

      // Every argument is non-null here because each null lookup was diverted to the exception
      // path; the cast still requires a LinearLayout root.
      return new FragmentChartDayBinding((LinearLayout) rootView, cardSeeAllData, chart,
          dtpWeightSet, imgNext, imgPrevious, rvFourTimeRecord, txtTodayTotalVal);
    }
    // The name is resolved only on the failure path, so successful binds do no resource-name
    // lookup; the message joins the fixed prefix to the missing id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
