/*
 * Presenter contract tying the published-demand presenter to PublishedView.
 */
package demand.published.ui

import app.mvp.BasePresenterContract

interface PublishedContract : BasePresenterContract<PublishedView>
