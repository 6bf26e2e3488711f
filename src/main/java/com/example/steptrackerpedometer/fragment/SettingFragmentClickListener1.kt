package com.example.steptrackerpedometer.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Holds the views, pickers and shared Ref holders given at construction and forwards every click
 * to SettingFragment's static handler. The Ref holders are mutable boxes, so whatever the handler
 * stores in them is seen by every other listener holding the same Ref.
 */
class SettingFragmentClickListener1(textView: TextView, fragment: SettingFragment, textView2: TextView, layout1: LinearLayout, layout2: LinearLayout, layout3: LinearLayout, objectRef: Ref.ObjectRef<*>, picker1: NumberPicker, intRef1: Ref.IntRef, intRef2: Ref.IntRef, picker2: NumberPicker, intRef3: Ref.IntRef) : View.OnClickListener {
    @JvmField val textView: TextView
    @JvmField val fragment: SettingFragment
    @JvmField val textView2: TextView
    @JvmField val layout1: LinearLayout
    @JvmField val layout2: LinearLayout
    @JvmField val layout3: LinearLayout
    @JvmField val objectRef: Ref.ObjectRef<*>
    @JvmField val picker1: NumberPicker
    @JvmField val intRef1: Ref.IntRef
    @JvmField val intRef2: Ref.IntRef
    @JvmField val picker2: NumberPicker
    @JvmField val intRef3: Ref.IntRef

    init {
        this.textView = textView
        this.fragment = fragment
        this.textView2 = textView2
        this.layout1 = layout1
        this.layout2 = layout2
        this.layout3 = layout3
        this.objectRef = objectRef
        this.picker1 = picker1
        this.intRef1 = intRef1
        this.intRef2 = intRef2
        this.picker2 = picker2
        this.intRef3 = intRef3
    }

    override fun onClick(view: android.view.View) {
        // Arguments must stay in the handler's parameter order. The clicked view goes last.
        SettingFragment.`_lambda$2pI7XQXnCdpvC6sB68Sz8qzRfGY`(this.textView, this.fragment, this.textView2, this.layout1, this.layout2, this.layout3, this.objectRef, this.picker1, this.intRef1, this.intRef2, this.picker2, this.intRef3, view)
    }
}
