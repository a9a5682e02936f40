/*
 * Turns the sort-option response into OptionNode entries by converting each bean, in order,
 * through the presenter's sortToOption, then passes them to the view. Null data still leads to a
 * showTypes call with an empty list. Failure shows the view's error.
 */
package app.velvavo.solution

import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.OptionNode
import com.hikvision.security.support.velvavo.bean.SeachSortBean
import app.net.rx.BaseObserver
import io.reactivex.disposables.CompositeDisposable

class SortOptionsCallback(private val presenter: SolutionListPresenter2, disposable: CompositeDisposable) :
    BaseObserver<List<SeachSortBean>>(disposable) {
    override fun onSuccess(response: BaseResponse<List<SeachSortBean>>) {
        val options = ArrayList<OptionNode>()
        val beans: List<SeachSortBean>? = response.data as List<SeachSortBean>?
        beans?.forEach {
            options.add(presenter.sortToOption(it))
        }
        presenter.view?.showTypes(options)
    }

    override fun onFail(response: BaseResponse<List<SeachSortBean>>) {
        presenter.view?.showError(response.message)
    }
}
