/*
 * Runs the pedometer's settings screen: a list of rows whose summary texts come from stored
 * preferences and today's sleep record, where each tap opens a bottom-sheet editor or another
 * screen. Each editor keeps the user's choices in local variables that its picker and button
 * listeners capture. It writes them with Util.setPref, or to the DataHelper sleep table, only when
 * Save is pressed; the unit sheet is the exception and writes on tap. Every sheet's dismiss
 * listener, like onResume, reruns setLocalData, so the summaries are rebuilt from storage after
 * any edit or cancel. Height is stored in centimetres with a separate type key, and weight in the
 * kg form converted only for display, so the type keys change how values are shown and entered,
 * not the stored numbers.
 */
package com.example.steptrackerpedometer.fragment

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.MainActivity
import com.example.steptrackerpedometer.activity.ReminderActivity
import com.example.steptrackerpedometer.adapter.LanguagesADP
import com.example.steptrackerpedometer.alarm.ReminderTableClass
import com.example.steptrackerpedometer.database.DataHelper
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Locale

/**
 * Keeps two things between calls: the DataHelper created in onViewCreated and the most recent
 * time-sheet dialog. The settings dialogs themselves are local to openBottomSheet and live only as
 * long as their listeners. mainBedTime and mainWakeUpTime, declared further down, are the only
 * other fields.
 */
class SettingFragment : Fragment() {

    /**
     * Replaced by a new dialog on every openBottomSheetBedWakeUpTime call. It is lateinit, so
     * reading it before the first time sheet has been opened throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogOpenSetTime: BottomSheetDialog
    /**
     * Assigned in onViewCreated before the first setLocalData call. Both setLocalData and the time
     * sheet query sleep data through it, so that order must be kept.
     */
    private lateinit var dbHelper: DataHelper

    /**
     * One language option: a display name, which findIndex compares by exact string equality, and
     * a selection flag. The list of these comes from Util.getAllLanguageDataOptionArray.
     */
    class LanguagesData(var langName: String, var isSelected: Boolean)
    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to the
     * container itself; attaching here would add it twice.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_setting, container, false)
    }

    /**
     * Wires each settings row to its editor. The title string passed to openBottomSheet is the
     * only thing that picks the sheet's section. Each title must therefore be the same resource
     * string that the matching branch there compares against; a mismatch opens a sheet with only
     * the title filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setLocalData below, which reads today's sleep rows through dbHelper.
        dbHelper = DataHelper(requireContext())

        requireView().findViewById<LinearLayout>(R.id.llSensitivity).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.sensitivity))
        }
        requireView().findViewById<LinearLayout>(R.id.llWeight).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.weight))
        }
        requireView().findViewById<LinearLayout>(R.id.llHeight).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.height))
        }
        requireView().findViewById<LinearLayout>(R.id.llGender).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.gender))
        }
        requireView().findViewById<LinearLayout>(R.id.llBirthday).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.birthday))
        }
        requireView().findViewById<LinearLayout>(R.id.llStepGoal).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.step_goal))
        }
        // The bedtime and wake-up rows use the separate time sheet. The title passed in only
        // chooses which of its two tabs starts selected.
        requireView().findViewById<LinearLayout>(R.id.llBedTime).setOnClickListener {
            openBottomSheetBedWakeUpTime(view, resources.getString(R.string.bedtime))
        }
        requireView().findViewById<LinearLayout>(R.id.llWakeUpTime).setOnClickListener {
            openBottomSheetBedWakeUpTime(view, resources.getString(R.string.wake_up_time))
        }
        requireView().findViewById<LinearLayout>(R.id.llLanguage).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.language))
        }
        requireView().findViewById<LinearLayout>(R.id.llStepLength).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.step_length))
        }
        requireView().findViewById<LinearLayout>(R.id.llUnit).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.metric_imperial_unit))
        }
        // Reminder settings live in their own activity. onResume reruns setLocalData when the user
        // comes back, so the reminder time and days summary reflect any change made there.
        requireView().findViewById<LinearLayout>(R.id.llReminder).setOnClickListener {
            startActivity(Intent(requireContext(), ReminderActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.llFirstDayOfWeek).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.first_day_of_week))
        }
        // Opens the battery-optimization section. The row's visibility, not this listener, is what
        // setLocalData changes depending on the current exemption state.
        requireView().findViewById<LinearLayout>(R.id.llBatteryPermission).setOnClickListener {
            openBottomSheet(view, resources.getString(R.string.permission))
        }

        // Fills every summary once the listeners are set. requireView() is valid here because
        // onCreateView has already returned the view.
        setLocalData()
    }

    /**
     * Rebuilds every summary text on the screen from stored values. It runs from onViewCreated,
     * onResume and every sheet's dismiss listener, so it only reads state and overwrites view
     * texts and can be called any number of times. It uses requireView(), so it must only run
     * while the fragment has a view.
     */
    private fun setLocalData() {
        setReminderData()

        Util.getPref(requireContext(), "SELECTED_UNIT_KG", true)


        // The gender text is the stored string itself, falling back to the male resource when
        // nothing is stored.
        requireView().findViewById<AppCompatTextView>(R.id.txtSettingGender).text =
            Util.getPref(requireContext(), "SELECTED_GENDER", getString(R.string.male))

        // The stored number is in the kg form. It is turned into the lbs figure with
        // convertKgAndLbs(..., false) only when the stored type equals the lbs resource. The text
        // is then that number, a space and the stored type string.
        var weightValue: Int = Util.getPref(requireContext(), "SELECTED_WEIGHT_NUMBER", Constant.DEFAULT_WEIGHT_KG)
        if (Util.getPref(requireContext(), "SELECTED_WEIGHT_TYPE", getString(R.string._kg)) == getString(R.string._lbs)) {
            weightValue = Util.convertKgAndLbs(weightValue, false)
        }
        requireView().findViewById<AppCompatTextView>(R.id.txtSettingWeight).text =
            "$weightValue ${Util.getPref(requireContext(), "SELECTED_WEIGHT_TYPE", getString(R.string._kg))}"


        // With the cm type the stored centimetres are shown as they are. With any other type they
        // are split into feet and inches, each cut to a whole number by toInt(), so any fractional
        // inch is dropped from the text.
        if (Util.getPref(requireContext(), "SELECTED_HEIGHT_TYPE", getString(R.string._cm)) == getString(R.string._cm)
        ) {
            requireView().findViewById<AppCompatTextView>(R.id.txtSettingHeight)
                .setText("${Util.getPref(requireContext(), "SELECTED_HEIGHT_NUMBER", Constant.DEFAULT_HEIGHT_CM)} ${getString(R.string._cm)}")
        } else {
            val feet_value =
                Util.convertCmToFeetInches(Util.getPref(requireContext(), "SELECTED_HEIGHT_NUMBER", Constant.DEFAULT_HEIGHT_CM), true).toInt()
            val inch_value =
                Util.convertCmToFeetInches(Util.getPref(requireContext(), "SELECTED_HEIGHT_NUMBER", Constant.DEFAULT_HEIGHT_CM), false).toInt()
            requireView().findViewById<AppCompatTextView>(R.id.txtSettingHeight)
                .setText("$feet_value ${getString(R.string._feet)} $inch_value ${getString(R.string._inch)}")
        }

        // Shown as month, a space, the day, a comma and the year, with no space after the comma.
        // The defaults are the first month resource and Constant.DEFAULT_BIRTH_DATE and
        // DEFAULT_BIRTH_YEAR.
        requireView().findViewById<AppCompatTextView>(R.id.txtSettingDOB)
            .setText(
                "${
                    Util.getPref(
                        requireContext(), "SELECTED_DOB_MONTH", getString(R.string.month1)
                    )
                } ${
                    Util.getPref(
                        requireContext(), "SELECTED_DOB_DATE", Constant.DEFAULT_BIRTH_DATE
                    )
                },${Util.getPref(requireContext(), "SELECTED_DOB_YEAR", Constant.DEFAULT_BIRTH_YEAR)}"
            )

        // Shows the stored language name, or the English resource when none is stored. The same
        // key is what the language sheet writes and what it uses to pre-select an entry.
        requireView().findViewById<AppCompatTextView>(R.id.txtSelectedLanguage).text =
            Util.getPref(
                requireContext(), "preference_selected_language", getString(R.string.english)
            )

        // The goal is read through Util.getDailyGoals rather than getPref. This matches
        // Util.setDailyGoals, which the step-goal sheet uses to save.
        requireView().findViewById<AppCompatTextView>(R.id.txtSettingStepsGoal)
            .setText(
                Util.getDailyGoals(requireContext()).toString()
            )
        // Starts empty; the when below assigns one of three labels, and a value above 100 matches
        // no branch and leaves the summary blank.
        var strSensitivity = ""
        val sensitivityNumber: Int = Util.getPref(
            requireContext(),
            "SELECTED_SENSITIVITY_NUMBER",
            50
        )
        // The first matching branch wins. Below 33 is low and 33 to 65 is medium; the 33..100
        // branch is reached only after the medium one fails, so it covers 66 to 100 as high. For
        // example 20 gives low, the default 50 gives medium and 80 gives high.
        when {
            sensitivityNumber < 33 -> {
                strSensitivity = getString(R.string.low)
            }
            sensitivityNumber in 33..65 -> {
                strSensitivity = getString(R.string.medium)
            }
            sensitivityNumber in 33..100 -> {
                strSensitivity = getString(R.string.high)
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.txtSettingSensitivity)
            .setText(
                strSensitivity
            )

        // The step-length summary follows the height type key, not the unit key. Choosing feet and
        // inches in the height sheet therefore switches this text too. The stored length is in
        // centimetres with a default of 50.
        if (Util.getPref(requireContext(), "SELECTED_HEIGHT_TYPE", getString(R.string._cm)) == getString(R.string._cm)
        ) {
            requireView().findViewById<AppCompatTextView>(R.id.txtSettingStepsLength)
                .setText("${Util.getPref(requireContext(), "SELECTED_HEIGHT_NUMBER_LENGTH", 50)} ${getString(R.string._cm)}")
        } else {
            val feet_value =
                Util.convertCmToFeetInches(
                    Util.getPref(
                        requireContext(),
                        "SELECTED_HEIGHT_NUMBER_LENGTH",
                        50
                    ), true
                ).toInt()
            val inch_value =
                Util.convertCmToFeetInches(
                    Util.getPref(
                        requireContext(),
                        "SELECTED_HEIGHT_NUMBER_LENGTH",
                        50
                    ), false
                ).toInt()
            requireView().findViewById<AppCompatTextView>(R.id.txtSettingStepsLength)
                .setText("$feet_value ${getString(R.string._feet)} $inch_value ${getString(R.string._inch)}")
        }

        // The unit label is lowercased with the device's default locale, so the resource's casing
        // does not decide how it appears.
        if (Util.getPref(requireContext(), "SELECTED_UNIT_KG", true)) {
            requireView().findViewById<AppCompatTextView>(R.id.txtSettingUnit)
                .setText(getString(R.string.kg_cm_km).lowercase(Locale.getDefault()))
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.txtSettingUnit)
                .setText(getString(R.string.lbs_ft_mile).lowercase(Locale.getDefault()))
        }
        // Shows the stored first-day name, which is one of the three day strings offered by the
        // first-day sheet, or Sunday by default.
        requireView().findViewById<AppCompatTextView>(R.id.txtFirstDay)
            .setText(
                Util.getPref(
                    requireContext(),
                    "SELECTED_FIST_DAY",
                    getString(R.string.sunday)
                )
            )


        // Today's sleep rows. Only the first element is used, for both the bedtime and wake-up
        // summaries.
        val arrayDateWiseSleepData = dbHelper.getSleepData(
            false,
            Util.getCurrentDate()
        )

        // A non-empty mainBedTime, in hour:minute:marker form, takes precedence over the database.
        // Otherwise today's first row is used. With no row at all the text is the literal 00:00
        // PM. Util.convertDate turns the stored colon form into the shown time.
        if (mainBedTime != "") {
            requireView().findViewById<AppCompatTextView>(R.id.txtTodayBedTime).text =
                Util.convertDate(mainBedTime)
        } else {
            if (!arrayDateWiseSleepData.isEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayBedTime).text =
                    Util.convertDate(arrayDateWiseSleepData[0].bedTime)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayBedTime).text =
                    "00:00 PM"
            }
        }
        // Same precedence as bedtime: the mainWakeUpTime field, then today's first record, then
        // the literal 00:00 PM.
        if (mainWakeUpTime != "") {
            requireView().findViewById<AppCompatTextView>(R.id.txtTodayWakeUpTime).text =
                Util.convertDate(mainWakeUpTime)
        } else {
            if (!arrayDateWiseSleepData.isEmpty()) {
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayWakeUpTime).text =
                    Util.convertDate(arrayDateWiseSleepData[0].wakeUpTime)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.txtTodayWakeUpTime).text =
                    "00:00 PM"
            }
        }

        // Ignoring battery optimizations exists only from API 23 (M). Below that, the prompt text
        // and card are always hidden. On 23 and later, both are shown only while
        // Util.isBatteryOptimizationAllow returns false, so they disappear once the app is exempt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Util.isBatteryOptimizationAllow(requireActivity())) {
                requireView().findViewById<AppCompatTextView>(R.id.txtPermission).visibility =
                    View.GONE
                requireView().findViewById<CardView>(R.id.cardPermission).visibility = View.GONE
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.txtPermission).visibility =
                    View.VISIBLE
                requireView().findViewById<CardView>(R.id.cardPermission).visibility =
                    View.VISIBLE
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.txtPermission).visibility =
                View.GONE
            requireView().findViewById<CardView>(R.id.cardPermission).visibility =
                View.GONE
        }
    }

    /**
     * Builds a fresh dialog from bottom_sheet_setting on each call. It makes visible only the
     * section whose title equals strTitle and wires that section's controls to local variables. A
     * title that matches no branch still shows the dialog, with only its title set. The view
     * argument is only handed on to bgTrans.
     */
    private fun openBottomSheet(view: View, strTitle: String) {
        val dialog = BottomSheetDialog(requireActivity(), R.style.DialogStyle)
        dialog.setContentView(R.layout.bottom_sheet_setting)
        // Every section container is looked up at the start, but each branch force-unwraps only
        // its own. A layout lacking the section for the chosen title throws a NullPointerException
        // in that branch.
        val txtTitle = dialog.findViewById<TextView>(R.id.txtTitle)
        val llSensitivity = dialog.findViewById<LinearLayout>(R.id.llBottomSensitivity)
        val llWeight = dialog.findViewById<LinearLayout>(R.id.llBottomWeight)
        val llHeight = dialog.findViewById<LinearLayout>(R.id.llBottomHeight)
        val llGender = dialog.findViewById<LinearLayout>(R.id.llBottomGender)
        val llBirthday = dialog.findViewById<LinearLayout>(R.id.llBottomBirthday)
        val llStepGoal = dialog.findViewById<LinearLayout>(R.id.llBottomStepGoal)
        val llBedTime = dialog.findViewById<LinearLayout>(R.id.llBottomBedTime)
        val llLanguage = dialog.findViewById<LinearLayout>(R.id.llBottomLanguage)
        val llStepLength = dialog.findViewById<LinearLayout>(R.id.llBottomStepLength)
        val llMetric = dialog.findViewById<LinearLayout>(R.id.llBottomMetric)
        val llFirstDay = dialog.findViewById<LinearLayout>(R.id.llBottomFirstDay)
        val llPermission = dialog.findViewById<LinearLayout>(R.id.llBottomPermission)

        txtTitle!!.text = strTitle
        if (strTitle == resources.getString(R.string.sensitivity)) {

            // The seek bar opens at the stored value, defaulting to 50. Moving it changes only
            // totalProgress, so Cancel, a swipe-away or an outside tap leave the stored
            // sensitivity as it was.
            var totalProgress =
                Util.getPref(requireContext(), "SELECTED_SENSITIVITY_NUMBER", 50)
            val seekbar = dialog.findViewById<SeekBar>(R.id.progressVolume)!!
            val txtCancel = dialog.findViewById<TextView>(R.id.txtSensitivityCancel)!!
            val txtSave = dialog.findViewById<TextView>(R.id.txtSensitivitySave)!!
            seekbar.progress = totalProgress
            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    totalProgress = progress
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
            txtCancel.setOnClickListener {
                dialog.dismiss()
            }
            txtSave.setOnClickListener {
                // Writes the last seek position reported by onProgressChanged. Dismissing then
                // runs setLocalData, which turns the number into the low, medium or high label.
                Util.setPref(requireContext(), "SELECTED_SENSITIVITY_NUMBER", totalProgress)
                dialog.dismiss()
            }
            llSensitivity!!.visibility = View.VISIBLE
        } else if (strTitle == resources.getString(R.string.weight)) {


            // While the sheet is open, weightValue holds the figure in the currently selected
            // unit. It starts as the stored kg-form number, converted with false when the stored
            // type is lbs.
            var weightValue: Int = Util.getPref(requireContext(), "SELECTED_WEIGHT_NUMBER", Constant.DEFAULT_WEIGHT_KG)
            if (Util.getPref(requireContext(), "SELECTED_WEIGHT_TYPE", getString(R.string._kg)) == getString(R.string._lbs)) {
                weightValue = Util.convertKgAndLbs(weightValue, false)
            }

            var weightTypeValue: String? = Util.getPref(requireContext(), "SELECTED_WEIGHT_TYPE", getString(R.string._kg))

            val pickerWeightNumber = dialog.findViewById<NumberPicker>(R.id.pickerWeightNumber)!!

            val pickerWeightKgLb = dialog.findViewById<NumberPicker>(R.id.pickerWeightKgLb)!!
            val txtCancel = dialog.findViewById<TextView>(R.id.txtWeightCancel)!!
            val txtSave = dialog.findViewById<TextView>(R.id.txtWeightSave)!!
            // The unit picker is 1-based: value 1 shows kg and value 2 shows lbs. The stored
            // type's index plus one selects it, and the change listener maps newVal back with
            // newVal - 1.
            val stringArray = arrayOf(getString(R.string._kg), getString(R.string._lbs))
            pickerWeightKgLb.minValue = 1
            pickerWeightKgLb.maxValue = 2

            pickerWeightKgLb.displayedValues = stringArray
            pickerWeightKgLb.value = stringArray.indexOf(weightTypeValue) + 1

            // The range is set before the value because NumberPicker keeps its value inside min
            // and max. The 20 to 300 bounds apply to whichever unit is shown.
            pickerWeightNumber.minValue = 20
            pickerWeightNumber.maxValue = 300
            pickerWeightNumber.value = weightValue
            // Switching units converts the current figure, to kg with true and to lbs with false.
            // It then moves the number picker to the result, so the number shown and weightValue
            // describe the same weight in the new unit.
            pickerWeightKgLb.setOnValueChangedListener { picker, oldVal, newVal ->
                weightTypeValue = stringArray[newVal - 1]
                weightValue = if (weightTypeValue == getString(R.string._kg)) {
                    Util.convertKgAndLbs(weightValue, true)
                } else {
                    Util.convertKgAndLbs(weightValue, false)
                }
                pickerWeightNumber.value = weightValue
            }
            pickerWeightNumber.setOnValueChangedListener { picker, oldVal, newVal ->
                weightValue = newVal
            }
            txtCancel.setOnClickListener {
                dialog.dismiss()
            }
            // A lbs figure is converted back with true before storing, so the saved number is in
            // the kg form. The type string is saved separately so setLocalData can convert again
            // for display.
            txtSave.setOnClickListener {
                if (weightTypeValue == getString(R.string._lbs)) {
                    weightValue = Util.convertKgAndLbs(weightValue, true)
                }
                Util.setPref(requireContext(), "SELECTED_WEIGHT_NUMBER", weightValue)
                Util.setPref(requireContext(), "SELECTED_WEIGHT_TYPE", weightTypeValue.toString())

                dialog.dismiss()
            }
            llWeight!!.visibility = View.VISIBLE
        } else if (strTitle == resources.getString(R.string.height)) {
            // mHeightNumberCm is the value Save stores, so every path below updates it: a tab
            // switch, a feet or inch change, or a cm change. mHeightType records which tab was
            // last selected and is saved with it.
            llHeight!!.visibility = View.VISIBLE
            var mHeightType: String? = Util.getPref(requireContext(), "SELECTED_HEIGHT_TYPE", getString(R.string._cm))

            var mHeightNumberCm: Int = Util.getPref(requireContext(), "SELECTED_HEIGHT_NUMBER", Constant.DEFAULT_HEIGHT_CM)
            // toInt() drops the fractional part of each conversion, so feet and inches are whole
            // numbers. A centimetre value rebuilt from them can therefore come out lower than the
            // stored one.
            var mHeightNumberFeet: Int = Util.convertCmToFeetInches(mHeightNumberCm, true).toInt()
            var mHeightNumberInch: Int = Util.convertCmToFeetInches(mHeightNumberCm, false).toInt()
            // Logs the starting type and the three height values at error level under the tag TAG.
            Log.e(
                "TAG",
                "openBottomSheet: convertToFeetInches== >>" + mHeightType + " " + mHeightNumberFeet + "  " + mHeightNumberInch + "  " + mHeightNumberCm
            )

            val txtFeetInch = dialog.findViewById<TextView>(R.id.txtFeetInch)!!
            val txtCentimeter = dialog.findViewById<TextView>(R.id.txtCentimeter)!!
            val llMainHeightTop = dialog.findViewById<LinearLayout>(R.id.llMainHeightTop)!!
            val llFeetInch = dialog.findViewById<LinearLayout>(R.id.llFeetInch)!!
            val llCentimeters = dialog.findViewById<LinearLayout>(R.id.llCentimeters)!!
            val pickerHeightNumberFeet = dialog.findViewById<NumberPicker>(R.id.pickerHeightNumberFeet)!!
            val pickerHeightNumberInch = dialog.findViewById<NumberPicker>(R.id.pickerHeightNumberInch)!!
            val pickerHeightNumberCm = dialog.findViewById<NumberPicker>(R.id.pickerHeightNumberCm)!!
            val txtHeightCancel = dialog.findViewById<TextView>(R.id.txtHeightCancel)!!
            val txtHeightSave = dialog.findViewById<TextView>(R.id.txtHeightSave)!!

            // In cm the picker opens at the stored centimetres; in feet and inches the cm value is
            // rebuilt from the whole feet and inches shown.
            if (mHeightType == getString(R.string._cm)) {
                txtCentimeter.background = resources.getDrawable(R.drawable.selected_tab_view)
                txtFeetInch.background = resources.getDrawable(R.drawable.selected_tab_view_trans)
                txtFeetInch.setTextColor(resources.getColor(R.color.txtGray))
                txtCentimeter.setTextColor(resources.getColor(R.color.white))
                llFeetInch.visibility = View.GONE
                llCentimeters.visibility = View.VISIBLE
                llMainHeightTop.background = resources.getDrawable(R.drawable.seleted_tab_indicator)
                mHeightType = getString(R.string._cm)
                pickerHeightNumberCm.value = mHeightNumberCm
            } else {
                txtFeetInch.background = resources.getDrawable(R.drawable.selected_tab_view)
                txtCentimeter.background = resources.getDrawable(R.drawable.selected_tab_view_trans)
                txtFeetInch.setTextColor(resources.getColor(R.color.white))
                txtCentimeter.setTextColor(resources.getColor(R.color.txtGray))
                llFeetInch.visibility = View.VISIBLE
                llCentimeters.visibility = View.GONE
                llMainHeightTop.background = resources.getDrawable(R.drawable.seleted_tab_indicator)

                // mHeightType becomes the feet-and-inch resource, and the cm value is rebuilt from
                // the whole feet and inches. Saving straight away in this mode therefore stores
                // the rebuilt, possibly truncated, centimetres.
                mHeightType = getString(R.string._feet_inch)
                pickerHeightNumberFeet.value = Util.convertCmToFeetInches(mHeightNumberCm, true).toInt()
                mHeightNumberFeet = Util.convertCmToFeetInches(mHeightNumberCm, true).toInt()
                pickerHeightNumberInch.value = Util.convertCmToFeetInches(mHeightNumberCm, false).toInt()
                mHeightNumberInch = Util.convertCmToFeetInches(mHeightNumberCm, false).toInt()
                mHeightNumberCm =
                    Util.convertFeetAndInchesToCentimeter(mHeightNumberFeet.toString(), mHeightNumberInch.toString()).toInt()
            }
            // Converting from the current mHeightNumberCm carries a value chosen on the cm tab
            // over to feet and inches. The cm value is then rebuilt from those whole parts, so
            // both tabs describe the same height.
            txtFeetInch.setOnClickListener {
                txtFeetInch.background = resources.getDrawable(R.drawable.selected_tab_view)
                txtCentimeter.background = resources.getDrawable(R.drawable.selected_tab_view_trans)
                txtFeetInch.setTextColor(resources.getColor(R.color.white))
                txtCentimeter.setTextColor(resources.getColor(R.color.txtGray))
                llFeetInch.visibility = View.VISIBLE
                llCentimeters.visibility = View.GONE
                llMainHeightTop.background = resources.getDrawable(R.drawable.seleted_tab_indicator)

                mHeightType = getString(R.string._feet_inch)
                pickerHeightNumberFeet.value = Util.convertCmToFeetInches(mHeightNumberCm, true).toInt()
                mHeightNumberFeet = Util.convertCmToFeetInches(mHeightNumberCm, true).toInt()
                pickerHeightNumberInch.value = Util.convertCmToFeetInches(mHeightNumberCm, false).toInt()
                mHeightNumberInch = Util.convertCmToFeetInches(mHeightNumberCm, false).toInt()
                mHeightNumberCm =
                    Util.convertFeetAndInchesToCentimeter(mHeightNumberFeet.toString(), mHeightNumberInch.toString()).toInt()
            }
            // Rebuilds centimetres from the feet and inch variables. If the feet tab has not been
            // used since the sheet opened, these are still the values computed from the stored
            // height.
            txtCentimeter.setOnClickListener {
                txtCentimeter.background = resources.getDrawable(R.drawable.selected_tab_view)
                txtFeetInch.background = resources.getDrawable(R.drawable.selected_tab_view_trans)
                txtFeetInch.setTextColor(resources.getColor(R.color.txtGray))
                txtCentimeter.setTextColor(resources.getColor(R.color.white))
                llFeetInch.visibility = View.GONE
                llCentimeters.visibility = View.VISIBLE
                llMainHeightTop.background = resources.getDrawable(R.drawable.seleted_tab_indicator)

                mHeightType = getString(R.string._cm)
                pickerHeightNumberCm.value =
                    Util.convertFeetAndInchesToCentimeter(mHeightNumberFeet.toString(), mHeightNumberInch.toString()).toInt()
                mHeightNumberCm =
                    Util.convertFeetAndInchesToCentimeter(mHeightNumberFeet.toString(), mHeightNumberInch.toString()).toInt()
            }

            // Feet range from 0 to 6 and inches from 0 to 12. Each change recomputes
            // mHeightNumberCm from both parts, so Save stores the combined height without a tab
            // switch being needed.
            pickerHeightNumberFeet.minValue = 0
            pickerHeightNumberFeet.maxValue = 6
            pickerHeightNumberFeet.value = mHeightNumberFeet
            pickerHeightNumberFeet.setOnValueChangedListener { picker, oldVal, newVal ->
                mHeightNumberFeet = newVal
                mHeightNumberCm =
                    Util.convertFeetAndInchesToCentimeter(mHeightNumberFeet.toString(), mHeightNumberInch.toString()).toInt()
            }

            pickerHeightNumberInch.minValue = 0
            pickerHeightNumberInch.maxValue = 12
            pickerHeightNumberInch.value = mHeightNumberInch
            pickerHeightNumberInch.setOnValueChangedListener { picker, oldVal, newVal ->
                mHeightNumberInch = newVal
                mHeightNumberCm =
                    Util.convertFeetAndInchesToCentimeter(mHeightNumberFeet.toString(), mHeightNumberInch.toString()).toInt()
            }

            pickerHeightNumberCm.minValue = 50
            pickerHeightNumberCm.maxValue = 260
            // An earlier assignment to this picker came before its range existed and was clamped
            // by NumberPicker. This one, made after the 50 to 260 range is set, is the one that
            // takes effect.
            pickerHeightNumberCm.value = mHeightNumberCm
            pickerHeightNumberCm.setOnValueChangedListener { picker, oldVal, newVal ->
                mHeightNumberCm = newVal
            }

            txtHeightCancel.setOnClickListener {
                dialog.dismiss()
            }

            txtHeightSave.setOnClickListener {
                // Stores the height in centimetres together with the type of the tab last
                // selected. The type key also decides how step length is shown and entered.
                Util.setPref(requireContext(), "SELECTED_HEIGHT_NUMBER", mHeightNumberCm)
                Util.setPref(requireContext(), "SELECTED_HEIGHT_TYPE", mHeightType.toString())
                dialog.dismiss()
            }
        } else if (strTitle == resources.getString(R.string.gender)) {
            // The selected gender gets black text, the theme tint and the ring background. The
            // other gets gray text and tint, and background resource 0, which removes its
            // background. The same styling is applied for the stored value and again on each card
            // tap.
            llGender!!.visibility = View.VISIBLE
            val layoutMaleKid = dialog.findViewById<CardView>(R.id.cardMaleKid)!!
            val layoutFemaleKid = dialog.findViewById<CardView>(R.id.cardFemaleKid)!!
            val txtMaleKid = dialog.findViewById<TextView>(R.id.txtMaleKid)!!
            val txtFemaleKid = dialog.findViewById<TextView>(R.id.txtFemaleKid)!!
            val txtCancel = dialog.findViewById<TextView>(R.id.txtGenderCancel)!!
            val txtSave = dialog.findViewById<TextView>(R.id.txtGenderSave)!!
            val imgMaleKid = dialog.findViewById<ImageView>(R.id.imgMaleKid)!!
            val imgFemaleKid = dialog.findViewById<ImageView>(R.id.imgFemaleKid)!!

            // Only an exact match with the male resource styles the male card. Any other stored
            // string shows the female card as selected.
            var mGenderType: String? = Util.getPref(requireContext(), "SELECTED_GENDER", getString(R.string.male))

            if (mGenderType == getString(R.string.male)) {
                txtMaleKid.setTextColor(resources.getColor(R.color.black))
                txtFemaleKid.setTextColor(resources.getColor(R.color.txtGray))
                imgMaleKid.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theme
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                imgFemaleKid.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.txtGray
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )

                imgMaleKid.setBackgroundResource(R.drawable.circle_ring_border)
                imgFemaleKid.setBackgroundResource(0)
            } else {
                txtMaleKid.setTextColor(resources.getColor(R.color.txtGray))
                txtFemaleKid.setTextColor(resources.getColor(R.color.black))
                imgMaleKid.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.txtGray
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                imgFemaleKid.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theme
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )

                imgFemaleKid.setBackgroundResource(R.drawable.circle_ring_border)
                imgMaleKid.setBackgroundResource(0)
            }

            layoutMaleKid.setOnClickListener {
                txtMaleKid.setTextColor(resources.getColor(R.color.black))
                txtFemaleKid.setTextColor(resources.getColor(R.color.txtGray))
                imgMaleKid.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theme
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                imgFemaleKid.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.txtGray
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )

                imgMaleKid.setBackgroundResource(R.drawable.circle_ring_border)
                imgFemaleKid.setBackgroundResource(0)

                // A tap only changes mGenderType and the styling. Nothing is written until Save.
                mGenderType = getString(R.string.male)
            }
            layoutFemaleKid.setOnClickListener {
                txtMaleKid.setTextColor(resources.getColor(R.color.txtGray))
                txtFemaleKid.setTextColor(resources.getColor(R.color.black))
                imgMaleKid.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.txtGray
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )
                imgFemaleKid.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.theme
                    ), android.graphics.PorterDuff.Mode.SRC_IN
                )

                imgFemaleKid.setBackgroundResource(R.drawable.circle_ring_border)
                imgMaleKid.setBackgroundResource(0)

                mGenderType = getString(R.string.female)
            }
            txtCancel.setOnClickListener {
                dialog.dismiss()
            }

            txtSave.setOnClickListener {
                // Stores the resource string for the chosen gender, which setLocalData shows
                // unchanged.
                Util.setPref(requireContext(), "SELECTED_GENDER", mGenderType!!)
                dialog.dismiss()
            }
        } else if (strTitle == resources.getString(R.string.birthday)) {
            llBirthday!!.visibility = View.VISIBLE
            val pickerNumberDate = dialog.findViewById<NumberPicker>(R.id.pickerNumberDate)!!
            val pickerNumberMonth = dialog.findViewById<NumberPicker>(R.id.pickerNumberMonth)!!
            val pickerNumberYear = dialog.findViewById<NumberPicker>(R.id.pickerNumberYear)!!

            val txtCancel = dialog.findViewById<TextView>(R.id.txtDOBCancel)!!
            val txtSave = dialog.findViewById<TextView>(R.id.txtDOBSave)!!

            // The three parts of the birthday are stored under separate keys: the day and year as
            // numbers, and the month as its displayed string.
            var dobDate: Int = Util.getPref(requireContext(), "SELECTED_DOB_DATE", Constant.DEFAULT_BIRTH_DATE)
            var dobMonth: String? = Util.getPref(requireContext(), "SELECTED_DOB_MONTH", getString(R.string.month1))
            var dobYear: Int = Util.getPref(requireContext(), "SELECTED_DOB_YEAR", Constant.DEFAULT_BIRTH_YEAR)

            // The day picker always offers 1 to 31, whichever month is chosen.
            pickerNumberDate.minValue = 1
            pickerNumberDate.maxValue = 31
            pickerNumberDate.value = dobDate
            pickerNumberDate.setOnValueChangedListener { picker, oldVal, newVal ->
                dobDate = newVal
            }

            // The month picker shows the twelve month resources. Picker value n maps to
            // strMonthArray[n - 1], and the stored month is that string itself rather than a
            // number.
            val strMonthArray = arrayOf(
                getString(R.string.month1),
                getString(R.string.month2),
                getString(R.string.month3),
                getString(R.string.month4),
                getString(R.string.month5),
                getString(R.string.month6),
                getString(R.string.month7),
                getString(R.string.month8),
                getString(R.string.month9),
                getString(R.string.month10),
                getString(R.string.month11),
                getString(R.string.month12)
            )
            pickerNumberMonth.minValue = 1
            pickerNumberMonth.maxValue = strMonthArray.size
            pickerNumberMonth.displayedValues = strMonthArray
            pickerNumberMonth.value = strMonthArray.indexOf(dobMonth) + 1
            pickerNumberMonth.setOnValueChangedListener { picker, oldVal, newVal ->
                dobMonth = strMonthArray[newVal - 1]
            }

            // Years 1960 to 2009 give 50 entries. A stored 1990 sits at index 30 and so selects
            // picker value 31, and picking value 31 sets dobYear back to 1990.
            val strYearArray = ArrayList<String>()
            for (i in 1960..2009) {
                strYearArray.add(i.toString())
            }
            pickerNumberYear.minValue = 1
            pickerNumberYear.maxValue = strYearArray.size
            pickerNumberYear.value = strYearArray.indexOf(dobYear.toString()) + 1
            pickerNumberYear.displayedValues = strYearArray.toTypedArray()
            pickerNumberYear.setOnValueChangedListener { picker, oldVal, newVal ->
                dobYear = strYearArray[newVal - 1].toInt()
            }

            txtCancel.setOnClickListener {
                dialog.dismiss()
            }

            txtSave.setOnClickListener {
                // All three parts are written together, taking their values from the listeners or,
                // if a picker was not touched, from what was read when the sheet opened.
                Util.setPref(requireContext(), "SELECTED_DOB_DATE", dobDate)
                Util.setPref(requireContext(), "SELECTED_DOB_MONTH", dobMonth.toString())
                Util.setPref(requireContext(), "SELECTED_DOB_YEAR", dobYear)
                dialog.dismiss()
            }
        } else if (strTitle == resources.getString(R.string.step_goal)) {
            llStepGoal!!.visibility = View.VISIBLE
            // goalValue holds the chosen goal in steps and starts from the stored goal.
            var goalValue = Util.getDailyGoals(requireContext())
            val pickerStepsGoalNumber = dialog.findViewById<NumberPicker>(R.id.pickerStepsGoalNumber)!!
            val txtGoalSave = dialog.findViewById<TextView>(R.id.txtGoalSave)!!
            val txtGoalCancel = dialog.findViewById<TextView>(R.id.txtGoalCancel)!!

            // Goals are the 80 multiples of 500 from 500 to 40000. A goal of 6000 is at index 11,
            // so it opens at picker value 12, and choosing value 12 sets goalValue back to 6000.
            val goalArray = ArrayList<String>()
            for (i in 1..80) {
                goalArray.add((i * 500).toString())
            }
            pickerStepsGoalNumber.minValue = 1
            pickerStepsGoalNumber.maxValue = goalArray.size
            pickerStepsGoalNumber.value = goalArray.indexOf(goalValue.toString()) + 1
            pickerStepsGoalNumber.displayedValues = goalArray.toTypedArray()
            pickerStepsGoalNumber.setOnValueChangedListener { picker, oldVal, newVal ->
                goalValue = goalArray[newVal - 1].toInt()
            }

            txtGoalSave.setOnClickListener {
                dialog.dismiss()
                // Saved through Util.setDailyGoals rather than setPref, matching the
                // Util.getDailyGoals read used for the summary.
                Util.setDailyGoals(requireContext(), goalValue)
            }
            txtGoalCancel.setOnClickListener {
                dialog.dismiss()
            }
        } else if (strTitle == resources.getString(R.string.bedtime)) {
            // This section wires only tab highlighting. The bedtime and wake-up rows call
            // openBottomSheetBedWakeUpTime rather than reaching this branch.
            llBedTime!!.visibility = View.VISIBLE
            val txtBedTime = dialog.findViewById<TextView>(R.id.txtBedTime)!!
            val txtWakeUp = dialog.findViewById<TextView>(R.id.txtWakeUp)!!
            val llMainBedTimeTop = dialog.findViewById<LinearLayout>(R.id.llMainBedTimeTop)!!
            txtBedTime.setOnClickListener {
                txtBedTime.background = resources.getDrawable(R.drawable.selected_tab_view)
                txtWakeUp.background = resources.getDrawable(R.drawable.selected_tab_view_trans)
                txtBedTime.setTextColor(resources.getColor(R.color.white))
                txtWakeUp.setTextColor(resources.getColor(R.color.txtGray))
                llMainBedTimeTop.background = resources.getDrawable(R.drawable.seleted_tab_indicator)
            }

            txtWakeUp.setOnClickListener {
                txtWakeUp.background = resources.getDrawable(R.drawable.selected_tab_view)
                txtBedTime.background = resources.getDrawable(R.drawable.selected_tab_view_trans)
                txtBedTime.setTextColor(resources.getColor(R.color.txtGray))
                txtWakeUp.setTextColor(resources.getColor(R.color.white))
                llMainBedTimeTop.background = resources.getDrawable(R.drawable.seleted_tab_indicator)

            }
        } else if (strTitle == resources.getString(R.string.language)) {
            // Picking a language in the adapter callback stores its name and restarts the app.
            // MainActivity is started with CLEAR_TOP in a new task and finishAffinity closes this
            // task's activities, so every screen is built again.
            llLanguage!!.visibility = View.VISIBLE
            val edtFindLang = dialog.findViewById<EditText>(R.id.edtFindLang)!!
            var adp =
                LanguagesADP(requireContext(), object : LanguagesADP.OnSelectedLanguage {
                    override fun selectedLanguage(pos: Int, strLanguage: String) {
                        Log.e("TAG", "selectedLanguage:::==>>> " + pos + "  " + strLanguage)
                        Util.setPref(requireContext(), "preference_selected_language", strLanguage)
                        val refresh =
                            Intent(requireContext(), MainActivity::class.java)
                        refresh.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        refresh.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(refresh)
                        dialog.dismiss()
                        requireActivity().finishAffinity()
                    }
                })

            // Loads the full option list and turns filtering on, so the search box below can
            // narrow it.
            adp.setFilterable(true)
            adp.addAll(Util.getAllLanguageDataOptionArray(requireContext()))

            // Only a non-empty stored name is looked up. findIndex gives the position of the first
            // option with exactly that name, and the adapter marks that row as selected.
            if (Util.getPref(
                    requireContext(), "preference_selected_language", getString(R.string.english)
                ) != ""
            ) {
                adp.changeSelection(
                    findIndex(
                        Util.getAllLanguageDataOptionArray(requireContext()), Util.getPref(
                            requireContext(), "preference_selected_language", getString(R.string.english)
                        ).toString()
                    )!!, false
                )
            }
            val recyclerView = dialog.findViewById<RecyclerView>(R.id.rvLanguage)!!
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adp
            // Each edit of the search box runs the adapter's filter again with the whole current
            // text.
            edtFindLang.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    adp.filter.filter(s.toString())
                }
            })

        } else if (strTitle == resources.getString(R.string.step_length)) {
            // mStepLengthCm is what Save stores; it starts from the saved length, defaulting to 50
            // cm. The auto switch, the three pickers and the stored
            // IS_SWITCH_ON_OFF_AUTO_STEP_LENGTH flag all feed into it.
            llStepLength!!.visibility = View.VISIBLE
            val pickerCmNumberLength = dialog.findViewById<NumberPicker>(R.id.pickerCmNumberLength)!!
            val pickerFeetNumberLength = dialog.findViewById<NumberPicker>(R.id.pickerFeetNumberLength)!!
            val pickerInchNumberLength = dialog.findViewById<NumberPicker>(R.id.pickerInchNumberLength)!!

            val txtLengthCancel = dialog.findViewById<TextView>(R.id.txtLengthCancel)!!
            val txtLengthSave = dialog.findViewById<TextView>(R.id.txtLengthSave)!!
            val txtCurrnetHeight = dialog.findViewById<TextView>(R.id.txtCurrnetHeight)!!
            val switchAutoStepsLength = dialog.findViewById<SwitchCompat>(R.id.switchAutoStepsLength)!!
            var mStepLengthCm: Int = Util.getPref(requireContext(), "SELECTED_HEIGHT_NUMBER_LENGTH", 50)

            var mStepLengthFeet: Int = Util.convertCmToFeetInches(mStepLengthCm, true).toInt()
            var mStepLengthInch: Int = Util.convertCmToFeetInches(mStepLengthCm, false).toInt()
            // mStepLengthType is reset from the height type below, so Save writes back the height
            // type that was current when the sheet opened.
            var mStepLengthType: String? = Util.getPref(requireContext(), "SELECTED_HEIGHT_TYPE", getString(R.string._cm))

            var isSwitchOnAutoStepLength = false

            // Shows the saved height as a reference, in centimetres or in whole feet and inches
            // depending on the height type.
            if (Util.getPref(requireContext(), "SELECTED_HEIGHT_TYPE", getString(R.string._cm)) == getString(R.string._cm)) {
                txtCurrnetHeight.setText("${Util.getPref(requireContext(), "SELECTED_HEIGHT_NUMBER", Constant.DEFAULT_HEIGHT_CM)} ${getString(R.string._cm)}")
            } else {
                val feet_value =
                    Util.convertCmToFeetInches(
                        Util.getPref(
                            requireContext(),
                            "SELECTED_HEIGHT_NUMBER",
                            170
                        ), true
                    ).toInt()
                val inch_value =
                    Util.convertCmToFeetInches(
                        Util.getPref(
                            requireContext(),
                            "SELECTED_HEIGHT_NUMBER",
                            170
                        ), false
                    ).toInt()
                txtCurrnetHeight.setText("$feet_value ${getString(R.string._feet)} $inch_value ${getString(R.string._inch)}")
            }
            // The switch state is set before its listener is attached, so restoring the stored
            // flag does not trigger a recalculation of the length.
            if (Util.getPref(
                    requireContext(),
                    "IS_SWITCH_ON_OFF_AUTO_STEP_LENGTH",
                    isSwitchOnAutoStepLength
                )
            ) {
                isSwitchOnAutoStepLength = true
                switchAutoStepsLength.isChecked = true
            } else {
                switchAutoStepsLength.isChecked = false
                isSwitchOnAutoStepLength = false
            }

            // For example, a saved height of 170 cm gives an automatic length of 68 cm. Turning
            // the switch off restores the saved step length, defaulting to 50 cm. In both cases
            // the pickers for the current height type are moved to the new length.
            switchAutoStepsLength.setOnCheckedChangeListener { buttonView, isChecked ->
                isSwitchOnAutoStepLength = isChecked
                if (isChecked) {
                    // Automatic step length is 40% of the saved height
                    val lengthCm = ((Util.getPref(
                        requireContext(),
                        "SELECTED_HEIGHT_NUMBER", Constant.DEFAULT_HEIGHT_CM
                    ).toDouble() * 0.4)).toInt()
                    if (Util.getPref(requireContext(), "SELECTED_HEIGHT_TYPE", getString(R.string._cm)) == getString(R.string._cm)
                    ) {
                        pickerCmNumberLength.value = lengthCm
                    } else {
                        val feetValue = Util.convertCmToFeetInches(lengthCm.toDouble(), true).toInt()
                        val inchValue = Util.convertCmToFeetInches(lengthCm.toDouble(), false).toInt()

                        // In feet mode a length under 3 feet is shown as its whole feet and
                        // inches. Any length of 3 feet or more sets both pickers to 3, shown as 3
                        // feet 3 inches.
                        if (feetValue < 3) {
                            pickerFeetNumberLength.value = feetValue
                        } else {
                            pickerFeetNumberLength.value = 3
                        }
                        if (feetValue < 3) {
                            pickerInchNumberLength.value = inchValue
                        } else {
                            pickerInchNumberLength.value = 3
                        }
                    }
                    // Only mStepLengthCm changes here. The feet and inch variables keep their
                    // earlier values until one of those pickers is moved.
                    mStepLengthCm = lengthCm
                } else {
                    val lengthCm = Util.getPref(requireContext(), "SELECTED_HEIGHT_NUMBER_LENGTH", 50)
                    mStepLengthCm = lengthCm
                    if (Util.getPref(requireContext(), "SELECTED_HEIGHT_TYPE", getString(R.string._cm)) == getString(R.string._cm)
                    ) {
                        pickerCmNumberLength.value = lengthCm
                    } else {
                        val feetValue = Util.convertCmToFeetInches(lengthCm.toDouble(), true).toInt()
                        val inchValue = Util.convertCmToFeetInches(lengthCm.toDouble(), false).toInt()

                        if (feetValue < 3) {
                            pickerFeetNumberLength.value = feetValue
                        } else {
                            pickerFeetNumberLength.value = 3
                        }
                        if (feetValue < 3) {
                            pickerInchNumberLength.value = inchValue
                        } else {
                            pickerInchNumberLength.value = 3
                        }
                    }
                }
            }
            // The visible pickers follow the height type. In feet mode the length is split into
            // whole feet and inches, and the centimetres are rebuilt from them as in the height
            // sheet.
            if (Util.getPref(requireContext(), "SELECTED_HEIGHT_TYPE", getString(R.string._cm)) == getString(R.string._cm)
            ) {
                mStepLengthType = getString(R.string._cm)
                pickerCmNumberLength.visibility = View.VISIBLE
                pickerFeetNumberLength.visibility = View.GONE
                pickerInchNumberLength.visibility = View.GONE
                pickerCmNumberLength.value = mStepLengthCm
            } else {
                pickerCmNumberLength.visibility = View.GONE
                pickerInchNumberLength.visibility = View.VISIBLE
                pickerFeetNumberLength.visibility = View.VISIBLE
                mStepLengthType = getString(R.string._feet_inch)

                pickerFeetNumberLength.value = Util.convertCmToFeetInches(mStepLengthCm, true).toInt()
                mStepLengthFeet = Util.convertCmToFeetInches(mStepLengthCm, true).toInt()
                pickerInchNumberLength.value = Util.convertCmToFeetInches(mStepLengthCm, false).toInt()
                mStepLengthInch = Util.convertCmToFeetInches(mStepLengthCm, false).toInt()
                mStepLengthCm =
                    Util.convertFeetAndInchesToCentimeter(mStepLengthFeet.toString(), mStepLengthInch.toString()).toInt()
            }
            // Each picker listener sets isChecked to false first. If the switch was on, its
            // listener runs at that point and restores the saved length, and only then is the new
            // value assigned, so the manually chosen value is the one Save stores.
            pickerFeetNumberLength.minValue = 0
            pickerFeetNumberLength.maxValue = 6
            pickerFeetNumberLength.value = mStepLengthFeet
            pickerFeetNumberLength.setOnValueChangedListener { picker, oldVal, newVal ->
                switchAutoStepsLength.isChecked = false
                mStepLengthFeet = newVal
                mStepLengthCm =
                    Util.convertFeetAndInchesToCentimeter(mStepLengthFeet.toString(), mStepLengthInch.toString()).toInt()
            }

            pickerInchNumberLength.minValue = 0
            pickerInchNumberLength.maxValue = 12
            pickerInchNumberLength.value = mStepLengthInch
            pickerInchNumberLength.setOnValueChangedListener { picker, oldVal, newVal ->
                switchAutoStepsLength.isChecked = false
                mStepLengthInch = newVal
                mStepLengthCm =
                    Util.convertFeetAndInchesToCentimeter(mStepLengthFeet.toString(), mStepLengthInch.toString()).toInt()
            }

            // The range of 25 to 250 is set before the value, so the stored length is not clamped
            // to NumberPicker's default range.
            pickerCmNumberLength.minValue = 25
            pickerCmNumberLength.maxValue = 250
            pickerCmNumberLength.value = mStepLengthCm
            pickerCmNumberLength.setOnValueChangedListener { picker, oldVal, newVal ->
                switchAutoStepsLength.isChecked = false
                mStepLengthCm = newVal
            }

            txtLengthCancel.setOnClickListener {
                dialog.dismiss()
            }

            txtLengthSave.setOnClickListener {

                // Saves the auto flag, the length in centimetres and the height type read at
                // opening. The three keys are always written together.
                Util.setPref(requireContext(), "IS_SWITCH_ON_OFF_AUTO_STEP_LENGTH", isSwitchOnAutoStepLength)
                Util.setPref(requireContext(), "SELECTED_HEIGHT_NUMBER_LENGTH", mStepLengthCm)
                Util.setPref(requireContext(), "SELECTED_HEIGHT_TYPE", mStepLengthType.toString())

                dialog.dismiss()
            }

        } else if (strTitle == resources.getString(R.string.metric_imperial_unit)) {
            // This sheet has no Save button. Tapping the card that is not selected writes the unit
            // flag and resets both the weight and height type keys at once, then dismisses.
            // Tapping the card that is already selected does nothing.
            llMetric!!.visibility = View.VISIBLE
            val llKgCmKm = dialog.findViewById<LinearLayout>(R.id.llKgCmKm)!!
            val llLbsFtMile = dialog.findViewById<LinearLayout>(R.id.llLbsFtMile)!!
            val imgDoneKgCmKm = dialog.findViewById<ImageView>(R.id.imgDoneKg)!!
            val imgDoneLbsFtMile = dialog.findViewById<ImageView>(R.id.imgDoneLb)!!
            val txtLBS = dialog.findViewById<TextView>(R.id.txtLbsFtMile)!!
            val txtKG = dialog.findViewById<TextView>(R.id.txtKgCmKm)!!

            var mIsSelectedKg: Boolean = Util.getPref(requireContext(), "SELECTED_UNIT_KG", true)
            if (mIsSelectedKg) {
                llKgCmKm.setBackgroundResource(R.drawable.selected_card_kg_lb)
                llLbsFtMile.setBackgroundResource(R.drawable.unselected_card_kg_lb)
                imgDoneKgCmKm.visibility = View.VISIBLE
                imgDoneLbsFtMile.visibility = View.GONE
                txtLBS.setTextColor(resources.getColor(R.color.txtGrayDark))
                txtKG.setTextColor(resources.getColor(R.color.theme))
            } else {
                llLbsFtMile.setBackgroundResource(R.drawable.selected_card_kg_lb)
                llKgCmKm.setBackgroundResource(R.drawable.unselected_card_kg_lb)
                imgDoneLbsFtMile.visibility = View.VISIBLE
                imgDoneKgCmKm.visibility = View.GONE
                txtLBS.setTextColor(resources.getColor(R.color.theme))
                txtKG.setTextColor(resources.getColor(R.color.txtGrayDark))
            }

            llKgCmKm.setOnClickListener {
                if (!mIsSelectedKg) {
                    mIsSelectedKg = true
                    llKgCmKm.setBackgroundResource(R.drawable.selected_card_kg_lb)
                    llLbsFtMile.setBackgroundResource(R.drawable.unselected_card_kg_lb)
                    imgDoneKgCmKm.visibility = View.VISIBLE
                    imgDoneLbsFtMile.visibility = View.GONE
                    txtLBS.setTextColor(resources.getColor(R.color.txtGrayDark))
                    txtKG.setTextColor(resources.getColor(R.color.theme))

                    // Only the type keys change. The stored weight and height numbers stay as they
                    // are, since they are kept in the kg form and in centimetres and converted
                    // only for display.
                    Util.setPref(requireContext(), "SELECTED_UNIT_KG", mIsSelectedKg)
                    Util.setPref(requireContext(), "SELECTED_WEIGHT_TYPE", getString(R.string._kg))
                    Util.setPref(requireContext(), "SELECTED_HEIGHT_TYPE", getString(R.string._cm))

                    dialog.dismiss()
                }
            }
            llLbsFtMile.setOnClickListener {
                if (mIsSelectedKg) {
                    mIsSelectedKg = false
                    llLbsFtMile.setBackgroundResource(R.drawable.selected_card_kg_lb)
                    llKgCmKm.setBackgroundResource(R.drawable.unselected_card_kg_lb)
                    imgDoneLbsFtMile.visibility = View.VISIBLE
                    imgDoneKgCmKm.visibility = View.GONE
                    txtLBS.setTextColor(resources.getColor(R.color.theme))
                    txtKG.setTextColor(resources.getColor(R.color.txtGrayDark))

                    Util.setPref(requireContext(), "SELECTED_UNIT_KG", mIsSelectedKg)
                    Util.setPref(requireContext(), "SELECTED_WEIGHT_TYPE", getString(R.string._lbs))
                    Util.setPref(requireContext(), "SELECTED_HEIGHT_TYPE", getString(R.string._feet_inch))

                    dialog.dismiss()
                }
            }
        } else if (strTitle == resources.getString(R.string.first_day_of_week)) {
            llFirstDay!!.visibility = View.VISIBLE
            val pickerFirstDayWeek = dialog.findViewById<NumberPicker>(R.id.pickerFirstDayWeek)!!
            val txtDayCancel = dialog.findViewById<TextView>(R.id.txtDayCancel)!!
            val txtDaySave = dialog.findViewById<TextView>(R.id.txtDaySave)!!

            // Offers three choices: Saturday, Sunday and Monday. Picker value n maps to index n -
            // 1, and the day name string itself is what gets stored.
            val strArrayDayWeek = arrayOf(
                getString(R.string.saturday),
                getString(R.string.sunday),
                getString(R.string.monday)
            )

            var strDay: String? = Util.getPref(requireContext(), "SELECTED_FIST_DAY", getString(R.string.sunday))

            pickerFirstDayWeek.minValue = 1
            pickerFirstDayWeek.maxValue = 3
            pickerFirstDayWeek.displayedValues = strArrayDayWeek
            pickerFirstDayWeek.value = strArrayDayWeek.indexOf(strDay) + 1
            pickerFirstDayWeek.setOnValueChangedListener { picker, oldVal, newVal ->
                strDay = strArrayDayWeek[newVal - 1]
            }

            txtDayCancel.setOnClickListener {
                dialog.dismiss()
            }

            txtDaySave.setOnClickListener {
                // Stores the chosen day string under the SELECTED_FIST_DAY key that setLocalData
                // reads.
                Util.setPref(requireContext(), "SELECTED_FIST_DAY", strDay!!)
                dialog.dismiss()
            }

        } else if (strTitle == resources.getString(R.string.permission)) {
            llPermission!!.visibility = View.VISIBLE
            var txtUpdateSetting = dialog.findViewById<TextView>(R.id.txtUpdateSetting)!!

            // Opens the system prompt asking to exempt this package from battery optimization,
            // addressed with a package: URI. When the user returns, onResume reruns setLocalData,
            // which hides the prompt text and card once Util.isBatteryOptimizationAllow reports
            // the app as exempt.
            txtUpdateSetting.setOnClickListener {
                val packageName = requireActivity().packageName
                val intent = Intent()
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
                dialog.dismiss()
            }

        }

        // Runs on every way out of the sheet: Save, Cancel, a swipe-away or an outside tap. Each
        // of these rebuilds the summaries from storage, which is why Save handlers need not update
        // any view themselves.
        dialog.setOnDismissListener({
            setLocalData()
        })

        // The background is cleared in the show listener, after setContentView has built the
        // sheet's container view.
        dialog.setOnShowListener { dialog: DialogInterface? -> bgTrans(view, dialog!!) }
        dialog.show()
    }

    /**
     * Fills the reminder time and days summaries from stored preferences. It is called at the
     * start of setLocalData, so it runs on every refresh.
     */
    private fun setReminderData() {

        // The reminder time is stored as a 24-hour hour and a minute, defaulting to 8 and 30,
        // which are shown as 8:30 AM.
        val hourPref = Util.getPref(requireContext(), "preference_selected_time_hour", 8)
        val minPref = Util.getPref(requireContext(), "preference_selected_time_minutes", 30)
        // The stored 24-hour value is shown on the 12-hour clock with a zero-padded minute, so 8
        // and 5 show "8:05 AM", 14 and 30 show "2:30 PM" and 0 shows 12 AM.
        val amPm = if (hourPref < 12) "AM" else "PM"
        // Locale.US is used so the padded minute digits are formatted the same way on every device
        // locale.
        requireView().findViewById<AppCompatTextView>(R.id.txtSatedTimer).setText(
            """${(hourPref + 11) % 12 + 1}:${"%02d".format(Locale.US, minPref)} $amPm"""
        )

        var daysShowString = ""

        // The reminder is stored as Gson JSON of ReminderTableClass. An empty string means no
        // reminder, and the days text then shows the select_days prompt.
        val dayReminderPref = Util.getPref(requireContext(), "preference_selected_reminder", "")

        if (dayReminderPref != "") {
            val type: Type = object : TypeToken<ReminderTableClass>() {}.type
            val data = Gson().fromJson<ReminderTableClass>(dayReminderPref, type)

            // days is a comma-separated string, sorted here by string order, so the summary lists
            // the days in that order rather than as stored.
            val sortedDayReminderPref = data.days.split(",").sorted()



            // The first name replaces the text, clearing earlier content, and each later one is
            // appended after a comma and a space. daysShowString holds only the latest piece, not
            // the whole line; for days 3,1 the text becomes the short name for 1, then a comma, a
            // space and the short name for 3.
            for (i in sortedDayReminderPref.indices) {
                if (daysShowString.isEmpty()) {
                    daysShowString = Util.getShortDayName(sortedDayReminderPref[i])
                    requireView().findViewById<AppCompatTextView>(R.id.txtSelectedDays)
                        .setText(daysShowString)
                } else {
                    daysShowString = ", " + Util.getShortDayName(sortedDayReminderPref[i])
                    requireView().findViewById<AppCompatTextView>(R.id.txtSelectedDays)
                        .append(daysShowString)
                }
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.txtSelectedDays)
                .setText(getString(R.string.select_days))
        }

    }

    /**
     * Both fields are public and empty by default. When non-empty they take precedence over
     * today's database record in the summaries and in the time sheet's starting picker values,
     * using the hour:minute:marker colon form. The time sheet's Save clears both.
     */
    var mainBedTime = ""
    var mainWakeUpTime = ""
    /**
     * element chooses which tab starts selected. Save writes bedtime and wake-up together into
     * today's sleep row, whichever tab is showing, and computes the time between them.
     */
    private fun openBottomSheetBedWakeUpTime(view: View, element: String?) {
        // Inflated with a null parent, so the root's layout params are not applied here; the
        // dialog's own container lays it out.
        val sheetView: View = layoutInflater.inflate(R.layout.bottom_sheet_set_time, null)
        dialogOpenSetTime = BottomSheetDialog(requireContext())
        dialogOpenSetTime.setContentView(sheetView)
        dialogOpenSetTime.setOnShowListener { dialog: DialogInterface? -> bgTrans(view, dialog!!) }

        var tempTimeType = element

        val txtBedTimeSleepTarget = dialogOpenSetTime.findViewById<TextView>(R.id.txtBedTimeSleepTarget)!!
        val txtWakeUpSleepTarget = dialogOpenSetTime.findViewById<TextView>(R.id.txtWakeUpSleepTarget)!!
        val llMainBedTimeTopSleepTarget = dialogOpenSetTime.findViewById<LinearLayout>(R.id.llMainBedTimeTopSleepTarget)!!
        val pickerHour = dialogOpenSetTime.findViewById<NumberPicker>(R.id.pickerHour)!!
        val pickerMin = dialogOpenSetTime.findViewById<NumberPicker>(R.id.pickerMin)!!
        val pickerAmPm = dialogOpenSetTime.findViewById<NumberPicker>(R.id.pickerAmPm)!!
        val pickerWakeUpHour = dialogOpenSetTime.findViewById<NumberPicker>(R.id.pickerWakeUpHour)!!
        val pickerWakeUpMin = dialogOpenSetTime.findViewById<NumberPicker>(R.id.pickerWakeUpMin)!!
        val pickerWakeUpAmPm = dialogOpenSetTime.findViewById<NumberPicker>(R.id.pickerWakeUpAmPm)!!
        val txtCancelBtn = dialogOpenSetTime.findViewById<TextView>(R.id.txtCancelBtn)!!
        val txtSaveBtn = dialogOpenSetTime.findViewById<TextView>(R.id.txtSaveBtn)!!
        val llBedTimePickers = dialogOpenSetTime.findViewById<LinearLayout>(R.id.llBedTimePickers)!!
        val llWakeUpTimePickers = dialogOpenSetTime.findViewById<LinearLayout>(R.id.llWakeUpTimePickers)!!

        // A title that matches neither resource leaves the tab styling and picker visibility as
        // the layout defines them.
        if (element == getString(R.string.bedtime)) {
            txtBedTimeSleepTarget.background = resources.getDrawable(R.drawable.selected_tab_view)
            txtWakeUpSleepTarget.background = resources.getDrawable(R.drawable.selected_tab_view_trans)
            txtBedTimeSleepTarget.setTextColor(resources.getColor(R.color.white))
            txtWakeUpSleepTarget.setTextColor(resources.getColor(R.color.txtGray))
            llMainBedTimeTopSleepTarget.background = resources.getDrawable(R.drawable.seleted_tab_indicator)
            llBedTimePickers.visibility = View.VISIBLE
            llWakeUpTimePickers.visibility = View.GONE
        } else if (element == getString(R.string.wake_up_time)) {
            txtWakeUpSleepTarget.background = resources.getDrawable(R.drawable.selected_tab_view)
            txtBedTimeSleepTarget.background = resources.getDrawable(R.drawable.selected_tab_view_trans)
            txtBedTimeSleepTarget.setTextColor(resources.getColor(R.color.txtGray))
            txtWakeUpSleepTarget.setTextColor(resources.getColor(R.color.white))
            llMainBedTimeTopSleepTarget.background = resources.getDrawable(R.drawable.seleted_tab_indicator)
            llBedTimePickers.visibility = View.GONE
            llWakeUpTimePickers.visibility = View.VISIBLE
        }


        // Today's rows are read once when the sheet opens. The tab listeners below reuse this list
        // rather than querying again.
        val arrayDateWiseSleepData = dbHelper.getSleepData(
            false,
            Util.getCurrentDate()
        )

        Log.e("TAG", "openBottomSheetDialog:arrayDateWiseSleepData Index==>>  " + Gson().toJson(arrayDateWiseSleepData))

        // With no record for today, the working values start at 1:01 with the AM marker.
        var bedHourValue = 1
        var bedMinValue = 1
        var bedAmPmValue = getString(R.string._am)

        var wakeUpHourValue = 1
        var wakeUpMinValue = 1
        var wakeUpAmPmValue = getString(R.string._am)
        // A stored time in the hour:minute:marker form splits on the colon into an integer hour,
        // an integer minute and the marker string. The marker must equal one of the _am and _pm
        // resources for the picker lookup to find it.
        if (!arrayDateWiseSleepData.isEmpty()) {
            val extractedBedTime = arrayDateWiseSleepData[0].bedTime

            bedHourValue = extractedBedTime.split(":")[0].toInt()
            bedMinValue = extractedBedTime.split(":")[1].toInt()
            bedAmPmValue = extractedBedTime.split(":")[2]


            val wakeUpExtractedTime = arrayDateWiseSleepData[0].wakeUpTime
            wakeUpHourValue = wakeUpExtractedTime.split(":")[0].toInt()
            wakeUpMinValue = wakeUpExtractedTime.split(":")[1].toInt()
            wakeUpAmPmValue = wakeUpExtractedTime.split(":")[2]
        }
        var finalTimeBedTime = ""
        var finalTimeWakeUpTime = ""


        // The ranges of 1 to 12, 0 to 59 and the two-entry marker picker are set before any value,
        // so NumberPicker does not clamp the opening values.
        pickerHour.minValue = 1
        pickerHour.maxValue = 12
        pickerMin.minValue = 0
        pickerMin.maxValue = 59
        val amPmArray = arrayOf(getString(R.string._am), getString(R.string._pm))
        pickerAmPm.minValue = 1
        pickerAmPm.maxValue = 2

        pickerAmPm.displayedValues = amPmArray
        // A non-empty mainBedTime takes precedence for the bedtime pickers. Otherwise they open at
        // today's record or the 1:01 AM default.
        if (mainBedTime.length > 0) {
            pickerHour.value = mainBedTime.split(":")[0].toInt()
            pickerMin.value = mainBedTime.split(":")[1].toInt()
            pickerAmPm.value = amPmArray.indexOf(mainBedTime.split(":")[2]) + 1
        } else {
            pickerHour.value = bedHourValue
            pickerMin.value = bedMinValue
            pickerAmPm.value = amPmArray.indexOf(bedAmPmValue) + 1
        }

        // The bed listeners update only the working variables, which the Save handler combines
        // into the stored string.
        pickerHour.setOnValueChangedListener { picker, oldVal, newVal ->
            bedHourValue = newVal
        }
        pickerMin.setOnValueChangedListener { picker, oldVal, newVal ->
            bedMinValue = newVal
        }
        pickerAmPm.setOnValueChangedListener { picker, oldVal, newVal ->
            bedAmPmValue = amPmArray[newVal - 1]
        }
        finalTimeBedTime = "$bedHourValue:$bedMinValue:$bedAmPmValue"
        pickerWakeUpHour.minValue = 1
        pickerWakeUpHour.maxValue = 12
        pickerWakeUpMin.minValue = 0
        pickerWakeUpMin.maxValue = 59
        val amPmArrayWakeUpTime = arrayOf(getString(R.string._am), getString(R.string._pm))
        pickerWakeUpAmPm.minValue = 1
        pickerWakeUpAmPm.maxValue = 2

        pickerWakeUpAmPm.displayedValues = amPmArrayWakeUpTime
        if (mainBedTime.length > 0) {
            pickerWakeUpHour.value = mainWakeUpTime.split(":")[0].toInt()
            pickerWakeUpMin.value = mainWakeUpTime.split(":")[1].toInt()
            pickerWakeUpAmPm.value = amPmArrayWakeUpTime.indexOf(mainWakeUpTime.split(":")[2]) + 1
        } else {
            pickerWakeUpHour.value = wakeUpHourValue
            pickerWakeUpMin.value = wakeUpMinValue
            pickerWakeUpAmPm.value = amPmArrayWakeUpTime.indexOf(wakeUpAmPmValue) + 1
        }

        // The wake-up pickers feed their own variables in the same way, so both times can be
        // edited before a single Save.
        pickerWakeUpHour.setOnValueChangedListener { picker, oldVal, newVal ->
            wakeUpHourValue = newVal
        }
        pickerWakeUpMin.setOnValueChangedListener { picker, oldVal, newVal ->
            wakeUpMinValue = newVal
        }
        pickerWakeUpAmPm.setOnValueChangedListener { picker, oldVal, newVal ->
            wakeUpAmPmValue = amPmArrayWakeUpTime[newVal - 1]
        }


        finalTimeWakeUpTime = "$wakeUpHourValue:$wakeUpMinValue:$wakeUpAmPmValue"


        // Selecting the bedtime tab reloads its pickers and working values from today's record
        // when one exists, so unsaved bedtime changes are replaced. With no record, the current
        // values are kept.
        txtBedTimeSleepTarget.setOnClickListener {
            tempTimeType = getString(R.string.bedtime)
            txtBedTimeSleepTarget.background = resources.getDrawable(R.drawable.selected_tab_view)
            txtWakeUpSleepTarget.background = resources.getDrawable(R.drawable.selected_tab_view_trans)
            txtBedTimeSleepTarget.setTextColor(resources.getColor(R.color.white))
            txtWakeUpSleepTarget.setTextColor(resources.getColor(R.color.txtGray))
            llMainBedTimeTopSleepTarget.background = resources.getDrawable(R.drawable.seleted_tab_indicator)
            llBedTimePickers.visibility = View.VISIBLE
            llWakeUpTimePickers.visibility = View.GONE

            if (!arrayDateWiseSleepData.isEmpty()) {
                val extractedBedTimeData = arrayDateWiseSleepData[0].bedTime

                bedHourValue = extractedBedTimeData.split(":")[0].toInt()
                bedMinValue = extractedBedTimeData.split(":")[1].toInt()
                bedAmPmValue = extractedBedTimeData.split(":")[2]
                pickerHour.value = bedHourValue
                pickerMin.value = bedMinValue
                pickerAmPm.value = amPmArray.indexOf(bedAmPmValue) + 1
            }
        }

        // The wake-up tab mirrors the bedtime tab, reloading from today's record when there is
        // one.
        txtWakeUpSleepTarget.setOnClickListener {
            tempTimeType = getString(R.string.wake_up_time)
            txtWakeUpSleepTarget.background = resources.getDrawable(R.drawable.selected_tab_view)
            txtBedTimeSleepTarget.background = resources.getDrawable(R.drawable.selected_tab_view_trans)
            txtBedTimeSleepTarget.setTextColor(resources.getColor(R.color.txtGray))
            txtWakeUpSleepTarget.setTextColor(resources.getColor(R.color.white))
            llMainBedTimeTopSleepTarget.background = resources.getDrawable(R.drawable.seleted_tab_indicator)
            llBedTimePickers.visibility = View.GONE
            llWakeUpTimePickers.visibility = View.VISIBLE
            if (!arrayDateWiseSleepData.isEmpty()) {
                val extractedWakeUpTimeData = arrayDateWiseSleepData[0].wakeUpTime
                wakeUpHourValue = extractedWakeUpTimeData.split(":")[0].toInt()

                wakeUpMinValue = extractedWakeUpTimeData.split(":")[1].toInt()
                wakeUpAmPmValue = extractedWakeUpTimeData.split(":")[2]

                pickerWakeUpHour.value = wakeUpHourValue
                pickerWakeUpMin.value = wakeUpMinValue

                pickerWakeUpAmPm.value = amPmArrayWakeUpTime.indexOf(wakeUpAmPmValue) + 1
            }
        }


        txtCancelBtn.setOnClickListener {

            dialogOpenSetTime.dismiss()
        }
        txtSaveBtn.setOnClickListener {
            try {
                // Hours and minutes are written as plain integers, so hour 10 and minute 5 give
                // 10:5 followed by the marker, with no zero padding. The parsing above reads this
                // form back with toInt.
                finalTimeBedTime = "$bedHourValue:$bedMinValue:$bedAmPmValue"
                finalTimeWakeUpTime = "$wakeUpHourValue:$wakeUpMinValue:$wakeUpAmPmValue"

                Log.e("TAG", "openBottomSheetDialog:::Times==>>  " + finalTimeBedTime + "  " + finalTimeWakeUpTime)

                if (finalTimeBedTime != "" && finalTimeWakeUpTime != "") {


                    // All sleep rows, fetched only to tell an empty table apart from one that
                    // simply has no row for today.
                    val arrayAllSleepData = dbHelper.getSleepData(true, "")


                    // The duration uses a different form: hour:minute, then a space, then the
                    // marker. This is the form Util.getDifferenceBetweenTime receives.
                    val totalTime = Util.getDifferenceBetweenTime(
                        "$bedHourValue:$bedMinValue $bedAmPmValue",
                        "$wakeUpHourValue:$wakeUpMinValue $wakeUpAmPmValue"
                    )
                    Log.e("TAG", "openBottomSheetDialog:totalTime==>>  " + totalTime)
                    // With no rows at all, or rows but none for today, the call passes the current
                    // full-format date and false. When today already has a row, it passes an empty
                    // date string and true. Every branch keys the row by Util.getCurrentDate().
                    if (!arrayAllSleepData.isEmpty()) {

                        val arrayDateWiseSleepData = dbHelper.getSleepData(
                            false,
                            Util.getCurrentDate()
                        )
                        if (arrayDateWiseSleepData.isEmpty()) {
                            dbHelper.addUpdateDailySleepData(Util.getCurrentDate(), finalTimeWakeUpTime, finalTimeBedTime, totalTime, Util.getCurrentDateWithFullFormat(), false, 0)
                        } else {
                            dbHelper.addUpdateDailySleepData(Util.getCurrentDate(), finalTimeWakeUpTime, finalTimeBedTime, totalTime, "", true, 0)
                        }

                    } else {
                        dbHelper.addUpdateDailySleepData(Util.getCurrentDate(), finalTimeWakeUpTime, finalTimeBedTime, totalTime, Util.getCurrentDateWithFullFormat(), false, 0)
                    }
                    // Clearing the overrides makes later summaries and time sheets read the saved
                    // database row.
                    mainBedTime = ""
                    mainWakeUpTime = ""
                }
                // dismiss is inside the try block. If any step before it throws, the exception is
                // printed and the sheet stays open with its values still set.
                dialogOpenSetTime.dismiss()


            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Rebuilds the summaries whenever the time sheet closes, so a saved bedtime or wake-up
        // shows at once.
        dialogOpenSetTime.setOnDismissListener({
            setLocalData()
        })

        dialogOpenSetTime.show()
    }

    /**
     * Finds the design_bottom_sheet container inside the dialog and clears its background to
     * transparent. It returns without changes when that view is absent.
     */
    private fun bgTrans(v: View, dialog: DialogInterface) {
        val design_bottom_sheet = (dialog as BottomSheetDialog).findViewById<View>(
            com.example.steptrackerpedometer.R.id.design_bottom_sheet
        )
            ?: return
        design_bottom_sheet.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Scans the list in order and returns the index of the first option whose name equals item
     * exactly. It returns null when nothing matches, including for an empty list; for options
     * English and Hindi, "Hindi" gives 1.
     */
    private fun findIndex(arr: ArrayList<LanguagesData>, item: String): Int? {
        var index: Int? = null
        for (i: Int in arr.indices) {
            if (item == arr[i].langName) {
                index = i
                break
            }
        }
        return index
    }

    override fun onResume() {
        // Refreshing on resume picks up changes made outside this fragment, such as in
        // ReminderActivity or in the battery-optimization prompt.
        setLocalData()
        super.onResume()
    }
}
