/*
 * Holds a nullable view reference and a CompositeDisposable while the presenter is attached;
 * detachView drops the view and disposes everything added to the composite.
 */
package app.mvp

import io.reactivex.disposables.CompositeDisposable

open class BasePresenter<V : BaseView> : BasePresenterContract<V> {
    @JvmField
    var view: V? = null
    protected var disposables: CompositeDisposable? = null

    open fun attachView(view: V) {
        this.view = view
        this.disposables = CompositeDisposable()
    }

    open fun detachView() {
        if (view != null) view = null
        disposables?.apply {
            clear()
            disposables = null
        }
    }

    /**
     * Callbacks and views read the presenter's view and disposables under these names.
     */
    fun getView(): V? = view

    /**
     * Never null: it creates and keeps a new composite when none is held, such as before attach or
     * after detach.
     */
    val disposable: io.reactivex.disposables.CompositeDisposable
        get() = disposables ?: io.reactivex.disposables.CompositeDisposable().also { disposables = it }
}
