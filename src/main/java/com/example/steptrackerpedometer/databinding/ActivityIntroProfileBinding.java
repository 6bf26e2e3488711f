/*
 * Binds the intro profile screen's six child views to final fields under a RelativeLayout root:
 * three image views, a view pager, a step indicator and a text view. inflate builds the tree and
 * hands its root to bind. bind looks up each id in declaration order and constructs the binding
 * only if all six are found; otherwise it throws a NullPointerException that names the first
 * missing id.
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
import com.shuhart.stepview.StepView;

public final class ActivityIntroProfileBinding implements ViewBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout's top element must be one, or
   * binding fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgDone;

  @NonNull
  public final AppCompatImageView imgNext;

  @NonNull
  public final AppCompatImageView imgPrevious;

  @NonNull
  public final ViewPager profileViewpager;

  /**
   * Looked up through the step_view id, the only id in this class whose spelling differs from its
   * field's name.
   */
  @NonNull
  public final StepView stepView;

  @NonNull
  public final AppCompatTextView txtSkip;

  private ActivityIntroProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgDone, @NonNull AppCompatImageView imgNext,
      @NonNull AppCompatImageView imgPrevious, @NonNull ViewPager profileViewpager,
      @NonNull StepView stepView, @NonNull AppCompatTextView txtSkip) {
    this.rootView = rootView;
    this.imgDone = imgDone;
    this.imgNext = imgNext;
    this.imgPrevious = imgPrevious;
    this.profileViewpager = profileViewpager;
    this.stepView = stepView;
    this.txtSkip = txtSkip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. When attachToParent
    // is true, a null parent makes the addView call below throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_intro_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroProfileBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // id tracks the lookup in progress. For example, if imgDone and imgNext are present but
      // imgPrevious is absent, id ends as imgPrevious's id and the last three lookups never run.
      id = com.zdwx.pedometer.counter.R.id.imgDone;
      AppCompatImageView imgDone = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgDone);
      if (imgDone == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgNext;
      AppCompatImageView imgNext = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgNext);
      if (imgNext == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.imgPrevious;
      AppCompatImageView imgPrevious = rootView.findViewById(com.zdwx.pedometer.counter.R.id.imgPrevious);
      if (imgPrevious == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.profileViewpager;
      ViewPager profileViewpager = rootView.findViewById(com.zdwx.pedometer.counter.R.id.profileViewpager);
      if (profileViewpager == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.step_view;
      StepView stepView = rootView.findViewById(com.zdwx.pedometer.counter.R.id.step_view);
      if (stepView == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSkip;
      AppCompatTextView txtSkip = rootView.findViewById(com.zdwx.pedometer.counter.R.id.txtSkip);
      if (txtSkip == null) {
        break missingId;
      }

      // Reached only when all six views were found; each one was also cast to its field's type on
      // assignment.
      return new ActivityIntroProfileBinding((RelativeLayout) rootView, imgDone, imgNext,
          imgPrevious, profileViewpager, stepView, txtSkip);
    }
    // Resolves the integer id to its resource name for the message. Throwing keeps bind from
    // returning a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
