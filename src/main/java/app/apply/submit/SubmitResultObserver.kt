/*
 * Handles the submit response. On success it opens ApplySubmitFinishActivity and finishes the
 * submit activity, which takes the form off the back stack. On failure it shows the response's msg
 * as a toast and leaves the form open.
 */
package app.apply.submit

import android.content.Intent
import androidx.lifecycle.Observer
import app.ui.callbacks.toast.ToastUtils
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.b2b.apply.ApplySubmitFinishActivity
import com.hikvision.security.support.b2b.apply.ApplySubmitV2Activity

class SubmitResultObserver(private val activity: ApplySubmitV2Activity) : Observer<BaseResponse<Any>> {

    override fun onChanged(response: BaseResponse<Any>) {
        if (response.isSuccess) {
            with(activity) {
                startActivity(Intent(activity, ApplySubmitFinishActivity::class.java))
                activity.finish()
            }
        } else {
            ToastUtils.showToast(response.msg)
        }
    }
}
