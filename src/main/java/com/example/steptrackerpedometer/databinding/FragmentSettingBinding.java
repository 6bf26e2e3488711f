/*
 * Turns the settings screen layout into one object holding typed references to its views, so
 * callers read and update rows without repeated lookups. Both inflate methods inflate
 * fragment_setting and hand the result to bind, and callers that already have the view tree can
 * call bind directly. bind looks up thirty required views by ID in a fixed order, stops at the
 * first one it cannot find and throws with that ID's resource name. Only when every lookup
 * succeeds is an instance built, and its fields never change afterwards.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

/**
 * Instances exist only through bind because the constructor is private, so every field a caller
 * sees is non-null and belongs to the tree under getRoot.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot and never replaced after
   * construction.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Card located by the cardPermission ID; like every public field here it is assigned once in the
   * constructor and points into rootView's tree.
   */
  @NonNull
  public final CardView cardPermission;

  /**
   * First of fourteen LinearLayout rows; none is optional, so removing any of their IDs from the
   * layout makes bind throw instead of returning a binding.
   */
  @NonNull
  public final LinearLayout llBatteryPermission;

  @NonNull
  public final LinearLayout llBedTime;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llFirstDayOfWeek;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llLanguage;

  @NonNull
  public final LinearLayout llReminder;

  @NonNull
  public final LinearLayout llSensitivity;

  @NonNull
  public final LinearLayout llStepGoal;

  @NonNull
  public final LinearLayout llStepLength;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final LinearLayout llWakeUpTime;

  @NonNull
  public final LinearLayout llWeight;

  /**
   * First of fifteen AppCompatTextView fields; field order, constructor parameter order and lookup
   * order in bind all match, and must be kept in step when a view is added or removed.
   */
  @NonNull
  public final AppCompatTextView txtFirstDay;

  @NonNull
  public final AppCompatTextView txtPermission;

  @NonNull
  public final AppCompatTextView txtSatedTimer;

  @NonNull
  public final AppCompatTextView txtSelectedDays;

  @NonNull
  public final AppCompatTextView txtSelectedLanguage;

  @NonNull
  public final AppCompatTextView txtSettingDOB;

  @NonNull
  public final AppCompatTextView txtSettingGender;

  @NonNull
  public final AppCompatTextView txtSettingHeight;

  @NonNull
  public final AppCompatTextView txtSettingSensitivity;

  @NonNull
  public final AppCompatTextView txtSettingStepsGoal;

  @NonNull
  public final AppCompatTextView txtSettingStepsLength;

  @NonNull
  public final AppCompatTextView txtSettingUnit;

  @NonNull
  public final AppCompatTextView txtSettingWeight;

  @NonNull
  public final AppCompatTextView txtTodayBedTime;

  @NonNull
  public final AppCompatTextView txtTodayWakeUpTime;

  /**
   * Only stores references and performs no checks, relying on bind to have rejected nulls.
   * Arguments are positional and many share a type, so swapping two LinearLayout or
   * AppCompatTextView arguments still compiles but wires the wrong views to the fields.
   */
  private FragmentSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView cardPermission, @NonNull LinearLayout llBatteryPermission,
      @NonNull LinearLayout llBedTime, @NonNull LinearLayout llBirthday,
      @NonNull LinearLayout llFirstDayOfWeek, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llHeight, @NonNull LinearLayout llLanguage,
      @NonNull LinearLayout llReminder, @NonNull LinearLayout llSensitivity,
      @NonNull LinearLayout llStepGoal, @NonNull LinearLayout llStepLength,
      @NonNull LinearLayout llUnit, @NonNull LinearLayout llWakeUpTime,
      @NonNull LinearLayout llWeight, @NonNull AppCompatTextView txtFirstDay,
      @NonNull AppCompatTextView txtPermission, @NonNull AppCompatTextView txtSatedTimer,
      @NonNull AppCompatTextView txtSelectedDays, @NonNull AppCompatTextView txtSelectedLanguage,
      @NonNull AppCompatTextView txtSettingDOB, @NonNull AppCompatTextView txtSettingGender,
      @NonNull AppCompatTextView txtSettingHeight, @NonNull AppCompatTextView txtSettingSensitivity,
      @NonNull AppCompatTextView txtSettingStepsGoal,
      @NonNull AppCompatTextView txtSettingStepsLength, @NonNull AppCompatTextView txtSettingUnit,
      @NonNull AppCompatTextView txtSettingWeight, @NonNull AppCompatTextView txtTodayBedTime,
      @NonNull AppCompatTextView txtTodayWakeUpTime) {
    this.rootView = rootView;
    this.cardPermission = cardPermission;
    this.llBatteryPermission = llBatteryPermission;
    this.llBedTime = llBedTime;
    this.llBirthday = llBirthday;
    this.llFirstDayOfWeek = llFirstDayOfWeek;
    this.llGender = llGender;
    this.llHeight = llHeight;
    this.llLanguage = llLanguage;
    this.llReminder = llReminder;
    this.llSensitivity = llSensitivity;
    this.llStepGoal = llStepGoal;
    this.llStepLength = llStepLength;
    this.llUnit = llUnit;
    this.llWakeUpTime = llWakeUpTime;
    this.llWeight = llWeight;
    this.txtFirstDay = txtFirstDay;
    this.txtPermission = txtPermission;
    this.txtSatedTimer = txtSatedTimer;
    this.txtSelectedDays = txtSelectedDays;
    this.txtSelectedLanguage = txtSelectedLanguage;
    this.txtSettingDOB = txtSettingDOB;
    this.txtSettingGender = txtSettingGender;
    this.txtSettingHeight = txtSettingHeight;
    this.txtSettingSensitivity = txtSettingSensitivity;
    this.txtSettingStepsGoal = txtSettingStepsGoal;
    this.txtSettingStepsLength = txtSettingStepsLength;
    this.txtSettingUnit = txtSettingUnit;
    this.txtSettingWeight = txtSettingWeight;
    this.txtTodayBedTime = txtTodayBedTime;
    this.txtTodayWakeUpTime = txtTodayWakeUpTime;
  }

  /**
   * Returns the view stored at construction, the same one passed to bind, with the return type
   * narrowed from View to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout parameters for the root, so its layout_
   * attributes are not applied against any container; the caller must add getRoot to a hierarchy
   * itself.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout parameters suited to that container even when
   * attachToParent is false; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater returns the parent rather than the inflated
    // view when it attaches; inflating first and adding afterwards keeps root as the layout's own
    // top view, which bind needs.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing ID the inflated
    // view stays inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout whose tree contains all thirty IDs; a missing view ends
   * in a NullPointerException and a root of another type in a ClassCastException from the final
   * cast.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read which ID was
    // being looked up when a lookup failed.
    int id;
    // The labeled block serves as a forward jump: a failed lookup breaks straight to the code
    // after it, skipping the constructor call. Lookups run in field order, so only the first
    // missing view is reported; with llBedTime and txtFirstDay both absent, the message names
    // llBedTime.
    missingId: {
      // findViewById checks rootView itself and then its descendants, so a view may sit at any
      // depth; null means no view in the tree carries that ID.
      id = com.zdwx.pedometer.counter.R.id.cardPermission;
      CardView cardPermission = rootView.findViewById(id);
      if (cardPermission == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llBatteryPermission;
      LinearLayout llBatteryPermission = rootView.findViewById(id);
      if (llBatteryPermission == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llBedTime;
      LinearLayout llBedTime = rootView.findViewById(id);
      if (llBedTime == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llBirthday;
      LinearLayout llBirthday = rootView.findViewById(id);
      if (llBirthday == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llFirstDayOfWeek;
      LinearLayout llFirstDayOfWeek = rootView.findViewById(id);
      if (llFirstDayOfWeek == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llGender;
      LinearLayout llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llHeight;
      LinearLayout llHeight = rootView.findViewById(id);
      if (llHeight == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llLanguage;
      LinearLayout llLanguage = rootView.findViewById(id);
      if (llLanguage == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llReminder;
      LinearLayout llReminder = rootView.findViewById(id);
      if (llReminder == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llSensitivity;
      LinearLayout llSensitivity = rootView.findViewById(id);
      if (llSensitivity == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llStepGoal;
      LinearLayout llStepGoal = rootView.findViewById(id);
      if (llStepGoal == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llStepLength;
      LinearLayout llStepLength = rootView.findViewById(id);
      if (llStepLength == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llUnit;
      LinearLayout llUnit = rootView.findViewById(id);
      if (llUnit == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llWakeUpTime;
      LinearLayout llWakeUpTime = rootView.findViewById(id);
      if (llWakeUpTime == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.llWeight;
      LinearLayout llWeight = rootView.findViewById(id);
      if (llWeight == null) {
        break missingId;
      }

      // Text views follow the rows; a null here still reports correctly through id, because each
      // step reassigns id before its lookup.
      id = com.zdwx.pedometer.counter.R.id.txtFirstDay;
      AppCompatTextView txtFirstDay = rootView.findViewById(id);
      if (txtFirstDay == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtPermission;
      AppCompatTextView txtPermission = rootView.findViewById(id);
      if (txtPermission == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSatedTimer;
      AppCompatTextView txtSatedTimer = rootView.findViewById(id);
      if (txtSatedTimer == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSelectedDays;
      AppCompatTextView txtSelectedDays = rootView.findViewById(id);
      if (txtSelectedDays == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSelectedLanguage;
      AppCompatTextView txtSelectedLanguage = rootView.findViewById(id);
      if (txtSelectedLanguage == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSettingDOB;
      AppCompatTextView txtSettingDOB = rootView.findViewById(id);
      if (txtSettingDOB == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSettingGender;
      AppCompatTextView txtSettingGender = rootView.findViewById(id);
      if (txtSettingGender == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSettingHeight;
      AppCompatTextView txtSettingHeight = rootView.findViewById(id);
      if (txtSettingHeight == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSettingSensitivity;
      AppCompatTextView txtSettingSensitivity = rootView.findViewById(id);
      if (txtSettingSensitivity == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSettingStepsGoal;
      AppCompatTextView txtSettingStepsGoal = rootView.findViewById(id);
      if (txtSettingStepsGoal == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSettingStepsLength;
      AppCompatTextView txtSettingStepsLength = rootView.findViewById(id);
      if (txtSettingStepsLength == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSettingUnit;
      AppCompatTextView txtSettingUnit = rootView.findViewById(id);
      if (txtSettingUnit == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtSettingWeight;
      AppCompatTextView txtSettingWeight = rootView.findViewById(id);
      if (txtSettingWeight == null) {
        break missingId;
      }

      id = com.zdwx.pedometer.counter.R.id.txtTodayBedTime;
      AppCompatTextView txtTodayBedTime = rootView.findViewById(id);
      if (txtTodayBedTime == null) {
        break missingId;
      }

      // Last lookup; when it succeeds, control falls through to the constructor call instead of
      // leaving the block.
      id = com.zdwx.pedometer.counter.R.id.txtTodayWakeUpTime;
      AppCompatTextView txtTodayWakeUpTime = rootView.findViewById(id);
      if (txtTodayWakeUpTime == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded; the cast relies on the layout's top-level
      // element being a CoordinatorLayout.
      return new FragmentSettingBinding((CoordinatorLayout) rootView, cardPermission,
          llBatteryPermission, llBedTime, llBirthday, llFirstDayOfWeek, llGender, llHeight,
          llLanguage, llReminder, llSensitivity, llStepGoal, llStepLength, llUnit, llWakeUpTime,
          llWeight, txtFirstDay, txtPermission, txtSatedTimer, txtSelectedDays, txtSelectedLanguage,
          txtSettingDOB, txtSettingGender, txtSettingHeight, txtSettingSensitivity,
          txtSettingStepsGoal, txtSettingStepsLength, txtSettingUnit, txtSettingWeight,
          txtTodayBedTime, txtTodayWakeUpTime);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never get a partial binding: a required view that is absent always ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
