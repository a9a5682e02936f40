/*
 * Issues the match product network calls. Each method may show the view's loading state and builds
 * a request, with the add and update calls sending JSON bodies from GsonUtil.toRequestBody.
 * RxSchedulers.ioMain is applied before subscribing a dedicated observer class, and success, error
 * and hiding the loading state happen in those observers, not here.
 */
package app.matchlist.product

import app.account.AccountManager
import app.util.GsonUtil
import app.log.Logger
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import com.hikvision.matchlist.bean.HistoryListItemBean
import com.hikvision.matchlist.bean.MatchProductBean
import com.hikvision.matchlist.bean.params.AddProductToHistoryMatchParams
import com.hikvision.matchlist.bean.params.ModifyMatchProductParams
import matchlist.api.MerchantApi

/**
 * Presenter for the match product screens; each call subscribes an observer built with
 * the presenter's disposable, and results reach the view through that observer.
 */
class MatchProductPresenter : BasePresenter<MatchProductView>(), MatchProductContract {

    fun loadHistoryDetail(id: Int, showLoading: Boolean, isRefresh: Boolean = false) {
        // The check is inverted: the view's loading indicator appears only when showLoading is
        // false, and the flag also goes to MatchDetailObserver together with isRefresh.
        if (!showLoading) {
            getView()?.showLoading()
        }
        MerchantApi.service.getOrderDetail(id).compose(RxSchedulers.ioMain())
            .subscribe(MatchDetailObserver(this, isRefresh, showLoading, disposable))
    }

    fun refreshList(showLoading: Boolean, isDrop: Boolean = false) {
        // Same inverted check as loadHistoryDetail; isDrop and showLoading are forwarded to
        // RefreshListObserver.
        if (!showLoading) {
            getView()?.showLoading()
        }
        val key = "rKey:" + AccountManager.getAuthorizationHeader()
        MerchantApi.service.getCurrentMatchList().compose(RxSchedulers.ioMain())
            .subscribe(RefreshListObserver(this, isDrop, showLoading, disposable))
    }

    fun loadHistoryList() {
        // Shows loading unconditionally, unlike the two methods above.
        getView()?.showLoading()
        MerchantApi.service.getHistoryMatchList().compose(RxSchedulers.ioMain())
            .subscribe(HistoryLoadObserver(this, disposable))
    }

    fun addProductsToHistory(id: Int, list: List<MatchProductBean>) {
        getView()?.showLoading()
        val params = AddProductToHistoryMatchParams(id, list)
        val body = GsonUtil.toRequestBody(params)
        MerchantApi.service.addProductToProject(body).compose(RxSchedulers.ioMain())
            .subscribe(AddProductsObserver(this, disposable))
    }

    /**
     * Sends the same request as addProductsToHistory using item.id, but passes the whole item to
     * AddProductsItemObserver.
     */
    fun addProductsToHistoryItem(item: HistoryListItemBean, list: List<MatchProductBean>) {
        getView()?.showLoading()
        val params = AddProductToHistoryMatchParams(item.id, list)
        val body = GsonUtil.toRequestBody(params)
        MerchantApi.service.addProductToProject(body).compose(RxSchedulers.ioMain())
            .subscribe(AddProductsItemObserver(this, item, disposable))
    }

    fun deleteProducts(ids: String) {
        Logger.tag("rowan").d(ids)
        // No loading indicator is shown for deletions; the ids string is passed as is.
        MerchantApi.service.removeUserProduct(ids).compose(RxSchedulers.ioMain())
            .subscribe(DeleteProductsObserver(this, disposable))
    }

    fun deleteProductsOfMatch(projectId: Int, ids: String) {
        MerchantApi.service.removeProject(ids).compose(RxSchedulers.ioMain())
            .subscribe(DeleteProductsByMatchObserver(this, disposable))
    }

    fun updateMatchProduct(
        projectProductId: Int,
        maxLimit: Double,
        minLimit: Double,
        price: Double,
        safeQuantity: Int,
        stockAdjustment: Double
    ) {
        // Arguments go positionally as id, minLimit, price, maxLimit, safeQuantity,
        // stockAdjustment, an order unlike this method's parameters, so edits must match
        // ModifyMatchProductParams' constructor.
        val params = ModifyMatchProductParams(
            projectProductId,
            minLimit,
            price,
            maxLimit,
            safeQuantity,
            stockAdjustment
        )
        val body = GsonUtil.toRequestBody(params)
        MerchantApi.service.updateProjectProduct(body).compose(RxSchedulers.ioMain())
            .subscribe(ModifyProductsObserver(this, safeQuantity, disposable))
    }

    fun updateUserProduct(
        projectProductId: Int,
        maxLimit: Double,
        minLimit: Double,
        price: Double,
        safeQuantity: Int,
        stockAdjustment: Double
    ) {
        // Builds the same body as updateMatchProduct, but sends it to updateUserProduct and
        // handles it with ModifyProductObserver instead of ModifyProductsObserver.
        val params = ModifyMatchProductParams(
            projectProductId,
            minLimit,
            price,
            maxLimit,
            safeQuantity,
            stockAdjustment
        )
        val body = GsonUtil.toRequestBody(params)
        MerchantApi.service.updateUserProduct(body).compose(RxSchedulers.ioMain())
            .subscribe(ModifyProductObserver(this, safeQuantity, disposable))
    }

}
