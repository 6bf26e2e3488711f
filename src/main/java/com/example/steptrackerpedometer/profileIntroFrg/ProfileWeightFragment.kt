/*
 * Shows two number pickers, one for the weight unit and one for the weight value. They are seeded
 * from saved preferences, and the companion fields weightType and weightNumber are kept in step as
 * the user scrolls. Changing the unit converts the current number through Util.convertKgAndLbs and
 * pushes the result back into the value picker.
 */
package com.example.steptrackerpedometer.profileIntroFrg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import androidx.fragment.app.Fragment

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.trackerservice.Util
import com.example.steptrackerpedometer.utils.Constant

class ProfileWeightFragment : Fragment() {

    /**
     * Shared across all instances and kept after the view is gone, so the latest picker choice can
     * be read without the fragment.
     */
    companion object {
        var weightType = ""
        var weightNumber = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_weight, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        weightNumber = Util.getPref(requireContext(), "SELECTED_WEIGHT_NUMBER", Constant.DEFAULT_WEIGHT_KG)
        // When the saved unit is lbs, the saved number is converted with the false flag. The unit
        // listener uses the same flag when switching to lbs.
        if (Util.getPref(requireContext(), "SELECTED_WEIGHT_TYPE", getString(R.string._kg)) == getString(R.string._lbs)) {
            weightNumber = Util.convertKgAndLbs(weightNumber,false)
        }
        weightType = Util.getPref(requireContext(), "SELECTED_WEIGHT_TYPE", getString(R.string._kg))!!
        val data = arrayOf(getString(R.string._kg), getString(R.string._lbs))
        requireView().findViewById<NumberPicker>(R.id.pickerWeightKgLb).minValue = 1
        requireView().findViewById<NumberPicker>(R.id.pickerWeightKgLb).maxValue = 2
        requireView().findViewById<NumberPicker>(R.id.pickerWeightKgLb).displayedValues = data;
        // Picker values 1..2 map to array indices 0..1, so "lbs" at index 1 selects value 2.
        requireView().findViewById<NumberPicker>(R.id.pickerWeightKgLb).value = data.indexOf(weightType) + 1
        requireView().findViewById<NumberPicker>(R.id.pickerWeightNumber).minValue = 20
        requireView().findViewById<NumberPicker>(R.id.pickerWeightNumber).maxValue = 300
        requireView().findViewById<NumberPicker>(R.id.pickerWeightNumber).value = weightNumber

        requireView().findViewById<NumberPicker>(R.id.pickerWeightKgLb).setOnValueChangedListener { picker, oldVal, newVal ->
            weightType = data[newVal - 1]
            weightNumber = if (weightType == getString(R.string._kg))
                Util.convertKgAndLbs(weightNumber, true)
            else
                Util.convertKgAndLbs(weightNumber, false)
            // Writes the converted number back so the value picker shows the new unit's figure.
            requireView().findViewById<NumberPicker>(R.id.pickerWeightNumber).value = weightNumber
        }

        requireView().findViewById<NumberPicker>(R.id.pickerWeightNumber).setOnValueChangedListener { picker, oldVal, newVal ->
            weightNumber = newVal
        }
    }
}
