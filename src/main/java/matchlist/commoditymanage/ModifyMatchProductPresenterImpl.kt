/*
 * Sends an edited product's prices to the server through one of two endpoints,
 * updateProjectProduct or updateUserProduct. Each endpoint has its own callback that reports
 * onModifyResult to the view. Both methods build the same params and JSON body and differ only in
 * endpoint and callback.
 */
package matchlist.commoditymanage

import com.hikvision.matchlist.bean.params.ModifyMatchProductParams
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.util.GsonUtil
import matchlist.api.MerchantApi

class ModifyMatchProductPresenterImpl : BasePresenter<ModifyMatchProductView>(),
    ModifyMatchProductPresenter {
    fun modifyMatchProductBody(
        id: Int,
        costPrice: Double,
        marketPrice: Double,
        ratePrice: Double,
        discountPercent: Int,
        originalPrice: Double
    ) {
        // The arguments are reordered here: the params take market price, then rate price, then
        // cost price, unlike this method's parameter order.
        val updateUserProduct = ModifyMatchProductParams(
            id,
            marketPrice,
            ratePrice,
            costPrice,
            discountPercent,
            originalPrice
        )
        val paramsBody = GsonUtil.toRequestBody(updateUserProduct)
        MerchantApi.service.updateProjectProduct(paramsBody)
            .compose(RxSchedulers.transformer())
            .subscribe(ModifyMatchProductBodyCallback(this, disposable))
    }
    fun modifyMatchProduct(
        id: Int,
        costPrice: Double,
        marketPrice: Double,
        ratePrice: Double,
        discountPercent: Int,
        originalPrice: Double
    ) {
        // Uses the same argument reordering as modifyMatchProductBody.
        val updateUserProduct = ModifyMatchProductParams(
            id,
            marketPrice,
            ratePrice,
            costPrice,
            discountPercent,
            originalPrice
        )
        val paramsRequestBody = GsonUtil.toRequestBody(updateUserProduct)
        MerchantApi.service.updateUserProduct(paramsRequestBody)
            .compose(RxSchedulers.transformer())
            .subscribe(ModifyMatchProductCallback(this, disposable))
    }
}
