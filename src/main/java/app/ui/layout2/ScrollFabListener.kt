/*
 * Hides the activity's floating button once the list is dragged or settles into a fling. The idle
 * state and activities that are not a FabController are ignored. Nothing here shows the button
 * again.
 */
package app.ui.layout2

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import app.ui.callback.FabController

class ScrollFabListener(private val activity: Activity?): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if(newState == RecyclerView.SCROLL_STATE_DRAGGING ||
            newState == RecyclerView.SCROLL_STATE_SETTLING){
            if (activity is FabController) {
                activity.setFabVisible(false)
            }
        }
    }
}
