/*
 * Inflates a layout with this view's context and casts the root to T without a check.
 */
package app.ui.layout2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun <T : View> View.inflateFromLayout(@LayoutRes layout: Int): T {
    return LayoutInflater.from(context).inflate(layout, null) as T
}

/**
 * With a parent, the layout is attached and inflate returns the parent, so T must match the
 * parent's type.
 */
fun <T : View> View.inflateFromLayout(@LayoutRes layout: Int, parent: ViewGroup): T {
    return LayoutInflater.from(context).inflate(layout, parent) as T
}
