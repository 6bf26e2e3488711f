/*
 * Finds every widget of the settings bottom sheet layout once and holds them in typed final
 * fields, so callers reach each control without further lookups. Control runs from either inflate
 * overload into bind, which searches the inflated tree for each required ID in turn. If all are
 * found, the private constructor stores them and getRoot returns the top-level CoordinatorLayout.
 * If any is absent, bind stops at the first missing one and throws a NullPointerException that
 * names that ID's resource.
 */
package com.example.steptrackerpedometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.steptrackerpedometer.R;

/**
 * Instances can only be made through bind or the inflate overloads, because the constructor is
 * private. Each field is final and set once, so a binding always describes the single view tree it
 * was built from. To show a different copy of the layout, create a new binding rather than reusing
 * this one.
 */
public final class BottomSheetSettingBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, cast to CoordinatorLayout, and is returned as is by getRoot.
     * It is private so that callers reach it only through the ViewBinding interface method.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    /**
     * This card and cardMaleKid below are looked up first in bind, so a layout without either
     * fails before any other view is searched for.
     */
    @NonNull
    public final CardView cardFemaleKid;
    @NonNull
    public final CardView cardMaleKid;

    /**
     * The one editable text field in the binding. It sits beside rvLanguage, but any filtering of
     * that list by its text is done by callers, not here.
     */
    @NonNull
    public final AppCompatEditText edtFindLang;
    /**
     * This and imgDoneLb are separate image views, so showing one and hiding the other is left to
     * the code that uses the binding. Neither is linked to any other field here.
     */
    @NonNull
    public final AppCompatImageView imgDoneKg;
    @NonNull
    public final AppCompatImageView imgDoneLb;

    /**
     * Image views for the two kid gender options, matched by name with cardFemaleKid, cardMaleKid,
     * txtFemaleKid and txtMaleKid. The binding itself links none of these together.
     */
    @NonNull
    public final AppCompatImageView imgFemaleKid;
    @NonNull
    public final AppCompatImageView imgMaleKid;
    /**
     * The llBottom rows from here to llBottomWeight are thirteen LinearLayout containers, one per
     * settings panel name. The binding only stores them. Switching which one is visible is done by
     * the code that uses it.
     */
    @NonNull
    public final LinearLayout llBottomBedTime;
    @NonNull
    public final LinearLayout llBottomBirthday;
    @NonNull
    public final LinearLayout llBottomFirstDay;
    @NonNull
    public final LinearLayout llBottomGender;
    @NonNull
    public final LinearLayout llBottomHeight;
    @NonNull
    public final LinearLayout llBottomLanguage;

    /**
     * llBottomMetric through llBottomWeight are checked in bind in exactly this field order. If
     * several are missing from the layout, the exception reports only the first one reached.
     */
    @NonNull
    public final LinearLayout llBottomMetric;
    @NonNull
    public final LinearLayout llBottomPermission;
    @NonNull
    public final LinearLayout llBottomRepeatTime;
    @NonNull
    public final LinearLayout llBottomSensitivity;
    @NonNull
    public final LinearLayout llBottomStepGoal;
    @NonNull
    public final LinearLayout llBottomStepLength;
    @NonNull
    public final LinearLayout llBottomWeight;


    /**
     * These two containers, with txtCentimeter and txtFeetInch, are named for metric and imperial
     * height entry. Choosing which one is shown is left to callers.
     */
    @NonNull
    public final LinearLayout llCentimeters;
    @NonNull
    public final LinearLayout llFeetInch;
    /**
     * Row containers for the two kid gender choices. They are separate from the cards and images,
     * so changing a choice's look may mean touching several of these fields.
     */
    @NonNull
    public final LinearLayout llGenderFemaleKid;
    @NonNull
    public final LinearLayout llGenderMaleKid;

    /**
     * Unit-system rows, paired by name with txtKgCmKm and txtLbsFtMile and with imgDoneKg and
     * imgDoneLb. Nothing here enforces that only one is marked at a time.
     */
    @NonNull
    public final LinearLayout llKgCmKm;
    @NonNull
    public final LinearLayout llLbsFtMile;
    /**
     * Top containers of the bed-time and height panels. Like every field in this class they must
     * exist in the layout, or bind throws instead of leaving them null.
     */
    @NonNull
    public final LinearLayout llMainBedTimeTop;
    @NonNull
    public final LinearLayout llMainHeightTop;
    /**
     * This picker and the twelve NumberPicker fields after it come with no range or value set
     * here. Limits such as minValue, maxValue and displayed values must be applied by the code
     * that uses the binding.
     */
    @NonNull
    public final NumberPicker pickerCmNumberLength;

    @NonNull
    public final NumberPicker pickerFeetNumberLength;
    @NonNull
    public final NumberPicker pickerFirstDayWeek;
    @NonNull
    public final NumberPicker pickerHeightNumberCm;
    @NonNull
    public final NumberPicker pickerHeightNumberFeet;

    /**
     * The height pickers come in three: cm, feet and inch. Converting between them, for example
     * 170 cm to about 5 ft 7 in, is not done here.
     */
    @NonNull
    public final NumberPicker pickerHeightNumberInch;
    @NonNull
    public final NumberPicker pickerInchNumberLength;
    @NonNull
    public final NumberPicker pickerNumberDate;
    @NonNull
    public final NumberPicker pickerNumberMonth;

    /**
     * pickerNumberDate, pickerNumberMonth and pickerNumberYear are separate pickers, so keeping
     * the day range valid for the chosen month and year is a caller's job.
     */
    @NonNull
    public final NumberPicker pickerNumberYear;
    @NonNull
    public final NumberPicker pickerStepsGoalNumber;
    @NonNull
    public final NumberPicker pickerWeightKgLb;
    @NonNull
    public final NumberPicker pickerWeightNumber;

    /**
     * A SeekBar stored with its layout defaults. Its range and progress listener, and how its
     * value is read, are set up outside this class.
     */
    @NonNull
    public final SeekBar progressVolume;
    /**
     * A RecyclerView with no adapter or layout manager attached by the binding. Callers must set
     * both before it shows any rows.
     */
    @NonNull
    public final RecyclerView rvLanguage;
    /**
     * The only switch in the binding. Its checked state is whatever the layout declares until a
     * caller changes it.
     */
    @NonNull
    public final SwitchCompat switchAutoStepsLength;
    /**
     * The text views from here on are stored as found. The binding sets no text and attaches no
     * click listeners to any of them.
     */
    @NonNull
    public final AppCompatTextView txtBedTime;
    @NonNull
    public final AppCompatTextView txtCentimeter;
    @NonNull
    public final AppCompatTextView txtCurrnetHeight;
    /**
     * The Save and Cancel text views come in pairs, one pair per panel: DOB, Day, Gender, Goal,
     * Height, Length, Sensitivity and Weight. Each one is a separate required ID.
     */
    @NonNull
    public final AppCompatTextView txtDOBCancel;
    @NonNull
    public final AppCompatTextView txtDOBSave;
    @NonNull
    public final AppCompatTextView txtDayCancel;
    @NonNull
    public final AppCompatTextView txtDaySave;
    @NonNull
    public final AppCompatTextView txtFeetInch;
    @NonNull
    public final AppCompatTextView txtFemaleKid;
    @NonNull
    public final AppCompatTextView txtGenderCancel;
    @NonNull
    public final AppCompatTextView txtGenderSave;
    @NonNull
    public final AppCompatTextView txtGoalCancel;
    @NonNull
    public final AppCompatTextView txtGoalSave;
    @NonNull
    public final AppCompatTextView txtHeightCancel;
    @NonNull
    public final AppCompatTextView txtHeightSave;
    @NonNull
    public final AppCompatTextView txtKgCmKm;
    @NonNull
    public final AppCompatTextView txtLbsFtMile;
    @NonNull
    public final AppCompatTextView txtLengthCancel;

    @NonNull
    public final AppCompatTextView txtLengthSave;
    @NonNull
    public final AppCompatTextView txtMaleKid;
    @NonNull
    public final AppCompatTextView txtSensitivityCancel;
    @NonNull
    public final AppCompatTextView txtSensitivitySave;
    /**
     * Looked up like every other text view, and it too must exist or bind throws.
     */
    @NonNull
    public final AppCompatTextView txtTitle;
    @NonNull
    public final AppCompatTextView txtUpdateSetting;

    @NonNull
    public final AppCompatTextView txtWakeUp;
    @NonNull
    public final AppCompatTextView txtWeightCancel;
    @NonNull
    public final AppCompatTextView txtWeightSave;

    private BottomSheetSettingBinding(@NonNull CoordinatorLayout rootView,
                                      @NonNull CardView cardFemaleKid,
                                      @NonNull CardView cardMaleKid,
                                      @NonNull AppCompatEditText edtFindLang,
                                      @NonNull AppCompatImageView imgDoneKg,
                                      @NonNull AppCompatImageView imgDoneLb,
                                      @NonNull AppCompatImageView imgFemaleKid,
                                      @NonNull AppCompatImageView imgMaleKid,
                                      @NonNull LinearLayout llBottomBedTime,
                                      @NonNull LinearLayout llBottomBirthday,
                                      @NonNull LinearLayout llBottomFirstDay,
                                      @NonNull LinearLayout llBottomGender,
                                      @NonNull LinearLayout llBottomHeight,
                                      @NonNull LinearLayout llBottomLanguage,
                                      @NonNull LinearLayout llBottomMetric,
                                      @NonNull LinearLayout llBottomPermission,
                                      @NonNull LinearLayout llBottomRepeatTime,
                                      @NonNull LinearLayout llBottomSensitivity,
                                      @NonNull LinearLayout llBottomStepGoal,
                                      @NonNull LinearLayout llBottomStepLength,
                                      @NonNull LinearLayout llBottomWeight,
                                      @NonNull LinearLayout llCentimeters,
                                      @NonNull LinearLayout llFeetInch,
                                      @NonNull LinearLayout llGenderFemaleKid,
                                      @NonNull LinearLayout llGenderMaleKid,
                                      @NonNull LinearLayout llKgCmKm,
                                      @NonNull LinearLayout llLbsFtMile,
                                      @NonNull LinearLayout llMainBedTimeTop,
                                      @NonNull LinearLayout llMainHeightTop,
                                      @NonNull NumberPicker pickerCmNumberLength,
                                      @NonNull NumberPicker pickerFeetNumberLength,
                                      @NonNull NumberPicker pickerFirstDayWeek,
                                      @NonNull NumberPicker pickerHeightNumberCm,
                                      @NonNull NumberPicker pickerHeightNumberFeet,
                                      @NonNull NumberPicker pickerHeightNumberInch,
                                      @NonNull NumberPicker pickerInchNumberLength,
                                      @NonNull NumberPicker pickerNumberDate,
                                      @NonNull NumberPicker pickerNumberMonth,
                                      @NonNull NumberPicker pickerNumberYear,
                                      @NonNull NumberPicker pickerStepsGoalNumber,
                                      @NonNull NumberPicker pickerWeightKgLb,
                                      @NonNull NumberPicker pickerWeightNumber,
                                      @NonNull SeekBar progressVolume,
                                      @NonNull RecyclerView rvLanguage,
                                      @NonNull SwitchCompat switchAutoStepsLength,
                                      @NonNull AppCompatTextView txtBedTime,
                                      @NonNull AppCompatTextView txtCentimeter,
                                      @NonNull AppCompatTextView txtCurrnetHeight,
                                      @NonNull AppCompatTextView txtDOBCancel,
                                      @NonNull AppCompatTextView txtDOBSave,
                                      @NonNull AppCompatTextView txtDayCancel,
                                      @NonNull AppCompatTextView txtDaySave,
                                      @NonNull AppCompatTextView txtFeetInch,
                                      @NonNull AppCompatTextView txtFemaleKid,
                                      @NonNull AppCompatTextView txtGenderCancel,
                                      @NonNull AppCompatTextView txtGenderSave,
                                      @NonNull AppCompatTextView txtGoalCancel,
                                      @NonNull AppCompatTextView txtGoalSave,
                                      @NonNull AppCompatTextView txtHeightCancel,
                                      @NonNull AppCompatTextView txtHeightSave,
                                      @NonNull AppCompatTextView txtKgCmKm,
                                      @NonNull AppCompatTextView txtLbsFtMile,
                                      @NonNull AppCompatTextView txtLengthCancel,
                                      @NonNull AppCompatTextView txtLengthSave,
                                      @NonNull AppCompatTextView txtMaleKid,
                                      @NonNull AppCompatTextView txtSensitivityCancel,
                                      @NonNull AppCompatTextView txtSensitivitySave,
                                      @NonNull AppCompatTextView txtTitle,
                                      @NonNull AppCompatTextView txtUpdateSetting,
                                      @NonNull AppCompatTextView txtWakeUp,
                                      @NonNull AppCompatTextView txtWeightCancel,
                                      @NonNull AppCompatTextView txtWeightSave) {
        // Each assignment copies a reference to a view inside the inflated tree. The binding and
        // the layout therefore share the same widget objects, and changes made through a field
        // show up on screen.
        this.rootView = rootView;
        this.cardFemaleKid = cardFemaleKid;
        this.cardMaleKid = cardMaleKid;
        this.edtFindLang = edtFindLang;
        this.imgDoneKg = imgDoneKg;
        this.imgDoneLb = imgDoneLb;
        this.imgFemaleKid = imgFemaleKid;
        this.imgMaleKid = imgMaleKid;
        this.llBottomBedTime = llBottomBedTime;
        this.llBottomBirthday = llBottomBirthday;
        this.llBottomFirstDay = llBottomFirstDay;
        this.llBottomGender = llBottomGender;
        this.llBottomHeight = llBottomHeight;
        this.llBottomLanguage = llBottomLanguage;
        this.llBottomMetric = llBottomMetric;
        this.llBottomPermission = llBottomPermission;
        this.llBottomRepeatTime = llBottomRepeatTime;
        this.llBottomSensitivity = llBottomSensitivity;
        this.llBottomStepGoal = llBottomStepGoal;
        this.llBottomStepLength = llBottomStepLength;
        this.llBottomWeight = llBottomWeight;
        this.llCentimeters = llCentimeters;
        this.llFeetInch = llFeetInch;
        this.llGenderFemaleKid = llGenderFemaleKid;
        this.llGenderMaleKid = llGenderMaleKid;
        this.llKgCmKm = llKgCmKm;
        this.llLbsFtMile = llLbsFtMile;
        this.llMainBedTimeTop = llMainBedTimeTop;
        this.llMainHeightTop = llMainHeightTop;
        this.pickerCmNumberLength = pickerCmNumberLength;
        this.pickerFeetNumberLength = pickerFeetNumberLength;
        this.pickerFirstDayWeek = pickerFirstDayWeek;
        this.pickerHeightNumberCm = pickerHeightNumberCm;
        this.pickerHeightNumberFeet = pickerHeightNumberFeet;
        this.pickerHeightNumberInch = pickerHeightNumberInch;
        this.pickerInchNumberLength = pickerInchNumberLength;
        this.pickerNumberDate = pickerNumberDate;
        this.pickerNumberMonth = pickerNumberMonth;
        this.pickerNumberYear = pickerNumberYear;
        this.pickerStepsGoalNumber = pickerStepsGoalNumber;
        this.pickerWeightKgLb = pickerWeightKgLb;
        this.pickerWeightNumber = pickerWeightNumber;
        this.progressVolume = progressVolume;
        this.rvLanguage = rvLanguage;
        this.switchAutoStepsLength = switchAutoStepsLength;
        this.txtBedTime = txtBedTime;
        this.txtCentimeter = txtCentimeter;
        this.txtCurrnetHeight = txtCurrnetHeight;
        this.txtDOBCancel = txtDOBCancel;
        this.txtDOBSave = txtDOBSave;
        this.txtDayCancel = txtDayCancel;
        this.txtDaySave = txtDaySave;
        this.txtFeetInch = txtFeetInch;
        this.txtFemaleKid = txtFemaleKid;
        this.txtGenderCancel = txtGenderCancel;
        this.txtGenderSave = txtGenderSave;
        this.txtGoalCancel = txtGoalCancel;
        this.txtGoalSave = txtGoalSave;
        this.txtHeightCancel = txtHeightCancel;
        this.txtHeightSave = txtHeightSave;
        this.txtKgCmKm = txtKgCmKm;
        this.txtLbsFtMile = txtLbsFtMile;
        this.txtLengthCancel = txtLengthCancel;
        this.txtLengthSave = txtLengthSave;
        this.txtMaleKid = txtMaleKid;
        this.txtSensitivityCancel = txtSensitivityCancel;
        this.txtSensitivitySave = txtSensitivitySave;
        this.txtTitle = txtTitle;
        this.txtUpdateSetting = txtUpdateSetting;
        this.txtWakeUp = txtWakeUp;
        this.txtWeightCancel = txtWeightCancel;
        this.txtWeightSave = txtWeightSave;
    }

    /**
     * Returns the same CoordinatorLayout each time. Callers add it to a window or dialog, and it
     * is the ancestor of every view in the fields.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. The root's layout params are not resolved
     * against any container, and the caller must add getRoot to a parent itself.
     */
    @NonNull
    public static BottomSheetSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it to parent, then hands the new tree to bind.
     * bind's checks apply here too, so a layout missing any required ID throws from this method.
     */
    @NonNull
    public static BottomSheetSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root view rather
        // than the parent. bind needs that root for its CoordinatorLayout cast, and attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.bottom_sheet_setting, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            // Adds the root as the last child of parent. It is attached before bind runs, so on a
            // missing ID the view stays in parent even though no binding is returned.
            parent.addView(root);
        }
        // Passes the freshly inflated root, so the ID lookups search the whole tree just created.
        return bind(root);
    }

    /**
     * Binds to a tree that already exists, for example one inflated elsewhere. rootView must be a
     * CoordinatorLayout containing every required ID, or this method throws.
     */
    @NonNull
    public static BottomSheetSettingBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. Each assignment comes before its search, so when
        // a break leaves the block, id is still the one that was not found. The code after the
        // block uses it to build the error message.
        int id;
        // A labeled block that any lookup can leave with break missingId. The return at the end
        // runs only if no break fired, and falling out of the block always means some required
        // view was absent.
        missingId:
        {
            // findViewById searches rootView and its descendants and returns null when nothing has
            // the ID. Each lookup is paired with a null check that leaves the block at once.
            id = R.id.cardFemaleKid;
            CardView cardFemaleKid = rootView.findViewById(id);
            if (cardFemaleKid == null) {
                break missingId;
            }

            // Lookups run one at a time in field order. If cardFemaleKid is found but cardMaleKid
            // is not, id is R.id.cardMaleKid at the break, and the exception names cardMaleKid.
            id = R.id.cardMaleKid;
            CardView cardMaleKid = rootView.findViewById(id);
            if (cardMaleKid == null) {
                break missingId;
            }

            id = R.id.edtFindLang;
            AppCompatEditText edtFindLang = rootView.findViewById(id);
            if (edtFindLang == null) {
                break missingId;
            }

            id = R.id.imgDoneKg;
            AppCompatImageView imgDoneKg = rootView.findViewById(id);
            if (imgDoneKg == null) {
                break missingId;
            }

            id = R.id.imgDoneLb;
            AppCompatImageView imgDoneLb = rootView.findViewById(id);
            if (imgDoneLb == null) {
                break missingId;
            }

            id = R.id.imgFemaleKid;
            AppCompatImageView imgFemaleKid = rootView.findViewById(id);
            if (imgFemaleKid == null) {
                break missingId;
            }

            id = R.id.imgMaleKid;
            AppCompatImageView imgMaleKid = rootView.findViewById(id);
            if (imgMaleKid == null) {
                break missingId;
            }

            // If a view with a matching ID exists but is not a LinearLayout, the assignment to
            // this typed local throws ClassCastException rather than taking the missing-ID path.
            id = R.id.llBottomBedTime;
            LinearLayout llBottomBedTime = rootView.findViewById(id);
            if (llBottomBedTime == null) {
                break missingId;
            }

            id = R.id.llBottomBirthday;
            LinearLayout llBottomBirthday = rootView.findViewById(id);
            if (llBottomBirthday == null) {
                break missingId;
            }

            id = R.id.llBottomFirstDay;
            LinearLayout llBottomFirstDay = rootView.findViewById(id);
            if (llBottomFirstDay == null) {
                break missingId;
            }

            id = R.id.llBottomGender;
            LinearLayout llBottomGender = rootView.findViewById(id);
            if (llBottomGender == null) {
                break missingId;
            }

            id = R.id.llBottomHeight;
            LinearLayout llBottomHeight = rootView.findViewById(id);
            if (llBottomHeight == null) {
                break missingId;
            }

            id = R.id.llBottomLanguage;
            LinearLayout llBottomLanguage = rootView.findViewById(id);
            if (llBottomLanguage == null) {
                break missingId;
            }

            id = R.id.llBottomMetric;
            LinearLayout llBottomMetric = rootView.findViewById(id);
            if (llBottomMetric == null) {
                break missingId;
            }

            id = R.id.llBottomPermission;
            LinearLayout llBottomPermission = rootView.findViewById(id);
            if (llBottomPermission == null) {
                break missingId;
            }

            id = R.id.llBottomRepeatTime;
            LinearLayout llBottomRepeatTime = rootView.findViewById(id);
            if (llBottomRepeatTime == null) {
                break missingId;
            }

            id = R.id.llBottomSensitivity;
            LinearLayout llBottomSensitivity = rootView.findViewById(id);
            if (llBottomSensitivity == null) {
                break missingId;
            }

            id = R.id.llBottomStepGoal;
            LinearLayout llBottomStepGoal = rootView.findViewById(id);
            if (llBottomStepGoal == null) {
                break missingId;
            }

            id = R.id.llBottomStepLength;
            LinearLayout llBottomStepLength = rootView.findViewById(id);
            if (llBottomStepLength == null) {
                break missingId;
            }

            id = R.id.llBottomWeight;
            LinearLayout llBottomWeight = rootView.findViewById(id);
            if (llBottomWeight == null) {
                break missingId;
            }

            // The same null-check pattern repeats for every remaining ID. Adding a required view
            // to this binding means adding a lookup here, a field, a constructor parameter and a
            // matching argument in the constructor call below.
            id = R.id.llCentimeters;
            LinearLayout llCentimeters = rootView.findViewById(id);
            if (llCentimeters == null) {
                break missingId;
            }

            id = R.id.llFeetInch;
            LinearLayout llFeetInch = rootView.findViewById(id);
            if (llFeetInch == null) {
                break missingId;
            }

            id = R.id.llGenderFemaleKid;
            LinearLayout llGenderFemaleKid = rootView.findViewById(id);
            if (llGenderFemaleKid == null) {
                break missingId;
            }

            id = R.id.llGenderMaleKid;
            LinearLayout llGenderMaleKid = rootView.findViewById(id);
            if (llGenderMaleKid == null) {
                break missingId;
            }

            id = R.id.llKgCmKm;
            LinearLayout llKgCmKm = rootView.findViewById(id);
            if (llKgCmKm == null) {
                break missingId;
            }

            id = R.id.llLbsFtMile;
            LinearLayout llLbsFtMile = rootView.findViewById(id);
            if (llLbsFtMile == null) {
                break missingId;
            }

            id = R.id.llMainBedTimeTop;
            LinearLayout llMainBedTimeTop = rootView.findViewById(id);
            if (llMainBedTimeTop == null) {
                break missingId;
            }

            id = R.id.llMainHeightTop;
            LinearLayout llMainHeightTop = rootView.findViewById(id);
            if (llMainHeightTop == null) {
                break missingId;
            }

            // The NumberPicker lookups run from here through pickerWeightNumber, each as a
            // separate required ID.
            id = R.id.pickerCmNumberLength;
            NumberPicker pickerCmNumberLength = rootView.findViewById(id);
            if (pickerCmNumberLength == null) {
                break missingId;
            }

            id = R.id.pickerFeetNumberLength;
            NumberPicker pickerFeetNumberLength = rootView.findViewById(id);
            if (pickerFeetNumberLength == null) {
                break missingId;
            }

            id = R.id.pickerFirstDayWeek;
            NumberPicker pickerFirstDayWeek = rootView.findViewById(id);
            if (pickerFirstDayWeek == null) {
                break missingId;
            }

            // Like the other lookups, this ID must resolve to a view inside rootView, or the block
            // is left with id set to it.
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

            id = R.id.pickerInchNumberLength;
            NumberPicker pickerInchNumberLength = rootView.findViewById(id);
            if (pickerInchNumberLength == null) {
                break missingId;
            }

            // The day, month and year pickers are checked in that order, so a layout missing both
            // month and year reports the month.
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

            id = com.zdwx.pedometer.counter.R.id.pickerStepsGoalNumber;
            NumberPicker pickerStepsGoalNumber = rootView.findViewById(id);
            if (pickerStepsGoalNumber == null) {
                break missingId;
            }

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

            // Each lookup's result is typed to the declared widget class. A view of another kind
            // with this ID would fail the implicit cast, not the null check.
            id = R.id.progressVolume;
            SeekBar progressVolume = rootView.findViewById(id);
            if (progressVolume == null) {
                break missingId;
            }

            id = R.id.rvLanguage;
            RecyclerView rvLanguage = rootView.findViewById(id);
            if (rvLanguage == null) {
                break missingId;
            }

            id = R.id.switchAutoStepsLength;
            SwitchCompat switchAutoStepsLength = rootView.findViewById(id);
            if (switchAutoStepsLength == null) {
                break missingId;
            }

            // The AppCompatTextView lookups run from here to txtWeightSave, each a separate
            // required ID with its own null check.
            id = R.id.txtBedTime;
            AppCompatTextView txtBedTime = rootView.findViewById(id);
            if (txtBedTime == null) {
                break missingId;
            }

            id = R.id.txtCentimeter;
            AppCompatTextView txtCentimeter = rootView.findViewById(id);
            if (txtCentimeter == null) {
                break missingId;
            }

            id = R.id.txtCurrnetHeight;
            AppCompatTextView txtCurrnetHeight = rootView.findViewById(id);
            if (txtCurrnetHeight == null) {
                break missingId;
            }

            id = R.id.txtDOBCancel;
            AppCompatTextView txtDOBCancel = rootView.findViewById(id);
            if (txtDOBCancel == null) {
                break missingId;
            }

            id = R.id.txtDOBSave;
            AppCompatTextView txtDOBSave = rootView.findViewById(id);
            if (txtDOBSave == null) {
                break missingId;
            }

            id = R.id.txtDayCancel;
            AppCompatTextView txtDayCancel = rootView.findViewById(id);
            if (txtDayCancel == null) {
                break missingId;
            }

            id = R.id.txtDaySave;
            AppCompatTextView txtDaySave = rootView.findViewById(id);
            if (txtDaySave == null) {
                break missingId;
            }

            id = R.id.txtFeetInch;
            AppCompatTextView txtFeetInch = rootView.findViewById(id);
            if (txtFeetInch == null) {
                break missingId;
            }

            id = R.id.txtFemaleKid;
            AppCompatTextView txtFemaleKid = rootView.findViewById(id);
            if (txtFemaleKid == null) {
                break missingId;
            }

            id = R.id.txtGenderCancel;
            AppCompatTextView txtGenderCancel = rootView.findViewById(id);
            if (txtGenderCancel == null) {
                break missingId;
            }

            id = R.id.txtGenderSave;
            AppCompatTextView txtGenderSave = rootView.findViewById(id);
            if (txtGenderSave == null) {
                break missingId;
            }

            id = R.id.txtGoalCancel;
            AppCompatTextView txtGoalCancel = rootView.findViewById(id);
            if (txtGoalCancel == null) {
                break missingId;
            }

            id = R.id.txtGoalSave;
            AppCompatTextView txtGoalSave = rootView.findViewById(id);
            if (txtGoalSave == null) {
                break missingId;
            }

            id = R.id.txtHeightCancel;
            AppCompatTextView txtHeightCancel = rootView.findViewById(id);
            if (txtHeightCancel == null) {
                break missingId;
            }

            id = R.id.txtHeightSave;
            AppCompatTextView txtHeightSave = rootView.findViewById(id);
            if (txtHeightSave == null) {
                break missingId;
            }

            id = R.id.txtKgCmKm;
            AppCompatTextView txtKgCmKm = rootView.findViewById(id);
            if (txtKgCmKm == null) {
                break missingId;
            }

            id = R.id.txtLbsFtMile;
            AppCompatTextView txtLbsFtMile = rootView.findViewById(id);
            if (txtLbsFtMile == null) {
                break missingId;
            }

            id = R.id.txtLengthCancel;
            AppCompatTextView txtLengthCancel = rootView.findViewById(id);
            if (txtLengthCancel == null) {
                break missingId;
            }

            id = R.id.txtLengthSave;
            AppCompatTextView txtLengthSave = rootView.findViewById(id);
            if (txtLengthSave == null) {
                break missingId;
            }

            id = R.id.txtMaleKid;
            AppCompatTextView txtMaleKid = rootView.findViewById(id);
            if (txtMaleKid == null) {
                break missingId;
            }

            id = R.id.txtSensitivityCancel;
            AppCompatTextView txtSensitivityCancel = rootView.findViewById(id);
            if (txtSensitivityCancel == null) {
                break missingId;
            }

            id = R.id.txtSensitivitySave;
            AppCompatTextView txtSensitivitySave = rootView.findViewById(id);
            if (txtSensitivitySave == null) {
                break missingId;
            }

            // Looked up the same way as the text views around it. A missing view here ends the
            // block with id set to this ID.
            id = com.zdwx.pedometer.counter.R.id.txtTitle;
            AppCompatTextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtUpdateSetting;
            AppCompatTextView txtUpdateSetting = rootView.findViewById(id);
            if (txtUpdateSetting == null) {
                break missingId;
            }

            id = R.id.txtWakeUp;
            AppCompatTextView txtWakeUp = rootView.findViewById(id);
            if (txtWakeUp == null) {
                break missingId;
            }

            id = R.id.txtWeightCancel;
            AppCompatTextView txtWeightCancel = rootView.findViewById(id);
            if (txtWeightCancel == null) {
                break missingId;
            }

            // The last check. Reaching the return below means every one of the required views was
            // found.
            id = R.id.txtWeightSave;
            AppCompatTextView txtWeightSave = rootView.findViewById(id);
            if (txtWeightSave == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order, so they must be kept in step
            // with it when views are added or removed. If rootView is not a CoordinatorLayout, the
            // cast throws ClassCastException even when every ID was found.
            return new BottomSheetSettingBinding((CoordinatorLayout) rootView, cardFemaleKid,
                    cardMaleKid, edtFindLang, imgDoneKg, imgDoneLb, imgFemaleKid, imgMaleKid,
                    llBottomBedTime, llBottomBirthday, llBottomFirstDay, llBottomGender,
                    llBottomHeight, llBottomLanguage, llBottomMetric, llBottomPermission,
                    llBottomRepeatTime, llBottomSensitivity, llBottomStepGoal, llBottomStepLength,
                    llBottomWeight, llCentimeters, llFeetInch, llGenderFemaleKid, llGenderMaleKid,
                    llKgCmKm, llLbsFtMile, llMainBedTimeTop, llMainHeightTop, pickerCmNumberLength,
                    pickerFeetNumberLength, pickerFirstDayWeek, pickerHeightNumberCm,
                    pickerHeightNumberFeet, pickerHeightNumberInch, pickerInchNumberLength,
                    pickerNumberDate, pickerNumberMonth, pickerNumberYear, pickerStepsGoalNumber,
                    pickerWeightKgLb, pickerWeightNumber, progressVolume, rvLanguage,
                    switchAutoStepsLength, txtBedTime, txtCentimeter, txtCurrnetHeight, txtDOBCancel,
                    txtDOBSave, txtDayCancel, txtDaySave, txtFeetInch, txtFemaleKid, txtGenderCancel,
                    txtGenderSave, txtGoalCancel, txtGoalSave, txtHeightCancel, txtHeightSave,
                    txtKgCmKm, txtLbsFtMile, txtLengthCancel, txtLengthSave, txtMaleKid,
                    txtSensitivityCancel, txtSensitivitySave, txtTitle, txtUpdateSetting,
                    txtWakeUp, txtWeightCancel, txtWeightSave);
        }
        // Reached only through a break, with id holding the first ID that was not found.
        // getResourceName turns it into the full package:type/entry name, which makes the message
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here means no half-filled binding is ever returned. Callers see a
        // NullPointerException naming the missing view instead of a later null dereference on one
        // of the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
