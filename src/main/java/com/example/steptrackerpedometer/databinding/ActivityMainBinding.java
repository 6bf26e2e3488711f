/*
 * Binds the main screen layout to final fields: a frame container, a RelativeLayout, a
 * ConstraintLayout, a curved bottom navigation view and a view pager, all under a LinearLayout
 * root. inflate builds the tree and hands its root to bind. bind looks up the five views in a
 * fixed order and constructs the binding only when every one is found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.steptrackerpedometer.R;

import np.com.susanthapa.curved_bottom_navigation.CurvedBottomNavigationView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so the layout's top element must be one, or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerFrameLayout;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final CurvedBottomNavigationView navView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerFrameLayout, @NonNull RelativeLayout llAdView,
      @NonNull ConstraintLayout llMain, @NonNull CurvedBottomNavigationView navView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.containerFrameLayout = containerFrameLayout;
    this.llAdView = llAdView;
    this.llMain = llMain;
    this.navView = navView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout parameters. When attachToParent
    // is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The container_frame_layout and llMain ids are taken from this package's R class; the other
      // three come from the R class named in full. Each lookup succeeds only if the view tree
      // holds the exact integer chosen here.
      id = R.id.container_frame_layout;
      FrameLayout containerFrameLayout = rootView.findViewById(R.id.container_frame_layout);
      if (containerFrameLayout == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(com.zdwx.pedometer.counter.R.id.llAdView);
      if (llAdView == null) {
        break missingId;
      }

      id = R.id.llMain;
      ConstraintLayout llMain = rootView.findViewById(R.id.llMain);
      if (llMain == null) {
        break missingId;
      }

      // id holds the current lookup's id. For example, if only nav_view is missing, the first
      // three lookups pass, id keeps nav_view's id, and view_pager is never searched.
      id = com.zdwx.pedometer.counter.R.id.nav_view;
      CurvedBottomNavigationView navView = rootView.findViewById(com.zdwx.pedometer.counter.R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(com.zdwx.pedometer.counter.R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five views were found, each cast on assignment to its field's type.
      return new ActivityMainBinding((LinearLayout) rootView, containerFrameLayout, llAdView,
          llMain, navView, viewPager);
    }
    // Converts the stored id to its resource name for the message. An id absent from these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
