/*
 * Posts the result of the login request to MineViewModel.userState as a pair of a success flag and
 * the full response, so observers can read it in either case.
 */
package app.mine.home

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse

import io.reactivex.disposables.CompositeDisposable

class UserStateCallback(
    private val viewModel: MineViewModel,
    disposable: CompositeDisposable
) : BaseObserver<Any>(disposable) {

    override fun onFail(response: BaseResponse<Any>) {
        viewModel.userState.setValue(false to response)
    }

    override fun onSuccess(response: BaseResponse<Any>) {
        viewModel.userState.setValue(true to response)
    }
}
