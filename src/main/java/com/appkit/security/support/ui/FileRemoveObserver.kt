package com.appkit.security.support.ui

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse

/** Removing an uploaded file from the server: the list has dropped it already. */
class FileRemoveObserver : BaseObserver<Any>() {
    override fun onSuccess(response: BaseResponse<Any>) {}

    override fun onFail(response: BaseResponse<Any>) {}
}
