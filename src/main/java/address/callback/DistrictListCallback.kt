/*
 * Passes the district list reply to the region view with the success flag and message. The
 * response data is passed on success and a null list on failure. onComplete hides loading after
 * running the base implementation.
 */
package address.callback

import app.net.rx.BaseObserver
import com.dalsabex.address.bean.SelectRegionBean
import com.dalsabex.base.net.retrofit.BaseResponse
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList

class DistrictListCallback(private val presenter: RegionPresenterImpl, disposable: CompositeDisposable?) : BaseObserver<ArrayList<SelectRegionBean>>(disposable) {
    override fun onSuccess(response: BaseResponse<ArrayList<SelectRegionBean>>) {
        RegionPresenterImpl.getRegionView(presenter)?.showRegions(response.isSuccess, response.message, response.data)
    }

    override fun onFail(response: BaseResponse<ArrayList<SelectRegionBean>>) {
        RegionPresenterImpl.getRegionView(presenter)?.showRegions(response.isSuccess, response.message, null)
    }

    override fun onComplete() {
        super.onComplete()
        RegionPresenterImpl.getRegionView(presenter)?.hideLoading()
    }
}
