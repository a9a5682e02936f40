/*
 * Presenter contract for the favorites index, adding nothing beyond the base contract.
 */
package favorites.index

import app.mvp.BasePresenterContract

internal interface IndexPresenterContract : BasePresenterContract<IndexView>
