// Stand-in for aakira's ExpandableRelativeLayout (the library is not served): a RelativeLayout that
// starts closed and opens or closes by its visibility. isExpanded is the settled state: it takes the
// new state once the current event is done (as when an opening animation ends), so a read right
// after toggle() still gives the state before it.
package com.github.aakira.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

class ExpandableRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    var isExpanded = false
        private set
    private var opening = false

    init {
        visibility = View.GONE
    }

    fun expand() = move(true)

    fun collapse() = move(false)

    fun toggle() = move(!opening)

    private fun move(open: Boolean) {
        opening = open
        visibility = if (open) View.VISIBLE else View.GONE
        post { isExpanded = opening }
    }
}
