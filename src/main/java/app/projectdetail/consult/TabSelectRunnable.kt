/*
 * Selects tab position-1 for list positions above 0 and tab position otherwise, so list item 3
 * selects tab 2.
 */
package app.projectdetail.consult

class TabSelectRunnable(val listener: TabScrollListener, val position: Int) :
		Runnable {
	override fun run() {
		listener.activity.tabIndicator?.setSelectPosition(if (position > 0) position - 1 else position)
	}
}
