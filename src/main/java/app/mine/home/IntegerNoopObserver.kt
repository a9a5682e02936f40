/*
 * Observes integer LiveData values and ignores every one, null included.
 */
package app.mine.home

import androidx.lifecycle.Observer

internal object IntegerNoopObserver : Observer<Int> {
    override fun onChanged(t: Int?) = Unit
}
