/*
 * Binds a layout whose root is a LinearLayout and holds four NumberPicker children as final
 * fields. Either inflate overload builds the tree and hands it to bind, which finds the pickers by
 * ID in declaration order and constructs the binding only when all four exist. The first one
 * missing ends the search and throws a NullPointerException naming its resource.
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

public final class FragmentProfileHeightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerHeightCmInch;

  @NonNull
  public final NumberPicker pickerHeightNumberCm;

  @NonNull
  public final NumberPicker pickerHeightNumberFeet;

  @NonNull
  public final NumberPicker pickerHeightNumberInch;

  private FragmentProfileHeightBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerHeightCmInch, @NonNull NumberPicker pickerHeightNumberCm,
      @NonNull NumberPicker pickerHeightNumberFeet, @NonNull NumberPicker pickerHeightNumberInch) {
    this.rootView = rootView;
    this.pickerHeightCmInch = pickerHeightCmInch;
    this.pickerHeightNumberCm = pickerHeightNumberCm;
    this.pickerHeightNumberFeet = pickerHeightNumberFeet;
    this.pickerHeightNumberInch = pickerHeightNumberInch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given parent-derived layout params;
    // the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws; attaching here rather
    // than through the inflater adds the root exactly once.
    View root = inflater.inflate(R.layout.fragment_profile_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHeightBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below reports the ID tried last; if only
    // pickerHeightNumberFeet is missing, the two earlier lookups succeed and the message names
    // pickerHeightNumberFeet's ID.
    int id;
    missingId: {
      id = com.zdwx.pedometer.counter.R.id.pickerHeightCmInch;
      NumberPicker pickerHeightCmInch = rootView.findViewById(id);
      if (pickerHeightCmInch == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.pickerHeightNumberCm;
      NumberPicker pickerHeightNumberCm = rootView.findViewById(id);
      if (pickerHeightNumberCm == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.pickerHeightNumberFeet;
      NumberPicker pickerHeightNumberFeet = rootView.findViewById(id);
      if (pickerHeightNumberFeet == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.pickerHeightNumberInch;
      NumberPicker pickerHeightNumberInch = rootView.findViewById(id);
      if (pickerHeightNumberInch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentProfileHeightBinding((LinearLayout) rootView, pickerHeightCmInch,
          pickerHeightNumberCm, pickerHeightNumberFeet, pickerHeightNumberInch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
