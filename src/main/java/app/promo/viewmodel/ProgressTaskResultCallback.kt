/*
 * Appends each page of progress tasks to PromotionViewModel's progressTaskList and advances its
 * paging state. Failures and a null payload are posted to the error stream instead.
 */
package app.promo.viewmodel

import app.net.rx.BaseObserver
import com.dalsabex.base.bean.RowsBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.ProgressTaskBean
import io.reactivex.disposables.CompositeDisposable

class ProgressTaskResultCallback(
    private val viewModel: PromotionViewModel,
    disposable: CompositeDisposable
) : BaseObserver<RowsBean<ProgressTaskBean>>(disposable) {

    override fun onFail(t: BaseResponse<RowsBean<ProgressTaskBean>>) {
        viewModel.errorLiveData.postValue(Pair(t.code, t.message.orEmpty()))
    }

    override fun onSuccess(t: BaseResponse<RowsBean<ProgressTaskBean>>) {
        if (t.data == null) {
            viewModel.errorLiveData.postValue(Pair(t.code, "空空如也~"))
        } else {
            // The posted list is the items already shown followed by this page's rows, so pages
            // build up until loadProgressTasks resets the list.
            val resultList: MutableList<ProgressTaskBean> = mutableListOf()
            val currentList = viewModel.progressTaskList.getValue()
            if (currentList != null) {
                resultList.addAll(currentList)
            }
            t.data?.rows?.let { resultList.addAll(it) }
            viewModel.progressTaskList.postValue(resultList)
            // 满一页（10条）时翻到下一页，否则没有更多数据
            when (t.data?.rows?.size!!) {
                10 -> viewModel.pageNum++
                else -> viewModel.noMoreData.postValue(true)
            }
        }
    }

}
