/*
 * Shows a date dialog that opens on today's date and passes the picked date to the host activity.
 */
package com.example.steptrackerpedometer.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle

import androidx.fragment.app.DialogFragment

import java.util.Calendar

/**
 * Works only when the host activity implements DatePickerDialog.OnDateSetListener. Otherwise the
 * cast in onCreateDialog throws.
 */
class DatePicker : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]

        // The hosting activity receives the picked date
        return DatePickerDialog(
            requireActivity(),
            activity as DatePickerDialog.OnDateSetListener?,
            year,
            month,
            day
        )
    }
}
