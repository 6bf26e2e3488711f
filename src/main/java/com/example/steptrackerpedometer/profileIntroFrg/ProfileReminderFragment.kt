/*
 * Lets the user pick a reminder time of day with an hour wheel and a minute wheel, starting from
 * values read through Util.getPref. Each wheel's positions start at 1 and show the number one
 * below. Each listener turns the position back into the number kept in the companion fields hours
 * and min.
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

class ProfileReminderFragment : Fragment() {
    companion object {
        /**
         * Once its picker has moved, hours stays in 0 to 23 and min in 0 to 59; both are refilled
         * from preferences whenever the view is created.
         */
        var hours = 0
        var min = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_reminder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // 8 and 30 are used when nothing is stored, giving 8:30.
        hours = Util.getPref(
            requireContext(),
            "preference_selected_time_hour",
            8
        )
        min = Util.getPref(
            requireContext(),
            "preference_selected_time_minutes",
            30
        )

        // The labels are the numbers as strings, so position i + 1 displays i.
        val hoursArr = ArrayList<String>()
        for (i in 0..23) {
            hoursArr.add(i.toString())
        }

        requireView().findViewById<NumberPicker>(R.id.pickerReminderHours).minValue = 1
        requireView().findViewById<NumberPicker>(R.id.pickerReminderHours).maxValue = hoursArr.size

        // A stored 8 is found at index 8 and becomes value 9, which displays "8".
        requireView().findViewById<NumberPicker>(R.id.pickerReminderHours).value =
            hoursArr.indexOf(hours.toString()) + 1
        requireView().findViewById<NumberPicker>(R.id.pickerReminderHours).displayedValues =
            hoursArr.toTypedArray()
        requireView().findViewById<NumberPicker>(R.id.pickerReminderHours)
            .setOnValueChangedListener { picker, oldVal, newVal ->
                hours = hoursArr[newVal - 1].toInt()
            }


        val minArr = ArrayList<String>()
        for (i in 0..59) {
            minArr.add(i.toString())
        }

        requireView().findViewById<NumberPicker>(R.id.pickerReminderMin).minValue = 1
        requireView().findViewById<NumberPicker>(R.id.pickerReminderMin).maxValue = minArr.size

        // The default 30 is found at index 30 and becomes value 31.
        requireView().findViewById<NumberPicker>(R.id.pickerReminderMin).value =
            minArr.indexOf(min.toString()) + 1
        requireView().findViewById<NumberPicker>(R.id.pickerReminderMin).displayedValues =
            minArr.toTypedArray()
        requireView().findViewById<NumberPicker>(R.id.pickerReminderMin)
            .setOnValueChangedListener { picker, oldVal, newVal ->
                min = minArr[newVal - 1].toInt()
            }
    }
}
