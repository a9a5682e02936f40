/*
 * Applies the server's sign-in check to FoundFragment's ivSignIn, and to the host activity's score
 * label when that activity is a HomeB2BActivity. A failed request leaves both unchanged.
 */
package app.home.found

import android.view.View
import android.widget.ImageView
import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.hikhome.bean.B2bCheckSignBean
import com.hikvision.hikhome.main.HomeB2BActivity
import com.hikvision.security.support.R

class SignCheckCallback(
    private val fragment: FoundFragment,
    disposable: io.reactivex.disposables.CompositeDisposable?,
) : BaseObserver<B2bCheckSignBean>(disposable) {
    override fun onFail(response: BaseResponse<B2bCheckSignBean>) {
    }

    override fun onSuccess(baseResponse: BaseResponse<B2bCheckSignBean>) {
        // The response can arrive after the view is destroyed, and requireView below would then
        // throw.
        if (fragment.view == null) return
        val b2bCheckSignBean = baseResponse.data
        // Null data leaves the icon and the label as they are.
        if (b2bCheckSignBean != null) {
            if (b2bCheckSignBean.inAction) {
                fragment.requireView().findViewById<ImageView>(R.id.ivSignIn).visibility = View.VISIBLE
                // Example: inAction true and inSign false shows ic_sign_out and makes the score
                // label visible, while inSign true shows ic_sign_in and hides the label.
                if (b2bCheckSignBean.inSign) {
                    fragment.requireView().findViewById<ImageView>(R.id.ivSignIn).setImageResource(R.drawable.ic_sign_in)
                } else {
                    fragment.requireView().findViewById<ImageView>(R.id.ivSignIn).setImageResource(R.drawable.ic_sign_out)
                }
                // 控制积分显示状态
                val homeB2BActivity = fragment.activity as? HomeB2BActivity
                homeB2BActivity?.setScoreLabelVisible(!b2bCheckSignBean.inSign)
            } else {
                // 隐藏签到按钮
                fragment.requireView().findViewById<ImageView>(R.id.ivSignIn).visibility = View.GONE
                // 隐藏积分显示
                val homeB2BActivity = fragment.activity as? HomeB2BActivity
                homeB2BActivity?.setScoreLabelVisible(false)
            }
        }
    }

}
