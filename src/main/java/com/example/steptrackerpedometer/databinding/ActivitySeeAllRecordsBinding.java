/*
 * Binds the activity_see_all_records layout: five views plus a LinearLayout root. inflate builds
 * the tree and delegates to bind. bind checks the views in declaration order and throws on the
 * first one missing. The binding only holds the views; it sets up none of their content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ActivitySeeAllRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgNotFound;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final LinearLayout llNoDataFound;

  /**
   * bind returns this RecyclerView without an adapter or layout manager set; it must get both
   * before it can show any rows.
   */
  @NonNull
  public final RecyclerView rvAllRecord;

  /**
   * Private, so the only instances are those that bind builds after all five lookups succeed.
   */
  private ActivitySeeAllRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgNotFound,
      @NonNull RelativeLayout llAdView, @NonNull LinearLayout llNoDataFound,
      @NonNull RecyclerView rvAllRecord) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgNotFound = imgNotFound;
    this.llAdView = llAdView;
    this.llNoDataFound = llNoDataFound;
    this.rvAllRecord = rvAllRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeAllRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeAllRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when requested; parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.activity_see_all_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeAllRecordsBinding bind(@NonNull View rootView) {
    int id;
    // The last id assigned before a break is the one that failed. For example, if only rvAllRecord
    // is absent, four checks pass and id ends as that view's id.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgNotFound;
      AppCompatImageView imgNotFound = rootView.findViewById(id);
      if (imgNotFound == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llNoDataFound;
      LinearLayout llNoDataFound = rootView.findViewById(id);
      if (llNoDataFound == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.rvAllRecord;
      RecyclerView rvAllRecord = rootView.findViewById(id);
      if (rvAllRecord == null) {
        break missingId;
      }

      // The cast assumes the root element of the layout is a LinearLayout.
      return new ActivitySeeAllRecordsBinding((LinearLayout) rootView, imgBack, imgNotFound,
          llAdView, llNoDataFound, rvAllRecord);
    }
    // getResourceName turns the numeric id into a readable name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
