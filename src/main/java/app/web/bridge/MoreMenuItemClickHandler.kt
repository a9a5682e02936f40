/*
 * Handles popup menu clicks; only the item named "分享" acts, showing the activity's share dialog,
 * and other items are ignored.
 */
package app.web.bridge

import app.menu.popup.MenuItem
import app.menu.popup.MenuItemClickListener
import com.hikvision.security.support.webview.HikWebActivity

class MoreMenuItemClickHandler(
        private val owner: MoreMenuFactory) : MenuItemClickListener {

    override fun onItemClick(menuItem: MenuItem, position: Int) {
        if (menuItem.name == "分享") {
            owner.activity.shareDialog.show()
        }
    }

}
