package com.appkit.security.support.ui

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse

/** Removing the page's uploaded files when it is left unsent: nothing waits on it. */
class UploadedFilesDeleteObserver : BaseObserver<Any>() {
    override fun onSuccess(response: BaseResponse<Any>) {}

    override fun onFail(response: BaseResponse<Any>) {}
}
