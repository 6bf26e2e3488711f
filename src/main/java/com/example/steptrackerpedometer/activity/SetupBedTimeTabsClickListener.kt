package com.example.steptrackerpedometer.activity

import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Forwards bed-time tab clicks to SetSleepTargetActivity.setupBedTimeTabs. The Ref holders are
 * shared boxes, so hour, minute and period changes made there outlive each click and reach the
 * caller.
 */
class SetupBedTimeTabsClickListener(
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
        SetSleepTargetActivity.setupBedTimeTabs(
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
