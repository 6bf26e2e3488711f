/*
 * Lets the user pick a day, month and year of birth on three NumberPickers, each first set from
 * stored preferences through Util.getPref. Every scroll writes the new choice into the
 * companion-object fields, so other code reads the selection from there rather than from this
 * fragment. Nothing here saves the choice back to preferences. initView looks views up with
 * requireView, so it must run after inflation, which is why onViewCreated calls it.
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

class ProfileBirthDayFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile_birth_day, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Stored values are loaded first so the pickers below can start at them; the month default
        // is the first month label, so the non-null assertion relies on getPref returning that
        // default when nothing is stored.
        dobDate = Util.getPref(requireContext(), "SELECTED_DOB_DATE", Constant.DEFAULT_BIRTH_DATE)
        dobMonth = Util.getPref(
            requireContext(),
            "SELECTED_DOB_MONTH",
            getString(R.string.month1)
        )!!
        dobYear = Util.getPref(requireContext(), "SELECTED_DOB_YEAR", Constant.DEFAULT_BIRTH_YEAR)
        requireView().findViewById<NumberPicker>(R.id.pickerNumberDate).apply {
            minValue = 1
            maxValue = 31
            value = dobDate
            setOnValueChangedListener { picker, oldVal, newVal ->
                dobDate = newVal
            }
        }
        val months: Array<String> = arrayOf(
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
        requireView().findViewById<NumberPicker>(R.id.pickerNumberMonth).apply {
            minValue = 1
            maxValue = 12
            displayedValues = months
            // Picker values start at 1 but indexOf is zero-based, hence the +1; a stored
            // third-month label gives index 2 and picker value 3, and the listener maps back with
            // newVal - 1.
            value = months.indexOf(dobMonth) + 1
            setOnValueChangedListener { picker, oldVal, newVal ->
                dobMonth = months[newVal - 1]
            }
        }
        var years: ArrayList<String> = ArrayList()
        // The inclusive range gives 50 entries, so picker value 1 shows 1960 and value 50 shows
        // 2009.
        for (i in 1960..2009) {
            years.add(i.toString())
        }

        requireView().findViewById<NumberPicker>(R.id.pickerNumberYear).apply {
            minValue = 1
            maxValue = years.size
            // The year is matched as text against the list; 1990 sits at index 30, so the picker
            // starts at 31.
            value = years.indexOf(dobYear.toString()) + 1
            displayedValues = years.toTypedArray()
            setOnValueChangedListener { picker, oldVal, newVal ->
                dobYear = years[newVal - 1].toInt()
            }
        }

    }
    /**
     * Static fields shared by every instance, holding the latest picker values; the month is kept
     * as its displayed label, not a number.
     */
    companion object {
        var dobMonth = ""
        var dobYear = 0
        var dobDate = 0
    }
}
