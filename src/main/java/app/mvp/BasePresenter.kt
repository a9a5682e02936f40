package app.mvp

import io.reactivex.disposables.CompositeDisposable

open class BasePresenter<V : BaseView> : BasePresenterContract<V> {
    protected var view: V? = null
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
}
