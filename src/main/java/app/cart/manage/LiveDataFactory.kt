/*
 * Singleton function object that returns a fresh MutableLiveData<Boolean> on every call.
 */
package app.cart.manage

import androidx.lifecycle.MutableLiveData

object LiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
