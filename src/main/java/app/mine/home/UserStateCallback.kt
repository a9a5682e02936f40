package app.mine.home

import com.dalsabex.base.net.retrofit.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse

import h.b.c.a_2

/**
 * Posts a success flag paired with the raw response, so the observer can read server details in
 * either case.
 */
class UserStateCallback(
    private val viewModel: MineViewModel,
    disposable: a_2
) : BaseObserver<Any>(disposable) {

    override fun onFail(response: BaseResponse<Any>) {
        viewModel.userState.setValue(false to response)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        viewModel.userState.setValue(true to response)
    }
}
