/*
 * Offers a daily step goal on a NumberPicker with 80 fixed options, starting at the stored goal
 * from Util.getDailyGoals. Each change writes the chosen number into the companion field goal,
 * where other code reads it; nothing here saves it.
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

class ProfileGoalFragment : Fragment() {



   companion object{
       /**
        * Static goal in steps, shared by all instances and updated on each picker change.
        */
       var goal : Int = 0
   }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_goal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        goal = Util.getDailyGoals(requireContext())
        var values : ArrayList<String> = ArrayList()
        var i = 1
        // Builds the 80 labels 500, 1000 … 40000, in steps of 500.
        while (i<=80) {
            values.add((i*500).toString())
            i++
        }
        requireView().findViewById<NumberPicker>(R.id.pickerStepsGoalNumber).apply {
            minValue = 1
            maxValue = values.size
            // Matched as text, so a goal of 10000 is at index 19 and the picker starts at 20; the
            // listener turns the label back into an Int with newVal - 1.
            value = values.indexOf(goal.toString()) + 1
            displayedValues = values.toTypedArray()
            setOnValueChangedListener { picker, oldVal, newVal ->
                goal = values[newVal-1].toInt()
            }
        }
    }
}
