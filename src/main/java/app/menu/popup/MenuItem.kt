/*
 * One popup menu entry: the icon drawable resource and the label that MenuAdapter binds.
 */
package app.menu.popup

import androidx.annotation.DrawableRes

interface MenuItem {

    @get:DrawableRes
    val icon: Int

    val name: String

}
