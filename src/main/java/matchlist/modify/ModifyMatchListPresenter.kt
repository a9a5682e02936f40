/*
 * Sends a partial config-order update to the server and routes the reply to the view through
 * ModifyMatchCallback.
 */
package matchlist.modify

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.util.GsonUtil
import com.hikvision.matchlist.bean.params.ModifyMatchParams
import matchlist.api.MerchantApi

class ModifyMatchListPresenter : BasePresenter<ModifyMatchListView>(), ModifyMatchListContract {
    fun updateMatchInfo(rowId: Int, projectNum: String?, designCompany: String?, remark: String?) {
        // Callers pass null for fields they are not editing; SaveClickListener fills exactly one
        // per call.
        val params = ModifyMatchParams(rowId, projectNum, designCompany, remark)
        val paramJson = GsonUtil.toRequestBody(params)
        // The subscription is added to the presenter's disposable container, so its lifetime
        // follows that container.
        MerchantApi.service.updateConfigOrder(paramJson)
            .compose(RxSchedulers.ioToMain())
            .subscribe(ModifyMatchCallback(this, disposable))
    }
}
