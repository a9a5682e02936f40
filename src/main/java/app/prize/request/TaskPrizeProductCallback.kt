/*
 * Puts the reward products loaded by PrizeViewModel.loadTaskPrizeProducts into taskPrizeProducts
 * when the response reports success.
 */
package app.prize.request

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.TaskPrizeProductBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable
import com.orhanobut.logger.Logger

class TaskPrizeProductCallback(
    private val viewModel: PrizeViewModel,
    disposable: CompositeDisposable
) : BaseObserver<List<TaskPrizeProductBean>>(disposable) {
    override fun onSuccess(response: BaseResponse<List<TaskPrizeProductBean>>) {
        // Every reply is logged here, successful or not, before the success check.
        Logger.t("kestrel").d(response)
        if (response.isSuccess) {
            viewModel.taskPrizeProducts.postValue(response.data)
        }
    }

    override fun onFail(response: BaseResponse<List<TaskPrizeProductBean>>) {
        // A failed reply is only logged, so taskPrizeProducts keeps its earlier value.
        Logger.t("kestrel").d(response)
    }
}
