/*
 * Loads the enterprise type list from the network and hands the result to CustomerSortView through
 * CustomerSortCallback.
 */
package app.b2b.customersort

import app.b2b.dealer.DealerRepository
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.security.support.b2b.bean.CustomerSortBean

class CustomerSortPresenterImpl : BasePresenter<CustomerSortView>(), CustomerSortPresenter {

    /** 加载排序列表 */
    fun loadSortList() {
        // Paired with the dismiss in CustomerSortCallback.onComplete.
        getView()?.show()
        DealerRepository.getApi()
            .getEnterpriseTypeList()
            .compose(RxSchedulers.applySchedulers<BaseResponse<List<CustomerSortBean>>>())
            .subscribe(CustomerSortCallback(this, disposable))
    }
}
