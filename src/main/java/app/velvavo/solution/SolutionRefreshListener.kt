/*
 * Hands pull-to-refresh gestures straight to the fragment's loadSolutions.
 */
package app.velvavo.solution

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class SolutionRefreshListener(private val owner: SolutionListFragment) :
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        owner.loadSolutions()
    }
}
