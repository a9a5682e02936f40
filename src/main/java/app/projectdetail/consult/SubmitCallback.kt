package app.projectdetail.consult

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import h.b.c.a_2

/**
 * 加载咨询内容
 */
class SubmitCallback(private val presenter: ConsultPresenterImpl, d: a_2) :
        BaseObserver<Any>(d) {

    override fun onSuccess(response: BaseResponse<Any>) {
    }

    override fun onFail(response: BaseResponse<Any>) {
    }

}
