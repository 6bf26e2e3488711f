// Stand-in for jhonnyx2012's HorizontalPicker Day (the library is not served): one day of the row.
package com.github.jhonnyx2012.horizontalpicker

import org.joda.time.DateTime

class Day(val date: DateTime) {
    /** The day of the month, e.g. "07". */
    val day: String
        get() = date.toString("dd")
}
