// Stand-in for jhonnyx2012's HorizontalPickerSleep (the library is not served): the same row of days
// as HorizontalPicker.
package com.github.jhonnyx2012.horizontalpickersleep

import android.content.Context
import android.util.AttributeSet
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker

class HorizontalPickerSleep @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalPicker(context, attrs)
