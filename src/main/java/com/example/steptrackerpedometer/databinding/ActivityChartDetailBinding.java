/*
 * Wraps the chart detail layout, exposing its back image, title text, tab strip, pager and an ad
 * container as typed fields. inflate produces the layout from resources and passes its root to
 * bind. bind fetches the five children by id in declaration order and builds the binding only when
 * all are found. Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.steptrackerpedometer.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityChartDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ViewPager viewpager;

  private ActivityChartDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull RelativeLayout llAdView,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView txtTitle,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llAdView = llAdView;
    this.tabLayout = tabLayout;
    this.txtTitle = txtTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent only for layout params and then calling addView keeps the inflated root, not
   * the parent, as the value handed to bind. A true attachToParent with a null parent throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityChartDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chart_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // findViewById searches rootView and all its descendants, so each id may sit at any depth.
    // Each assignment casts to the declared type, so a different widget under one of these ids
    // throws ClassCastException rather than breaking out.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout with another root type fails here
      // even after every child was found.
      return new ActivityChartDetailBinding((LinearLayout) rootView, imgBack, llAdView, tabLayout,
          txtTitle, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
