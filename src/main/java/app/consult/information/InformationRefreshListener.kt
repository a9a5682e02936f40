/*
 * Turns a swipe-to-refresh gesture into a presenter refresh from page 1, using the fragment's
 * current type and keyword, and is skipped when there is no presenter.
 */
package app.consult.information

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class InformationRefreshListener(private val fragment: InformationFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val presenter: InformationPresenterImpl? = fragment.getInfoPresenter()
        presenter?.refresh(fragment.getInfoType(), fragment.getKeyword())
    }
}
