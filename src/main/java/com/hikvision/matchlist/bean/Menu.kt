/*
 * Adapts a drawable resource and a title to the popup MenuItem icon and name.
 */
package com.hikvision.matchlist.bean

import app.menu.popup.MenuItem

class Menu(val drawableRes: Int, val title: String) : MenuItem {
    override val name: String get() {
        return title
    }

    override val icon: Int get() {
        return drawableRes
    }
}
