package app.tab

import app.core.base.mvp.BasePresenterContract

/**
 * Presenter contract for the repository list screen.
 */
internal interface RepositoryPresenterContract : BasePresenterContract<RepositoryView>
