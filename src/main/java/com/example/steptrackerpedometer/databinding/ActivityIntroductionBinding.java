/*
 * Binds the introduction screen layout to final fields: a next/done image view, a dot TabLayout,
 * two text views and a view pager, all under a RelativeLayout root. inflate builds the tree and
 * passes its root to bind. bind looks up each id in declaration order and constructs the binding
 * only when all five are found; otherwise it throws a NullPointerException naming the first id it
 * could not find.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.steptrackerpedometer.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityIntroductionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to RelativeLayout, so a different top element fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgClickNextDone;

  /**
   * Held as a plain reference like the other fields; nothing in this class connects tabDots to
   * viewpagerIntro.
   */
  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final ViewPager viewpagerIntro;

  private ActivityIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgClickNextDone, @NonNull TabLayout tabDots,
      @NonNull AppCompatTextView txtDescription, @NonNull AppCompatTextView txtTitle,
      @NonNull ViewPager viewpagerIntro) {
    this.rootView = rootView;
    this.imgClickNextDone = imgClickNextDone;
    this.tabDots = tabDots;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.viewpagerIntro = viewpagerIntro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so parent only supplies layout parameters.
    // Attaching happens by hand, and a true flag with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroductionBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup. For example, if only txtTitle is missing, the first
      // three lookups pass, id keeps txtTitle's id, and viewpagerIntro is never searched.
      id = com.zdwx.pedometer.counter.R.id.imgClickNextDone;
      AppCompatImageView imgClickNextDone = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgClickNextDone);
      if (imgClickNextDone == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.tabDots;
      TabLayout tabDots = rootView.findViewById(com.zdwx.pedometer.counter.R.id.tabDots);
      if (tabDots == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtDescription;
      AppCompatTextView txtDescription = rootView.findViewById(com.zdwx.pedometer.counter.R.id.txtDescription);
      if (txtDescription == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(com.zdwx.pedometer.counter.R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.viewpagerIntro;
      ViewPager viewpagerIntro = rootView.findViewById(com.zdwx.pedometer.counter.R.id.viewpagerIntro);
      if (viewpagerIntro == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view of the expected type.
      return new ActivityIntroductionBinding((RelativeLayout) rootView, imgClickNextDone, tabDots,
          txtDescription, txtTitle, viewpagerIntro);
    }
    // The resource name replaces the bare integer in the message; the throw guarantees a returned
    // binding never has a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
