/*
 * Issues the category, parameter-label and product search requests for the search screen. Each
 * request goes through ProductApi and RxSchedulers.transformer, then subscribes a callback that is
 * given the shared disposable container and answers the view. pageNo holds the paging state.
 * reloadProducts resets it to 1, loadNextPage increments it, and ProductListCallback reads it when
 * created to know which page its reply answers.
 */
package app.productsearch

import app.fragment.loading.LoadingDialog
import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import app.shop.api.ProductApi
import com.dalsabex.base.bean.RowsBean
import com.dalsabex.base.net.retrofit.BaseResponse
import com.hikvision.b2b.bean.HikProductBean
import com.hikvision.b2b.bean.ProductParamLabelBean

class SearchProductPresenter: BasePresenter<ProductSearchView>(), ProductSearchContract {

    internal var pageNo = 1
    /**
     * Sent as the first paging pair's size and used by ProductListCallback as the threshold for
     * detecting the last page.
     */
    internal val pageSize  = 20


    override fun loadCategories() {
        ProductApi.getService().getCategoryItems()
            .compose(RxSchedulers.transformer())
            .subscribe(CategoryCallback(this, disposable))
    }

    override fun loadNextPage(pageIndex: Int, pageSize: Int, parentId: Int, childId: Int, keyword: String?, brandId: Int, saleTag: String?, filterName: String?, paramValue: String?) {
        // The counter goes up before the request and ProductListCallback steps it back when that
        // page fails, so a retry asks for the same page.
        pageNo+=1
        requestProducts(pageIndex, pageSize, parentId, childId, keyword, brandId, saleTag, filterName, paramValue)
    }

    override fun reloadProducts(pageIndex: Int, pageSize: Int, parentId: Int, childId: Int, keyword: String?, brandId: Int, saleTag: String?, filterName: String?, paramValue: String?) {
        (view as? LoadingDialog)?.show()
        pageNo = 1
        requestProducts(pageIndex, pageSize, parentId, childId, keyword, brandId, saleTag, filterName, paramValue)
    }

    /**
     * A new ProductListCallback is created per request after pageNo is set, so it captures the
     * page being requested.
     */
    private fun requestProducts(pageIndex: Int, pageSize: Int, parentId: Int, childId: Int, keyword: String?, brandId: Int, saleTag: String?, filterName: String?, paramValue: String?) {
        ProductApi.getService().searchProducts(
            null,
            pageNo,
            this.pageSize,
            pageIndex,
            pageSize,
            parentId,
            childId,
            keyword,
            brandId,
            saleTag,
            filterName,
            paramValue
        ).compose(RxSchedulers.transformer<BaseResponse<RowsBean<HikProductBean>>>())
            .subscribe(ProductListCallback(this, disposable))
    }

    override fun loadParamLabels(parentId: Int, childId: Int) {
        // For example, childId 12 with parentId 3 requests labels for 12, while childId 0 requests
        // labels for parent 3.
        val id = if (childId != 0) childId else parentId
        ProductApi.getService().getItemScreen(id)
            .compose(RxSchedulers.transformer<BaseResponse<List<ProductParamLabelBean>>>())
            .subscribe(ParamLabelCallback(this,disposable))
    }
}
