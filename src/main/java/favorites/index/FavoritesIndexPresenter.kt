/*
 * Loads module counts for the favorites index through the collection API, subscribing an
 * IndexLoadCallback that shares the presenter's disposable container.
 */
package favorites.index

import app.favorites.CollectionApiHolder
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers

internal class FavoritesIndexPresenter : BasePresenter<IndexView>(), IndexPresenterContract {

    // Lets the load callback reach the attached view.
    fun accessView(): IndexView? {
        return getView()
    }

    fun loadIndex() {
        CollectionApiHolder.getApi().getModulesQuantity()
            .compose(RxSchedulers.io())
            .subscribe(IndexLoadCallback(this, disposable))
    }

}
