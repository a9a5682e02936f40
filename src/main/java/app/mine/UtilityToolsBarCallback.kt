package app.mine

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.main.ui.mine.UtilityToolsBar
import h.b.c.a_2

/**
 * Fire-and-forget observer; neither success nor failure changes the bar.
 */
class UtilityToolsBarCallback constructor(@JvmField val bar: UtilityToolsBar, disposable: a_2) : BaseObserver<Any>(disposable) {
    override fun onSuccess(response: BaseResponse<Any>) {
        // the result is ignored
    }

    override fun onFail(response: BaseResponse<Any>) {
        // failures are ignored
    }
}
