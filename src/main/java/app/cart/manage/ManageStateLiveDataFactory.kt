/*
 * Creates a Boolean LiveData that reads null until its posted false is applied on the main thread.
 */
package app.cart.manage

import androidx.lifecycle.MutableLiveData

internal object ManageStateLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> {
        val live = MutableLiveData<Boolean>()
        live.postValue(false)
        return live
    }
}
