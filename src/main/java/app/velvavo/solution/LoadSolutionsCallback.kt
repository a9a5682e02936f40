/*
 * Turns the fetched industry tree into the category menu: on success each bean is converted by the
 * presenter's recursive nodeToOption and the list goes to the view's showLabels, while on failure
 * the response message goes to showError.
 */
package app.velvavo.solution

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.OptionNode
import com.hikvision.security.support.velvavo.bean.SeachNodeBean
import io.reactivex.disposables.CompositeDisposable

internal class LoadSolutionsCallback(presenter: SolutionListPresenter2, disposable: CompositeDisposable) :
    BaseObserver<List<SeachNodeBean>>(disposable) {
    private val presenter: SolutionListPresenter2 = presenter;
    override fun onFail(response: BaseResponse<List<SeachNodeBean>>) {
        presenter.getView()?.showError(response.msg)
    }

    override fun onSuccess(response: BaseResponse<List<SeachNodeBean>>) {
        val arr = mutableListOf<OptionNode>()
        (response.data as List<*>?)?.forEach {
            arr.add(presenter.nodeToOption(it as SeachNodeBean))
        }
        presenter.getView()?.showLabels(arr)
    }
}
