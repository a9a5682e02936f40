/*
 * Turns one page response into a view call: present data becomes showList, and missing data or a
 * failed response becomes showError. Both flag page 1 using the page number captured when the
 * callback was built.
 */
package app.ralnerex.ui

import app.net.rx.BaseObserver
import com.dalsabex.base.bean.PagingBaseBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.bean.SelectionPackageBean

class RalneRexCallback(private val presenter: RalneRexPresenterImpl, disposable: io.reactivex.disposables.CompositeDisposable) :
    BaseObserver<PagingBaseBean<SelectionPackageBean>>(disposable)
{
    /**
     * Read once at construction, so later pageNo changes from refresh or loadNextPage don't change
     * how this response is treated.
     */
    private val requestPageNo = presenter.pageNo

    override fun onSuccess(response: BaseResponse<PagingBaseBean<SelectionPackageBean>>) {
        if (response.getData() != null) {
            // Page 1 is judged from pageNo when the request was made; rows must be non-null here.
            presenter.view?.showList(requestPageNo == 1, response.getData()!!.rows!!)
        } else {
            presenter.view?.showError(requestPageNo == 1, response.getMessage())
        }
    }

    override fun onFail(response: BaseResponse<PagingBaseBean<SelectionPackageBean>>) {
        presenter.view?.showError(requestPageNo == 1, response.getMessage())
    }
}
