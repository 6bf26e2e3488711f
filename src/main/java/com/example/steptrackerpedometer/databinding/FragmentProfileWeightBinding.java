/*
 * Binds a layout whose root is a LinearLayout and exposes two NumberPicker children as final
 * fields. Inflating builds the tree and passes its root to bind, which finds pickerWeightKgLb and
 * then pickerWeightNumber by ID and constructs the binding only when both exist; the first one
 * missing throws a NullPointerException carrying its resource name.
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

public final class FragmentProfileWeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerWeightKgLb;

  @NonNull
  public final NumberPicker pickerWeightNumber;

  private FragmentProfileWeightBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerWeightKgLb, @NonNull NumberPicker pickerWeightNumber) {
    this.rootView = rootView;
    this.pickerWeightKgLb = pickerWeightKgLb;
    this.pickerWeightNumber = pickerWeightNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileWeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_weight, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileWeightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.pickerWeightKgLb;
      NumberPicker pickerWeightKgLb = rootView.findViewById(id);
      if (pickerWeightKgLb == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.pickerWeightNumber;
      NumberPicker pickerWeightNumber = rootView.findViewById(id);
      if (pickerWeightNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentProfileWeightBinding((LinearLayout) rootView, pickerWeightKgLb,
          pickerWeightNumber);
    }
    // Reached only by a break, so id holds the ID of the view that was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
