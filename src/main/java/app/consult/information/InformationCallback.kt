/*
 * Handles the result of one page request. On success it stamps each returned item with the
 * requested type and passes the list to the presenter's attached view. On failure it passes on the
 * error instead. In both cases the view is told it is the first page when the presenter's page is
 * 1 at the moment the response arrives.
 */
package app.consult.information

import app.net.rx.BaseObserver
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.consult.bean.InformationListBean
import io.reactivex.disposables.CompositeDisposable

class InformationCallback(
    private val presenter: InformationPresenterImpl,
    private val type: Int,
    disposable: CompositeDisposable
) :
    BaseObserver<List<InformationListBean>>(disposable) {
    override fun onSuccess(response: BaseResponse<List<InformationListBean>>) {
        if (response.data != null) {
            for (informationListBean in response.data!!) {
                informationListBean.informationType = type
            }
        }

        // If no view is attached any more, the result is dropped.
        presenter.getAttachedView()?.let {
            // A null data list is shown as empty, and on page 1 the fragment then switches to its
            // empty state.
            it.showData(presenter.page == 1, response.data ?: emptyList(), presenter.pageSize)
        }
    }

    override fun onFail(response: BaseResponse<List<InformationListBean>>) {
        val firstPage = presenter.page == 1
        presenter.getAttachedView()?.showError(firstPage, response.message ?: "")
        // A failed later page is stepped back, so the next load-more asks for it again.
        if (!firstPage) presenter.page--
    }
}
