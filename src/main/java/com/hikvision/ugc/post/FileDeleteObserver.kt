package com.hikvision.ugc.post

import android.util.Log
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Logs how the deletion of a removed attachment on the server went.
 */
class FileDeleteObserver : Observer<BaseResponse<Any>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: BaseResponse<Any>) {
        Log.i("base-", "deleted: ${t.code}")
    }

    override fun onError(e: Throwable) {
        Log.i("base-", "delete failed: ${e.message}")
    }

    override fun onComplete() {}
}
