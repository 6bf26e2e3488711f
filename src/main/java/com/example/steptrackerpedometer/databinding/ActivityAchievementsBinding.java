/*
 * Binds the achievements screen layout. inflate creates the tree and passes its root to bind,
 * which looks up the back image, main container, ad holder and RecyclerView by ID in that order
 * and keeps them in final fields. The first lookup that returns null ends the labeled block and
 * raises a NullPointerException naming that view's resource. Otherwise bind builds a binding whose
 * getRoot returns the root LinearLayout.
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

public final class ActivityAchievementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final LinearLayout llAchievementMain;

  @NonNull
  public final RelativeLayout llAdView;

  @NonNull
  public final RecyclerView rvAchievement;

  private ActivityAchievementsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgBack, @NonNull LinearLayout llAchievementMain,
      @NonNull RelativeLayout llAdView, @NonNull RecyclerView rvAchievement) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.llAchievementMain = llAchievementMain;
    this.llAdView = llAdView;
    this.rvAchievement = rvAchievement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always receives the layout's own root. If attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id still set to the view just tried, which
    // the code after the block reports.
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.imgBack;
      AppCompatImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.llAchievementMain;
      LinearLayout llAchievementMain = rootView.findViewById(id);
      if (llAchievementMain == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llAdView;
      RelativeLayout llAdView = rootView.findViewById(id);
      if (llAdView == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.rvAchievement;
      RecyclerView rvAchievement = rootView.findViewById(id);
      if (rvAchievement == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a LinearLayout fails
      // here with ClassCastException.
      return new ActivityAchievementsBinding((LinearLayout) rootView, imgBack, llAchievementMain,
          llAdView, rvAchievement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
