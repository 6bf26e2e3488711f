package com.example.steptrackerpedometer.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Forwards wake-up tab clicks to SetSleepTargetActivity.setupWakeUpTimeTabs. The Ref holders are
 * shared mutable boxes, so selections and indices changed there persist between clicks and stay
 * visible to the caller.
 */
class SetupWakeUpTimeTabsClickListener(
    private val selectedRef: Ref.ObjectRef<*>,
    private val activity: SetSleepTargetActivity,
    private val firstTextView: TextView,
    private val secondTextView: TextView,
    private val firstLayout: LinearLayout,
    private val secondLayout: LinearLayout,
    private val thirdLayout: LinearLayout,
    private val items: java.util.ArrayList<*>,
    private val hourIndex: Ref.IntRef,
    private val minuteIndex: Ref.IntRef,
    private val periodRef: Ref.ObjectRef<*>,
    private val picker1: NumberPicker,
    private val picker2: NumberPicker,
    private val picker3: NumberPicker,
    private val values: Array<String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        SetSleepTargetActivity.setupWakeUpTimeTabs(
            selectedRef,
            activity,
            firstTextView,
            secondTextView,
            firstLayout,
            secondLayout,
            thirdLayout,
            items,
            hourIndex,
            minuteIndex,
            periodRef,
            picker1,
            picker2,
            picker3,
            values,
            v
        );


    }
}
