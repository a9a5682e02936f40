package support.lifecycle

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData whose value may be set from any thread: off the main thread it is posted.
 */
class LiveValue<T> : MutableLiveData<T>() {

    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value)
        } else {
            postValue(value)
        }
    }
}
