/*
 * Binds the fragment_profile_birth_day layout to five NumberPicker references, two under
 * height-named IDs and three under date-named IDs, plus the LinearLayout root. Inflate builds the
 * tree detached, attaches it on request, and passes it to bind. Bind resolves every picker before
 * building the holder and throws if one is missing. No picker range or value is set here, so
 * callers configure them after binding.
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

public final class FragmentProfileBirthDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker pickerHeightNumberFeet;

  @NonNull
  public final NumberPicker pickerHeightNumberInch;

  @NonNull
  public final NumberPicker pickerNumberDate;

  @NonNull
  public final NumberPicker pickerNumberMonth;

  @NonNull
  public final NumberPicker pickerNumberYear;

  /**
   * Called only from bind once all five pickers are found, so none of the fields is ever null.
   */
  private FragmentProfileBirthDayBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker pickerHeightNumberFeet, @NonNull NumberPicker pickerHeightNumberInch,
      @NonNull NumberPicker pickerNumberDate, @NonNull NumberPicker pickerNumberMonth,
      @NonNull NumberPicker pickerNumberYear) {
    this.rootView = rootView;
    this.pickerHeightNumberFeet = pickerHeightNumberFeet;
    this.pickerHeightNumberInch = pickerHeightNumberInch;
    this.pickerNumberDate = pickerNumberDate;
    this.pickerNumberMonth = pickerNumberMonth;
    this.pickerNumberYear = pickerNumberYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBirthDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBirthDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the result the layout root, which bind expects to cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_profile_birth_day, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or it throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBirthDayBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the feet and inch pickers are found but pickerNumberDate is not, id stays on
    // that ID. The month and year lookups are skipped, and the error names pickerNumberDate.
    missingId: {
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

      id = com.zdwx.pedometer.counter.R.id.pickerNumberDate;
      NumberPicker pickerNumberDate = rootView.findViewById(id);
      if (pickerNumberDate == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.pickerNumberMonth;
      NumberPicker pickerNumberMonth = rootView.findViewById(id);
      if (pickerNumberMonth == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.pickerNumberYear;
      NumberPicker pickerNumberYear = rootView.findViewById(id);
      if (pickerNumberYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new FragmentProfileBirthDayBinding((LinearLayout) rootView, pickerHeightNumberFeet,
          pickerHeightNumberInch, pickerNumberDate, pickerNumberMonth, pickerNumberYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
