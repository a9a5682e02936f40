/*
 * Callback that ignores its argument and posts true to the given saving flag, so observers of that
 * LiveData are notified on the main thread.
 */
package app.userinfo.ui

import androidx.lifecycle.MutableLiveData

internal class SavingFlagSetter(private val savingFlag: MutableLiveData<Boolean>): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        savingFlag.postValue(true)
    }
}
