/*
 * Handles Flutter tab-change events. Every event updates lastIndex, but only a non-negative index
 * that differs from selectedTab is stored and triggers setCurrentTab with getCount; for example,
 * index 3 after index 1 passes 0.
 */
package app.home.found

import app.ui.callback.FabController
import com.idlefish.flutterboost.FlutterBoostPlugin

class TabChangeListener(private val fragment: FoundFragment) : FlutterBoostPlugin.EventListener {

    override fun onEvent(name: String, arguments: MutableMap<Any, Any>?) {
        val index = arguments?.get("index") as Int
        fragment.lastIndex = index
        if (index >= 0 && index != fragment.selectedTab) {
            fragment.selectedTab = index
            (fragment.activity as FabController).setCurrentTab(fragment.getCount())
        }
    }
}
