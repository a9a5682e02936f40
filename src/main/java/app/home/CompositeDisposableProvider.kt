/*
 * Supplies a new, empty CompositeDisposable on every invoke, so callers never share one.
 */
package app.home

import io.reactivex.disposables.CompositeDisposable

object CompositeDisposableProvider : Function0<CompositeDisposable> {
    override fun invoke(): CompositeDisposable {
        return CompositeDisposable()
    }
}
