package com.appkit.security.support.ui

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.ui.ComplainActivity
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.activity_complain.*

/** The feedback state: a number above 0 marks the record link (answers not read yet). */
class FeedbackStateObserver(private val activity: ComplainActivity, disposable: CompositeDisposable?) : BaseObserver<Int>(disposable) {
    override fun onSuccess(response: BaseResponse<Int>) {
        activity.tvFeedbackList.isSelected = (response.data ?: 0) > 0
    }

    override fun onFail(response: BaseResponse<Int>) {
    }
}
