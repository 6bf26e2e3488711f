/*
 * Binds the set-time bottom-sheet layout to typed fields under a ConstraintLayout root. The fields
 * are five LinearLayout containers, six NumberPickers (three plain and three prefixed WakeUp, each
 * set covering hour, minute and AM/PM) and four text views. The usual chain applies: inflate the
 * layout, optionally add it to a parent, then bind resolves all fifteen children by id and throws
 * on the first one that is absent. The binding only holds references and sets no picker state, so
 * ranges, values and listeners are left to the code that uses it.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

public final class BottomSheetSetTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerSleepTarget;

  @NonNull
  public final LinearLayout llBedTimePickers;

  @NonNull
  public final LinearLayout llBottomBedTimeSleepTarget;

  @NonNull
  public final LinearLayout llMainBedTimeTopSleepTarget;

  @NonNull
  public final LinearLayout llWakeUpTimePickers;

  @NonNull
  public final NumberPicker pickerAmPm;

  @NonNull
  public final NumberPicker pickerHour;

  @NonNull
  public final NumberPicker pickerMin;

  /**
   * The wake-up pickers mirror the three above, so any code that configures one set has to
   * configure the other in the same way for both to show matching choices.
   */
  @NonNull
  public final NumberPicker pickerWakeUpAmPm;

  @NonNull
  public final NumberPicker pickerWakeUpHour;

  @NonNull
  public final NumberPicker pickerWakeUpMin;

  @NonNull
  public final AppCompatTextView txtBedTimeSleepTarget;

  @NonNull
  public final AppCompatTextView txtCancelBtn;

  @NonNull
  public final AppCompatTextView txtSaveBtn;

  @NonNull
  public final AppCompatTextView txtWakeUpSleepTarget;

  /**
   * Private, and reached only from bind once all fifteen views are non-null; the argument order
   * must match bind's constructor call exactly, since many parameters share a type.
   */
  private BottomSheetSetTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerSleepTarget, @NonNull LinearLayout llBedTimePickers,
      @NonNull LinearLayout llBottomBedTimeSleepTarget,
      @NonNull LinearLayout llMainBedTimeTopSleepTarget,
      @NonNull LinearLayout llWakeUpTimePickers, @NonNull NumberPicker pickerAmPm,
      @NonNull NumberPicker pickerHour, @NonNull NumberPicker pickerMin,
      @NonNull NumberPicker pickerWakeUpAmPm, @NonNull NumberPicker pickerWakeUpHour,
      @NonNull NumberPicker pickerWakeUpMin, @NonNull AppCompatTextView txtBedTimeSleepTarget,
      @NonNull AppCompatTextView txtCancelBtn, @NonNull AppCompatTextView txtSaveBtn,
      @NonNull AppCompatTextView txtWakeUpSleepTarget) {
    this.rootView = rootView;
    this.containerSleepTarget = containerSleepTarget;
    this.llBedTimePickers = llBedTimePickers;
    this.llBottomBedTimeSleepTarget = llBottomBedTimeSleepTarget;
    this.llMainBedTimeTopSleepTarget = llMainBedTimeTopSleepTarget;
    this.llWakeUpTimePickers = llWakeUpTimePickers;
    this.pickerAmPm = pickerAmPm;
    this.pickerHour = pickerHour;
    this.pickerMin = pickerMin;
    this.pickerWakeUpAmPm = pickerWakeUpAmPm;
    this.pickerWakeUpHour = pickerWakeUpHour;
    this.pickerWakeUpMin = pickerWakeUpMin;
    this.txtBedTimeSleepTarget = txtBedTimeSleepTarget;
    this.txtCancelBtn = txtCancelBtn;
    this.txtSaveBtn = txtSaveBtn;
    this.txtWakeUpSleepTarget = txtWakeUpSleepTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Has no parent, so the root's layout_ attributes are not turned into LayoutParams until a
   * caller adds the view to a container.
   */
  @NonNull
  public static BottomSheetSetTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSetTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, then adds the root only when asked. This
    // keeps a single attach path, and requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_set_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the fifteen views in field order. For example, if pickerWakeUpHour is missing, the
   * five containers and the first four pickers are found, the tenth lookup returns null, and the
   * message names pickerWakeUpHour's resource while the rest go unchecked.
   */
  @NonNull
  public static BottomSheetSetTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; a normal exit
    // is impossible because the block ends in a return.
    missingId: {
      id = R.id.containerSleepTarget;
      LinearLayout containerSleepTarget = rootView.findViewById(id);
      if (containerSleepTarget == null) {
        break missingId;
      }

      id = R.id.llBedTimePickers;
      LinearLayout llBedTimePickers = rootView.findViewById(id);
      if (llBedTimePickers == null) {
        break missingId;
      }

      id = R.id.llBottomBedTimeSleepTarget;
      LinearLayout llBottomBedTimeSleepTarget = rootView.findViewById(id);
      if (llBottomBedTimeSleepTarget == null) {
        break missingId;
      }

      id = R.id.llMainBedTimeTopSleepTarget;
      LinearLayout llMainBedTimeTopSleepTarget = rootView.findViewById(id);
      if (llMainBedTimeTopSleepTarget == null) {
        break missingId;
      }

      id = R.id.llWakeUpTimePickers;
      LinearLayout llWakeUpTimePickers = rootView.findViewById(id);
      if (llWakeUpTimePickers == null) {
        break missingId;
      }

      id = R.id.pickerAmPm;
      NumberPicker pickerAmPm = rootView.findViewById(id);
      if (pickerAmPm == null) {
        break missingId;
      }

      id = R.id.pickerHour;
      NumberPicker pickerHour = rootView.findViewById(id);
      if (pickerHour == null) {
        break missingId;
      }

      id = R.id.pickerMin;
      NumberPicker pickerMin = rootView.findViewById(id);
      if (pickerMin == null) {
        break missingId;
      }

      id = R.id.pickerWakeUpAmPm;
      NumberPicker pickerWakeUpAmPm = rootView.findViewById(id);
      if (pickerWakeUpAmPm == null) {
        break missingId;
      }

      id = R.id.pickerWakeUpHour;
      NumberPicker pickerWakeUpHour = rootView.findViewById(id);
      if (pickerWakeUpHour == null) {
        break missingId;
      }

      id = R.id.pickerWakeUpMin;
      NumberPicker pickerWakeUpMin = rootView.findViewById(id);
      if (pickerWakeUpMin == null) {
        break missingId;
      }

      id = R.id.txtBedTimeSleepTarget;
      AppCompatTextView txtBedTimeSleepTarget = rootView.findViewById(id);
      if (txtBedTimeSleepTarget == null) {
        break missingId;
      }

      id = R.id.txtCancelBtn;
      AppCompatTextView txtCancelBtn = rootView.findViewById(id);
      if (txtCancelBtn == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSaveBtn;
      AppCompatTextView txtSaveBtn = rootView.findViewById(id);
      if (txtSaveBtn == null) {
        break missingId;
      }

      id = R.id.txtWakeUpSleepTarget;
      AppCompatTextView txtWakeUpSleepTarget = rootView.findViewById(id);
      if (txtWakeUpSleepTarget == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise this throws
      // ClassCastException rather than the missing-view error.
      return new BottomSheetSetTimeBinding((ConstraintLayout) rootView, containerSleepTarget,
          llBedTimePickers, llBottomBedTimeSleepTarget, llMainBedTimeTopSleepTarget,
          llWakeUpTimePickers, pickerAmPm, pickerHour, pickerMin, pickerWakeUpAmPm, pickerWakeUpHour,
          pickerWakeUpMin, txtBedTimeSleepTarget, txtCancelBtn, txtSaveBtn, txtWakeUpSleepTarget);
    }
    // Converts the failing numeric id into its resource name for the message; an id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
