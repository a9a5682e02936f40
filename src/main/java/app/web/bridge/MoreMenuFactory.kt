/*
 * Builds the popup menu anchored to the activity's more icon, with a click handler that refers
 * back to this factory for the activity.
 */
package app.web.bridge

import android.widget.ImageView
import app.menu.popup.MenuPopupWindow
import com.hikvision.security.support.R
import com.hikvision.security.support.webview.HikWebActivity

class MoreMenuFactory(val activity: HikWebActivity) : () -> MenuPopupWindow {
    override fun invoke(): MenuPopupWindow {
        val anchor:ImageView=activity.findViewById(R.id.ivMore)
        return MenuPopupWindow(activity, anchor,
                MoreMenuItemClickHandler(this))
    }

}
