/*
 * Binds the fragment_home_ layout to a holder of seventeen typed child views: cards, grids, a
 * CircularProgressBar from the imported circularprogressbar package, an image, a row layout and
 * text views. Both inflate overloads end in bind, which looks up each child by ID in a fixed
 * order. Bind builds the holder only after every lookup succeeds. A failed lookup stops the search
 * and raises NullPointerException naming that ID, so no half-filled binding is returned. Nothing
 * here sets text, adapters or progress; callers do that through the fields.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is typed LinearLayout because bind casts
   * the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardDailyGoal;

  @NonNull
  public final CardView cardTreadsCal;

  @NonNull
  public final CardView cardTreadsSleep;

  @NonNull
  public final CardView cardTreadsSteps;

  @NonNull
  public final CardView cardTreadsTimes;

  @NonNull
  public final CardView cardTreadsWater;

  /**
   * The type comes from the imported package, so bind throws ClassCastException if the view under
   * this ID is of another class.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final GridView gridDailyGoals;

  @NonNull
  public final GridView gridTreadsCal;

  @NonNull
  public final GridView gridTreadsSteps;

  @NonNull
  public final GridView gridTreadsTimes;

  @NonNull
  public final AppCompatImageView imgStartStop;

  @NonNull
  public final LinearLayout llStartStop;

  @NonNull
  public final AppCompatTextView txtAchievedGoal;

  @NonNull
  public final AppCompatTextView txtGoal;

  @NonNull
  public final AppCompatTextView txtTotalSteps;

  @NonNull
  public final AppCompatTextView txtTreadsDailySteps;

  /**
   * Only bind calls this, after all seventeen lookups succeed, so every final field is set once
   * and is non-null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardDailyGoal,
      @NonNull CardView cardTreadsCal, @NonNull CardView cardTreadsSleep,
      @NonNull CardView cardTreadsSteps, @NonNull CardView cardTreadsTimes,
      @NonNull CardView cardTreadsWater, @NonNull CircularProgressBar circularProgressBar,
      @NonNull GridView gridDailyGoals, @NonNull GridView gridTreadsCal,
      @NonNull GridView gridTreadsSteps, @NonNull GridView gridTreadsTimes,
      @NonNull AppCompatImageView imgStartStop, @NonNull LinearLayout llStartStop,
      @NonNull AppCompatTextView txtAchievedGoal, @NonNull AppCompatTextView txtGoal,
      @NonNull AppCompatTextView txtTotalSteps, @NonNull AppCompatTextView txtTreadsDailySteps) {
    this.rootView = rootView;
    this.cardDailyGoal = cardDailyGoal;
    this.cardTreadsCal = cardTreadsCal;
    this.cardTreadsSleep = cardTreadsSleep;
    this.cardTreadsSteps = cardTreadsSteps;
    this.cardTreadsTimes = cardTreadsTimes;
    this.cardTreadsWater = cardTreadsWater;
    this.circularProgressBar = circularProgressBar;
    this.gridDailyGoals = gridDailyGoals;
    this.gridTreadsCal = gridTreadsCal;
    this.gridTreadsSteps = gridTreadsSteps;
    this.gridTreadsTimes = gridTreadsTimes;
    this.imgStartStop = imgStartStop;
    this.llStartStop = llStartStop;
    this.txtAchievedGoal = txtAchievedGoal;
    this.txtGoal = txtGoal;
    this.txtTotalSteps = txtTotalSteps;
    this.txtTreadsDailySteps = txtTreadsDailySteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is built without a container's layout params, and attaching it
    // is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that inflate returns the layout root instead of parent,
    // which keeps bind's cast valid.
    View root = inflater.inflate(R.layout.fragment_home_, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still holding the ID
    // that was just tried.
    missingId: {
      // Lookups run in field order, so when two children are missing, only the earlier one is
      // reported.
      id = R.id.cardDailyGoal;
      CardView cardDailyGoal = rootView.findViewById(id);
      if (cardDailyGoal == null) {
        break missingId;
      }

      id = R.id.cardTreadsCal;
      CardView cardTreadsCal = rootView.findViewById(id);
      // Worked case: if cardDailyGoal is found but this lookup is null, id stays on the
      // cardTreadsCal ID. The break skips the remaining fifteen lookups, and the message names
      // cardTreadsCal.
      if (cardTreadsCal == null) {
        break missingId;
      }

      id = R.id.cardTreadsSleep;
      CardView cardTreadsSleep = rootView.findViewById(id);
      if (cardTreadsSleep == null) {
        break missingId;
      }

      id = R.id.cardTreadsSteps;
      CardView cardTreadsSteps = rootView.findViewById(id);
      if (cardTreadsSteps == null) {
        break missingId;
      }

      id = R.id.cardTreadsTimes;
      CardView cardTreadsTimes = rootView.findViewById(id);
      if (cardTreadsTimes == null) {
        break missingId;
      }

      id = R.id.cardTreadsWater;
      CardView cardTreadsWater = rootView.findViewById(id);
      if (cardTreadsWater == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.circularProgressBar;
      // findViewById searches rootView and its whole subtree, so how deeply a child is nested in
      // the layout does not matter.
      CircularProgressBar circularProgressBar = rootView.findViewById(id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.gridDailyGoals;
      GridView gridDailyGoals = rootView.findViewById(id);
      if (gridDailyGoals == null) {
        break missingId;
      }

      id = R.id.gridTreadsCal;
      GridView gridTreadsCal = rootView.findViewById(id);
      if (gridTreadsCal == null) {
        break missingId;
      }

      id = R.id.gridTreadsSteps;
      GridView gridTreadsSteps = rootView.findViewById(id);
      if (gridTreadsSteps == null) {
        break missingId;
      }

      id = R.id.gridTreadsTimes;
      GridView gridTreadsTimes = rootView.findViewById(id);
      if (gridTreadsTimes == null) {
        break missingId;
      }

      id = R.id.imgStartStop;
      AppCompatImageView imgStartStop = rootView.findViewById(id);
      if (imgStartStop == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llStartStop;
      LinearLayout llStartStop = rootView.findViewById(id);
      if (llStartStop == null) {
        break missingId;
      }

      id = R.id.txtAchievedGoal;
      AppCompatTextView txtAchievedGoal = rootView.findViewById(id);
      if (txtAchievedGoal == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtGoal;
      AppCompatTextView txtGoal = rootView.findViewById(id);
      if (txtGoal == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTotalSteps;
      AppCompatTextView txtTotalSteps = rootView.findViewById(id);
      if (txtTotalSteps == null) {
        break missingId;
      }

      id = R.id.txtTreadsDailySteps;
      AppCompatTextView txtTreadsDailySteps = rootView.findViewById(id);
      if (txtTreadsDailySteps == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the LinearLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentHomeBinding((LinearLayout) rootView, cardDailyGoal, cardTreadsCal,
          cardTreadsSleep, cardTreadsSteps, cardTreadsTimes, cardTreadsWater, circularProgressBar,
          gridDailyGoals, gridTreadsCal, gridTreadsSteps, gridTreadsTimes, imgStartStop, llStartStop,
          txtAchievedGoal, txtGoal, txtTotalSteps, txtTreadsDailySteps);
    }
    // getResourceName turns the numeric id into a package:type/name string, so the message can
    // name the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
