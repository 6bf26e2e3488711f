package com.example.steptrackerpedometer.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import kotlin.jvm.internal.Ref

/**
 * Takes exactly the same constructor arguments as SettingFragmentClickListener3. Only the static
 * handler it calls differs, so swapping the two classes at a call site changes which handler runs.
 */
class SettingFragmentClickListener2(objectRef: Ref.ObjectRef<*>, fragment: SettingFragment, textView: TextView, textView2: TextView, layout1: LinearLayout, layout2: LinearLayout, layout3: LinearLayout, list: ArrayList<*>, intRef1: Ref.IntRef, intRef2: Ref.IntRef, objectRef2: Ref.ObjectRef<*>, picker1: NumberPicker, picker2: NumberPicker, picker3: NumberPicker, items: Array<String>) : View.OnClickListener {
    @JvmField val objectRef: Ref.ObjectRef<*>
    @JvmField val fragment: SettingFragment
    @JvmField val textView: TextView
    @JvmField val textView2: TextView
    @JvmField val layout1: LinearLayout
    @JvmField val layout2: LinearLayout
    @JvmField val layout3: LinearLayout
    @JvmField val list: java.util.ArrayList<*>
    @JvmField val intRef1: Ref.IntRef
    @JvmField val intRef2: Ref.IntRef
    @JvmField val objectRef2: Ref.ObjectRef<*>
    @JvmField val picker1: NumberPicker
    @JvmField val picker2: NumberPicker
    @JvmField val picker3: NumberPicker
    @JvmField val items: Array<String>

    init {
        this.objectRef = objectRef
        this.fragment = fragment
        this.textView = textView
        this.textView2 = textView2
        this.layout1 = layout1
        this.layout2 = layout2
        this.layout3 = layout3
        this.list = list
        this.intRef1 = intRef1
        this.intRef2 = intRef2
        this.objectRef2 = objectRef2
        this.picker1 = picker1
        this.picker2 = picker2
        this.picker3 = picker3
        this.items = items
    }

    override fun onClick(view: android.view.View) {
        // The fifteen captured values go first in declaration order, then the clicked view. The
        // handler's signature must match this order.
        SettingFragment.`_lambda$i33RvhNHY8pq5o1BYqKNLRUaG2I`(this.objectRef, this.fragment, this.textView, this.textView2, this.layout1, this.layout2, this.layout3, this.list, this.intRef1, this.intRef2, this.objectRef2, this.picker1, this.picker2, this.picker3, this.items, view)
    }
}
