package matchlist.commoditymanage

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import h.b.c.a_2

class ModifyMatchProductCallback(
    private val presenter: ModifyMatchProductPresenterImpl,
    disposable: a_2
) : BaseObserver<Boolean>(disposable) {

    /**
     * Failure is always reported as false.
     */
    override fun onFail(t: BaseResponse<Boolean>) {
        presenter.getView()?.onModifyResult(false, t.message?:"")
    }

    override fun onSuccess(t: BaseResponse<Boolean>) {
        // Success reports the response's own isSuccess flag, so an unsuccessful business result
        // still shows as false.
        presenter.getView()?.onModifyResult(t.isSuccess, t.message?:"")
    }

}
