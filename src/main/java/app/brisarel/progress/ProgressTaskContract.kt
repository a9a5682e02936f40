package app.brisarel.progress

import app.mvp.BasePresenterContract

/**
 * Marker contract tying the presenter to ProgressTaskView.
 */
interface ProgressTaskContract : BasePresenterContract<ProgressTaskView>
