/*
 * Binds a layout whose root is a LinearLayout and exposes two NumberPicker children as final
 * fields. The inflate overloads build the tree and delegate to bind, which looks up
 * pickerReminderHours and then pickerReminderMin, building the binding only when both are found. A
 * missing view throws a NullPointerException naming its resource.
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

public final class FragmentProfileReminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerReminderHours;

  @NonNull
  public final NumberPicker pickerReminderMin;

  private FragmentProfileReminderBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerReminderHours, @NonNull NumberPicker pickerReminderMin) {
    this.rootView = rootView;
    this.pickerReminderHours = pickerReminderHours;
    this.pickerReminderMin = pickerReminderMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for its layout params but attaches separately; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_profile_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileReminderBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the message names the view that
    // failed; if pickerReminderHours is missing, pickerReminderMin is never looked up.
    int id;
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.pickerReminderHours;
      NumberPicker pickerReminderHours = rootView.findViewById(id);
      if (pickerReminderHours == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.pickerReminderMin;
      NumberPicker pickerReminderMin = rootView.findViewById(id);
      if (pickerReminderMin == null) {
        break missingId;
      }

      return new FragmentProfileReminderBinding((LinearLayout) rootView, pickerReminderHours,
          pickerReminderMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
