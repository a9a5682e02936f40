/*
 * Handles each sending state for QuestionActivity. The loading indicator is dismissed on every
 * change, including states other than Success and Error, which do nothing further.
 */
package lib.module.ugc.question

import android.app.Activity
import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.ugc.question.QuestionActivity

/**
 * The question was sent: success closes the editor (RESULT_OK), an error is shown.
 */
class QuestionObserver(private val activity: QuestionActivity) : Observer<Resource<Boolean>> {
    override fun onChanged(value: Resource<Boolean>) {
        activity.dismissLoading()
        when (value) {
            is Resource.Success -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            is Resource.Error -> ToastUtils.show(value.message)
            else -> {}
        }
    }
}
