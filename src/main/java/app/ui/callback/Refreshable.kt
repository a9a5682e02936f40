/*
 * Single callback that an implementer runs when asked to refresh.
 */
package app.ui.callback

interface Refreshable {
    fun onRefresh()
}
