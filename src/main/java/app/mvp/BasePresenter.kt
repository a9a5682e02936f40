package app.mvp

import h.b.c.a_2

open class BasePresenter<V : BaseView> : BasePresenterContract<V> {
    protected var view: V? = null
    protected var disposables: a_2? = null

    open fun attachView(view: V) {
        this.view = view
        this.disposables = a_2()
    }

    open fun detachView() {
        if (view != null) view = null
        disposables?.apply {
            c()
            disposables = null
        }
    }
}
