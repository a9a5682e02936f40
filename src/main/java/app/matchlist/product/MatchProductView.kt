/*
 * Callbacks the product screen implements, reached from the presenter's observers. Each gets a
 * success flag and the server message; the isCurrent or refresh flags tell which request produced
 * the result.
 */
package app.matchlist.product

import app.mvp.BaseView
import com.hikvision.matchlist.bean.HistoryDetailBean
import com.hikvision.matchlist.bean.HistoryListItemBean
import com.hikvision.matchlist.bean.MatchProductBean

/**
 * <p>描述: 配货单商品详情 </p>
 */
interface MatchProductView : BaseView{
    fun onHistoryListLoaded(success: Boolean, message: String?, historyList: List<HistoryListItemBean>?)
    fun onHistoryDetailLoaded(success: Boolean,refresh:Boolean, message: String?,detailItem: HistoryDetailBean?)

    //Executed after delete
    fun onActionResult(success: Boolean,isCurrent:Boolean, message: String)

    /**
     * newCount carries the requested quantity on success and null on failure.
     */
    fun onCountUpdated(success: Boolean, isCurrent: Boolean, message: String, newCount: Int?)

    fun onProductsLoaded(success: Boolean, isHistory:Boolean, message: String?,products: ArrayList<MatchProductBean>?)
    /**
     * Used by the add-products observer after it hides loading.
     */
    fun onOperationResult(addSuccess: Boolean, message: String?)

}
