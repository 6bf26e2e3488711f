/*
 * Binds the activity_sleep_graph layout to an object holding its root LinearLayout plus four
 * children: an image view, a RelativeLayout, a ViewPager and a TabLayout. The inflate methods
 * inflate the layout, optionally attach it and pass it to bind. bind searches for the four ids
 * under the root in order and either builds the object or throws naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.steptrackerpedometer.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivitySleepGraphBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final ViewPager sleepViewPager;

  @NonNull
  public final TabLayout tabLayoutSleep;

  private ActivitySleepGraphBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull RelativeLayout llAdView,
      @NonNull ViewPager sleepViewPager, @NonNull TabLayout tabLayoutSleep) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llAdView = llAdView;
    this.sleepViewPager = sleepViewPager;
    this.tabLayoutSleep = tabLayoutSleep;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySleepGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attach makes inflate return the layout root that bind expects;
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_sleep_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepGraphBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If imgBack and llAdView are found but sleepViewPager is not, the block exits with id set to
    // sleepViewPager and tabLayoutSleep is never looked up.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgBack);
      if (imgBack == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llAdView);
      if (llAdView == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.sleepViewPager;
      ViewPager sleepViewPager = rootView.findViewById(com.zdwx.pedometer.counter.R.id.sleepViewPager);
      if (sleepViewPager == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.tabLayoutSleep;
      TabLayout tabLayoutSleep = rootView.findViewById(com.zdwx.pedometer.counter.R.id.tabLayoutSleep);
      if (tabLayoutSleep == null) {
        break missingId;
      }

      // Reached only when all four children exist; a root of any type other than LinearLayout
      // throws ClassCastException here.
      return new ActivitySleepGraphBinding((LinearLayout) rootView, imgBack, llAdView,
          sleepViewPager, tabLayoutSleep);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
