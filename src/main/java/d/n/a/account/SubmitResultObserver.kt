/*
 * Reacts to the cancellation result on the submit screen. It always hides the loading indicator
 * first. It then opens the failure screen with the returned reasons, opens the success screen when
 * none came back, or shows the error message as a toast.
 */
package d.n.a.account

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.Observer
import app.http.result.Resource
import app.ui.callbacks.toast.ToastUtils
import com.hikvision.account.cancellation.CancellationFailActivity
import com.hikvision.account.cancellation.CancellationSubmitActivity
import com.hikvision.account.cancellation.CancellationSuccessActivity

class SubmitResultObserver<T>(private val activity: CancellationSubmitActivity) : Observer<Resource<T>> {

    override fun onChanged(result: Resource<T>) {
        activity.hideLoading()
        when (result) {
            is Resource.Success -> {
                val failData = result.data
                // Returned reasons mean the cancellation was not accepted
                if (failData != null) {
                    val intent = Intent(activity, CancellationFailActivity::class.java)
                    // At runtime the data must be an ArrayList of Parcelable items, or the cast or
                    // the extra fails.
                    intent.putParcelableArrayListExtra("reason", failData as ArrayList<out Parcelable>)
                    activity.startActivity(intent)
                } else {
                    activity.startActivity(Intent(activity, CancellationSuccessActivity::class.java))
                }
            }
            is Resource.Error -> {
                ToastUtils.show(result.message)
            }
            Resource.Loading -> {}
        }
    }
}
