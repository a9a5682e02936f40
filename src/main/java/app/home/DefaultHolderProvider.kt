package app.home

import io.reactivex.disposables.CompositeDisposable

object DefaultHolderProvider : Function0<CompositeDisposable> {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
