/*
 * Serializes the create-match parameters into a JSON request body and sends it through the
 * merchant API using the schedulers from RxSchedulers. The response goes to CreateMatchCallback,
 * built with this presenter's disposable, which reports to the view.
 */
package app.matchlist.perfectinfo.listener

import com.hikvision.matchlist.bean.params.CreateMatchParams
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.util.GsonUtil
import matchlist.api.MerchantApi

class CreateMatchPresenter : BasePresenter<PerfectInfoView>(), PerfectInfoContract {

    fun createMatch(userAllocationParam: CreateMatchParams) {
         MerchantApi.service
            .addConfigOrder(GsonUtil.toRequestBody(userAllocationParam))
            .compose(RxSchedulers.transformer())
            .subscribe(CreateMatchCallback(this, disposable))
    }

}
