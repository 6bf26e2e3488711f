/*
 * Binds a scrolling layout that holds one bar chart and one text view. inflate creates the tree
 * from fragment_water31_days and passes it to bind, which requires both views and throws a
 * NullPointerException naming the first missing ID; otherwise it returns an instance with both
 * fields set.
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

/**
 * A view binding class for the layout resource {@code fragment_water31_days.xml}.<br><br>
 * This class implements {@link ViewBinding} to provide access to views and resources easily.
 * Each view instance in the object is accessed via a public field with the same name as resource IDs.
 */
public final class FragmentWater31DaysBinding implements ViewBinding {
  /**
   * Plain ScrollView root, unlike the NestedScrollView roots of FragmentSleep31DaysBinding and
   * FragmentSleep7DaysBinding; getRoot returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BarChart chart;

  /**
   * Required text view; its lookup comes second, so it is reported missing only when chart was
   * found.
   */
  @NonNull
  public final AppCompatTextView txtSetTarget7Days;

  private FragmentWater31DaysBinding(@NonNull ScrollView rootView, @NonNull BarChart chart,
      @NonNull AppCompatTextView txtSetTarget7Days) {
    this.rootView = rootView;
    this.chart = chart;
    this.txtSetTarget7Days = txtSetTarget7Days;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWater31DaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static FragmentWater31DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_water31_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWater31DaysBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run chart first; if chart is absent, the exception names chart even when the text
    // view is missing too.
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

      // The cast requires the inflated root to be a ScrollView.
      return new FragmentWater31DaysBinding((ScrollView) rootView, chart, txtSetTarget7Days);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
