package app.tab

import app.mvp.BasePresenterContract

/**
 * Presenter contract for the repository list screen.
 */
internal interface RepositoryPresenterContract : BasePresenterContract<RepositoryView>
