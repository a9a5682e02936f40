/*
 * Adds a ScrollFabListener for the given activity to this RecyclerView.
 */
package app.ui.layout2

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addScrollFabCall(activity: Activity?){
    addOnScrollListener(ScrollFabListener(activity))
}
