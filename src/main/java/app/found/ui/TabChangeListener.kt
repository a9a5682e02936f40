/*
 * Copies the tab index from Flutter tab-change events into FoundFragment. Only a new non-negative
 * index updates tabIndex and tells the activity, which is cast to FabController.
 */
package app.found.ui

import app.ui.callback.FabController
import com.idlefish.flutterboost.FlutterBoostPlugin

class TabChangeListener(private val owner: FoundFragment) : FlutterBoostPlugin.EventListener {

    override fun onEvent(event: String?, data: MutableMap<Any, Any>) {
        val index = data["index"] as Int
        owner.pendingIndex = index
        if (index >= 0 && index != owner.tabIndex) {
            owner.tabIndex = index
            (owner.activity as FabController).setCurrentTab(owner.getCount())
        }
    }

}
