/*
 * Lets a list hide the host's floating button and set the current tab.
 */
package app.ui.callback

interface FabController {
    companion object
    fun setFabVisible(visible: Boolean)
    fun setCurrentTab(currentTab: Int)
}
