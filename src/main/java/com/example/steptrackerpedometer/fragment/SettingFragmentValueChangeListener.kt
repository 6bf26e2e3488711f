package com.example.steptrackerpedometer.fragment

import android.widget.NumberPicker
import kotlin.jvm.internal.Ref

/**
 * Forwards each picker change, with old and new values, to SettingFragment's static handler,
 * together with the captured Refs, items and picker1.
 */
class SettingFragmentValueChangeListener(objectRef: Ref.ObjectRef<*>, items: Array<String>, intRef: Ref.IntRef, fragment: SettingFragment, picker1: NumberPicker) : NumberPicker.OnValueChangeListener {
    @JvmField val objectRef: Ref.ObjectRef<*>
    @JvmField val items: Array<String>
    @JvmField val intRef: Ref.IntRef
    @JvmField val fragment: SettingFragment
    @JvmField val picker1: NumberPicker

    init {
        this.objectRef = objectRef
        this.items = items
        this.intRef = intRef
        this.fragment = fragment
        this.picker1 = picker1
    }

    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        // Argument order must match the handler's parameter list.
        SettingFragment.`_lambda$eLoObB8AgVgBTbZ5oae1hheR1fc`(this.objectRef, this.items, this.intRef, this.fragment, this.picker1, picker, oldVal, newVal)
    }
}
