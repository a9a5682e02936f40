package com.hikvision.matchlist.bean

import app.menu.popup.MenuItem

/**
 * Adapts a drawable id and title to the popup menu item interface.
 */
class Menu(val drawableRes: Int, val title: String) : MenuItem {
    override fun getName(): String {
        return title
    }

    override fun getIcon(): Int {
        return drawableRes
    }
}
