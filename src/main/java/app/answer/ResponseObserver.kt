/*
 * Observes the answer result and always hides the loading indicator first. On success with data it
 * shows a toast and closes the screen, and on error it shows a toast with the error message.
 */
package app.answer

import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.ugc.answer.AnswerActivity

class ResponseObserver<T>(val activity: AnswerActivity) : Observer<T> {
    override fun onChanged(value: T) {
        // Observed values must be Resource instances, or this cast throws.
        val res = value as Resource<*>
        activity.dismissLoading()
        when (res) {
            is Resource.Success -> {
                // A success with null data leaves the screen open and shows no toast.
                res.data?.run {
                    ToastUtils.show("")
                    activity.finish()
                }
            }
            is Resource.Error -> ToastUtils.show(res.message)
            else -> {}
        }
    }
}
