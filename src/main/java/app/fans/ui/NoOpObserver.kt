/*
 * Observer that discards every action result it receives, so observing with it has no effect.
 */
package app.fans.ui

import androidx.lifecycle.Observer
import app.http.result.Resource

object NoOpObserver : Observer<Resource<Any>> {

    override fun onChanged(t: Resource<Any>?) {}
}
