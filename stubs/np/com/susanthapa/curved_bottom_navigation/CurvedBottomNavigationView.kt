// Stand-in for susanthapa's CurvedBottomNavigationView (the library is not served): a plain row of
// one tappable icon per menu item; the active item shows its avdIcon at full strength, the others
// their icon dimmed. A tap makes the item active and reports it with its index.
package np.com.susanthapa.curved_bottom_navigation

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout

class CurvedBottomNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var menuItems: Array<CbnMenuItem> = emptyArray()
    private var menuItemClickListener: ((CbnMenuItem, Int) -> Unit)? = null

    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setMenuItems(cbnMenuItems: Array<CbnMenuItem>, activeIndex: Int = 0) {
        menuItems = cbnMenuItems
        removeAllViews()
        val padding = (12 * resources.displayMetrics.density).toInt()
        cbnMenuItems.forEachIndexed { index, item ->
            val icon = ImageView(context)
            icon.setPadding(padding, padding, padding, padding)
            icon.setOnClickListener {
                select(index)
                menuItemClickListener?.invoke(item, index)
            }
            addView(icon, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        select(activeIndex)
    }

    fun setOnMenuItemClickListener(menuItemClickListener: (CbnMenuItem, Int) -> Unit) {
        this.menuItemClickListener = menuItemClickListener
    }

    private fun select(index: Int) {
        menuItems.forEachIndexed { i, item ->
            val icon = getChildAt(i) as ImageView
            icon.setImageResource(if (i == index) item.avdIcon else item.icon)
            icon.alpha = if (i == index) 1f else 0.5f
            icon.isSelected = i == index
        }
    }
}
