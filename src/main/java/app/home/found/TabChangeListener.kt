package app.home.found

import app.service.DialogChannel
import com.dalsabex.base.ui.listener.HikServiceCall

class TabChangeListener(private val fragment: FoundFragment) : DialogChannel.EventListener {

    override fun onEvent(name: String, arguments: Map<*, *>?) {
        // A missing or non-Int "index" makes this cast throw, because the nullable result is cast
        // to a non-null Int.
        val index = arguments?.get("index") as Int
        fragment.lastIndex = index
        // A negative index is still stored in lastIndex but never changes selectedTab or the host
        // tab.
        if (index >= 0 && index != fragment.selectedTab) {
            fragment.selectedTab = index
            (fragment.activity as HikServiceCall).setCurrentTab(fragment.getCount())
        }
    }
}
