/*
 * Builds the product, category and filter-label requests and tracks the page counter that
 * ProductListObserver reads and may step back. loadFirstPage shows loading and resets the counter
 * to 1, and loadNextPage increments it. Both pass the same query fields to requestProducts, which
 * subscribes a new observer on the shared disposable container. The view also reads pageSize to
 * decide whether more pages exist.
 */
package app.product.search.list

import app.mvp.BasePresenter
import app.net.rx.RxSchedulers
import d.n.t.a.product.ProductApi

class ProductListPresenter2 : BasePresenter<ProductListView>(), ProductListPresenter {

    var pageIndex: Int = 1

    val pageSize: Int = 20

    override fun loadCategories() {
        ProductApi.getService.getProductCategory2()
            .compose(RxSchedulers.ioToMain())
            .subscribe(CategoryObserver(this, disposable))
    }

    /**
     * 加载下一页数据
     */
    override fun loadNextPage(
        sortType: Int,
        categoryId: Int,
        childCategoryId: Int,
        keyword: String?,
        sortOrder: Int,
        saleTag: String?,
        filterLabel: String?,
        filterValue: String?
    ) {
        // Incremented before the request so the observer built in requestProducts records the new
        // page; a failure steps it back.
        pageIndex += 1
        requestProducts(
            sortType,
            categoryId,
            childCategoryId,
            keyword,
            sortOrder,
            saleTag,
            filterLabel,
            filterValue
        )
    }

    /**
     * 加载第一页数据
     */
    override fun loadFirstPage(
        sortType: Int,
        categoryId: Int,
        childCategoryId: Int,
        keyword: String?,
        sortOrder: Int,
        saleTag: String?,
        filterLabel: String?,
        filterValue: String?
    ) {
        getView()?.showLoading()
        pageIndex = 1
        requestProducts(
            sortType,
            categoryId,
            childCategoryId,
            keyword,
            sortOrder,
            saleTag,
            filterLabel,
            filterValue
        )
    }


    /**
     * 根据产品类目和关键词筛选出相关产品
     */
    fun requestProducts(
        sortType: Int,
        categoryId: Int,
        childCategoryId: Int,
        keyword: String?,
        sortOrder: Int,
        saleTag: String?,
        filterLabel: String?,
        filterValue: String?
    ) {
        // A nonzero child id wins over the parent: categoryId 12 with child 0 sends "12", and with
        // child 34 sends "34". filterLabel travels as priceSection and filterValue as attrs.
        ProductApi.getService.getProductList(
            keywords = keyword,
            categoryId = if (childCategoryId == 0) {
                categoryId.toString()
            } else {
                childCategoryId.toString()
            },
            attrs = filterValue,
            saleTag = saleTag,
            priceSection = filterLabel,
            sortField = sortType.toString(),
            saleVolume = sortOrder.toString(),
            pageNumber = pageIndex,
            pageSize = pageSize
        )
            .compose(RxSchedulers.ioToMain())
            .subscribe(ProductListObserver(this, disposable))
    }

    /**
     * 根据产品类目获取分类筛选标签
     */
    override fun loadParamLabels(categoryId: Int, childCategoryId: Int) {
        // Uses the same child-over-parent rule as requestProducts.
        ProductApi.getService.getProductParam(
            categoryId = if (childCategoryId != 0) childCategoryId.toString() else categoryId.toString()
        )
            .compose(RxSchedulers.ioToMain())
            .subscribe(ParamLabelObserver(this, disposable))
    }
}
