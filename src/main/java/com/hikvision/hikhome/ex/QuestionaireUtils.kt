/*
 * Fetches the questionnaire URL from the home API on an IO thread and delivers it to the caller on
 * the main thread.
 */
package com.hikvision.hikhome.ex

import com.dalsabex.base.net.retrofit.BaseResponse
import app.net.rx.BaseObserver
import app.net.rx.RxSchedulers
import app.ui.callbacks.toast.ToastUtils
import app.home.api.HomeApiClient

object QuestionaireUtils {

    /**
     * 用户调研问卷
     */
    fun requestQuestionaireUrl(callBack: (url: String) -> Unit) {
        HomeApiClient.instance.questionaire()
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : BaseObserver<String>(null) {
                // The server message is shown, but any data in the failed response is still passed
                // to callBack; when data is null in either branch, callBack is never called.
                override fun onFail(response: BaseResponse<String>) {
                    ToastUtils.show(response.message)
                    response.data?.let(callBack)
                }

                override fun onSuccess(response: BaseResponse<String>) {
                    response.data?.let(callBack)
                }
            })
    }
}
