/*
 * Lets the user pick a height with NumberPickers, either in centimetres or in feet and inches,
 * starting from values read through Util.getPref. initViews reads the stored unit label and
 * centimetre value and derives feet and inches from it. It then wires a unit picker that shows
 * either the single cm picker or the feet and inch pair. The companion fields heightType and
 * heightNumberCm hold the current choice, while local feet and inch variables captured by the
 * listeners keep the imperial parts. Every feet or inch change recomputes heightNumberCm, and this
 * class only reads the preferences; the choice stays in these fields.
 */
package com.example.steptrackerpedometer.profileIntroFrg

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.fragment.app.Fragment
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.trackerservice.Util

class ProfileHeightFragment : Fragment() {
    /**
     * Kept in the companion so the selection can still be read from outside the fragment after its
     * view is gone; each initViews call overwrites both fields from preferences.
     */
    companion object {
        var heightType = ""
        /**
         * Always in centimetres, whichever unit is shown; with feet/inch selected it is rebuilt
         * from the two imperial pickers on every change.
         */
        var heightNumberCm = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_height, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The default is the cm label itself, so with nothing stored the cm branch of the sync
        // below is taken; the !! turns a null result into an exception.
        heightType =
            Util.getPref(
                requireContext(),
                "SELECTED_HEIGHT_TYPE",
                getString(R.string._cm)
            )!!

        // 170 cm is used when no height has been stored.
        heightNumberCm = Util.getPref(
            requireContext(),
            "SELECTED_HEIGHT_NUMBER",
            170
        )

        // These locals are captured and updated by the unit, feet and inch listeners, so they
        // carry the imperial parts between picker events for as long as this view lives.
        var heightNumberFeet =
            Util.convertCmToFeetInches(heightNumberCm, true).toInt()

        var heightNumberInch =
            Util.convertCmToFeetInches(heightNumberCm, false).toInt()

        Log.e(
            "TAG",
            "openBottomSheet: convertToFeetInches== >>" + heightType + " " + heightNumberFeet + "  " + heightNumberInch + "  " + heightNumberCm
        )

        // Unit picker positions are 1-based: value 1 shows the feet/inch label and value 2 the cm
        // label, so the array index is always the picker value minus one.
        val heightArr = arrayOf(
            getString(R.string._feet_inch),
            getString(R.string._cm)
        )

        //picker height type
        requireView().findViewById<NumberPicker>(R.id.pickerHeightCmInch).minValue = 1
        requireView().findViewById<NumberPicker>(R.id.pickerHeightCmInch).maxValue =
            heightArr.size
        requireView().findViewById<NumberPicker>(R.id.pickerHeightCmInch).displayedValues =
            heightArr
        // The stored label maps to its index plus one; the cm default has index 1 and so gives
        // value 2.
        requireView().findViewById<NumberPicker>(R.id.pickerHeightCmInch).value =
            heightArr.indexOf(heightType) + 1
        requireView().findViewById<NumberPicker>(R.id.pickerHeightCmInch)
            .setOnValueChangedListener { picker, oldVal, newVal ->
                heightType = heightArr[newVal - 1]
                // Switching to cm converts the feet and inches last held in the locals, so the cm
                // picker shows the same height that was on the imperial pickers.
                if (heightType == getString(R.string._cm)) {
                    requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberCm).visibility =
                        View.VISIBLE
                    requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberFeet).visibility =
                        View.GONE
                    requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberInch).visibility =
                        View.GONE
                    heightType = getString(R.string._cm)
                    requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberCm).value =
                        Util.convertFeetAndInchesToCentimeter(
                            heightNumberFeet.toString(),
                            heightNumberInch.toString()
                        ).toInt()
                    heightNumberCm =
                        Util.convertFeetAndInchesToCentimeter(
                            heightNumberFeet.toString(),
                            heightNumberInch.toString()
                        ).toInt()
                } else {
                    requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberCm).visibility =
                        View.GONE
                    requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberFeet).visibility =
                        View.VISIBLE
                    requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberInch).visibility =
                        View.VISIBLE
                    heightType = getString(R.string._feet_inch)
                    // Switching to feet/inch splits the current cm value into whole feet and
                    // inches, then rebuilds heightNumberCm from those parts so the stored cm
                    // matches what the two pickers show.
                    requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberFeet).value =
                        Util.convertCmToFeetInches(heightNumberCm, true).toInt()
                    heightNumberFeet = Util.convertCmToFeetInches(heightNumberCm, true).toInt()

                    requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberInch).value =
                        Util.convertCmToFeetInches(heightNumberCm, false).toInt()
                    heightNumberInch = Util.convertCmToFeetInches(heightNumberCm, false).toInt()

                    heightNumberCm =
                        Util.convertFeetAndInchesToCentimeter(
                            heightNumberFeet.toString(),
                            heightNumberInch.toString()
                        ).toInt()
                }
            }

        // Initial sync between the unit and the three value pickers. Any label other than cm falls
        // to feet/inch, whose pickers are shown in place of the layout's cm picker. In the cm
        // branch the stored cm is shown as it is.
        if (heightType == getString(R.string._cm)) {
            heightType = getString(R.string._cm)

            requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberCm).value = heightNumberCm

        } else {
            heightType = getString(R.string._feet_inch)
            requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberCm).visibility = View.GONE
            requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberFeet).visibility = View.VISIBLE
            requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberInch).visibility = View.VISIBLE

            requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberFeet).value =
                Util.convertCmToFeetInches(heightNumberCm, true).toInt()
            heightNumberFeet = Util.convertCmToFeetInches(heightNumberCm, true).toInt()

            requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberInch).value =
                Util.convertCmToFeetInches(heightNumberCm, false).toInt()
            heightNumberInch = Util.convertCmToFeetInches(heightNumberCm, false).toInt()

            // Rebuilding cm from the whole-number parts keeps heightNumberCm consistent with the
            // feet and inch pickers from the start.
            heightNumberCm =
                Util.convertFeetAndInchesToCentimeter(
                    heightNumberFeet.toString(),
                    heightNumberInch.toString()
                ).toInt()
        }

        //picker height in feet
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberFeet).minValue = 0
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberFeet).maxValue = 6
        // The feet and inch values assigned during the sync came before these ranges were set, and
        // NumberPicker keeps its value inside its current range, so each value is assigned again
        // once the range is in place.
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberFeet).value =
            heightNumberFeet
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberFeet)
            .setOnValueChangedListener { picker, oldVal, newVal ->
                heightNumberFeet = newVal
                // Each feet change recomputes cm from the new feet and the inches held in the
                // local, so heightNumberCm stays current even if the unit picker is never touched
                // again.
                heightNumberCm =
                    Util.convertFeetAndInchesToCentimeter(
                        heightNumberFeet.toString(),
                        heightNumberInch.toString()
                    ).toInt()
            }

        //picker height in inch
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberInch).minValue = 0
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberInch).maxValue = 12
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberInch).value =
            heightNumberInch
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberInch)
            .setOnValueChangedListener { picker, oldVal, newVal ->
                heightNumberInch = newVal
                // Same as for feet: the new inches are combined with the feet held in the local.
                heightNumberCm =
                    Util.convertFeetAndInchesToCentimeter(
                        heightNumberFeet.toString(),
                        heightNumberInch.toString()
                    ).toInt()
            }

        //picker height in cm
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberCm).minValue = 50
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberCm).maxValue = 260
        // For the same range reason, the cm value is assigned again now that 50 to 260 is set.
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberCm).value = heightNumberCm
        // Only cm is updated here; the feet and inch locals keep their old values until the unit
        // switches to feet/inch, which derives them from this cm value.
        requireView().findViewById<NumberPicker>(R.id.pickerHeightNumberCm)
            .setOnValueChangedListener { picker, oldVal, newVal ->
                heightNumberCm = newVal
            }
    }
}
