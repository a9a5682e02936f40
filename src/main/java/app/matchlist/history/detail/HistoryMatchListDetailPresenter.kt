/*
 * Presenter for the history detail screen. It sends detail, removal and batch-upload requests
 * through the merchant service, each using the shared scheduler transformer and a callback tied to
 * the presenter's disposable. The detail callback fills products and buildProductPayload reads it,
 * so an upload sends only rows from the last load that answered.
 */
package app.matchlist.history.detail

import matchlist.api.MerchantApi
import app.mvp.BasePresenter
import app.util.GsonUtil
import app.net.rx.RxSchedulers
import com.hikvision.matchlist.bean.MatchProductBean

class HistoryMatchListDetailPresenter :
    BasePresenter<HistoryDetailView>(), HistoryDetailPresenter {

    /**
     * Holds the rows of the last load; cleared at the start of a non-refresh load and when a
     * refresh answers.
     */
    val products = ArrayList<MatchProductBean>()

    override fun getHistoryMatchListDetail(id: Int, isRefresh: Boolean) {

        if (!isRefresh) {
            (view)?.showLoading()
            products.clear()
        }

        MerchantApi.service.getOrderDetail(id)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(HistoryDetailCallback(this, isRefresh, disposable))
    }

    fun loadMatchDetail(matchId: String) {
        MerchantApi.service.removeConfigOrder(matchId)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(ActionResultCallback(this, disposable))
    }

    fun uploadProducts() {
        MerchantApi.service.batchAddToCart(GsonUtil.toRequestBody(mapOf("data" to buildProductPayload())))
            .compose(RxSchedulers.applySchedulers())
            .subscribe(OrderSubmitCallback(this, disposable))
    }

    /**
     * Keeps rows whose b2bType equals the fixed label and maps each one to SKU, SPU, count and
     * price entries plus fixed shop values; three rows with one match give a one-element list.
     */
    fun buildProductPayload() =
        products.filter { it.b2bType == "经销" }.map {
            mapOf("shopNo" to "111", "shareId" to "111",
                "skuNo" to it.skuNo, "shopSpuNo" to it.shopSpuNo,
                "skuCount" to it.quantity, "skuPrice" to it.price, "spuNo" to it.spuNo
            )
        }.toList()
}
