/*
 * Binds a layout whose root is a LinearLayout and holds a single NumberPicker child as a final
 * field. The inflate overloads build the tree and delegate to bind, which looks the picker up by
 * ID and throws a NullPointerException with its resource name if it is absent.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class FragmentProfileGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerStepsGoalNumber;

  private FragmentProfileGoalBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerStepsGoalNumber) {
    this.rootView = rootView;
    this.pickerStepsGoalNumber = pickerStepsGoalNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout params; attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_profile_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileGoalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.pickerStepsGoalNumber;
      NumberPicker pickerStepsGoalNumber = rootView.findViewById(id);
      if (pickerStepsGoalNumber == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentProfileGoalBinding((LinearLayout) rootView, pickerStepsGoalNumber);
    }
    // Reached only through the break, with id still holding the picker's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
