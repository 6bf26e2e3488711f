// Stand-in for susanthapa's curved bottom navigation CbnMenuItem (the library is not served): a
// menu item's icon, and the icon it shows while active.
package np.com.susanthapa.curved_bottom_navigation

import androidx.annotation.DrawableRes

data class CbnMenuItem(@DrawableRes val icon: Int, @DrawableRes val avdIcon: Int)
