/*
 * Binds a history row whose LinearLayout root holds five text views: calories, distance, time,
 * week date and week steps. inflate builds the row and passes its root to bind. bind looks up each
 * text view by id in that order and constructs the binding only when every one is found. If a
 * lookup fails, it throws a NullPointerException naming that view's resource.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class ItemHistoryChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView txtHistoryCalories;

  @NonNull
  public final AppCompatTextView txtHistoryDistance;

  @NonNull
  public final AppCompatTextView txtHistoryTime;

  @NonNull
  public final AppCompatTextView txtWeekDate;

  @NonNull
  public final AppCompatTextView txtWeekSteps;

  private ItemHistoryChildBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView txtHistoryCalories, @NonNull AppCompatTextView txtHistoryDistance,
      @NonNull AppCompatTextView txtHistoryTime, @NonNull AppCompatTextView txtWeekDate,
      @NonNull AppCompatTextView txtWeekSteps) {
    this.rootView = rootView;
    this.txtHistoryCalories = txtHistoryCalories;
    this.txtHistoryDistance = txtHistoryDistance;
    this.txtHistoryTime = txtHistoryTime;
    this.txtWeekDate = txtWeekDate;
    this.txtWeekSteps = txtWeekSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns the row's root for bind to search;
    // a supplied parent still gives the root its layout params.
    View root = inflater.inflate(R.layout.item_history_child_, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryChildBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the declared order, and a break leaves id at the first failure. For example,
    // if txtWeekDate and txtWeekSteps are both missing, the break happens at txtWeekDate and only
    // that name is reported.
    missingId: {
      id = R.id.txtHistoryCalories;
      AppCompatTextView txtHistoryCalories = rootView.findViewById(id);
      if (txtHistoryCalories == null) {
        break missingId;
      }

      id = R.id.txtHistoryDistance;
      AppCompatTextView txtHistoryDistance = rootView.findViewById(id);
      if (txtHistoryDistance == null) {
        break missingId;
      }

      id = R.id.txtHistoryTime;
      AppCompatTextView txtHistoryTime = rootView.findViewById(id);
      if (txtHistoryTime == null) {
        break missingId;
      }

      id = R.id.txtWeekDate;
      AppCompatTextView txtWeekDate = rootView.findViewById(id);
      if (txtWeekDate == null) {
        break missingId;
      }

      id = R.id.txtWeekSteps;
      AppCompatTextView txtWeekSteps = rootView.findViewById(id);
      if (txtWeekSteps == null) {
        break missingId;
      }

      // bind must receive a LinearLayout root for this cast to succeed.
      return new ItemHistoryChildBinding((LinearLayout) rootView, txtHistoryCalories,
          txtHistoryDistance, txtHistoryTime, txtWeekDate, txtWeekSteps);
    }
    // getResourceName converts the id left by the failed lookup into its full name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
