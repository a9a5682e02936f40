package app.brisarel.progress

import app.mvp.BasePresenterContract

/**
 * Contract tying the presenter to ProgressTaskView, with its paging calls.
 */
interface ProgressTaskContract : BasePresenterContract<ProgressTaskView> {
    fun nextPage()
    fun refresh()
}
