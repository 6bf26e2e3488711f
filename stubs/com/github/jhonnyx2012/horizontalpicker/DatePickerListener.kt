// Stand-in for jhonnyx2012's HorizontalPicker DatePickerListener (the library is not served).
package com.github.jhonnyx2012.horizontalpicker

import org.joda.time.DateTime

fun interface DatePickerListener {
    fun onDateSelected(dateSelected: DateTime)
}
