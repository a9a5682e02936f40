/*
 * Opens a fresh popup menu anchored on the receiver view and passes a tapped item to the lambda.
 */
package app.menu.popup

import android.view.View

fun View.showPopupMenu(menus: List<MenuItem>, click: (MenuItem) -> Unit) {
    val listener = MenuItemClickListenerAdapter(click)
    val popup = MenuPopupWindow(context, this, listener)
    popup.showMenu(menus)
}
