/*
 * Small view helpers. inflateView builds the layout with this group's layout params but does not
 * attach it. inflateByEx inflates with no parent. The visibility setters ignore a null view.
 */
package app.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflateView(layout: Int): View{
    return LayoutInflater.from(context).inflate(layout, this, false)
}

fun Context.inflateByEx(layout: Int): View{
    return LayoutInflater.from(this).inflate(layout,null)
}

fun setVisibility(view: View?, visibility: Int){
    if (view != null) {
        view.visibility = visibility
    }
}

fun View.updateVisibility(visibility: Int) = setVisibility(this, visibility)
